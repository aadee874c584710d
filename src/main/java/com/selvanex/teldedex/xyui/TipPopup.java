/*
 * Builds and shows small tip bubbles over an Activity using a PopupWindow. The usual flow is
 * buildLayout, which inflates a layout for a numeric position from 0 to 12 and stores the anchor
 * and tip view, then setTipText, which fills the text and enlarges the bracketed parts. Then
 * showByStyle, reached through showDefault, showWithOffset or showWithOffsets, picks one of the
 * show methods by position; showWithConfig instead runs build, text and showAbove in one call.
 * Every show method starts with createPopup, which closes the previous window, makes a new one and
 * cancels any pending auto-dismiss. Auto-dismiss goes through TipHandler and message 4097, and the
 * Activity is held weakly.
 */
package com.selvanex.teldedex.xyui;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.selvanex.teldedex.xyui.g.DisplayUtils;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class TipPopup {

    /** 弹窗宽度 */
    private int tipWidth = 0;
    /** 文本大小*/
    private int textSize = 0;

    /**
     * Also flips the left/right alignment rules for positions 3, 5, 8 and 11 in buildLayout, and
     * picks the horizontal formula in showAnchoredEnd.
     */
    private boolean alignEnd = false;//是否对齐气泡的尾部：关闭图标在左侧时为 true，在右侧时为 false

    /**
     * Height in dp, read only by the fixed-size branch of showWithArrow, which positions 3 and 5
     * reach through showByStyle.
     */
    private int tipHeight = 130;
    /** 自动关闭时间 */
    private int dismissDelay = 3000;
    /**
     * When true, showAbove, showAnchoredEnd, showOffsetCentered and showWithArrow apply
     * ResStyle.tipPopupAnimation before showing.
     */
    private boolean animated = true;
    /** 弹窗在父窗口中的位置位置 */
    private int position = 0;

    /**
     * Inflated by buildLayout and handed to the show methods as their content view; hidden and
     * dropped on rebuild or hide().
     */
    private View tipView;
    /**
     * Last text given to setTipText; showRotated measures it, so setTipText must run before that
     * path.
     */
    private String text;
    /**
     * Set by buildLayout and used as the parent/anchor by showByStyle and showWithConfig; cleared
     * by hide().
     */
    private View anchorView;
    /**
     * Replaced on every createPopup; dismiss() clears it only when the window was showing.
     */
    private PopupWindow popupWindow;

    /**
     * Weak so the tip never keeps a finished Activity alive; each path that needs it returns early
     * once it is gone.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Set only by the two-argument constructor; together with a device-model match in showByStyle
     * it stops the tip from showing.
     */
    private boolean restrictedDevice = false;

    /**
     * Stored by showWithConfig; showAbove scales it with DisplayUtils.applyScale, while
     * showWithArrow adds it in pixels on top of its own offsetY argument.
     */
    private int offsetY = 0;
    private int offsetX = 0;

    /**
     * Height in dp used by showAbove when positive; otherwise showAbove uses 100dp.
     */
    private int minHeight = 0;

    /**
     * Carries only message 4097, posted by scheduleDismiss and removed by createPopup and
     * dismissImmediately.
     */
    private Handler handler = new TipHandler(this);

    /**
     * Static and holding only a weak reference, so a queued dismiss message does not keep the
     * TipPopup reachable.
     */
    public static class TipHandler extends Handler {

        private WeakReference<TipPopup> ownerRef = null;

        public TipHandler(TipPopup ePopup) {
            ownerRef = new WeakReference(ePopup);
        }

        @Override
        public void handleMessage(Message msg) {
            TipPopup ePopup = ownerRef.get();
            // The TipPopup has already been collected, so the message is ignored.
            if (ePopup == null) {
                return;
            }
            // A 4097 that arrives after the window is gone or hidden does nothing.
            if (msg.what == 4097
                    && null != getPopupWindow(ePopup)
                    && getPopupWindow(ePopup).isShowing()) {
                // Drops any further queued 4097 so the tip is closed only once.
                removeMessages(4097);
                ePopup.dismiss();
            }
        }
    }

    /**
     * Static accessor so the nested handler can read the current window.
     */
    public static PopupWindow getPopupWindow(TipPopup ePopup) {
        return ePopup.popupWindow;
    }

    /**
     * init  tip content txt
     * @param txt for example   轻扫播放您的作品, [轻扫] 切换后面片刻作品.
     * @return   方括号之外的文本片段列表
     */
    private ArrayList<String> initTipContentTxtList(String txt) {
        // Collects the text outside brackets, in order. For "a[b]c", the loop adds "a" and leaves
        // "c", then the tail "c" is added, giving ["a","c"]. A leading bracket adds an empty first
        // piece ("[b]c" gives ["","c"]); an empty tail is not added.
        int s = txt.indexOf("[", 0);
        ArrayList<String> strArr = new ArrayList<String>();
        while (-1 != s) {
            s = txt.indexOf("[", 0);
            if (-1 != s) {
                int e = txt.indexOf("]", 0);
                strArr.add(txt.substring(0, s));
                txt = txt.substring(e + 1);
            }
        }
        if (!TextUtils.isEmpty(txt)) {
            strArr.add(txt);
        }

        return strArr;
    }

    /**获取高亮文本
     *
     * @param txt for example  you num is [1].!!
     * @return   方括号内的文本，两端各加一个空格
     */
    private ArrayList<String> initTipContentTxtHighlighList(String txt) {
        // Same scan as initTipContentTxtList but keeps the bracket contents: "a[b]c[d]" gives [" b
        // "," d "]; text with no '[' gives an empty list.
        int s = txt.indexOf("[", 0);
        ArrayList<String> strArr = new ArrayList<String>();
        while (-1 != s) {
            s = txt.indexOf("[", 0);
            if (-1 != s) {
                int e = txt.indexOf("]", 0);
                strArr.add(" " + txt.substring(s + 1, e) + " ");
                txt = txt.substring(e + 1);
            }
        }

        return strArr;
    }

    /**
     * Only a weak reference to the Activity is kept; no view is built until buildLayout.
     */
    public TipPopup(Activity context) {
        activityRef = new WeakReference<Activity>(context);
    }

    /**
     * Requests no auto-dismiss; showFullScreen and showRotated still schedule one themselves.
     */
    public void showDefault() {
        showByStyle(false, 0, 0);
    }

    /**
     * restrictedDevice takes effect only in showByStyle.
     */
    public TipPopup(Activity context, boolean restrictedDevice) {
        activityRef = new WeakReference<Activity>(context);
        this.restrictedDevice = restrictedDevice;
    }

    /**
     * Exceptions from PopupWindow.dismiss are ignored. This does not cancel a pending 4097;
     * dismissImmediately does.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
            popupWindow = null;
        }
    }

    /**
     * 立即取消
     */
    public void dismissImmediately() {
        // Cancels the timer first so a queued 4097 cannot act later, and clears the field even
        // when the window was not showing, which dismiss() alone would leave set.
        handler.removeMessages(4097);
        if (popupWindow != null) {
            dismiss();
            popupWindow = null;
        }
    }

    /**
     * The offset reaches only the show methods that take offsets; for position 2 the Y offset is
     * forced to 0.
     */
    public void showWithOffset(int offsetX) {
        showByStyle(false, offsetX, 0);
    }

    public void showAbove(View parent, View contentView) {
        // Used by showWithConfig. It places the tip above the parent, horizontally centred, and
        // schedules no auto-dismiss, so the tip stays until tapped or dismissed.
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A failure of isDestroyed, for example on platform versions without it, is logged and the
        // show goes on.
        try {
            if(activity.isDestroyed()){
                return;
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

        if (!createPopup()) {
            return;
        }

        if (tipWidth <= 0) {
            tipWidth = 150;
        }

        if (dismissDelay <= 0) {
            dismissDelay = 3000;
        }

        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);

        // Position 2 spans the full width (see setWidth below), so no text width limit is applied.
        if  (position != 2) {   //  位置 2 放在layout 的底部中间的位置
            try {
                text.setMaxWidth(DisplayUtils.dpToPxInt(activity, tipWidth));
            } catch (NoSuchMethodError e) {
                text.setWidth(DisplayUtils.dpToPxInt(activity, tipWidth));
            }
        }

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(position == 2 ? ViewGroup.LayoutParams.MATCH_PARENT : DisplayUtils.dpToPxInt(activity, tipWidth));
        popupWindow.setHeight(DisplayUtils.dpToPxInt(activity, minHeight > 0 ? minHeight : 100));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Tapping the text closes the tip and cancels any timer.
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        try {
            // Centres the window over the parent: parent 400px wide, window 300px gives targetLeft
            // 50; with the parent at x=100 the left edge is 150 plus the scaled offsetX. Top is
            // parent y minus window height, so y=800 and height 200 put the bottom edge on the
            // parent's top at 600.
            int targetLeft = (parent.getWidth() - popupWindow.getWidth()) / 2;
            int left = location[0] + targetLeft + DisplayUtils.applyScale(this.offsetX);
            int top = location[1] - popupWindow.getHeight() + DisplayUtils.applyScale(this.offsetY);

            if (animated) {
                popupWindow.setAnimationStyle(ResStyle.tipPopupAnimation);
            }

            // Gravity 0 makes left/top absolute screen coordinates. A failure here is ignored,
            // leaving a created but unshown window.
            popupWindow.showAtLocation(parent, 0, left, top);
        } catch (Exception e) {
        }

    }

    public void setTipHeight(int height) {
        tipHeight = height;
    }

    /**
     * Width in dp; showAbove and showWithArrow replace a value of 0 or less with 150.
     */
    public void setTipWidth(int width) {
        tipWidth = width;
    }

    /**
     * Shows a full-window overlay centred on the parent's window, with no auto-dismiss.
     */
    public void showCentered(View parent, View contentView) {
        if (!createPopup()) {
            return;
        }

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Replaces the dismiss listener that buildLayout set on the same view, so tapping this
        // overlay no longer closes it.
        contentView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 消费点击事件，不做处理
                    }
                });

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void showWithOffsets(int offsetX, int offsetY) {
        showByStyle(false, offsetX, offsetY);
    }

    private void onPopupCreated(PopupWindow window) {
    }

    /**
     * Shows a wrap-content window centred on the parent's window and schedules auto-dismiss.
     */
    public void showRotated(View parent, View contentView) {
        int[] location;
        if (!createPopup()) {
            return;
        }
        // Must come after createPopup, which removes any pending 4097 message.
        scheduleDismiss();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RotatedTextView text = (RotatedTextView) contentView.findViewById(ViewIds.tvText);
        Paint textPaint = text.getPaint();
        // The view's width is set to one line height (descent minus ascent) and its height to the
        // measured width of this.text; degree 270 is passed to the view along with them.
        int width = (int) (textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent);
        int height = (int) textPaint.measureText(this.text);
        text.setWidth(width);
        text.setHeight(height);
        text.setDegree(270);
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });
        location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Places the tip below the parent, with x measured from the right edge because of
     * Gravity.RIGHT | Gravity.TOP.
     */
    public void showAnchoredEnd(View parent, View contentView, boolean withAutoDismiss, int offsetX, int offsetY) {
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        if (!createPopup()) {
            return;
        }
        if (withAutoDismiss) {
            scheduleDismiss();
        }

        if (dismissDelay <= 0) {
            dismissDelay = 3000;
        }
        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(DisplayUtils.dpToPxInt(activity, 180));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int parentSpan = parent.getWidth() / 2;
        int offsetXLoc = location[0];
        int screenWidth = DisplayUtils.dpToPxInt(activity, 24);
        // offsetYLoc holds the horizontal value. With alignEnd it is DisplayUtils.value minus
        // window width minus parent left; otherwise, for a parent at x=100 that is 80px wide, it
        // is DisplayUtils.value minus 100 minus (40 plus 24dp).
        int offsetYLoc = alignEnd ? DisplayUtils.value - popupWindow.getWidth() - offsetXLoc : (DisplayUtils.value - offsetXLoc) - (parentSpan + screenWidth);
        // Vertical position is the parent's bottom edge: parent y 300 and height 50 give 350, plus
        // offsetY.
        int offsetYLoc2 = location[1] + parent.getHeight();
        if (animated) {
            popupWindow.setAnimationStyle(ResStyle.tipPopupAnimation);
        }

        popupWindow.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, offsetYLoc + offsetX, offsetYLoc2 + offsetY);
    }

    /**
     * @param alignEnd 该气泡框 箭头在 左端点？还是在右端点？
     */
    public void buildLayout(View parent, int layoutPosition, boolean alignEnd) {
        // Stored before the Activity check, so the flag updates even when nothing is built.
        this.alignEnd = alignEnd;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        anchorView = parent;
        position = layoutPosition;

        // The old view is hidden and dropped before a new one is inflated, so only one tip view
        // belongs to this instance.
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
            tipView = null;
        }

        RelativeLayout txtLayout = null;
        // Positions share the tip, horizontal and full-screen layouts and differ in how txtLayout
        // is aligned and which bubble background it gets. Any value outside 0–12 leaves tipView
        // null, so setTipText and showByStyle then do nothing.
        switch (layoutPosition) {
            case 0: { //xyui_popup_full_screen
                tipView = LayoutInflater.from(activity)
                        .inflate(LayoutIds.xyuiPopupFullScreen, null);
            }
                break;
            case 1: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpToast);
            }
            break;
            case 2: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                txtlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpToast);
            }
            break;
            case 3: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                // With alignEnd the box sits on the right, otherwise on the left; case 5 uses the
                // opposite mapping.
                if (alignEnd) {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                txtlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopLeftUp);
            }
            break;
            case 4: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                txtlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopCenterUp);
            }
            break;
            case 5: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                if (alignEnd) {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                txtlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopRightUp);
            }
            break;
            case 6: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupHorView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpToastLand);
            }
            break;
            case 7: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupHorView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                txtlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopCenterUp);
            }
            break;
            case 8: { //左下
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                if (alignEnd) {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                txtlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopLeftDown);
            }
            break;
            case 9: {//下中位置
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopCenterDown);
            }
            break;
            case 10: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopCenterDown);
            }
            break;
            case 11: {
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupTipView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                if (alignEnd) {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else {
                    txtlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                txtlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // Case 11 alone adds a 5dp top margin.
                txtlp.topMargin = DisplayUtils.dpToPxInt(activity, 5);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopRightDown);
            }
            break;
            case 12: {//下中横屏
                tipView = LayoutInflater.from(activity).inflate(LayoutIds.xyuiPopupHorView, null);
                txtLayout = (RelativeLayout) tipView.findViewById(ViewIds.txtLayout);
                RelativeLayout.LayoutParams txtlp = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
                txtlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                txtLayout.setBackgroundResource(EditorDrawableIds.xyuiBgHelpPopCenterDown);
            }
            break;
            default:
                break;
        }
        if (null != tipView) {
            // Tapping anywhere on the tip closes it and cancels any timer.
            tipView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissImmediately();
                        }
                    });
            TextView textView;
            try {
                // Adds a 10-unit close icon, scaled by DisplayUtils.applyScale, at the start of
                // the text when alignEnd is set and at the end otherwise. A failure is logged and
                // the tip shows without the icon.
                Drawable drawable = activity.getResources().getDrawable(EditorDrawableIds.xyuiIconPupupCloseN);
                drawable.setBounds(0, 0, DisplayUtils.applyScale(10.0F),DisplayUtils.applyScale(10.0F));
                if(alignEnd){
                    textView = (TextView) tipView.findViewById(ViewIds.tvText);
                    textView.setCompoundDrawables(drawable,null,null,null);
                }else {
                   textView = (TextView) tipView.findViewById(ViewIds.tvText);
                   textView.setCompoundDrawables(null,null,drawable,null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Shows a 180×80dp window below the anchor via showAsDropDown.
     */
    public void showDropDown(View anchor, View contentView, boolean scheduleAutoDismiss) {
        int[] location;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!createPopup()) {
            return;
        }
        if (scheduleAutoDismiss) {
            scheduleDismiss();
        }
        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(DisplayUtils.dpToPxInt(activity, 180));
        popupWindow.setHeight(DisplayUtils.dpToPxInt(activity, 80));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });
        location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres horizontally: a 300px anchor and a 540px window give -120, so the window extends
        // 120px past the anchor's left edge.
        int popupWindowWidth = (anchor.getWidth() - popupWindow.getWidth()) / 2;
        popupWindow.showAsDropDown(anchor, popupWindowWidth, 0);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Shows a wrap-content window centred on the parent's window and schedules auto-dismiss.
     */
    public void showFullScreen(View parent, View contentView) {
        if (!createPopup()) {
            return;
        }
        scheduleDismiss();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Places a wrap-content window just below the parent.
     */
    public void showOffsetCentered(View parent, View contentView, boolean scheduleAutoDismiss, int offsetX, int offsetY) {
        int[] location;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!createPopup()) {
            return;
        }

        if (scheduleAutoDismiss) {
            scheduleDismiss();
        }

        if (dismissDelay <= 0) {
            dismissDelay = 3000;
        }

        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });

        location = new int[2];
        parent.getLocationOnScreen(location);
        // Centres a 65dp-wide box on the parent: at 3x density, 200px minus 195px is 5, halved to
        // 2 by integer division, so x is the parent left plus 2 plus offsetX.
        int popupWindowWidth = (parent.getWidth() - DisplayUtils.dpToPxInt(activity, 65)) / 2;
        int offsetXLoc = location[0];
        int offsetYLoc = location[1];
        // y is the parent top plus its height, i.e. its bottom edge, plus offsetY.
        int offsetYLoc2 = parent.getHeight();

        if (animated) {
            popupWindow.setAnimationStyle(ResStyle.tipPopupAnimation);
        }

        popupWindow.showAtLocation(parent, 0, offsetXLoc + popupWindowWidth + offsetX, offsetYLoc + offsetYLoc2 + offsetY);
    }

    /**
     * Centres a 180×70dp window over the parent.
     */
    public void showAtAnchorCenter(View parent, View contentView, boolean scheduleAutoDismiss) {
        int[] location;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!createPopup()) {
            return;
        }
        if (scheduleAutoDismiss) {
            scheduleDismiss();
        }

        if (dismissDelay <= 0) {
            dismissDelay = 3000;
        }

        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(DisplayUtils.dpToPxInt(activity, 180));
        popupWindow.setHeight(DisplayUtils.dpToPxInt(activity, 70));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });
        location = new int[2];
        parent.getLocationOnScreen(location);
        // For a 600×300 parent at (0,500) and a 540×210 window, x is 30 and y is 500 + 45 = 545.
        int popupWindowWidth = (parent.getWidth() - popupWindow.getWidth()) / 2;
        int offsetXLoc = location[0];
        int offsetYLoc = location[1];
        int offsetYLoc2 = (parent.getHeight() - popupWindow.getHeight()) / 2;
        popupWindow.showAtLocation(parent, 0, offsetXLoc + popupWindowWidth, offsetYLoc + offsetYLoc2);
    }

    /**
     * Like showDropDown, but the width is taken in pixels as given; showByStyle passes 200dp
     * converted.
     */
    public void showDropDownWidth(View anchor, View contentView, boolean scheduleAutoDismiss, int width) {
        int[] location;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!createPopup()) {
            return;
        }
        if (scheduleAutoDismiss) {
            scheduleDismiss();
        }

        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(DisplayUtils.dpToPxInt(activity, 80));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });
        location = new int[2];
        anchor.getLocationOnScreen(location);
        int popupWindowWidth = (anchor.getWidth() - popupWindow.getWidth()) / 2;
        popupWindow.showAsDropDown(anchor, popupWindowWidth, 0);
    }

    /**
     * Needs buildLayout first; without a tip view, or once the Activity is gone, nothing is
     * stored.
     */
    public void setTipText(String text) {
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        if (tipView == null) {
            return;
        }
        this.text = text;
        TextView textView = tipView.findViewById(ViewIds.tvText);
        if (textSize != 0) {
            // TextView.setTextSize(float) reads the value in sp.
            textView.setTextSize(textSize);
        }
        if (null != textView) {
            ArrayList<String> preTextArr = initTipContentTxtList(this.text);
            ArrayList<String> highLightTextArr = initTipContentTxtHighlighList(this.text);
            // Joins the pieces alternately: pieces ["a","c"] and highlights [" b "] give "a b c".
            // With a leading bracket the empty first piece gives " b c".
            int txtLen = Math.max(preTextArr.size(), highLightTextArr.size());
            String str = "";
            for (int i = 0; i < txtLen; i++) {
                if (i < preTextArr.size()) {
                    str += preTextArr.get(i);
                }
                if (i < highLightTextArr.size()) {
                    str += highLightTextArr.get(i);
                }
            }
            textView.setText(str);
            // A spannable copy of the joined text is made so the size spans can be attached, then
            // set back on the view.
            Spannable word = new SpannableString(textView.getText());
            int spanPos = 0;
            for (int i = 0; i < highLightTextArr.size(); i++) {
                String printThis = highLightTextArr.get(i);
                AbsoluteSizeSpan fontColorSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPxInt(activity, 15));
                // Each highlight's position is taken from the lengths of the parts joined before
                // it. In "ab cd ef" the span covers 2 to 6. The span sets a 15dp text
                // size, not a colour.
                if (i < preTextArr.size()) {
                    spanPos += preTextArr.get(i).length();
                }
                int startIndex = spanPos;
                int endIndex = startIndex + printThis.length();
                spanPos = endIndex;
                word.setSpan(fontColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(word);
        }
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Dispatches on the position stored by buildLayout to the matching show method, using the
     * anchor and tip view from that call.
     */
    private void showByStyle(boolean scheduleAutoDismiss, int offsetX, int offsetY) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // 受限机型上不弹出
        if ("X909T".equals(Build.MODEL) && restrictedDevice) {
            return;
        }
        // Any exception from a show path, such as a missing tip view, is swallowed, so the tip
        // simply does not appear.
        try {
            switch (position) {
                case 0:
                    showCentered(anchorView, tipView);
                    break;
                case 1:
                    showFullScreen(anchorView, tipView);
                    break;
                case 2:
                    // Position 2 ignores the Y offset argument.
                    showWithArrow(anchorView, tipView, scheduleAutoDismiss, offsetX, 0);
                    break;
                case 3:
                case 4:
                case 5:
                    showWithArrow(anchorView, tipView, scheduleAutoDismiss, offsetX, offsetY);
                    break;
                case 6:
                    showRotated(anchorView, tipView);
                    break;
                case 7:
                    showWithArrow(anchorView, tipView, scheduleAutoDismiss, offsetX, offsetY);
                    break;
                case 8:
                    showOffsetCentered(anchorView, tipView, scheduleAutoDismiss, offsetX, offsetY);
                    break;
                case 9:
                    showAtAnchorCenter(anchorView, tipView, scheduleAutoDismiss);
                    break;
                case 10:
                    showDropDown(anchorView, tipView, scheduleAutoDismiss);
                    break;
                case 11:
                    showAnchoredEnd(anchorView, tipView, scheduleAutoDismiss, offsetX, offsetY);
                    break;
                case 12:
                    showDropDownWidth(anchorView, tipView, scheduleAutoDismiss, DisplayUtils.dpToPxInt(activity, 200));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the tip above the parent. For positions 2, 4 and 7 the size comes from the measured
     * text; other positions use tipWidth×tipHeight in dp.
     */
    public void showWithArrow(View parent, View contentView, boolean scheduleAutoDismiss, int offsetX, int offsetY) {
        int[] location;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!createPopup()) {
            return;
        }
        if (scheduleAutoDismiss) {
            scheduleDismiss();
        }
        if (tipWidth <= 0) {
            tipWidth = 150;
        }
        if (dismissDelay <= 0) {
            dismissDelay = 3000;
        }

        TextView text = (TextView) contentView.findViewById(ViewIds.tvText);
        // Positions 2 and 4 get no text width limit because their window width is computed from
        // the text.
        if  (position != 4 && position != 2) {   //  位置 2 放在layout 的底部中间的位置
            try {
                text.setMaxWidth(DisplayUtils.dpToPxInt(activity, tipWidth));
            } catch (NoSuchMethodError e) {
                text.setWidth(DisplayUtils.dpToPxInt(activity, tipWidth));
            }
        }
        popupWindow.setContentView(contentView);
        if (position == 4 || position == 2 || position == 7) {
            Paint paint = text.getPaint();
            int wordNum = (int) paint.measureText(text.getText().toString());
            int totalHeight = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);//字体的高度

            // Position 4 caps the width at 250dp and wraps. At 3x density 250dp is 750px; text
            // 1600px plus 90px is 1690, which gives 2 full rows with a remainder of 190, so 3 rows
            // and a height of 3 line heights plus 210px. Shorter text gets a width of text plus
            // 60dp and a height of one line plus 50dp.
            if (position == 4) {
                int width = DisplayUtils.dpToPxInt(activity, 250);
                int viewWidth = wordNum + DisplayUtils.dpToPxInt(activity, 30);
                if (viewWidth > width) {
                    int viewLen = viewWidth / width;
                    int remainder = viewWidth - viewLen * width;//最后一排的宽度
                    if (remainder > 0) {
                        viewLen = viewLen + 1;
                    }
                    popupWindow.setWidth(width);
                    popupWindow.setHeight(totalHeight * viewLen + DisplayUtils.dpToPxInt(activity, 70));
                } else {
                    popupWindow.setWidth(wordNum + 2 * DisplayUtils.dpToPxInt(activity, 30));
                    popupWindow.setHeight(totalHeight + DisplayUtils.dpToPxInt(activity, 50));
                }
            } else {
                // Positions 2 and 7 take the text width plus 30dp and one line height plus 50dp.
                popupWindow.setWidth(wordNum + DisplayUtils.dpToPxInt(activity, 30));
                popupWindow.setHeight(totalHeight + DisplayUtils.dpToPxInt(activity, 50));
            }
            contentView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissImmediately();
                        }
                    });
        } else {
            popupWindow.setWidth(DisplayUtils.dpToPxInt(activity, tipWidth));
            popupWindow.setHeight(DisplayUtils.dpToPxInt(activity, tipHeight));
        }

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissImmediately();
                    }
                });
        location = new int[2];
        parent.getLocationOnScreen(location);
        // Starts centred on the parent; the offsetX argument is applied only for positions 3 and
        // 5.
        int anchorWidth = (parent.getWidth() - popupWindow.getWidth()) / 2;
        int horizontalPos = location[0] + anchorWidth;
        // Position 3 shifts right by half of tipWidth minus 19dp: with tipWidth 150 at 2x that is
        // 150 - 38 = +112px; position 5 shifts left by the same amount (-150 + 38 = -112).
        if (position == 3) {
            horizontalPos = location[0] + anchorWidth + (DisplayUtils.dpToPxInt(activity, tipWidth) / 2 - DisplayUtils.dpToPxInt(activity, 19)) + offsetX;
        }
        if (position == 5) {
            horizontalPos = location[0] + anchorWidth + (-DisplayUtils.dpToPxInt(activity, tipWidth) / 2 + DisplayUtils.dpToPxInt(activity, 19)) + offsetX;
        }
        // Puts the bottom edge at the parent's top, moved down by the stored offsetY, the offsetY
        // argument and 5dp.
        int verticalPos = location[1] - popupWindow.getHeight() + this.offsetY + offsetY + DisplayUtils.dpToPxInt(activity, 5);
        if (animated) {
            popupWindow.setAnimationStyle(ResStyle.tipPopupAnimation);
        }
        popupWindow.showAtLocation(parent, 0, horizontalPos, verticalPos);
    }

    /**
     * Returns whether a show was requested, not whether the popup appeared, since showAbove can
     * return early. The timeout is kept only for this call: dismissDelay goes back to 3000 on both
     * branches.
     */
    public boolean showWithConfig(boolean show, int layoutPosition, String text, View parent, boolean alignEnd, int offsetX, int offsetY, int width, int timeout) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        tipWidth = width;
        dismissDelay = timeout;
        if (show) {
            buildLayout(parent, layoutPosition, alignEnd);
            setTipText(text);
            showAbove(this.anchorView, this.tipView);
             dismissDelay = 3000;
            return true;
        } else if (width == 0) {
            tipWidth = 150;
        }
        dismissDelay = 3000;
        return false;
    }

    /**
     * Closes the window and drops the anchor and tip view, so buildLayout is needed before the
     * next showByStyle.
     */
    public void hide() {
        dismiss();
        if (null != anchorView) {
            anchorView = null;
        }
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
            tipView = null;
        }
    }

    /**
     * Closes the previous window before replacing it and removes any pending 4097, so a timer from
     * the old tip cannot close the new one. Returns false only when the Activity is gone.
     */
    private boolean createPopup() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        dismiss();
        popupWindow = new PopupWindow(activity);
        onPopupCreated(popupWindow);
        handler.removeMessages(4097);
        return true;
    }

    /**
     * Removes and re-posts, so at most one dismiss is queued, firing after dismissDelay
     * milliseconds.
     */
    private void scheduleDismiss() {
        handler.removeMessages(4097);
        handler.sendEmptyMessageDelayed(4097, dismissDelay);
    }
}
