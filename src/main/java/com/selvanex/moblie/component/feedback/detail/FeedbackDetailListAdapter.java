package com.selvanex.moblie.component.feedback.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.moblie.component.feedback.file.DensityUtil;
import com.selvanex.moblie.component.feedback.file.TimeFormatter;

import java.util.List;

/**
 * The chat list of the feedback detail screen: the user's messages (view type 0) on the right,
 * the service's replies (view type 1) on the left. A row shows its time when it starts a new
 * minute, its text or picture, and a retry mark when sending failed; tapping the mark hands the
 * item to the ActionListener.
 */
public final class FeedbackDetailListAdapter extends BaseMultiItemQuickAdapter<FeedbackDetailItem, BaseViewHolder> {
    private ActionListener listener;

    public interface ActionListener {
        void onAction(FeedbackDetailItem item);
    }

    public FeedbackDetailListAdapter(List<FeedbackDetailItem> data) {
        super(data);
    }

    public final void setOnItemClickListener(ActionListener listener) {
        this.listener = listener;
    }

    static ActionListener getListener(FeedbackDetailListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ChatHolder(parent.getContext(), viewType == 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackDetailItem item) {
        ChatHolder holder = (ChatHolder) helper;
        Context context = holder.itemView.getContext();
        holder.time.setVisibility(item.getSolved() ? View.VISIBLE : View.GONE);
        holder.time.setText(TimeFormatter.Instance.formatTime(context, item.getTimeStamp()));
        int type = item.getReplyCount();
        boolean media = type == 1 || type == 2 || type == 4;
        holder.text.setVisibility(media ? View.GONE : View.VISIBLE);
        holder.picture.setVisibility(media ? View.VISIBLE : View.GONE);
        if (media) {
            Glide.with(context).load(item.getSubtitle()).into(holder.picture);
        } else {
            holder.text.setText(item.getContent());
        }
        holder.retry.setVisibility(item.getHasImage() ? View.VISIBLE : View.GONE);
        holder.retry.setOnClickListener(media ? new MediaRetryClickListener(this, item) : new TextRetryClickListener(this, item));
        holder.progress.setVisibility(media && item.getUploadInfo().getProgress() == 1 ? View.VISIBLE : View.GONE);
    }

    /** One chat row, built in code: time above a bubble, with the retry mark beside the bubble. */
    static final class ChatHolder extends BaseViewHolder {
        final TextView time;
        final TextView text;
        final ImageView picture;
        final TextView retry;
        final TextView progress;

        ChatHolder(Context context, boolean mine) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = DensityUtil.Instance.dpToPx(context, 12);
            root.setPadding(pad, 0, pad, 0);

            time = new TextView(context);
            time.setTextColor(Color.GRAY);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            time.setGravity(Gravity.CENTER_HORIZONTAL);
            root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(mine ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            retry = new TextView(context);
            retry.setText("!");
            retry.setTextColor(Color.WHITE);
            retry.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.rgb(0xE5, 0x39, 0x35));
            retry.setBackground(dot);
            int dotSize = DensityUtil.Instance.dpToPx(context, 20);

            progress = new TextView(context);
            progress.setText("…");
            progress.setTextColor(Color.GRAY);

            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(mine ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
            int bubblePad = DensityUtil.Instance.dpToPx(context, 10);
            text.setPadding(bubblePad, bubblePad, bubblePad, bubblePad);
            text.setMaxWidth(DensityUtil.Instance.dpToPx(context, 260));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(DensityUtil.Instance.dpToPx(context, 8));
            bubble.setColor(mine ? Color.rgb(0xFF, 0x61, 0x05) : Color.rgb(0xF2, 0xF2, 0xF2));
            text.setBackground(bubble);

            picture = new ImageView(context);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int pictureSize = DensityUtil.Instance.dpToPx(context, 120);

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.setMargins(bubblePad, 0, bubblePad, 0);
            if (mine) {
                line.addView(retry, dotParams);
                line.addView(progress);
            }
            line.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            line.addView(picture, new LinearLayout.LayoutParams(pictureSize, pictureSize));
            if (!mine) {
                line.addView(progress);
                line.addView(retry, dotParams);
            }
        }
    }
}
