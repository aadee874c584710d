/*
 * Shows the saved drafts in a three-column grid fed by DraftViewModel LiveData. It routes taps to
 * open, copy or delete a draft. On each start it checks storage permission. When permission is
 * granted, initStorage shows a rotating scan indicator and asks the app service to prepare
 * external storage, then refreshes the project DAO and reports the scan count, which reloads the
 * list. EventBus registration starts in onCreate and ends at the first ScanDoneEvent. The
 * needsReload flag is set before leaving for other screens so that onStart reloads drafts on
 * return.
 */
package com.selvanex.teldedex.editor.studio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvanex.teldedex.VMSBaseApp
import com.selvanex.teldedex.VideoMasterBaseApplication
import com.selvanex.teldedex.camera.CameraLauncher
import com.selvanex.teldedex.common.Analytics
import com.selvanex.teldedex.common.FragmentBase
import com.selvanex.teldedex.common.ToastUtils
import com.selvanex.teldedex.common.analytics.AnalyticsEvents
import com.selvanex.teldedex.common.analytics.ClickLogger
import com.selvanex.teldedex.editor.studio.viewmodel.DraftViewModel
import com.selvanex.teldedex.editor.studio.widget.ActionPopup
import com.selvanex.teldedex.editor.studio.widget.ModeTipView
import com.selvanex.teldedex.event.ScanDoneEvent
import com.selvanex.teldedex.module.ad.manager.AdManager
import com.selvanex.teldedex.module.iap.IapManager
import com.selvanex.teldedex.permission.PermissionCallback
import com.selvanex.teldedex.permission.PermissionHelper
import com.selvanex.teldedex.router.BizServiceManager
import com.selvanex.teldedex.router.StudioRouter
import com.selvanex.teldedex.router.app.ExternalStorageListener
import com.selvanex.teldedex.router.app.IAppService
import com.selvanex.teldedex.router.camera.CameraIntentInfo
import com.selvanex.teldedex.router.editor.EditorIntentInfo2
import com.selvanex.teldedex.router.editor.studio.CreateJumpEvent
import com.selvanex.teldedex.router.editor.studio.StudioActionEvent
import com.selvanex.teldedex.router.editorx.EditorXRouter
import com.selvanex.teldedex.router.slide.SlideshowRouter
import com.selvanex.teldedex.helper.ProgressDialogHelper
import com.selvanex.teldedex.ui.ViewAnimator
import com.selvanex.teldedex.xyui.aexport.ExportDialog
import com.selvanex.mobile.component.utils.view.ClickUtils
import com.selvanex.mobile.component.utils.DensityUtils
import com.selvanex.mobile.engine.project.ProjectManager
import com.selvanex.mobile.engine.project.db.ProjectDatabase
import com.selvanex.mobile.engine.project.db.entity.DBProject
import com.selvanex.mobile.engine.project.scan.ProjectScanner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimRes
import unnamed.EditorDrawableIds
import unnamed.AppStringIds
import unnamed.LayoutIds2
import androidx.lifecycle.Observer
import unnamed.PopupWindowHelper
import unnamed.ResStyle
import unnamed.ViewIds
import unnamed.UiUtils
import java.util.HashMap
import kotlin.math.abs

class DraftFragment : FragmentBase() {
	private lateinit var draftRecyclerView: RecyclerView
	/**
	 * Null until onViewCreated; setUserVisibleHint uses this to skip work before the view exists.
	 */
	private var draftAdapter: DraftAdapter? = null
	private var morePopup: MorePopupWindow? = null
	private lateinit var layoutEmpty: View
	/**
	 * Set to null once inflated, because a ViewStub can be inflated only once; showAdIfEmpty also
	 * refuses to load the footer ad after that.
	 */
	private var adViewStub: ViewStub? = null
	private var scanProgressView: ViewGroup? = null
	private var modeTipView: ModeTipView? = null
	private var permissionLayout: LinearLayout? = null
	private var permissionButton: TextView? = null
	private var permissionContainer: ConstraintLayout? = null
	private lateinit var viewModel: DraftViewModel
	/**
	 * Holds the footer-ad subscription; while it is not disposed, showAdIfEmpty starts no second
	 * load.
	 */
	private var disposable: Disposable? = null
	/**
	 * The no-argument constructor binds to the looper of the thread that constructs the fragment.
	 */
	private val mHandler = Handler()
	/**
	 * Set by the create button, the multi-delete entry, the editor and slideshow launches and
	 * onJoinClick; onStart consumes it and clears it.
	 */
	private var needsReload = false

