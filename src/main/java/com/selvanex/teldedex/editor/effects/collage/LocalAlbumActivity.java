/*
 * Hosts a gallery fragment for choosing photos or videos, configured from intent extras. When a
 * picking result comes back, it posts the first chosen clip's file path on the EventBus. Back and
 * resume behaviour both depend on whether the fragment is in edit mode.
 */
package com.selvanex.teldedex.editor.effects.collage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.gallery.GalleryFragment;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class LocalAlbumActivity extends EventActivity {
    GalleryFragment galleryFragment;
    /**
     * Keeps the raw extra, including 0, before onCreate derives the gallery action from it.
     */
    private int nextAction;
    private int sourceMode;

    private void initView() {
        findViewById(ViewIds.videoTitleLeftButtonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalAlbumActivity.this.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // posts the file path of the first picked clip
        if (4097 == requestCode && intent != null && intent.getExtras() != null) {
            ArrayList parcelableArrayList = intent.getExtras().getParcelableArrayList("image_list_key");
            // Requires a non-empty list whose first element is non-null and has a path; the cast
            // assumes that element is a TrimedClipItemDataModel.
            if (parcelableArrayList != null && parcelableArrayList.size() > 0 && parcelableArrayList.get(0) != null && ((TrimedClipItemDataModel) parcelableArrayList.get(0)).mRawFilePath != null) {
                EventBus.getDefault().post(new FileChooseEvent(((TrimedClipItemDataModel) parcelableArrayList.get(0)).mRawFilePath));
            }
        }
    }

    @Override
    public void onBackPressed() {
        GalleryFragment galleryFragment2 = this.galleryFragment;
        // Finishes when there is no fragment or it is in edit mode; otherwise the fragment
        // refreshes and the activity stays open.
        if (galleryFragment2 == null || galleryFragment2.isEditMode()) {
            finish();
        } else {
            this.galleryFragment.refreshContent();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adjustNotchDevice();
        setContentView(LayoutIds2.editorActLocalAlbum);
        // Mode 2 selects the photo title and, when no next action is given, gallery action 6.
        this.sourceMode = getIntent().getIntExtra("key_intent_source_mode", 2);
        int intExtra = getIntent().getIntExtra("key_intent_next_action", 0);
        this.nextAction = intExtra;
        if (intExtra == 0) {
            // A next action of 0 becomes 6 in mode 2 and 8 in any other mode; a nonzero extra is
            // passed through unchanged.
            intExtra = this.sourceMode == 2 ? 6 : 8;
        }
        ((TextView) findViewById(ViewIds.titleNameId)).setText(getString(this.sourceMode == 2 ? AppStringIds.strVeChoosePhotoTitle : AppStringIds.strVeChooseVideosTitle));
        this.galleryFragment = (GalleryFragment) ARouter.getInstance().build("/MediaGallery/OtherAlbum").withInt("key_intent_addmode", this.sourceMode).withInt("key_gallery_action", intExtra).navigation();
        getSupportFragmentManager().beginTransaction().add(ViewIds.collageAlbumContainer, this.galleryFragment).commit();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        GalleryFragment galleryFragment2 = this.galleryFragment;
        if (galleryFragment2 != null && galleryFragment2.isEditMode()) {
            // In edit mode the selection is refreshed on every resume, passing 1 for mode 2 and 0
            // otherwise.
            this.galleryFragment.updateSelection(this.sourceMode == 2 ? 1 : 0, false);
        }
    }
}
