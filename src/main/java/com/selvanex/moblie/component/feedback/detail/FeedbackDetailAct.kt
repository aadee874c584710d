/*
 * Runs a feedback chat screen: it loads the conversation history through ChatHistoryManager, shows
 * it in a RecyclerView, and lets the user send text or upload images, videos and preset files.
 * onCreate builds the views first, then the data layer, whose ChatDataCallback drives the adapter,
 * the loading and error layouts, the input presenter's send state and the ask bar. A polling
 * observer tied to the activity lifecycle reads the same ChatHistoryManager. While the manager has
 * no current item, taps on the input or upload controls open FeedbackCateAct, and its result
 * creates a new issue. Picker results go to FeedbackFileUploader before this class looks at them.
 */
package com.selvanex.moblie.component.feedback.detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvanex.moblie.component.feedback.FeedbackCore
import com.selvanex.moblie.component.feedback.binding.FeedbackChatDetailBinding
import com.selvanex.moblie.component.feedback.cate.FeedbackCateAct
import com.selvanex.moblie.component.feedback.detail.upload.FeedbackFileUploader
import com.selvanex.moblie.component.feedback.detail.upload.FeedbackMenuController
import com.selvanex.moblie.component.feedback.detail.upload.UploadFileDialog
import com.selvanex.moblie.component.feedback.detail.upload.UploadFileItem
import com.selvanex.moblie.component.feedback.file.DensityUtil
import com.selvanex.moblie.component.feedback.file.StorageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import unnamed.R
import java.util.concurrent.TimeUnit

/**
 * Every lateinit field is assigned during onCreate, so no callback or listener below may run
 * before onCreate returns.
 */
open class FeedbackDetailAct : AppCompatActivity() {
    lateinit var binding: FeedbackChatDetailBinding

    lateinit var dataCenter: ChatHistoryManager
    lateinit var listAdapter: FeedbackDetailListAdapter
    lateinit var chatInputViewHandler: FeedbackInputPresenter
    lateinit var resolvedAskViewHandler: DetailPresenter

    lateinit var mediaFileUploader: FeedbackFileUploader

    lateinit var uploadMenu: FeedbackMenuController

    lateinit var headGapView: View