	/**
	 * Because the subscription is sticky, an event posted before register in onCreate is delivered
	 * at registration time. Without a context, the handler returns and leaves the event in place.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onScanDone(event: ScanDoneEvent) {
		if (getContext() == null) {
			return
		}
		// Removing the sticky event and unregistering means the bus delivers at most one scan
		// result; later results come only from the direct call in scanDraftsAsync.
		EventBus.getDefault().removeStickyEvent(event)
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
		val mProjectList = ProjectManager.getInstance().getProjectList()
		// A null project list counts as 0 drafts.
		val size = mProjectList?.size ?: 0
		Log.d("QEProjectMgr", "startScanProject receive = $size")
		VMSBaseApp.getInstance().getAppListener().onDraftsScanned(
			VideoMasterBaseApplication.getBaseApplication(),
			size
		)
		// The count is passed as text into the format string, so 5 projects gives "5".
		val draftTip: String = getString(
			AppStringIds.strDraftPrjScanResultTipfmt,
			"$size"
		)
		showScanResult(draftTip)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		EventBus.getDefault().register(this)
		viewModel = ViewModelProvider(
			viewModelStore,
			ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
		).get(DraftViewModel::class.java)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		draftRecyclerView = view.findViewById(ViewIds.studioRecyclerview)!!
		val layoutManager = GridLayoutManager(requireActivity(), 3)
		draftRecyclerView.setLayoutManager(layoutManager)

		// Only the decoration at index 0 is removed, so rebuilding the view does not stack a
		// second set of offsets.
		if (draftRecyclerView.getItemDecorationCount() > 0) {
			draftRecyclerView.removeItemDecorationAt(0)
		}
		draftRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(
				outRect: Rect,
				view: View,
				parent: RecyclerView,
				state: RecyclerView.State
			) {
				super.getItemOffsets(outRect, view, parent, state)
				val layoutParams = view.getLayoutParams() as GridLayoutManager.LayoutParams
				val spanIndex = layoutParams.spanIndex
				// The three columns get these offsets: the left column has 4dp on its right, the
				// middle column 4dp on both sides and the right column 4dp on its left. Each gap
				// between columns is therefore 8dp, e.g. 16px at density 2.
				val d = DensityUtils.dpToPx(
					4.0f
				)

				when (spanIndex) {
					1 -> {
						outRect.right = d // middle column right margin
						outRect.left = d

					}

					2 -> {
						outRect.right = 0 // right column margin
						outRect.left = d
					}

					else -> {
						outRect.left = 0 // left column margin
						outRect.right = d // left column margin
					}
				}
				// Each item gets 8dp below it and nothing above it, so rows are spaced only from
				// underneath.
				outRect.bottom = DensityUtils.dpToPx(
					8.0f
				) // bottom margin between items
				outRect.top = 0 // top margin between rows
			}
		})

		UiUtils.initRecyclerView(draftRecyclerView)
		draftAdapter = DraftAdapter(requireActivity(), false)
		draftAdapter?.setListener(listener)
		draftRecyclerView.setAdapter(draftAdapter)

		layoutEmpty = view.findViewById(ViewIds.layoutEmpty)!!
		// The create action is posted as CreateJumpEvent for a handler elsewhere, and the flag
		// makes the list reload on return.
		layoutEmpty.findViewById<View>(ViewIds.studioNoVideoToCreateBtnId)!!.setOnClickListener(
			View.OnClickListener { _: View? ->
				ClickLogger.logClick("4002")
				EventBus.getDefault().post(CreateJumpEvent())
				needsReload = true
			})

		adViewStub = view.findViewById(ViewIds.viewStubDelWarning)
		scanProgressView = view.findViewById(ViewIds.layoutDraftLoadingTipId)
		// The popup is built once, with the application context, and reused on later taps.
		view.findViewById<View>(ViewIds.imageStudioDraftMoreId)!!
			.setOnClickListener(View.OnClickListener { v: View? ->
				if (morePopup == null) {
					val app = VideoMasterBaseApplication.getBaseApplication()
					morePopup = MorePopupWindow(app.getApplicationContext())
				}

				morePopup!!.showAsDropDown(
					v, DensityUtils.dpToPx(15.0f), 0,
					Gravity.END
				)
			})

		permissionLayout = view.findViewById(ViewIds.layoutNoStorage)
		permissionButton = view.findViewById(ViewIds.tvGetPermission)
		permissionContainer = view.findViewById(ViewIds.layoutContent)
		ClickUtils.setOnClickListener(object : ClickUtils.ClickListener<View>() {
			override fun onClickEvent(t: View) {
				this.onClick(t)
			}

			fun onClick(view: View) {
				requestPermission()
			}
		}, permissionButton)
	}

	private fun requestPermission() {
		PermissionHelper.requestStoragePermission(getActivity(), object : PermissionCallback {
			override fun onGranted() {
				initStorage()
				permissionLayout!!.setVisibility(View.GONE)
				permissionContainer!!.setVisibility(View.VISIBLE)
				scanProgressView?.setVisibility(View.GONE)
			}

			override fun onDenied() {
				permissionLayout!!.setVisibility(View.VISIBLE)
				permissionContainer!!.setVisibility(View.INVISIBLE)
				layoutEmpty.setVisibility(View.GONE)
				scanProgressView?.setVisibility(View.GONE)
			}
		})
	}

	/**
	 * When permission is held and checkPermission is true, initStorage runs, so every onStart with
	 * permission starts a new storage scan. Without permission the content becomes INVISIBLE and
	 * keeps its layout space, while the empty view is removed.
	 */
	private fun updatePermissionState(checkPermission: Boolean) {
		if (PermissionHelper.hasStoragePermission(this.getContext())) {
			if (checkPermission) {
				initStorage()
			}
			permissionLayout!!.setVisibility(View.GONE)
			permissionContainer!!.setVisibility(View.VISIBLE)
			scanProgressView?.setVisibility(View.GONE)
		} else {
			permissionLayout!!.setVisibility(View.VISIBLE)
			permissionContainer!!.setVisibility(View.INVISIBLE)
			layoutEmpty.setVisibility(View.GONE)
			scanProgressView?.setVisibility(View.GONE)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Each emitted list sets the empty state, replaces the adapter data, tries the footer ad,
		// posts StudioActionEvent(1) and refreshes the tip. Observing with viewLifecycleOwner
		// stops delivery once the view is destroyed.
		viewModel.getDraftList().observe(
			viewLifecycleOwner,
			Observer { projectItems: List<DBProject> ->
				updateEmptyState(projectItems.isEmpty())
				draftAdapter?.setDataList(projectItems)
				draftAdapter?.notifyDataSetChanged()
				showAdIfEmpty()

				EventBus.getDefault().post(StudioActionEvent(1))
				viewModel.refreshTip()
			})

		// The indicator appears after a 900 ms delay, and only if the fragment is still resumed
		// then; it is skipped when ProjectScanner has already finished.
		if (!ProjectScanner.isScanFinished()) {
			mHandler.postDelayed({
				if (isResumed) {
					startScanAnimation()
				}
			}, 900)
		}

		reloadDrafts()

		// On true, the delete-warning stub is inflated once. Its hide button hides the view and
		// calls showAdIfEmpty again.
		viewModel.getShowDelTip().observe(
			viewLifecycleOwner,
			Observer { showAd: Boolean ->
				Log.d(TAG, "[showDel]")
				if (showAd && adViewStub != null) {
					val adView = adViewStub?.inflate()
					if (adView != null) {
						val btnHide = adView.findViewById<View>(ViewIds.btnHide)
						if (btnHide != null) {
							btnHide.setOnClickListener(View.OnClickListener { _ ->
								adView.setVisibility(View.GONE)
								showAdIfEmpty()
							})
						}
					}
					adViewStub = null
				}
			})

		// This dismisses the progress dialog shown by onItemClick. A null intent means the project
		// failed to load, so a toast is shown instead of launching the editor.
		viewModel.getEditorIntent().observe(
			viewLifecycleOwner,
			Observer<EditorIntentInfo2> { intentInfo: EditorIntentInfo2? ->
				needsReload = true
				ProgressDialogHelper.dismissProgress()
				if (intentInfo == null) {
					ToastUtils.show(requireContext(), AppStringIds.strVeProjectLoadFail, Toast.LENGTH_SHORT)
				} else {
					EditorXRouter.launchEditorActivity(getActivity(), false, intentInfo)
				}
			})

		// true opens the slide editor; false opens the slideshow preview.
		viewModel.getSlideshowLaunch().observe(
			viewLifecycleOwner,
			Observer { isSlideProject: Boolean ->
				ProgressDialogHelper.dismissProgress()
				needsReload = true
				if (isSlideProject) {
					SlideshowRouter.launchSlideEdit(requireActivity(), false)
				} else {
					SlideshowRouter.launchSlideshowPreview(requireActivity(), false, false)
				}
			})

		viewModel.getCameraIntent().observe(
			viewLifecycleOwner,
			Observer { cameraInfo: CameraIntentInfo? ->
				CameraLauncher.launchCamera(requireActivity(), cameraInfo, null, false)
			})

		// A null list means deletion failed. On success only the row of the first id is removed.
		// If that leaves the adapter with 0 items, the empty state is shown; otherwise the
		// selection is cleared and the list is redrawn.
		viewModel.getDeleteResult().observe(
			viewLifecycleOwner,
			Observer { projectIds: List<Long>? ->
				ProgressDialogHelper.dismissProgress()
				if (projectIds == null) {
					ToastUtils.show(
						requireContext(),
						AppStringIds.strStudioDelPrjMsgFail,
						0
					)
					return@Observer
				}
				ToastUtils.show(
					requireContext(),
					AppStringIds.strDeleteDraftSuccess,
					0
				)
				if (projectIds.isNotEmpty()) {
					val id = projectIds.get(0).toLong()
					val adapter = draftAdapter ?: return@Observer
					val index = adapter.findPositionById(id)
					if (index >= 0) {
						draftAdapter?.removeItem(index)
					}
				}
				if (draftAdapter == null || draftAdapter?.getItemCount() != 0) {
					draftAdapter?.clearSelection()
					draftAdapter?.notifyDataSetChanged()
				} else {
					updateEmptyState(true)
				}
			})

		// true reloads the drafts and puts the tip view in mode 1; false puts it in mode 2. The
		// copy is started from showDraftMenu, which creates that tip view.
		viewModel.getCopyState().observe(
			viewLifecycleOwner,
			Observer<Boolean> { loading: Boolean ->
				if (loading) {
					reloadDrafts()
				}
				setProgress(if (loading) 1 else 2)
			})
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(LayoutIds2.editorDraftFragment, container, false)
	}

	/**
	 * The source emits on an io thread, but the consumer runs on the main thread. So the DAO
	 * refresh and the direct onScanDone call both happen on the main thread. The subscription is
	 * not stored.
	 */
	private fun scanDraftsAsync() {
		Observable.create(BooleanTrueSource)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : Consumer<Boolean> {
				override fun accept(aBoolean: Boolean) {
					val db = ProjectDatabase.getInstance()
					db.getProjectDao().refresh()
					onScanDone(ScanDoneEvent())
				}
			})
	}

