/*
 * Custom LinearLayout for a rating prompt: a SeekBar drives five star images and a sticker image,
 * and a tap on the call-to-action reports a rating of 1 to 5 to a RatingCallback. initViews
 * inflates the layout, binds the views, starts at full progress with every star lit and registers
 * both listeners. Each progress change goes through updateStars, which sets the lit stars,
 * currentRating and the sticker; the text setters ignore empty input, and releasing the bar
 * enables the call-to-action.
 */
package com.solletor.videomakermaster;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.resouce.provider.ResUtils;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.SingleClickListener;
import unnamed.ViewIds;

public class RateBannerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public final ImageView[] starViews = new ImageView[5];
    public int[] stickerIds;
    public ImageView stickerView;
    public TextView rateTitleView;
    public TextView rateMessageView;
    public TextView starbarMessageView;
    public TextView ctaView;
    public RatingCallback callback;
    public int currentRating = 0;
    public SeekBar starSeekBar;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Once the user lets go of the bar, the call-to-action is enabled and given the default
        // button background.
        ctaView.setEnabled(true);
        ctaView.setBackgroundResource(EditorDrawableIds.appDefaultButton);
    }

    public interface RatingCallback {
        void onRatingSelected(int i);
    }

    public RateBannerView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context);
    }


    private void updateStars(int progress) {
        try {
            // map the seek progress onto a star index; full progress lands past the last star
            int index;
            if (progress == 0) {
                index = 0;
            } else if (progress == 100) {
                index = 5;
            } else {
                int width = starSeekBar.getWidth();
                int min = width / 5;
                if (min == 0) {
                    min = 1;
                }
                // Example: a bar 500 pixels wide gives min 100, and progress 50 gives 50*500/100 =
                // 250, then 250/100 = index 2, so stars 0 to 2 are lit and the rating is 3. A
                // width under 5, such as 0 before layout, forces min to 1; because width/5 rounds
                // down, the index can exceed 4.
                index = (progress * width) / 100 / min;
            }
            int i = 0;
            while (i < 5) {
                if (starViews[i] != null) {
                    starViews[i].setSelected(i <= index);
                }
                i++;
            }
            // The cap comes after the stars are set, so index 5 from full progress lights all five
            // stars and still gives rating 5 and the last sticker.
            if (index > 4) {
                index = 4;
            }
            if (index >= 0) {
                currentRating = index + 1;
            } else {
                currentRating = 1;
            }
            stickerView.setImageResource(index < 0 ? EditorDrawableIds.rateStickerStart : stickerIds[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(Context context) {
        inflate(context, LayoutIds2.viewRateBanner, this);
        // Expects at least five star ids, given in star order.
        int[] starButtonIds = ResUtils.RATE_STAR_BUTTON_ARRAY;
        for (int i = 0; i < 5; i++) {
            this.starViews[i] = (ImageView) findViewById(starButtonIds[i]);
        }
        this.stickerIds = ResUtils.RATE_STICKER_ARRAY;
        this.stickerView = (ImageView) findViewById(ViewIds.imgRateSticker);
        this.rateTitleView = (TextView) findViewById(ViewIds.tvRateTitle);
        this.rateMessageView = (TextView) findViewById(ViewIds.tvRateMessage);
        this.starbarMessageView = (TextView) findViewById(ViewIds.tvStarbarMessage);
        this.ctaView = (TextView) findViewById(ViewIds.tvRateCta);
        starSeekBar = (SeekBar) findViewById(ViewIds.seekBarRateStars);
        // Starting at 100 shows five stars and rating 5; updateStars is called directly because
        // the seek listener is only registered at the end.
        starSeekBar.setProgress(100);
        updateStars(100);
        // A subclass may replace this click listener, after which the callback is no longer
        // called.
        this.ctaView.setOnClickListener(new SingleClickListener() {
                                            @Override
                                            public void onSingleClick(View v) {
                                                if (callback != null) {
                                                    callback.onRatingSelected(currentRating);
                                                }
                                            }
                                        }
        );
        starSeekBar.setOnSeekBarChangeListener(this);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateStars(progress);
    }


    public void setCallback(RatingCallback callback) {
        this.callback = callback;
    }

    public void setRateTitle(String content) {
        // Null or empty text leaves the layout's text unchanged, and the other text setters follow
        // the same rule.
        if (rateTitleView != null && !TextUtils.isEmpty(content)) {
            rateTitleView.setText(content);
        }
    }

    public void setRateMessage(String content) {
        if (rateMessageView != null && !TextUtils.isEmpty(content)) {
            rateMessageView.setText(content);
        }
    }

    public void setStarbarMessage(String content) {
        if (starbarMessageView != null && !TextUtils.isEmpty(content)) {
            starbarMessageView.setText(content);
        }
    }

    public void setCtaText(String ctaText) {
        if (ctaView != null && !TextUtils.isEmpty(ctaText)) {
            ctaView.setText(ctaText);
        }
    }

}
