/*
 * Hosts the local audio list: once its view exists, it adds an AudioListFragment, built with a
 * local category and type 1, into effect_root_layout through the child fragment manager. It loads
 * nothing itself and does not use the event bus. A scan dialog records the user's choice under
 * key_is_scanned_wav and can open the file explorer.
 */
package com.selvanex.teldedex.explorer.music.audio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selvanex.teldedex.common.storage.FileStore;
import com.selvanex.teldedex.explorer.music.BaseMusicFragment;
import com.selvanex.teldedex.explorer.navigation.ExplorerNavigator;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class LocalMusicFragment extends BaseMusicFragment {
    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // commit schedules the transaction, so the child is attached after this method returns.
        getChildFragmentManager().beginTransaction().add(ViewIds.effect_root_layout, AudioListFragment.newInstance(createLocalCategory(), 1)).commit();
    }

    /**
     * Category index "-1" with the name "Local", matching the "-1" category id given to scanned
     * items.
     */
    private TemplateAudioCategory createLocalCategory() {
        TemplateAudioCategory templateAudioCategory = new TemplateAudioCategory();
        templateAudioCategory.index = "-1";
        templateAudioCategory.name = "Local";
        return templateAudioCategory;
    }

    private void showScanDialog() {
        // Captured for the primary listener, which casts this fragment's context to Activity for
        // launchFileExplorer.
        final LocalMusicFragment fragment = this;
        new ExportBottomDialog(getActivity()).setTitle(getActivity().getString(AppStringIds.str_scan_label_text)).setTertiaryText(getActivity().getString(AppStringIds.str_scan_give_up_text)).setSecondaryText(getActivity().getString(AppStringIds.str_ve_gallery_file_scan_start)).setSecondaryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the secondary and primary buttons set key_is_scanned_wav to true; only the
                // primary button also opens the explorer, and the tertiary button has no listener
                // here.
                FileStore.putBoolean("key_is_scanned_wav", true);
            }
        }).setPrimaryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileStore.putBoolean("key_is_scanned_wav", true);
                ExplorerNavigator.launchFileExplorer((Activity) fragment.getContext(), "\u626b\u63cf\u672c\u5730");
            }
        }).show();
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.music_local_fragment;
    }

    public static LocalMusicFragment newInstance() {
        LocalMusicFragment localMusicFragment = new LocalMusicFragment();
        localMusicFragment.setArguments(new Bundle());
        return localMusicFragment;
    }
}