	/**
	 * The tip view is created lazily and kept, so setProgress can later switch the mode of the
	 * same view.
	 */
	private fun showProgressDialog() {
		if (modeTipView == null) {
			modeTipView = ModeTipView(getContext())
		}
		modeTipView!!.buildDialog<ModeTipView>().showWhenReady<ModeTipView>()
	}

	private fun reloadDrafts() {
		viewModel.loadDrafts()
	}

	/**
	 * The linear interpolator keeps the loaded rotation at constant speed. Each call also logs
	 * Find_Draft_Show with action "find".
	 */
	private fun startScanAnimation() {
		val searchIcon =
			scanProgressView?.findViewById<ImageView>(ViewIds.imageDraftSearchIconId)
		val rotateAnimation = AnimationUtils.loadAnimation(
			requireActivity(),
			AnimRes.rotateAnim
		)
		val interpolator = LinearInterpolator()
		rotateAnimation.setInterpolator(interpolator)
		searchIcon?.startAnimation(rotateAnimation)
		scanProgressView?.setVisibility(View.VISIBLE)
		ViewAnimator.animateVisibility(scanProgressView, true, true, 0)

		val analyticsInfo = HashMap<String, String>()
		analyticsInfo["action"] = "find"
		Analytics.logEvent("Find_Draft_Show", analyticsInfo)
	}

