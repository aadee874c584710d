/*
 * Shows candidate upload files as a three-column grid in a full-screen dialog anchored to the
 * bottom. Tapping an item reveals the send layout. The send button then hands the adapter's
 * selected item to the listener and closes the dialog. When the list is empty, a hint is shown
 * instead of the grid. The constructor arguments live only in fields, so an instance recreated by
 * the system gets the defaults and closes itself in onCreate.
 */
package com.selvanex.moblie.component.feedback.detail.upload

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvanex.moblie.component.feedback.file.DensityUtil
import unnamed.LayoutIds
import unnamed.ResStyle
import unnamed.ViewIds

class UploadFileDialog (
    private val fileInfoList: List<UploadFileItem?> = emptyList(),
    private val listener: FileSelectListener? = null,
) : DialogFragment() {

    /**
     * Kept across onCreateView calls, so an earlier root still attached to a parent is detached
     * before it is replaced.
     */
    private var rootView: View? = null
    private var cachedViews: HashMap<Any, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ResStyle.FeedbackDialog)
        // Re-created by the system (rotation, process restore) through the no-argument
        // constructor, it has lost its list and listener, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (rootView != null && rootView?.parent != null) {
            (rootView!!.parent as ViewGroup).removeView(rootView)
        }
        rootView = inflater.inflate(LayoutIds.qv_fbk_view_draft_list, container, false)

        // A DialogFragment creates its dialog before onCreateView, so the dialog is present here.
        val window: Window? = dialog!!.window
        if (window != null) {
            // Zero padding and a transparent background let the inflated layout fill the whole
            // window, from edge to edge.
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)
            // The list is filled and the tap-to-close listener is set only when a window exists.
            // Otherwise the bare layout is returned.
            setupViews()
            // Taps that no child consumes reach the root and close the dialog.
            rootView!!.setOnClickListener{
                dismissAllowingStateLoss()
            }
            return rootView
        } else {
            return rootView
        }
    }

    private fun setupViews() {

        val recyclerView : RecyclerView? = rootView?.findViewById(ViewIds.recyclerViewId)
        val tvEmptyHint = rootView?.findViewById<View>(ViewIds.tvEmptyHint)

        // The list is never null, so this check only catches an empty list. Null entries are
        // passed to the adapter as they are.
        if (fileInfoList.isNullOrEmpty()) {
            recyclerView?.visibility = View.GONE
            tvEmptyHint?.visibility = View.VISIBLE
            return
        }

        recyclerView?.visibility = View.VISIBLE
        tvEmptyHint?.visibility = View.GONE
        val adapter  = UploaderFileListAdapter(fileInfoList)
        recyclerView?.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        //列表下方最后需要留出一定空间给"提交按钮"
        val footerView = View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.Instance.dpToPx(context, 63))
        recyclerView?.adapter = adapter
        // Passing false makes the footer a full-width row instead of a grid cell.
        adapter.setFooterViewAsFlow(false)
        adapter.addFooterView(footerView)

        val btnSendLayout = rootView?.findViewById<View>(ViewIds.layoutSend)
        // An item click only reveals the send layout. The selection itself is tracked by the
        // adapter.
        adapter.onItemClickListener = SendLayoutClickListener(btnSendLayout)

        val btnSend = rootView?.findViewById<View>(ViewIds.btnSend)
        btnSend?.setOnClickListener{
            // With nothing selected, a tap on send does nothing and the dialog stays open.
            val clickItem = adapter.selectedItem
            clickItem?.let {
                listener?.onFileSelected(it)
                dismissAllowingStateLoss()
            }
        }
        //给recyclerView item设置间距
        val horizontalSpace = DensityUtil.Instance.dpToPx(context, 1)
        val verticalSpace = DensityUtil.Instance.dpToPx(context, 2)
        recyclerView?.addItemDecoration(SpacingItemDecoration(horizontalSpace, verticalSpace))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    class SpacingItemDecoration (
        private val horizontalSpacing : Int,
        private val verticalSpacing : Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Both sides get the horizontal spacing, so neighbouring cells end up twice that far
         * apart. For example, 3px gives 6px between columns and 3px at the outer edges. Vertical
         * spacing is only added below each cell.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = horizontalSpacing
            outRect.left = horizontalSpacing
            outRect.bottom = verticalSpacing
        }
    }

    private class SendLayoutClickListener(private val sendLayout : View?) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            sendLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the file chosen when send is tapped, just before the dialog closes.
     */
    interface FileSelectListener {
        fun onFileSelected(clickItem: UploadFileItem)
    }

}
