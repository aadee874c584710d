/*
 * Provides the subtitle colour panel: two colour bars and two seek bars, all sharing one floating
 * preview view as their indicator. Every control follows the same three phases: touch start shows
 * the preview and reports -1 with the gradient flag set, dragging updates the preview and reports
 * intermediate values with both flags cleared, and release hides the preview and reports the final
 * value with show set. setColors and setStrokeProgress push stored values back into the controls.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.color;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvanex.teldedex.editorx.widget.seekbar.CircleShadowView;
import com.selvanex.teldedex.editorx.widget.seekbar.ColorBarBgView;
import com.selvanex.teldedex.editorx.widget.seekbar.VHSeekBar;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SubtitleColorEditView extends FrameLayout {
    /**
     * textColorBar reports through onTextColorChanged and shadowColorBar through
     * onShadowColorChanged.
     */
    private ColorBarBgView textColorBar, shadowColorBar;
    private VHSeekBar strokeSeekBar, shadowSeekBar;
    /**
     * Single indicator shared by all four controls; colour bars paint it as a swatch and seek bars
     * as a number on a fixed background, so whichever control moved last decides its content.
     */
    private CircleShadowView colorPreview;
    private ColorChangeListener callback;


    public SubtitleColorEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxEffectSubtitleColorEditLayout, this, true);
        colorPreview = contentView.findViewById(ViewIds.subtitleCsvShadowTextView);
        textColorBar = contentView.findViewById(ViewIds.colorbarTextColorId);
        shadowColorBar = contentView.findViewById(ViewIds.subtitleStrokeCsbSeekBar);
        strokeSeekBar = contentView.findViewById(ViewIds.subtitleStrokeVhSeekBar);
        shadowSeekBar = contentView.findViewById(ViewIds.subtitleAlphaVhSeekBar);

        // Consume clicks so they do not reach the views underneath.
        findViewById(ViewIds.layoutClickId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        bindColorBars();
    }

    private void bindColorBars() {
        // Each control gets the preview and its parent container; the cast assumes the preview
        // sits directly inside a ViewGroup in the inflated layout.
        textColorBar.bindIndicator(colorPreview, (ViewGroup) colorPreview.getParent());
        textColorBar.setCallback(new ColorBarBgView.ColorCallback() {
            @Override
            public void onColorSelected(int color) {
                if (colorPreview != null) {
                    colorPreview.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.onTextColorChanged(color, false, true);
                }
            }

            @Override
            public void onColorPreview(ColorBarBgView seekBar, int color) {
                if (colorPreview == null) {
                    return;
                }
                colorPreview.setText("");
                colorPreview.setBgColor(color);
                if (callback != null) {
                    if (seekBar != null) {
                        callback.onTextColorChanged(color, false, false);
                    }
                }
            }

            @Override
            public void onThumbMoved(float thumbCenterX, int color, int seekPos) {

            }

            @Override
            public void onTouchDown() {
                if (colorPreview != null) {
                    colorPreview.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onTextColorChanged(-1, true, false);
                }
            }
        });

        shadowColorBar.bindIndicator(colorPreview, (ViewGroup) colorPreview.getParent());
        // Same three phases as the text bar, reported through onShadowColorChanged instead.
        shadowColorBar.setCallback(new ColorBarBgView.ColorCallback() {
            @Override
            public void onColorSelected(int color) {
                if (colorPreview != null) {
                    colorPreview.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.onShadowColorChanged(color, false, true);
                }
            }

            @Override
            public void onColorPreview(ColorBarBgView seekBar, int color) {
                if (colorPreview == null) {
                    return;
                }
                colorPreview.setText("");
                colorPreview.setBgColor(color);
                if (callback != null) {
                    if (seekBar != null) {
                        callback.onShadowColorChanged(color, false, false);
                    }
                }
            }

            @Override
            public void onThumbMoved(float thumbCenterX, int color, int seekPos) {

            }

            @Override
            public void onTouchDown() {
                if (colorPreview != null) {
                    colorPreview.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onShadowColorChanged(-1, true, false);
                }
            }

        });

        strokeSeekBar.bindIndicator(colorPreview, (ViewGroup) colorPreview.getParent());
        // Both seek bars share seekBarListener, so progress from either one is reported through
        // onStrokeProgressChanged.
        strokeSeekBar.setCallback(seekBarListener);

        shadowSeekBar.bindIndicator(colorPreview, (ViewGroup) colorPreview.getParent());
        shadowSeekBar.setCallback(seekBarListener);
    }

    /**
     * Assigned by a field initializer, which Java runs right after super() returns and before
     * initView() in the constructor body, so it is already set when bindColorBars hands it to the
     * seek bars.
     */
    private VHSeekBar.OnSeekListener seekBarListener = new VHSeekBar.OnSeekListener() {
        @Override
        public void onProgressChanged(VHSeekBar seekBar, int progress) {
            if (colorPreview == null) {
                return;
            }
            // Seek bars show the progress number on a fixed background instead of a swatch;
            // onColorPreview clears this text again when a colour bar is dragged.
            colorPreview.setBgColor(0xFFE6E6E6);
            colorPreview.setText(String.valueOf(progress));
            if (callback != null) {
                if (seekBar != null) {
                    callback.onStrokeProgressChanged(progress, false, false);
                }
            }
        }

        @Override
        public void onStop(int progress) {
            if (colorPreview != null) {
                colorPreview.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onStrokeProgressChanged(progress, false, true);
            }
        }

        @Override
        public void onStart(int progress) {
            if (colorPreview != null) {
                colorPreview.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                // Reports -1 instead of the start progress it receives, matching the touch-down
                // report of the colour bars.
                callback.onStrokeProgressChanged(-1, true, false);
            }
        }
    };


    public void setCallback(ColorChangeListener callback) {
        this.callback = callback;
    }

    public interface ColorChangeListener {
        void onTextColorChanged(int color, boolean gradient, boolean show);

        void onShadowColorChanged(int color, boolean gradient, boolean show);

        void onStrokeProgressChanged(int progress, boolean gradient, boolean show);

    }

    /**
     * strokeColor goes to shadowColorBar and strokeProgress to strokeSeekBar; shadowSeekBar is not
     * touched.
     */
    public void setColors(int textColor, int strokeColor, int strokeProgress) {
        textColorBar.setCurrColor(textColor);
        shadowColorBar.setCurrColor(strokeColor);
        strokeSeekBar.setProgress(strokeProgress);
    }

    /**
     * Also rewrites the preview's text and background but leaves its visibility as it is, so the
     * number only shows if the preview is already visible.
     */
    public void setStrokeProgress(int progress) {
        strokeSeekBar.setProgress(progress);
        colorPreview.setBgColor(0xFFE6E6E6);
        colorPreview.setText(String.valueOf(progress));
    }
}