    /**
     * Starts at creation time, not zero, so a gallery tap within 500 ms of opening the screen is
     * also ignored.
     */
    private var lastClickTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FeedbackChatDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The light status bar flag darkens the status bar icons, which keeps them visible on the
        // white bar colour set below; the flag only exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = getWindow().decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 设置状态栏为亮色
            getWindow().decorView.systemUiVisibility = flags
        }

        // The translucent flag must be cleared and the bar-background flag added, or
        // setStatusBarColor has no effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().setStatusBarColor(Color.WHITE)

        initUI()

        // The listeners set in initUI read dataCenter only when clicked, so initUI can run first;
        // setupChatMsgPolling must come after initDataCenter because it passes dataCenter to the
        // poller.
        initDataCenter()

        setupChatMsgPolling()
    }

    private fun initUI() {
        // A single 48dp instance is kept so the ask-visibility listener can add and remove that
        // same view as a header.
        headGapView = createGapView(48)
        binding.btnBack.setOnClickListener {
            finish()
        }

        val settings = FeedbackCore.getInstance().settings
        // Glide loads the logo only when the settings return a positive resource id, and it crops
        // the image to a circle.
        if (settings.getAppLogo() > 0) {
            getDetailAppLogoBuilder(settings.getAppLogo()).into(binding.imgLogo)
        }
        binding.loadingView.setLoadImg(R.drawable.qv_fbk_icon_refresh)
        binding.loadingView.setVisibility(View.VISIBLE)
        binding.loadingView.startLoading()

        // The third argument starts the list reversed, so adapter position 0 sits at the bottom;
        // onLoadSuccess may switch this per load.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true))
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every row gets the same 20dp gap above it, converted to pixels for the current
                // screen density.
                outRect.top = DensityUtil.Instance.dpToPx(this@FeedbackDetailAct, 20)
            }
        })
        listAdapter = FeedbackDetailListAdapter(ArrayList<FeedbackDetailItem?>())
        binding.recyclerView.setAdapter(listAdapter)
        listAdapter.setOnLoadMoreListener(object: BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                dataCenter.loadNextPage()
            }
        }, binding.recyclerView)

        // Keeps the load-more footer from firing when the first page does not fill the screen.
        listAdapter.disableLoadMoreIfNotFullPage()
        listAdapter.setLoadMoreView(LoadMoreFooter())
        listAdapter.setOnItemClickListener(object : FeedbackDetailListAdapter.ActionListener {
            override fun onAction(item: FeedbackDetailItem) {
                // Passes a tapped row back to the data layer's sendItem.
                dataCenter.sendItem(item)
            }
        })

        binding.tvUploadHint.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                binding.tvUploadHint.setVisibility(View.GONE)
                // Hides the hint for this screen and records the dismissal through StorageHelper.
                StorageHelper.hideUploadHint(this@FeedbackDetailAct)
            }
        })

        val settingImpl = FeedbackCore.getInstance().settings
        uploadMenu = FeedbackMenuController(binding.uploadMenuLayout, settingImpl.getUploadMenuConfig(), object: FeedbackMenuController.MenuListener {
            override fun onFeedbackClick() {
                // Both pickers use request code 1111, and their results come back through
                // onActivityResult below. This one opens the video picker, although the handler is
                // named onFeedbackClick.
                val intent =
                    Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                intent.setType("video/*")
                ActivityCompat.startActivityForResult(this@FeedbackDetailAct, intent, 1111, null)
            }
            override fun onFaqClick() {
                val intent =
                    Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setType("image/*")
                ActivityCompat.startActivityForResult(this@FeedbackDetailAct, intent, 1111, null)
            }
            override fun onDraftClick() {
                showFileSelectorDialog()
            }
        })

        setupUploadButton()

        setupCallButton()

        setupRetryButton()
    }

    private fun getDetailAppLogoBuilder(appLogo: Int): RequestBuilder<Drawable> {
        return Glide.with(this)
            .load(appLogo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
    }

    private fun createGapView(h: Int): View {
        val view = View(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.Instance.dpToPx(this, h)
        )
        view.setLayoutParams(params)
        return view
    }


    private fun initDataCenter() {
        dataCenter = ChatHistoryManager(object : ChatDataCallback {
            override fun onItemAdded(item: FeedbackDetailItem) {
                // With a reversed layout, index 0 is the bottom row, so a new item is inserted
                // there and scrolled into view; in top-down mode it is appended at the end
                // instead.
                val manager = binding.recyclerView.getLayoutManager() as LinearLayoutManager
                if (manager.getReverseLayout()) {
                    listAdapter.addData(0, item)
                    binding.recyclerView.smoothScrollToPosition(0)
                } else {
                    listAdapter.addData(item)
                }
                chatInputViewHandler.refreshSendState()
            }

            override fun onLoadMoreEnd() {
                listAdapter.loadMoreEnd()
            }

            override fun onLoadSuccess(list: MutableList<FeedbackDetailItem>, isInit: Boolean) {
                binding.loadingView.stopLoading()
                binding.loadingView.setVisibility(View.GONE)
                binding.recyclerView.visibility = View.VISIBLE
                binding.inputLayout.getRoot().visibility = View.VISIBLE
                binding.errorLayout.getRoot().visibility = View.GONE

                val newList: MutableList<FeedbackDetailItem> = ArrayList()
                val layoutManager = binding.recyclerView.getLayoutManager() as LinearLayoutManager
                // short histories are shown top-down without paging, longer ones bottom-up with load more
                val notFullPage = list.size < 5
                if (notFullPage) {
                    newList.addAll(list.reversed())
                    layoutManager.setReverseLayout(false)
                    listAdapter.removeAllHeaderView()
                    listAdapter.setEnableLoadMore(false)
                } else {
                    newList.addAll(list)
                    layoutManager.setReverseLayout(true)
                    // The check keeps repeated loads from stacking gap headers; having a header is
                    // also what lets the ask-visibility listener add headGapView.
                    if (listAdapter.getHeaderLayoutCount() == 0) {
                        listAdapter.addHeaderView(createGapView(24))
                    }
                    listAdapter.setEnableLoadMore(true)
                }
                // setNewData replaces the rows, so loadMoreEnd or loadMoreComplete is called
                // afterwards to set the footer state for the new data.
                listAdapter.setNewData(newList)
                if (notFullPage) {
                    listAdapter.loadMoreEnd()
                } else {
                    listAdapter.loadMoreComplete()
                }

                // On the first load, an empty history, or a newest item that is expanded, opens
                // the category screen and hides the ask bar; hasAskHistory is true only in the
                // second case. Otherwise the ask bar shows only when the newest item has viewType
                // 1 and is not expanded.
                if ((list.isEmpty() || list.get(0).expanded ) && isInit) {
                    startCateActivity(!list.isEmpty())
                    resolvedAskViewHandler.setAskVisible(false)
                } else {
                    val b = !list.isEmpty() && list.get(0).viewType == 1 && list.get(0).expanded == false
                    resolvedAskViewHandler.setAskVisible(b)
                }
                chatInputViewHandler.refreshSendState()
            }

            override fun onLoadError(msg: String?) {
                binding.loadingView.stopLoading()
                binding.loadingView.setVisibility(View.GONE)
                binding.recyclerView.visibility = View.GONE
                binding.inputLayout.getRoot().visibility = View.GONE
                // The input is hidden along with the list, so only the retry button stays usable
                // until a later onLoadSuccess restores the views.
                binding.errorLayout.getRoot().visibility = View.VISIBLE
            }

            override fun onDataChanged() {
                listAdapter.notifyDataSetChanged()
                chatInputViewHandler.refreshSendState()
            }

            override fun onItemUpdated(position: Int, item: FeedbackDetailItem) {
                // The item's own row: position counts in the manager's newest-first list, which a
                // top-down list draws the other way, and a message sent since leaves it behind.
                val row = listAdapter.getData().indexOf(item)
                // indexOf returns -1 when the item is not in the adapter, and then nothing is
                // redrawn.
                if (row >= 0) listAdapter.setData(row, item)
            }

            override fun onResendMedia(msgItem: FeedbackDetailItem) {
                // replyCount selects how content is read: 1 holds a plain image path, 2 is JSON
                // with videoUrl and imgUrl, and 4 is JSON with fileUrl and imageUrl. Any other
                // count uploads nothing and only refreshes the send state.
                if (msgItem.replyCount == 1) {
                    val replyContent = msgItem.content
                    mediaFileUploader.uploadImageAndSendLog(replyContent, null, msgItem)
                } else if (msgItem.replyCount == 2) {
                    // JSONObject throws JSONException if content is not valid JSON, and that
                    // exception is not caught here.
                    val jsonObj = JSONObject(msgItem.content)
                    val videoPath = jsonObj.optString("videoUrl")
                    val imgPath2 = jsonObj.optString("imgUrl")
                    mediaFileUploader.uploadImageAndSendLog(imgPath2, videoPath, msgItem)
                } else if (msgItem.replyCount == 4) {
                    val jsonObj = JSONObject(msgItem.content)
                    val fileUrl = jsonObj.optString("fileUrl")
                    val imgUrl = jsonObj.optString("imageUrl")
                    mediaFileUploader.uploadCoverAndFile(imgUrl, fileUrl, msgItem)
                }
                chatInputViewHandler.refreshSendState()
            }
        })

        chatInputViewHandler =
            FeedbackInputPresenter(
                binding,
                dataCenter
            )
        chatInputViewHandler.setListener(object : FeedbackInputPresenter.InputListener {
            override fun onEditTouched() {
                // Touching the input before an issue exists sends the user to pick a category
                // first.
                if (dataCenter.getCurrentItem() == null) {
                    startCateActivity(false)
                }
            }

            override fun canSend(): Boolean {
                // Refuses the send and opens the category screen while there is no current item.
                // Otherwise it hides the ask bar and allows the send.
                if (dataCenter.getCurrentItem() == null) {
                    startCateActivity(false)
                    return false
                }
                // The permission check runs one second later on the main thread, after the send
                // has gone ahead. It either requests permission or, when only storage access is
                // missing, shows the upload hint.
                AndroidSchedulers.mainThread().scheduleDirect(Runnable {
                    if (PermissionChecker.needsPermission(this@FeedbackDetailAct)) {
                        PermissionChecker.requestPermission(this@FeedbackDetailAct)
                    } else if (!StorageHelper.hasStoragePermission(this@FeedbackDetailAct)) {
                        binding.tvUploadHint.setVisibility(View.VISIBLE)
                    }
                }, 1, TimeUnit.SECONDS)
                resolvedAskViewHandler.setAskVisible(false)
                return true
            }
        })

        resolvedAskViewHandler =
            DetailPresenter(
                binding,
                dataCenter,
                object : DetailPresenter.VisibilityListener {
                    override fun onVisibilityChanged(visible: Boolean) {
                        // The listener only acts once the adapter has a header, which happens only
                        // in reversed mode. It then adds the 48dp gap while the ask bar is visible
                        // and removes it when the bar is hidden.
                        if (listAdapter.getHeaderLayoutCount() > 0) {
                            if (visible) {
                                // A View that already has a parent cannot be added again, so the
                                // same instance is added only while it is detached.
                                if (headGapView.getParent() == null) {
                                    listAdapter.addHeaderView(headGapView)
                                }
                            } else {
                                listAdapter.removeHeaderView(headGapView)
                            }
                        }
                    }
                })

        mediaFileUploader =
            FeedbackFileUploader(dataCenter)
    }

    private fun setupChatMsgPolling() {
        val pollingMgr = ChatMsgPollingMgr(dataCenter)
        pollingMgr.setCallback(object : ChatMsgPollingMgr.PollCallback {
            override fun shouldPoll(): Boolean {
                val manager = binding.recyclerView.getLayoutManager() as LinearLayoutManager
                // Polling runs only while one of the first two adapter positions is on screen; in
                // reversed mode these are the rows at the bottom.
                return manager.findFirstVisibleItemPosition() < 2
            }
        })
        lifecycle.addObserver(pollingMgr)
    }

    private fun startCateActivity(hasAskHistory: Boolean) {
        val intent = Intent(this@FeedbackDetailAct, FeedbackCateAct::class.java)
        intent.putExtra("intent_param_has_history", hasAskHistory)
        // The result comes back in onActivityResult under 0x6001.
        startActivityForResult(intent, 0x6001)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 1 matches the request made by the gallery button. Only the first result,
        // READ_EXTERNAL_STORAGE, is checked, and a grant opens the upload menu at once.
        if (requestCode == 1) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadMenu.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The uploader gets every result first, and a true return ends handling here; only results
        // it declines reach the category check.
        if (mediaFileUploader.onActivityResult(this, requestCode, resultCode, data)) {
            return
        }
        if (requestCode == 0x6001) {
            if (resultCode == RESULT_OK) {
                handleCateResult(data)
            }
        }
    }

    private fun handleCateResult(data: Intent?) {
        if (data == null) {
            return
        }
        val questionText = data.getStringExtra("result_param_question_text")
        // No issue is created unless the category screen returned non-empty question text, which
        // is why the !! below cannot fail.
        if (TextUtils.isEmpty(questionText)) {
            return
        }
        // Type and id default to 0 when absent; type 0 also shows the upload hint if storage
        // permission is missing.
        val questionType = data.getIntExtra("result_param_question_type", 0)
        val questionId = data.getIntExtra("result_param_question_id", 0)
        dataCenter.createNewIssue(questionText!!, questionType, questionId)
        if (questionType == 0) {
            val isGranted = StorageHelper.hasStoragePermission(this@FeedbackDetailAct)
            if (!isGranted) {
                binding.tvUploadHint.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun setupCallButton() {
        val userService = FeedbackCore.getInstance().getUserInfo()
        // TextUtils.equals accepts null, so a missing country hides the call button instead of
        // throwing.
        val isChina = TextUtils.equals(userService.getCountry(), "CN")
        binding.btnCall.setVisibility(if (isChina && FbkCallMgr.getInstance().canCall()) View.VISIBLE else View.GONE)
        binding.btnCall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                FbkCallMgr.getInstance().show(this@FeedbackDetailAct)
            }
        })
    }

    private fun setupUploadButton() {
        binding.inputLayout.ivGallery.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps less than 500 ms after the last accepted tap are dropped; for example, taps
                // at 1000 and 1300 ms accept only the first.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                if (ContextCompat.checkSelfPermission(
                        this@FeedbackDetailAct,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are
                    // requested under code 1.
                    ActivityCompat.requestPermissions(this@FeedbackDetailAct,
                        STORAGE_PERMISSIONS, 1
                    )
                    return
                }

                binding.tvUploadHint.setVisibility(View.GONE)
                StorageHelper.hideUploadHint(this@FeedbackDetailAct)

                // Checked after the permission step, so a user without an issue is granted access
                // first and then sent to pick a category.
                if (dataCenter.getCurrentItem() == null) {
                    startCateActivity(false)
                    return
                }

                uploadMenu.show()
            }
        })
    }

    private fun showFileSelectorDialog() {
        val uploadons = FeedbackCore.getInstance().config?.getUploadFiles()
        // A null config or file list closes nothing and shows nothing.
        if (uploadons == null) {
            return
        }
        val dialog = UploadFileDialog(
            uploadons,
            object : UploadFileDialog.FileSelectListener {
                override fun onFileSelected(fileInfo: UploadFileItem) {
                    val filledItem = dataCenter.addImageFileItem(fileInfo.coverUrl, fileInfo.filePath)
                    // addImageFileItem may return null, and then no upload starts.
                    if (filledItem != null) {
                        mediaFileUploader.uploadCoverAndFile(fileInfo.coverUrl, fileInfo.filePath, filledItem)
                    }
                }
            })
        dialog.show(supportFragmentManager, "fbk_file_selector_dialog")
    }

    private fun setupRetryButton() {
        binding.errorLayout.btnRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reloads from page 1 with false as the second argument; the error layout is
                // hidden only when onLoadSuccess runs.
                dataCenter.loadPage(1, false)
            }
        })
    }

    companion object {
        /**
         * Requested together by the gallery button; onRequestPermissionsResult reads only the
         * first entry's result.
         */
        private val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
