/*
 * Draws one font cell whose icons and progress and refresh layouts follow a single stored status
 * code and the view's selected state. Both setStatus and setSelected go through
 * applySelectedBackground, which sets the background and then runs updateStatus again with the
 * stored status, so the visibility rules are reapplied after every selection change. setProgress
 * drives a download: it shows the progress layout, moves the status to 1 and, at 100, to 2. Child
 * views are looked up once in the constructor, before any setter can run.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;

/**
 * Font list cell driven by an int status. Status -1 shows the none icon, 0 the download icon, 1
 * the progress layout, 2 (downloaded) none of these, and 3 the refresh layout.
 */
public class FontItemView extends ConstraintLayout {
    private Context mContext;
    public ImageView noneIcon;
    public ImageView downloadIcon;
    public ImageView tagImage;
    public RelativeLayout refreshLayout;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public DynamicLoadingImageView coverImage;
    public ConstraintLayout itemLayout;
    public ConstraintLayout backgroundLayout;
    private int initialStatus = 0;
    /**
     * Starts at 0 without updateStatus being run, so a new cell shows the layout's own
     * visibilities until setStatus or setSelected is first called.
     */
    private int mCurrentStatus = 0;

    public FontItemView(Context context) {
        this(context, null);
    }

    public FontItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    public void setStatus(int status) {
        // Runs before the equality check, so even a repeated status refreshes the background and
        // reapplies updateStatus with the stored status; for example setStatus(0) on a new view
        // returns early yet still applies status 0 through this call.
        applySelectedBackground(isSelected());
        if (this.mCurrentStatus == status) {
            return;
        }
        this.mCurrentStatus = status;
        updateStatus(status);
    }

    public void setProgress(int progress) {
        if (this.progressLayout.getVisibility() != View.VISIBLE) {
            this.progressLayout.setVisibility(View.VISIBLE);
        }
        this.progressBar.setProgress(progress);
        // The field is set before setStatus(1), so setStatus sees an equal value and returns
        // early; the status-1 visibilities are still applied by the updateStatus call inside
        // applySelectedBackground.
        if (this.mCurrentStatus != 1) {
            this.mCurrentStatus = 1;
            setStatus(1);
        }
        // Only exactly 100 completes the download; status 2 then hides the progress, refresh and
        // download views.
        if (progress == 100) {
            setStatus(2);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call must come first so that isSelected() inside updateStatus already returns
        // the new state.
        super.setSelected(selected);
        applySelectedBackground(selected);
    }

    // Shows the icons and layouts that belong to the given status.
    private void updateStatus(int status) {
        switch (status) {
            // No case in this method makes the cover image visible again, so it stays hidden after
            // leaving -1 unless the public field is changed from outside.
            case -1:
                this.noneIcon.setVisibility(View.VISIBLE);
                this.downloadIcon.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                break;
            case 0:
                this.downloadIcon.setVisibility(View.VISIBLE);
                this.downloadIcon.setBackgroundResource(isSelected() ? EditorDrawableIds.editorx_text_typeface_loaded_icon : EditorDrawableIds.editorx_text_typeface_download_icon);
                this.noneIcon.setVisibility(View.GONE);
                break;
            case 1:
                this.noneIcon.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.GONE);
                this.progressLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.downloadIcon.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.GONE);
                this.progressLayout.setVisibility(View.GONE);
                return;
            // Changes only the download icon's drawable, not its visibility, and leaves the
            // progress layout as it was.
            case 3:
                this.downloadIcon.setBackgroundResource(EditorDrawableIds.editorx_text_typeface_failed_icon);
                this.noneIcon.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        // Reached only by statuses -1 and 0, since every other case returns before it.
        this.refreshLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.GONE);
    }

    private void applySelectedBackground(boolean selected) {
        if (selected) {
            this.backgroundLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_font_item_bg_choose_customize);
            // The following updateStatus call sets the drawable again for some statuses: status 0
            // keeps this loaded icon while selected, and status 3 replaces it with the failed
            // icon.
            this.downloadIcon.setBackgroundResource(EditorDrawableIds.editorx_text_typeface_loaded_icon);
        } else {
            this.backgroundLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_font_item_bg_unchoose);
        }
        updateStatus(this.mCurrentStatus);
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children here, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(this.mContext).inflate(LayoutIds2.layout_font_item_view, this);
        this.backgroundLayout = (ConstraintLayout) findViewById(ViewIds.anim_item_root_layout_id);
        this.noneIcon = (ImageView) findViewById(ViewIds.anim_none_item);
        this.coverImage = (DynamicLoadingImageView) findViewById(ViewIds.anim_iv_item);
        this.itemLayout = (ConstraintLayout) findViewById(ViewIds.anim_item_layout_id);
        this.refreshLayout = (RelativeLayout) findViewById(ViewIds.anim_layout_refresh);
        this.progressLayout = (RelativeLayout) findViewById(ViewIds.rl_progress);
        this.tagImage = (ImageView) findViewById(ViewIds.iv_tag);
        this.downloadIcon = (ImageView) findViewById(ViewIds.anim_iv_download_flag);
        this.progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
    }
}
