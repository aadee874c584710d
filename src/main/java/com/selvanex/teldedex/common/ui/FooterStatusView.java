/*
 * Builds a list footer by inflating a layout into itself, and shows one of several load states by
 * switching the visibility and text of its progress bar, labels and retry button. The constructor
 * inflates the layout, looks up the child views and then enters status 1. After that, callers
 * drive the footer through setStatus. A click listener set on the view is also forwarded from the
 * retry button. The gap view and the content height can be adjusted separately.
 */
package com.selvanex.teldedex.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FooterStatusView extends LinearLayout {
    private Context context;
    private TextView errorText;
    private LinearLayout contentLayout;
    private Button retryButton;
    private View.OnClickListener clickListener;
    private View gapView;
    private ProgressBar progressBar;
    private TextView retryText;
    /**
     * Last value passed to setStatus, including values that no case handles.
     */
    private int status = 0;
    private TextView loadingText;

    public FooterStatusView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Attaching directly to this view (third argument true) makes the inflated children part
        // of this LinearLayout. Every findViewById below depends on those ids existing in that
        // layout.
        LayoutInflater.from(this.context).inflate(LayoutIds2.loadingMoreFooterView, this, true);
        this.contentLayout = (LinearLayout) findViewById(ViewIds.footViewLayout);
        this.progressBar = (ProgressBar) findViewById(ViewIds.footerLoading);
        this.loadingText = (TextView) findViewById(ViewIds.footviewText);
        this.errorText = (TextView) findViewById(ViewIds.footviewText2);
        this.retryText = (TextView) findViewById(ViewIds.footviewText3);
        this.gapView = findViewById(ViewIds.viewGap);
        this.retryButton = (Button) findViewById(ViewIds.footviewButton);
        // Reads clickListener at click time, so a listener set later through setOnClickListener
        // still receives retry clicks.
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FooterStatusView.this.clickListener != null) {
                    FooterStatusView.this.clickListener.onClick(view);
                }
            }
        });
        // Runs last because setStatus touches every looked-up view.
        setStatus(1);
    }

    public int getStatus() {
        return this.status;
    }

    public void setGapViewHeight(int height) {
        // The cast requires the content layout's parent in the inflated layout to be a
        // RelativeLayout; any other parent type throws ClassCastException. It is the content
        // layout's height that changes here, not the gap view's.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.contentLayout.getLayoutParams();
        params.height = height;
        this.contentLayout.setLayoutParams(params);
        invalidate();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Kept so the retry button can forward to the same listener. The super call also makes the
        // whole footer clickable with it.
        this.clickListener = onClickListener;
        super.setOnClickListener(onClickListener);
    }

    public void setStatus(int status) {
        View view;
        // Each call first hides the error text, so only status 4 leaves it visible. Statuses 0 to
        // 3 break out of the switch and share the final line, which hides one view: the whole
        // content layout for 0, and the retry text for 1 to 3. Statuses 4 to 6 set every child
        // themselves and return. Any other value is stored, but nothing changes except that the
        // error text is hidden.
        this.status = status;
        this.errorText.setVisibility(View.GONE);
        switch (status) {
            // Status 0 hides the container without touching the settings of its children.
            case 0:
                view = this.contentLayout;
                break;
            case 1:
                // Status 1 shows the strTemplateMsgLoadMoreTemplate label with no progress bar.
                this.progressBar.setVisibility(View.GONE);
                this.retryButton.setVisibility(View.GONE);
                this.loadingText.setVisibility(View.VISIBLE);
                this.loadingText.setText(AppStringIds.strTemplateMsgLoadMoreTemplate);
                this.contentLayout.setVisibility(View.VISIBLE);
                view = this.retryText;
                break;
            case 2:
                // Status 2 is the only state that shows the progress bar.
                this.progressBar.setVisibility(View.VISIBLE);
                this.retryButton.setVisibility(View.GONE);
                this.loadingText.setVisibility(View.VISIBLE);
                this.loadingText.setText(AppStringIds.strComPullToRefreshFooterRefreshingLabel);
                this.contentLayout.setVisibility(View.VISIBLE);
                view = this.retryText;
                break;
            case 3:
                // Status 3 puts the network message in the loading label, not in the error text.
                this.progressBar.setVisibility(View.GONE);
                this.retryButton.setVisibility(View.GONE);
                this.loadingText.setVisibility(View.VISIBLE);
                this.loadingText.setText(AppStringIds.strComMsgNetworkIoexception);
                this.contentLayout.setVisibility(View.VISIBLE);
                view = this.retryText;
                break;
            case 4:
                this.progressBar.setVisibility(View.GONE);
                this.retryButton.setVisibility(View.GONE);
                this.loadingText.setVisibility(View.GONE);
                this.errorText.setVisibility(View.VISIBLE);
                this.retryText.setVisibility(View.GONE);
                this.errorText.setText(AppStringIds.strCommunityLoadFinishTip);
                this.contentLayout.setVisibility(View.VISIBLE);
                return;
            case 5:
                // Status 5 keeps the container visible but hides its labels, bar and button.
                this.progressBar.setVisibility(View.GONE);
                this.retryButton.setVisibility(View.GONE);
                this.loadingText.setVisibility(View.GONE);
                this.errorText.setVisibility(View.GONE);
                this.retryText.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.VISIBLE);
                return;
            case 6:
                this.progressBar.setVisibility(View.GONE);
                this.retryButton.setVisibility(View.GONE);
                this.loadingText.setVisibility(View.GONE);
                this.errorText.setVisibility(View.GONE);
                this.retryText.setVisibility(View.VISIBLE);
                this.retryText.setText(AppStringIds.strCommunityLoadFinishNomoreTip);
                this.contentLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        view.setVisibility(View.GONE);
    }

    public void showGapView() {
        this.gapView.setVisibility(View.VISIBLE);
    }
}