	/**
	 * INVISIBLE is used instead of GONE on both the list and the empty view, so switching between
	 * them does not change the layout size. The empty icon is set again on every call.
	 */
	private fun updateEmptyState(empty: Boolean) {
		if (empty) {
			draftRecyclerView.setVisibility(View.INVISIBLE)
		} else {
			draftRecyclerView.setVisibility(View.VISIBLE)
		}

		val empty_icon =
			layoutEmpty.findViewById<ImageView>(ViewIds.studioNoVideoIconId)!!
		empty_icon.setImageResource(EditorDrawableIds.studioNoVideoIcon)
		layoutEmpty.setVisibility(if (empty) View.VISIBLE else View.INVISIBLE)
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * An inner class, so its click handler can set the fragment's needsReload and reach
	 * requireActivity.
	 */
	inner class MorePopupWindow(context: Context?) :
		PopupWindow(context) {
		private val rootView: View = LayoutInflater.from(context)
			.inflate(LayoutIds2.editorPopupStudioDraftMore, null)
		private var rlMultiDel: View? = null

		init {
			// Focusable and outside-touchable let a tap outside the popup or
			// the back key close it.
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
			this.setHeight(DensityUtils.dpToPx(52.0f))
			this.setBackgroundDrawable(ColorDrawable(0))
			this.setContentView(rootView)
			this.setFocusable(true)
			this.setOutsideTouchable(true)
			this.setAnimationStyle(
				ResStyle.popupAnimation
			)
			bindViews()
		}

		private fun bindViews() {
			rlMultiDel = rootView.findViewById<View>(ViewIds.rlMultiDel)
			rlMultiDel!!.setOnClickListener(View.OnClickListener { _: View? ->
				dismiss()
				// The router starts the screen from the activity, whose result does not reach this
				// fragment; the drafts are reloaded in onStart instead.
				needsReload = true
				StudioRouter.launchDraftMultiEditorActivity(
					this@DraftFragment.requireActivity(),
					1
				)
			})
		}
	}

	/**
	 * When the fragment becomes visible it retries the footer ad, but only once the adapter
	 * exists. When it becomes invisible, ads are paused.
	 */
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		if (isVisibleToUser) {
			if (draftAdapter == null) {
				return
			}
			showAdIfEmpty()
		} else {
			AdManager.getInstance().pauseAd(true)
		}
		super.setUserVisibleHint(isVisibleToUser)
	}

