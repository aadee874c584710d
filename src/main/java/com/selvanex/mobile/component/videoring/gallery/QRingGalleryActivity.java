package com.selvanex.mobile.component.videoring.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.component.videoring.media.VideoItem;
import com.selvanex.mobile.component.videoring.media.VideoMediaQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos in a grid; tapping one returns its path as "intent_extra_video_url".
 */
public class QRingGalleryActivity extends FragmentActivity {
    private static final int SPAN_COUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        list.addItemDecoration(new GridSpacingDecoration(SPAN_COUNT, spacing, false));
        GalleryAdapter adapter = new GalleryAdapter(this, (position, item) -> {
            item.selected = true;
            Intent data = new Intent();
            data.putExtra("intent_extra_video_url", item.getVideo().path);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        list.setAdapter(adapter);
        setContentView(list);
        new Thread(() -> {
            List<GalleryItem> items = new ArrayList<>();
            for (VideoItem video : VideoMediaQuery.queryVideos(getApplicationContext())) {
                items.add(new GalleryItem(video));
            }
            runOnUiThread(() -> adapter.setItems(items));
        }).start();
    }
}
