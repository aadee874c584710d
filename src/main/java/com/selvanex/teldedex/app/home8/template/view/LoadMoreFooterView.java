/*
 * Footer view for the quick adapter's load-more feature. It supplies the footer layout and the
 * views shown while loading, after a failure and at the end. On every bind it rebuilds a tip line
 * from two string resources, colours the part after its last question mark, and forwards taps to
 * an optional retry listener. showTip decides whether the tip is visible.
 */
package com.selvanex.teldedex.app.home8.template.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class LoadMoreFooterView extends LoadMoreView {
    private TextView tipView;
    /**
     * Read only inside convert, so a change appears at the next bind.
     */
    private boolean showTip = true;
    private OnRetryListener retryListener;

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        super.convert(baseViewHolder);
        tipView = (TextView) baseViewHolder.getView(ViewIds.templateFooterFeedbackTextview);
        updateTipText();
        // The listener is replaced on each bind and does nothing while no retry listener is set.
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(retryListener != null){
                    retryListener.onRetry();
                }
            }
        });
        tipView.setVisibility(showTip?View.VISIBLE:View.GONE);
    }

    private void updateTipText(){
        String temW=tipView.getContext().getResources().getString(AppStringIds.creatorTemplateFeedbackTextA)
                +tipView.getContext().getResources().getString(AppStringIds.creatorTemplateFeedbackTextB);
        SpannableString spString = new SpannableString(temW);
        // Both ASCII and full-width question marks are checked, and the later one wins. With
        // neither present, both return -1, so the span starts at 0 and colours the whole text.
        int colorBtnPos = Math.max(temW.lastIndexOf('?'),
                temW.lastIndexOf('\uff1f'));
        // For example, with 20 characters and '?' at index 8, characters 9 to 19 are coloured.
        spString.setSpan(
                new ForegroundColorSpan(tipView.getContext().getResources().getColor(ColorResources.colorFf6333)),
                colorBtnPos + 1, spString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spString);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.appTemplateLoadMoreRefreshLayout;
    }

    @Override
    public int getLoadingViewId() {
        return ViewIds.templateLoadMoreLoaddingView;
    }

    @Override
    public int getLoadFailViewId() {
        return ViewIds.templateLoadMoreLoadFailView;
    }

    @Override
    public int getLoadEndViewId() {
        return ViewIds.templateLoadMoreLoadEndView;
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Affects only footers bound after the call.
     */
    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }
}
