/*
 * Shows a dialog listing export choices (480p, 720p, 1080p, 2K, 4K and GIF), labels each row,
 * hides rows per a flag array and wires clicks to an ExportResolutionCallback. A click records the
 * row in where and passes a format code to onResolutionChosen. Resolution rows hide the dialog
 * only when LicenseManager's checkEnabled returns true, while GIF always hides it. onRewarded
 * replays the recorded choice and closes the dialog; populateContent registers this instance
 * through InstanceD.setD, and onRewarded clears it. setChoiceListener and setVisibleFlags must be
 * called before the content is populated.
 */
package com.selvanex.teldedex.editor.export;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.LicenseManager;
import com.selvanex.teldedex.editor.export.listener.ExportResolutionCallback;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;

import unnamed.EventTracker;
import unnamed.LayoutIds2;
import unnamed.AppStringIds;
import unnamed.SingleClickListener;
import unnamed.ViewIds;

public class ExportResolutionDialog extends ContentDialogBuilder {
    /**
     * 15 dp converted to pixels once, when the class loads, and returned for the left, right and
     * bottom margins.
     */
    private static final int margin = DimenUtils.dpToPx(15);
    private ExportResolutionCallback callback;
    /**
     * Indexed by the same codes passed to onResolutionChosen (0 480p, 1 720p, 2 1080p, 4 GIF, 5
     * 2K, 6 4K), so it needs at least seven entries; index 3 is not read, and null leaves each row
     * as the layout sets it.
     */
    private boolean[] visibleFlags;
    /**
     * Row last clicked, numbered 480p 5, 720p 1, 1080p 2, 2K 3, 4K 4, unlike the callback codes;
     * it stays -1 until a row is clicked, and GIF never sets it.
     */
    private int where = -1;

    /**
     * Each constant carries an integer code from -1 to 23.
     */
    public enum VIPType {
        VIP_UNKNOWN(-1),
        VIP_ALL(0),
        VIP_THEME(1),
        VIP_FILTER(2),
        VIP_STICKER(3),
        VIP_MAGIC_SOUND(4),
        VIP_BACKGROUND(5),
        VIP_ANIM_SUBTITLE(6),
        VIP_NORMAL_SUBTITLE(7),
        VIP_MOSAIC(8),
        VIP_MUSIC_EXTRACT(9),
        VIP_DURATION_LIMIT(10),
        VIP_KEY_FRAME(11),
        VIP_VIDEO_PARAM(12),
        VIP_CUSTOMIZE_WM(13),
        VIP_720HD(14),
        VIP_1080HD(15),
        VIP_2K(16),
        VIP_4K(17),
        VIP_FX(18),
        VIP_TRANSITION(19),
        VIP_FONT(20),
        VIP_WATERMARK(21),
        VIP_RECORD_MAGIC_SOUND(22),
        VIP_TEXT_ANIM(23);

        public int code = 0;

        public int getCode() {
            return this.code;
        }

        private VIPType(int code) {
            this.code = code;
        }
    }

    public ExportResolutionDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Returns the constant whose code equals i; any value outside 0 to 23 gives VIP_UNKNOWN.
     */
    private VIPType lockType(int i) {
        VIPType fallback = VIPType.VIP_UNKNOWN;
        switch (i) {
            case 0:
                return VIPType.VIP_ALL;
            case 1:
                return VIPType.VIP_THEME;
            case 2:
                return VIPType.VIP_FILTER;
            case 3:
                return VIPType.VIP_STICKER;
            case 4:
                return VIPType.VIP_MAGIC_SOUND;
            case 5:
                return VIPType.VIP_BACKGROUND;
            case 6:
                return VIPType.VIP_ANIM_SUBTITLE;
            case 7:
                return VIPType.VIP_NORMAL_SUBTITLE;
            case 8:
                return VIPType.VIP_MOSAIC;
            case 9:
                return VIPType.VIP_MUSIC_EXTRACT;
            case 10:
                return VIPType.VIP_DURATION_LIMIT;
            case 11:
                return VIPType.VIP_KEY_FRAME;
            case 12:
                return VIPType.VIP_VIDEO_PARAM;
            case 13:
                return VIPType.VIP_CUSTOMIZE_WM;
            case 14:
                return VIPType.VIP_720HD;
            case 15:
                return VIPType.VIP_1080HD;
            case 16:
                return VIPType.VIP_2K;
            case 17:
                return VIPType.VIP_4K;
            case 18:
                return VIPType.VIP_FX;
            case 19:
                return VIPType.VIP_TRANSITION;
            case 20:
                return VIPType.VIP_FONT;
            case 21:
                return VIPType.VIP_WATERMARK;
            case 22:
                return VIPType.VIP_RECORD_MAGIC_SOUND;
            case 23:
                return VIPType.VIP_TEXT_ANIM;
            default:
                return fallback;
        }
    }

    /**
     * The callback is notified before the license check, so the choice is reported even when the
     * dialog stays open; export720, export1080, EXPORT_2 and EXPORT_4 follow the same pattern with
     * codes 1, 2, 5 and 6.
     */
    private void export480() {
        this.callback.onResolutionChosen(0, false);
        if (LicenseManager.getInstance().checkEnabled()) {
            hide();
        }
    }

    private void export720() {
        this.callback.onResolutionChosen(1, false);
        if (LicenseManager.getInstance().checkEnabled()) {
            hide();
        }
    }

