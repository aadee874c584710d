/*
 * Abstract gallery screen with a horizontal strip of categories, one child fragment per category
 * swapped inside a shared container, and a second container filled with a helper view that depends
 * on the category and the configured style. onCreate registers TemplateCallbackHolder and builds
 * both presenters. onViewCreated attaches them, binds views, registers the category fragments and
 * resets to category 0, and onDestroyView and onDestroy undo these steps. Category state lives in
 * the GalleryCategoryManager singleton, and configuration and the result callback live in the
 * AppManager singleton. Chosen media go to that callback, are logged, and usually end the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.gallery.category.GalleryCategoryAdapter;
import com.bradalio.gallery.media.MediaFragment;
import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.widget.GalleryCategorySelector;
import com.bradalio.mediasourcelib.model.MediaGroupItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGalleryFragment extends Fragment implements ImportView, MediaView2 {
    /**
     * Horizontal category strip, set in bindViews and given its adapter in setupCategories, so it
     * must be bound first.
     */
    public RecyclerView recyclerView;
    /**
     * Holds the extra view for the current category; updateMediaView empties it and chooses which
     * helper fills it.
     */
    public FrameLayout mediaContainer;

    /**
     * Registered as category 4 when preview is enabled, and fills mediaContainer for page 4 under
     * every style.
     */
    public GalleryPagerFragment previewHelper;
    /**
     * Always registered as category 0, the page resetState shows first.
     */
    public final MediaFragment albumHelper = new MediaFragment();
    /**
     * Registered as category 3 only when categories are unrestricted and the camera is enabled;
     * used for page 3 in style 0.
     */
    public CameraHelper cameraHelper;


    /**
     * Built on the first right-icon click and reused after that; onGroupsLoaded and
     * onGroupItemChanged refresh it only while it is showing.
     */
    public FolderPopupWindow categoryPopup;
    public MediaPresenter presenter;
    public ImportMediaController galleryPresenter;
    /**
     * Built when the fragment is constructed; onActivityResult passes every result to it unless it
     * is detached.
     */
    public final GooglePhotoFragment childFragment = GooglePhotoFragment.newInstance(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so registration spans the fragment's whole life,
        // across view recreation.
        TemplateCallbackHolder.INSTANCE.register();
        // Presenters are built once per fragment instance in onCreate, detached in onDestroyView
        // and attached again in onViewCreated, so they serve a recreated view.
        presenter = new MediaPresenter(this, true);
        galleryPresenter = new ImportMediaController(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the group name that onGroupClick stores in the shared AppManager, so it does not
        // outlive this fragment.
        AppManager.getInstance().setCurrentGroupName("");
        TemplateCallbackHolder.INSTANCE.unregister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaSelectionManager.getInstance().clear();
        // The popup is shown over getView(), which is being torn down; it is dismissed only if it
        // is showing.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }

        if (presenter != null) {
            presenter.detachView();
        }
        if (galleryPresenter != null) {
            galleryPresenter.detachView();
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        galleryPresenter.attachView(this);
        // Order matters: bindViews sets recyclerView and mediaContainer, setupCategories needs
        // recyclerView and registers fragments, and resetState needs both the fragments and
        // mediaContainer.
        bindViews(view);
        setupCategories();
        resetState();
        ContextUtils.logPageShow(getContext());
    }

    public final void bindViews(View v) {
        recyclerView = v.findViewById(ViewIds.rvSelectList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mediaContainer = v.findViewById(ViewIds.flTabContainerId);
    }

    /**
     * Called by categoryListener after a clicked group has been resolved and category 0's title
     * set to its name.
     */
    public abstract void onGroupSelected(MediaGroupItem group);

    /**
     * Empty hook; categoryListener calls it after every non-null auth click, whether or not a
     * request was made.
     */
    public void onSelectionChanged() {

    }

    public void handleBackPress() {
        ContextUtils.logClickEvent(getContext(), "physical_back");
        GalleryConfig mConfig = AppManager.getInstance().getConfig();
        GalleryCallback callback = AppManager.getInstance().getCallback();
        // With no callback the back press is only logged; the activity is not finished here in
        // either case.
        if (callback != null) {
            callback.onBackPressed(mConfig.getStyleType());
        }
    }

    /**
     * Tag for a category's child fragment, e.g. category 3 gives "Gallery3"; commitFragment looks
     * fragments up by it.
     */
    public final String fragmentTag(int category) {
        return "Gallery" + category;
    }

    @Override
    public void onGroupsLoaded(List<MediaGroupItem> groups) {
        // Without a presenter there is no source for the group list, so the update is dropped.
        if (presenter == null) return;
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.setItems(presenter.getGroupList(getContext()));
        }
    }

    @Override
    public void onGroupItemChanged(MediaGroupItem groupHeader) {
        if (presenter == null) return;
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.setItems(presenter.getGroupList(getContext()));
        }
    }

    @Override
    public void onMediaLoaded(List<MediaItem2<MediaModel>> data) {

    }

    @Override
    public void onMediaSelected(ArrayList<MediaModel> selected) {
        GalleryConfig mConfig = AppManager.getInstance().getConfig();
        GalleryCallback callback = AppManager.getInstance().getCallback();
        // With no callback the selection goes nowhere: the activity is finished and nothing is
        // reported.
        if (callback == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // The callback runs first, then logging; the activity closes afterwards unless the config
        // keeps the page open.
        callback.onMediaSelected(selected);
        reportSelectedMedia(selected);
        if (!mConfig.isKeepPageOpen()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (childFragment != null && !childFragment.isDetached()) {
            childFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showFragment(int category) {
        commitFragment(category);
    }

    public final void commitFragment(int category) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.i();
        GalleryCategoryManager pageManager = GalleryCategoryManager.INSTANCE;
        // A category with no registered fragment, such as 3 when the camera is off, leaves the
        // transaction unused.
        Fragment fragment = pageManager.getFragment(category);
        if (fragment != null) {
            // c runs only when the fragment reports it is not added and Y with its tag returns
            // null; both checks must pass.
            if (!fragment.isAdded() && manager.Y(fragmentTag(category)) == null) {
                transaction.c(ViewIds.flGalleryContainerId, fragment, fragmentTag(category));
            }
            try {
                // o is called on every registered fragment, the chosen one included, before w is
                // called on the chosen one and then i.
                final List<Fragment> fragments = pageManager.getFragments();
                for (Fragment f : fragments) {
                    if (null != f) {
                        transaction.o(f);
                    }
                }
                transaction.w(fragment);
                transaction.i();
            } catch (Exception e) {
                if (AppManager.getInstance().getCallback() != null) {
                    AppManager.getInstance().getCallback().onError(e);
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * In style 0, page 0 puts albumHelper in the container, 3 cameraHelper and 4 previewHelper, 1
     * leaves it empty, and 2 hides it. In any other style only page 4 shows the container, with
     * previewHelper.
     */
    public final void updateMediaView(int pageNo) {
        // 1.判断当前界面类型
        if (AppManager.getInstance().getConfig().getStyleType() == 0) {
            mediaContainer.setVisibility(View.VISIBLE);
            // Old helper views are removed before the next helper uses the same container.
            mediaContainer.removeAllViews();
            if (pageNo == 0) {
                albumHelper.setContainerView(mediaContainer);
            } else if (pageNo == 3) {
                cameraHelper.setContainerView(mediaContainer);
            } else if (pageNo == 1) {
                // the container stays visible and empty for this category
            } else if (pageNo == 4) {
                previewHelper.setContainerView(mediaContainer);
            } else {
                mediaContainer.setVisibility(View.GONE);
            }
            return;
        }
        if (pageNo == 4) {
            mediaContainer.setVisibility(View.VISIBLE);
            previewHelper.setContainerView(mediaContainer);
            return;
        }
        mediaContainer.setVisibility(View.GONE);
    }

    /**
     * The Next click and the selection summary are logged even for a null or empty list; counts
     * are logged only when the list is non-empty.
     */
    public final void reportSelectedMedia(ArrayList<MediaModel> selected){
        ContextUtils.logClickEvent(getContext(),"Next");

        ContextUtils.logSelectionInfo(getContext(), MediaSelectionManager.getInstance().getSelectionSummary());

        if (selected == null || selected.isEmpty()) {
            return;
        }

        int sum = selected.size();
        int localCnt = 0;
        int eyefulCnt = 0;
        int duration = 0;

        // Example: durations 1000, 2000 and 3000, two items of source type 0 with one eyeful id
        // between them, and one of type 1 give local 2, eyeful 1, cloud 1 and duration 6000.
        for (MediaModel mediaModel: selected){
            duration += mediaModel.getDuration();
            // Eyeful ids are counted only among source type 0 items.
            if (mediaModel.getSourceType() == 0){
                localCnt++;
                if (!TextUtils.isEmpty(mediaModel.getEyefulId())){
                    eyefulCnt++;
                }
            }
        }
        // Every item whose source type is not 0 counts as cloud.
        int cloudCnt = sum - localCnt;
        ContextUtils.logCloudMediaCount(getContext(), cloudCnt);
        ContextUtils.logLocalMediaCount(getContext(), localCnt);
        ContextUtils.logMediaSummary(getContext(), cloudCnt, localCnt, eyefulCnt, duration);
    }


    /**
     * Depends on setupCategories having registered albumHelper as category 0.
     */
    public final void resetState() {
        showFragment(0);
        updateMediaView(0);
    }

    // 配置分类信息
    public void setupCategories() {
        GalleryCategoryManager pageManager = GalleryCategoryManager.INSTANCE;

        // 初始化默认分类
        pageManager.addDefaultCategory(getContext());
        // 设置分类关联的fragment
        pageManager.putFragment(0, albumHelper);
        // Camera is registered only when categories are unrestricted; checkCategorySettings runs
        // before isCameraEnabled is read.
        if (!AppManager.getInstance().getConfig().isCategoryRestricted()) {
            AppManager.getInstance().getConfig().checkCategorySettings();
            if (AppManager.getInstance().getConfig().isCameraEnabled()) {
                pageManager.putFragment(3, cameraHelper);
            }
        }

        // Preview is registered whatever the restriction.
        if (AppManager.getInstance().getConfig().isPreviewEnabled()) {
            pageManager.putFragment(4, previewHelper);
        }

        GalleryCategorySelector.ClickListener categorySelectListener = new GalleryCategorySelector.ClickListener() {
            @Override
            public void onRightIconClick(int position) {
                // The group list is loaded only when the popup is first built; later refreshes
                // come from onGroupsLoaded and onGroupItemChanged.
                if (categoryPopup == null) {
                    categoryPopup = new FolderPopupWindow(getActivity(), 1, categoryListener);
                    List<MediaGroupItem> items = presenter.getGroupList(getActivity());
                    categoryPopup.setItems(items);
                }
                categoryPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            }

            @Override
            public void onCategorySelected(int category) {
                // findIndex maps the category id to its position in the strip before scrolling.
                recyclerView.scrollToPosition(pageManager.findIndex(category));
                // 1. 改变选中页状态
                pageManager.selectCategory(category);
                // 2. 提交Fragment事务
                showFragment(category);
                // 3. 重设媒体界面操作区域
                updateMediaView(category);

                ContextUtils.logCategorySwitch(getContext(),
                        GalleryCategoryManager.INSTANCE.getCategoryName(category)); // 切换tab埋点
            }
        };

        GalleryCategoryAdapter selectorAdapter = new GalleryCategoryAdapter(pageManager.getCategories(), categorySelectListener);
        recyclerView.setAdapter(selectorAdapter);
        pageManager.setAdapter(selectorAdapter);
    }

    /**
     * A field initializer, so it exists before onRightIconClick hands it to a new popup.
     */
    public final FolderPopupWindow.SelectionListener categoryListener = new FolderPopupWindow.SelectionListener() {

        @Override
        public void onGroupClick(MediaGroupItem item) {
            if (item != null) {
                // The current group name comes from the clicked item, before any Facebook or
                // Instagram substitution below.
                AppManager.getInstance().setCurrentGroupName(item.strGroupDisplayName);
                String groupName = item.getStrGroupDisplayName();
                // A Facebook or Instagram entry with flag -1 is swapped for the presenter's group
                // of that kind, whose name then becomes category 0's title.
                if ((TextUtils.equals("Facebook",groupName)
                        ||TextUtils.equals("Instagram",groupName)) && item.getlFlag() == -1L) {
                    if (TextUtils.equals("Facebook",groupName)) {
                        item = presenter.getFacebookGroup();
                    } else {
                        item = presenter.getInstagramGroup();
                    }
                }
                GalleryCategoryManager.INSTANCE.setCategoryTitle(item.strGroupDisplayName,
                        0);
                onGroupSelected(item);

            }
        }

        @Override
        public void onGroupAuthClick(MediaGroupItem item) {
            if (item == null) {
                return;
            }
            // Flag -1001 asks the presenter to authorize with 28 and -1002 with 31, each one
            // logged; other flags request nothing.
            if (item.lFlag == -1001L) {
                presenter.requestAuthorize(28);
                ContextUtils.logAuthorizeClick(getContext(), "facebook");
            } else if (item.lFlag == -1002L) {
                presenter.requestAuthorize(31);
                ContextUtils.logAuthorizeClick(getContext(), "ins");
            }
            onSelectionChanged();
        }
    };

}
