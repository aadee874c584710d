/*
 * Lists the themes of one group, taking the group index and code from the arguments set in
 * newInstance. Loading is lazy: it starts only when the view has been created and the fragment has
 * been marked visible to the user, and whichever of the two happens second triggers it. Both flags
 * are reset when the view is destroyed. For group index 0, a type-2 entry and a type-1 default
 * item are put at the front of the list before it goes to the base class.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.content;

import android.os.Bundle;
import android.view.View;

import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;

import java.util.List;

public class ThemeGroupFragment extends ThemeDetailFragment {
    private String groupCode = "";
    private int groupIndex;
    private boolean viewReady;
    private boolean userVisible;

    public static ThemeGroupFragment newInstance(int groupId, String groupCode) {
        ThemeGroupFragment fragment = new ThemeGroupFragment();
        Bundle bundle = new Bundle();
        // These keys are read back in onCreate, so the arguments survive the fragment being
        // re-created.
        bundle.putInt("editor_theme_group_index", groupId);
        bundle.putString("editor_theme_group_code", groupCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupCode = getArguments().getString("editor_theme_group_code");
            groupIndex = getArguments().getInt("editor_theme_group_index");
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting the flags means a re-created view waits for both conditions again. Setting
        // recyclerView to null makes any delayed scroll still pending return early.
        viewReady = false;
        userVisible = false;
        recyclerView = null;
        super.onDestroyView();
    }

    private void loadThemes() {
        // The presenter check is needed because the presenter only exists once the base
        // onViewCreated has run.
        if (viewReady && userVisible && null != presenter) {
            presenter.loadGroupThemes(getContext(), groupCode);
        }
    }

    // The first group starts with the template entry and the default theme item.
    @Override
    public void showThemeDetails(List<ThemeDetailModel> list) {
        // The list must allow insertion; the presenter's lists are ArrayLists. A null list skips
        // the insertion, so the empty tip still shows.
        if (groupIndex == 0 && list != null) {
            ThemeDetailModel managementItem = new ThemeDetailModel.Builder()
                    .themeItemType(2).build();

            ThemeDetailModel removeItem = new ThemeDetailModel.Builder()
                    .themeItemType(1)
                    .templateId(72057594037927936L)
                    .path(ThemeManager.getInstance().getPath())
                    .build();

            // With positions 0 and 1 taken, a group 0 holding 3 themes shows 5 items.
            list.add(0, managementItem);
            list.add(1, removeItem);
        }
        super.showThemeDetails(list);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The flag is set after super, so the presenter already exists when loadThemes checks for
        // it.
        viewReady = true;
        loadThemes();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false value is also recorded, so a later onViewCreated does not load while the page is
        // hidden.
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            loadThemes();
        }
    }
}