    private void export1080() {
        this.callback.onResolutionChosen(2, false);
        if (LicenseManager.getInstance().checkEnabled()) {
            hide();
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the list.
     */
    private void showViewIfNeed(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public ExportResolutionDialog withFirstOption(boolean show) {
        return this;
    }

    public ExportResolutionDialog withSecondOption(boolean show) {
        return this;
    }

    @Override
    public int getRightMargin() {
        return margin;
    }

    @Override
    public int getLeftMargin() {
        return margin;
    }

    @Override
    public int getBottomMargin() {
        return margin;
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorDialogExportChooseList;
    }

    /**
     * Unlike the resolution rows, it hides unconditionally after reporting code 4.
     */
    private void exportGif() {
        this.callback.onResolutionChosen(4, false);
        hide();
    }

    private void EXPORT_2() {
        this.callback.onResolutionChosen(5, false);
        if (LicenseManager.getInstance().checkEnabled()) {
            hide();
        }
    }

    private void EXPORT_4() {
        this.callback.onResolutionChosen(6, false);
        if (LicenseManager.getInstance().checkEnabled()) {
            hide();
        }
    }

    /**
     * Rows without a tvContent2 child are left untouched, here and in hideIcon.
     */
    private void addText(View view, int textResId) {
        TextView textView = view.findViewById(ViewIds.tvContent2);
        if (textView == null) {
            return;
        }
        textView.setText(textResId);
    }

    /**
     * Clears every compound drawable on the row's label; only the 480p and GIF rows get this.
     */
    private void hideIcon(View view) {
        TextView textView = view.findViewById(ViewIds.tvContent2);
        if (textView == null) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public ExportResolutionDialog setChoiceListener(ExportResolutionCallback exportChoiceListener) {
        this.callback = exportChoiceListener;
        return this;
    }

    public ExportResolutionDialog setVisibleFlags(boolean[] visibleFlags) {
        this.visibleFlags = visibleFlags;
        return this;
    }

    @Override
    public void populateContent() {
        // Registers this dialog before building rows; onRewarded later passes null to the same
        // call.
        InstanceD.setD(this);
        View item480View = getRootView().findViewById(ViewIds.item480);
        addText(item480View, AppStringIds.strHdActionNormal480p);
        hideIcon(item480View);
        View item720View = getRootView().findViewById(ViewIds.item720);
        addText(item720View, AppStringIds.strHdActionHeight720p);
        View item1080View = getRootView().findViewById(ViewIds.item1080);
        addText(item1080View, AppStringIds.strHdActionFull1080p);
        View item2kView = getRootView().findViewById(ViewIds.item2K);
        addText(item2kView, AppStringIds.publish2kItemTitle);
        View item4kView = getRootView().findViewById(ViewIds.item4K);
        addText(item4kView, AppStringIds.publish4kItemTitle);
        View gifView = getRootView().findViewById(ViewIds.itemGif);
        addText(gifView, AppStringIds.strGifActionItem);
        hideIcon(gifView);
        boolean[] flags = this.visibleFlags;
        if (flags != null) {
            showViewIfNeed(item480View, flags[0]);
            showViewIfNeed(item720View, this.visibleFlags[1]);
            showViewIfNeed(item1080View, this.visibleFlags[2]);
            showViewIfNeed(item2kView, this.visibleFlags[5]);
            showViewIfNeed(item4kView, this.visibleFlags[6]);
            showViewIfNeed(gifView, this.visibleFlags[4]);
        }
        // Without a callback no row gets a click listener, so the callback has to be set before
        // this runs; the 480p and GIF rows also log an event name on click.
        if (this.callback != null) {
            item480View.setOnClickListener(new SingleClickListener() {
                @Override // unnamed.SingleClickListener
                public void onSingleClick(View view) {
                    where = 5;
                    export480();
                    EventTracker.getInstance().logEvent(
                            "EXPORT_480");

                }
            });
            item720View.setOnClickListener(new SingleClickListener() {
                @Override // unnamed.SingleClickListener
                public void onSingleClick(View view) {
                    where = 1;
                    export720();
                }
            });
            item1080View.setOnClickListener(new SingleClickListener() {
                @Override // unnamed.SingleClickListener
                public void onSingleClick(View view) {
                    where = 2;
                    export1080();
                }
            });
            item2kView.setOnClickListener(new SingleClickListener() {
                @Override // unnamed.SingleClickListener
                public void onSingleClick(View view) {
                    where = 3;
                    EXPORT_2();
                }
            });
            item4kView.setOnClickListener(new SingleClickListener() {
                @Override // unnamed.SingleClickListener
                public void onSingleClick(View view) {
                    where = 4;
                    EXPORT_4();
                }
            });
            gifView.setOnClickListener(new SingleClickListener() {
                @Override // unnamed.SingleClickListener
                public void onSingleClick(View view) {
                    EventTracker.getInstance().logEvent("EXPORT_GIF");
                    exportGif();
                }
            });
        }
    }

    /**
     * Replays the export for the recorded row; any other value, including -1, skips the replay.
     * The dialog is then hidden regardless of license state, so a replay that already hid it is
     * followed by a second hide call.
     */
    public void onRewarded() {
        switch (this.where) {
            case 5:
                export480();
                break;
            case 1:
                export720();
                break;
            case 2:
                export1080();
                break;
            case 3:
                EXPORT_2();
                break;
            case 4:
                EXPORT_4();
                break;
        }
        InstanceD.setD(null);
        hide();
    }
}
