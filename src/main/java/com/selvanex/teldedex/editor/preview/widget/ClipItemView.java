/*
 * A preview-strip cell that shows one clip: its thumbnail, duration, an image badge, a focus
 * frame, and edit, select and audio controls. Each constructor chains to the three-argument one,
 * which inflates the layout into this view and caches its children, so every other method relies
 * on those fields being set. bind fills the cell from a ClipItemInfo and a ThumbnailLoader in one
 * pass. The setters let a caller change a single aspect, such as selection, order number or audio
 * state, without rebinding.
 */
package com.selvanex.teldedex.editor.preview.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editor.preview.adapter.ThumbnailLoader;
import com.selvanex.teldedex.editor.preview.model.ClipItemInfo;
import com.selvanex.mobile.component.utils.widget.RoundCornerImageView;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ClipItemView extends RelativeLayout {
    RoundCornerImageView thumbnail;
    RelativeLayout rightPanel;
    TextView durationText;
    ImageView typeIcon;
    ImageButton editButton;
    ImageButton selectButton;
    RelativeLayout focusFrame;
    TextView labelText;
    TextView indexText;
    LinearLayout audioLayout;
    ImageButton audioIcon;
    /**
     * Hash of the last bitmap assigned, or -1 before any bitmap has been set; setThumbnail
     * compares against it.
     */
    private int lastBitmapHash = -1;

    public ClipItemView(Context context) {
        this(context,null);
    }

    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorPreviewClipItemLayout, this, true);
        thumbnail = (RoundCornerImageView) root.findViewById(ViewIds.itemCover);
        rightPanel = (RelativeLayout) root.findViewById(ViewIds.rlItemInfo);
        durationText = (TextView) root.findViewById(ViewIds.itemDuration);
        typeIcon = (ImageView) root.findViewById(ViewIds.ivItemMask);
        editButton = (ImageButton) root.findViewById(ViewIds.itemDeleteBtn);
        selectButton = (ImageButton) root.findViewById(ViewIds.itemSelectBtn);
        focusFrame = (RelativeLayout) root.findViewById(ViewIds.itemFocusLayout);
        labelText = (TextView) root.findViewById(ViewIds.itemMultiSelectFlag);
        indexText = (TextView) root.findViewById(ViewIds.itemOrder);
        audioLayout = (LinearLayout) root.findViewById(ViewIds.transitionEntranceLayoutId);
        audioIcon = (ImageButton) root.findViewById(ViewIds.extraViewId);
    }

    public ClipItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The mode chooses which controls show. Modes 0 and 1 give the same result: info panel and
     * edit button shown. Mode 2 shows the edit button and label but hides the panel. Mode 3 shows
     * the panel and select button but hides the edit button. Any other value leaves all
     * visibilities as they were.
     */
    public void updateControls(int mode) {
        switch (mode) {
            case 0:
                rightPanel.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.VISIBLE);
                selectButton.setVisibility(GONE);
                labelText.setVisibility(GONE);
                break;
            case 1:
                editButton.setVisibility(View.VISIBLE);
                rightPanel.setVisibility(View.VISIBLE);
                labelText.setVisibility(GONE);
                selectButton.setVisibility(GONE);
                break;
            case 2:
                editButton.setVisibility(View.VISIBLE);
                labelText.setVisibility(View.VISIBLE);
                rightPanel.setVisibility(GONE);
                selectButton.setVisibility(GONE);
                break;
            case 3:
                rightPanel.setVisibility(View.VISIBLE);
                selectButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(GONE);
                labelText.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public ClipItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    public void bind(int index, ClipItemInfo item, ThumbnailLoader loader) {
        if (loader != null) {
            // The thumbnail is requested from the loader by position, not taken from the item;
            // with a null loader the previous thumbnail stays.
            loader.getThumbnail(thumbnail, index);
        }
        typeIcon.setVisibility(item.isImage ? VISIBLE : GONE);
        // The long duration is narrowed to int before it is formatted.
        durationText.setText(ClickGuard.formatDuration((int) item.lDuration));
        setFocused(item.bFocus);
        updateControls(item.state);
        // Selection is copied only in mode 3, the one mode where the select button is visible;
        // other modes keep its previous selected flag.
        if (item.state == 3) {
            selectButton.setSelected(item.bSelected);
        }
    }

    public void setThumbnail(Bitmap bitmap) {
        try {
            // Skips the call when the hash matches the last bitmap, so rebinding the same bitmap
            // does not reset the image. A null bitmap throws here, and the catch then passes null
            // on, which clears the image without updating lastBitmapHash.
            if ((bitmap.hashCode() != this.lastBitmapHash)) {
                this.thumbnail.setImageBitmap(bitmap);
                this.lastBitmapHash = bitmap.hashCode();
            }
        } catch (Exception e) {
            this.thumbnail.setImageBitmap(bitmap);
        }
    }

    public void setItemSelected(boolean selected) {
        this.selectButton.setSelected(selected);
    }

    public void setIndex(boolean isSelect, int index) {
        // The number is always written but is visible only when isSelect is true; for example,
        // setIndex(false, 3) stores 3 while keeping it hidden.
        this.indexText.setText("" + index);
        this.indexText.setVisibility(isSelect ? VISIBLE : GONE);
    }

    public void setAudioIcon(boolean hasAudio, boolean isAudioMute) {
        // With audio, the icon follows the mute flag. Without audio, the layout is hidden and the
        // icon is reset to the unmuted drawable, so a reused cell keeps no muted icon.
        if (hasAudio) {
            this.audioLayout.setVisibility(VISIBLE);
            this.audioIcon.setImageResource(isAudioMute ? EditorDrawableIds.vedsColorBgBlack1 : EditorDrawableIds.vedsColorBgDividing60);
            return;
        }
        this.audioLayout.setVisibility(GONE);
        this.audioIcon.setImageResource(EditorDrawableIds.vedsColorBgDividing60);
    }

    public void setFocused(boolean hasFocus) {
        this.focusFrame.setVisibility(hasFocus ? VISIBLE : GONE);
    }

    public void setDimmed(boolean isAudioMute) {
        // Full opacity when the flag is true, half (0.5) when it is false.
        this.audioIcon.setAlpha(isAudioMute ? 1.0f : 0.5f);
    }
}
