package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the exported videos: a frame of each video with its date, tapped to play and with a
 * "more" button for the delete/share popup.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.VideoHolder> {

    public interface Listener {
        void onMoreClick(VideoItem video, View view);

        void onVideoClick(VideoItem video);
    }

    private final Context context;
    private List<VideoItem> videos = new ArrayList<>();
    private Listener listener;

    public VideoGridAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shares the caller's list, so that a removal there followed by notifyItemRemoved stays in
     * step with the grid.
     */
    public void setVideos(List<VideoItem> videos) {
        this.videos = videos != null ? videos : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_app_studio_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoItem video = videos.get(position);
        Glide.with(context).load(video.file).centerCrop().into(holder.thumb);
        holder.date.setText(DateFormat.format("yyyy-MM-dd HH:mm", video.lastModified));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVideoClick(video);
            }
        });
        holder.more.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick(video, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView date;
        final ImageView more;

        VideoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_studio_video_thumb);
            date = itemView.findViewById(R.id.tv_studio_video_date);
            more = itemView.findViewById(R.id.iv_studio_video_more);
        }
    }
}
