/*
 * Shows the older studio screen: a title bar over a DraftListFragment2 that lists drafts. The bar
 * has back, list/grid and manage buttons. The list/grid choice is stored in PreferenceStore and
 * pushed to the fragment. The manage button toggles the fragment's manage mode and relabels
 * itself. Manage mode is left on pause and whenever the fragment reports that drafts changed.
 * Intent extras pick project-select mode and a custom title.
 */
package com.selvanex.teldedex.editor.studio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.utils.ClickGuard;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Deprecated studio screen hosting the draft list fragment.
 */
@Deprecated
public class StudioActivity extends EventActivity implements View.OnClickListener {
    private View rootLayout;
    private ImageView backButton;
    private TextView manageButton;
    private ImageView listModeButton;
    private DraftListFragment2 listFragment;
    /**
     * Overwritten in initUI from the stored preference, which defaults to true, before the
     * fragment is created.
     */
    private boolean isListMode = true;

    private String customTitle;
    private boolean isProjectSelectMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initUI, which picks the title from them.
        isProjectSelectMode = getIntent().getBooleanExtra("key_is_project_select_mode", false);
        customTitle = getIntent().getStringExtra("key_custom_title");
        setContentView(LayoutIds2.editorActStudioLayout);
        initUI();
        setupFragment();
    }

    private void setupFragment() {
        // The fragment is built after initUI, so it starts in the list mode loaded from
        // preferences.
        listFragment = DraftListFragment2.newInstance(isListMode, isProjectSelectMode);
        listFragment.setDraftStateListener(new DraftListFragment2.DraftStateListener() {
            @Override
            public void onTipDismissed() {
                if (rootLayout != null) {
                    rootLayout.setBackgroundResource(ColorResources.white);
                }
            }

            @Override
            public void onDraftsChanged() {
                disableFragmentManage();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(
                ViewIds.studioRecyclerviewContainer, listFragment).commit();
    }

    /**
     * Runs only while the fragment is in manage mode. It leaves manage mode and puts the button
     * label back to Manage, so the label and fragment state stay in step.
     */
    private void disableFragmentManage() {
        if (listFragment == null) {
            return;
        }
        if (listFragment.isManageMode()) {
            listFragment.toggleManageView(false);
            manageButton.setText(AppStringIds.strComManage);
        }
    }

    private void setListMode(boolean listMode) {
        isListMode = listMode;
        // The preference is written on every call, including the first one in initUI, so the
        // stored flag always matches the button icon.
        PreferenceStore.getInstance().putBoolean("key_preferences_studio_is_list_mode", isListMode);
        if (listMode) {
            listModeButton.setImageResource(EditorDrawableIds.editorBtnDraftGrid);
        } else {
            listModeButton.setImageResource(EditorDrawableIds.editorBtnDraftList);
        }
    }

    private void initUI() {
        rootLayout = findViewById(ViewIds.studioTitleBarLayout);
        backButton = findViewById(ViewIds.studioBackIconId);
        listModeButton = findViewById(ViewIds.btnShowMode);
        manageButton = findViewById(ViewIds.tvManager);
        TextView titleView = findViewById(ViewIds.studioTitle);
        backButton.setOnClickListener(this);
        listModeButton.setOnClickListener(this);
        manageButton.setOnClickListener(this);
        if (isProjectSelectMode) {
            titleView.setText(customTitle);
        } else {
            titleView.setText(AppStringIds.strVeStudioTitle);
        }
        isListMode = PreferenceStore.getInstance().getBoolean("key_preferences_studio_is_list_mode", true);
        setListMode(isListMode);
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickGuard reports a fast click, so a quick double tap does not
        // toggle a mode twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v.equals(backButton)) {
            AnimUtils.playClickAnimation(backButton);
            finish();
        } else if (v.equals(listModeButton)) {
            AnimUtils.playClickAnimation(listModeButton);
            // The activity flips and stores its own flag first, then passes the new value to the
            // fragment.
            setListMode(!isListMode);
            if (listFragment != null) {
                listFragment.setListMode(isListMode);
            }
        } else if (v.equals(manageButton)) {
            AnimUtils.playClickAnimation(manageButton);
            // toggleManageView returns the new manage state, which picks the label: Cancel while
            // managing, Manage otherwise.
            boolean isManageMode = listFragment.toggleManageView(true);
            manageButton.setText(isManageMode ? AppStringIds.strComCancel : AppStringIds.strComManage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always exits manage mode, so it reopens in normal browsing.
        disableFragmentManage();
    }
}