	/**
	 * For non-VIP users, a load starts only when no load is active, the list is non-empty and the
	 * warning stub has not been inflated; each emitted view becomes the list footer. For VIP users
	 * the footer is removed.
	 */
	private fun showAdIfEmpty() {
		if (!IapManager.getInstance().isVip()) {
			if (disposable != null && !disposable!!.isDisposed) {
				return
			}
			if (draftAdapter?.getDataList().isNullOrEmpty()) {
				return
			}
			if (adViewStub == null) {
				return
			}
			AdManager.getInstance().loadDraftAdView(this)
				.subscribe(object : io.reactivex.Observer<View> {
					override fun onError(t: Throwable) {
						Log.w(TAG, "onError: + " + t.message)
					}

					override fun onSubscribe(d: Disposable) {
						disposable = d
					}

					override fun onNext(t: View) {
						draftAdapter?.setFooterView(t)
					}

					override fun onComplete() {
					}
				})
		} else {
			draftAdapter?.setFooterView(null)
		}
	}

	override fun onResume() {
		super.onResume()
		showDraftAdIfRequested()
	}

	/**
	 * The extra is removed after it is read, so the draft ad is shown once per intent rather than
	 * on every resume.
	 */
	private fun showDraftAdIfRequested() {
		val shouldShow: Boolean =
			activity?.intent?.getBooleanExtra("ARG_KEY_SHOW_DRAFT_AD", false) ?: false
		if (!shouldShow) {
			return
		}
		activity?.intent?.removeExtra("ARG_KEY_SHOW_DRAFT_AD")
		AdManager.getInstance().showDraftAd(this)
	}

	/**
	 * The reload happens before the permission check, so a returning user sees fresh data even if
	 * the scan that follows takes time.
	 */
	override fun onStart() {
		super.onStart()
		if (needsReload) {
			reloadDrafts()
			needsReload = false
		}
		viewModel.refreshTip()
		updatePermissionState(true)
	}

	/**
	 * When shown again while added, the fragment reloads drafts. In every other case, including
	 * shown but not added, it pauses ads.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		Log.d(TAG, "[onHiddenChanged] $hidden")
		if (!hidden && isAdded()) {
			Log.d(TAG, "[onHiddenChanged] load drafts")
			reloadDrafts()
		} else {
			AdManager.getInstance().pauseAd(true)
		}
	}

	/**
	 * The content is measured before showing so the offsets can be computed. The horizontal offset
	 * is the negative width difference, e.g. content 300px and anchor 48px gives -252. The
	 * vertical offset is the negative sum of heights, e.g. 120 + 48 gives -168, which places the
	 * popup above the anchor. The window is dimmed to 0.35 while the popup is open and restored to
	 * 1 on dismiss.
	 */
	private fun showDraftMenu(
		anchor: View,
		project: DBProject
	) {
		val popup = ActionPopup(getContext())
			.setCallback(object : ActionPopup.ActionCallback {
				override fun onPrimary() {
					DraftLogger.logMoreClick("copy")
					showProgressDialog()
					viewModel.copyDraft(project)
				}

				override fun onSecondary() {
					DraftLogger.logMoreClick("delete")
					AnalyticsEvents.reportDraftListClick(requireContext(), "删除")
					confirmDeleteDraft(project._id)
				}
			})
		popup.contentView.measure(
			popup.toMeasureSpec(popup.width),
			popup.toMeasureSpec(popup.height)
		)
		val offsetX = -abs(
			popup.contentView.measuredWidth - anchor.width
		)
		val offsetY = -(popup.contentView.measuredHeight + anchor.height)

		activity?.window?.let { setWindowAlpha(it, 0.35f) }
		popup.setOnDismissListener {
			activity?.window?.let { setWindowAlpha(it, 1f) }
		}
		PopupWindowHelper.showAsDropDown(
			popup,
			anchor,
			offsetX,
			offsetY,
			Gravity.START
		)
	}

	/**
	 * This changes the whole window's alpha through its attributes; the change is skipped while
	 * the activity is finishing.
	 */
	private fun setWindowAlpha(window: Window, alpha: Float) {
		if (!activity?.isFinishing!!) {
			val attributes = window.attributes
			attributes.alpha = alpha
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
			window.attributes = attributes
		}
	}

	/**
	 * The primary listener shows a non-cancelable progress dialog before deleting. The
	 * getDeleteResult observer dismisses it and reports the outcome.
	 */
	fun confirmDeleteDraft(projectId: Long) {
		val message: String =
			getString(AppStringIds.studioVideoConfirmOneDeleteDraft)
		val dialog = ExportDialog(getActivity() as FragmentActivity)
		dialog.setTitle(message)
		dialog.setTertiaryText(getString(AppStringIds.strComCancel))
		dialog.setSecondaryText(getString(AppStringIds.strComDeleteTitle))
		dialog.setPrimaryListener(View.OnClickListener { _: View? ->
			ProgressDialogHelper.showProgress(
				requireActivity(),
				AppStringIds.strStudioDelPrjMsgProcessing,
				null, false
			)
			viewModel.deleteDraft(projectId)
		})
		dialog.show()
	}

	/**
	 * Request code 1 matches the one passed to launchDraftMultiEditorActivity; only a RESULT_OK
	 * return reloads here.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			reloadDrafts()
		}
	}

	/**
	 * onItemClick shows a loading dialog that the editor-intent or slideshow observer dismisses.
	 * onJoinClick only flags a reload for the next onStart.
	 */
	private val listener: DraftActionListener = object : DraftActionListener {
		override fun onItemClick(project: DBProject) {
			ProgressDialogHelper.showProgress(requireActivity(), AppStringIds.strComLoading, null, false)
			viewModel.openDraft(project)
		}

		override fun onMoreClick(
			anchor: View,
			project: DBProject,
			position: Int
		) {
			showDraftMenu(anchor, project)
		}

		fun onItemDeleteClick(project: DBProject?) {}

		override fun onSelectChanged(
			project: DBProject,
			isSelected: Boolean
		) {
		}

		override fun onJoinClick() {
			needsReload = true
		}
	}

	/**
	 * Called with 1 while a copy is running and 2 when it is done; nothing happens if the tip view
	 * was never created.
	 */
	private fun setProgress(mode: Int) {
		modeTipView?.selectMode(mode)
	}

	/**
	 * Runs only when an IAppService is registered. Success and failure both continue to
	 * scanDraftsAsync, so the DAO is refreshed even when external storage fails to initialise.
	 */
	fun initStorage() {
		val service = BizServiceManager.getService(
			IAppService::class.java
		)
		if (service != null) {
			startScanAnimation()
			service.initExternal(object : ExternalStorageListener {
				override fun onFailed() {
					scanDraftsAsync()
				}

				override fun onSuccess() {
					scanDraftsAsync()
				}
			})
		}
	}

	/**
	 * This swaps in the done icon, stops the rotation and shows the count. After 900 ms it reloads
	 * drafts and hides the indicator, but only if the activity still exists and is not finishing.
	 */
	private fun showScanResult(tip: String) {
		val searchIcon =
			scanProgressView?.findViewById<ImageView>(ViewIds.imageDraftSearchIconId)
		searchIcon?.setImageResource(EditorDrawableIds.draftScanDone)
		searchIcon?.clearAnimation()
		val tipText = scanProgressView?.findViewById<TextView>(ViewIds.textDraftInfo)
		tipText?.setText(tip)

		scanProgressView?.postDelayed(Runnable {
			if (getActivity() != null && !getActivity()!!.isFinishing()) {
				reloadDrafts()
				ViewAnimator.animateVisibility(scanProgressView, false, true, 0)
				scanProgressView?.setVisibility(View.GONE)
			}
		}, 900)
	}

	companion object {
		private const val TAG: String = "DraftFragment"
	}
}
