/*
 * Shows one group's subtitle animation templates as a three-column grid, downloads a template on
 * its first tap, and reports chosen templates to a PagerItemViewCallback. bindHost starts the load
 * through SubtitleAnimationPagerPresenter, and its onItemListSuccess or onItemListError answer
 * either fills the items list or shows the error state. A tap goes through applySelection, which
 * either reports an installed template or queues it on EffectDownloader. The EffectListener
 * callbacks then redraw the row, and onDownloadCompleted installs the zip, reloads the shared
 * FontFileLoader and reports the item if it is still the adapter's selection.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.presenter.SubtitleAnimationPagerContract;
import com.selvanex.teldedex.editorx.board.effect.animation.SubtitleAnimationPagerPresenter;
import com.selvanex.teldedex.editorx.board.effect.download.DownloadState;
import com.selvanex.teldedex.editorx.board.effect.download.EffectDownloader;
import com.selvanex.teldedex.editorx.board.effect.download.EffectListener;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter.ItemSpaceDecoration;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SubtitleAnimationPagerView extends ConstraintLayout implements SubtitleAnimationPagerContract, EffectListener {
    private RecyclerView recyclerView;
    private SubtitleAnimStateView stateView;
    private SubtitleAnimItemPagerAdapter itemAdapter;
    private SubtitleAnimationPagerPresenter animPresenter;
    private EffectDownloader downloadPresenter;
    private PagerItemViewCallback pagerCallback;
    private String groupId;
    private FontFileLoader fontManager;
    /**
     * Backs the grid and is rebuilt on each successful load. The tap listener reads it by adapter
     * position, so its order must match the adapter's rows, with a blank entry at index 0.
     */
    private List<EffectItem> items = new ArrayList<>();
    private EffectBoardHost helper;
    private VipController vip;
    private int animType;
    /**
     * Cell size in pixels. init works it out before setupAdapter hands it to the adapter.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    public void onItemListSuccess(DataCallback.DataSource dataSource, List<QETemplateInfo> list) {
        AppLog.log("SubtitleAnimationPagerView: onAnimationItemListSucc");
        // If any view, the adapter, the list or the source is missing, the answer is dropped and
        // the state view is left as it was.
        if (stateView == null || recyclerView == null || itemAdapter == null || list == null || dataSource == null) {
            return;
        }
        // The state view is set to 0 here on success, to 1 before each request and to 2 on error.
        stateView.setState(0);
        items.clear();
        // applySelection treats position 0 as the blank entry and never queues it for download.
        items.add(new EffectItem());  // Add empty item at beginning
        for (QETemplateInfo templateInfo : list) {
            EffectItem item = new EffectItem();
            item.setTemplateInfo(templateInfo);
            // The installed name comes from the download URL. A URL ending in /abc.zip gives the
            // segment abc.zip, stripped to abc, so the item counts as done when the loader has a
            // font containing abc, and its path becomes the resolved folder plus /abc.xyt.
            Uri uri = Uri.parse(templateInfo.downUrl);
            String path = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(path)) {
                path = FileUtils.removeExtension(path);
            }
            item.setCompleted(fontManager.hasFontContaining(path));
            if (item.isCompleted()) {
                item.setPath(fontManager.resolvePath(path) + File.separator + path + ".xyt");
            }
            items.add(item);
        }
        itemAdapter.setNewData(items);
    }

    @Override
    public void onItemListError(int code, String msg) {
        AppLog.log("SubtitleAnimationPagerView: onAnimationItemListError code = " + code + " , message = " + msg);
        if (stateView != null) {
            stateView.setState(2);
        }
    }

    @Override
    public void onDownloadFailed(DownloadState state, int position, BaseQuickAdapter adapter) {
        // Clearing the flag lets a later tap queue the download again, since applySelection only
        // downloads items that are not complete.
        state.setCompleted(false);
        itemAdapter.notifyItemChanged(position);
    }

    @Override
    public void onProgress(int progress, int position, DownloadState state, BaseQuickAdapter adapter) {
        // Redraws just that row; the progress number itself is not read here.
        itemAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDownloadStart(DownloadState state, int position, BaseQuickAdapter adapter) {
    }

    /**
     * The loader is shared with the adapter and decides which templates count as installed. No
     * list is requested until bindHost.
     */
    public SubtitleAnimationPagerView(Context context, String groupId, FontFileLoader fontManager) {
        super(context);
        this.fontManager = fontManager;
        this.groupId = groupId;
        init(context);
    }

    @Override
    public void onDownloadCompleted(final DownloadState downloadState, final int position, final BaseQuickAdapter adapter) {
        // The cast holds because applySelection queues EffectItem objects.
        final EffectItem effectItem = (EffectItem) downloadState;
        // The item's current path is passed as the zip to install. Both install callbacks then
        // update the item.
        XytFacade.installZipFromSdCard(effectItem.getPath(), new InstallCallback() {
            @Override
            public void onSuccess() {
                // Splits at the dot that starts the file extension, so a dot in a folder name
                // stays in pathParts[0]. For example, "/sd/anim/abc.zip" gives "/sd/anim/abc" plus
                // "/abc.xyt".
                String[] pathParts = effectItem.getPath().split("\\.(?=[^./]*$)");
                String fileName = FileUtils.getFileNameWithoutExtension(effectItem.getPath());
                String zipPath;
                // With no file name, the .xyt suffix goes straight onto the path minus its
                // extension.
                if (!TextUtils.isEmpty(fileName)) {
                    zipPath = pathParts[0] + File.separator + fileName + ".xyt";
                } else {
                    zipPath = pathParts[0] + ".xyt";
                }

                // The item is marked done before the font reload, so a tap during the reload is
                // reported at once instead of starting another download.
                effectItem.setCompleted(true);
                effectItem.setPath(zipPath);
                // The grid is redrawn only once the loader has finished reloading its files.
                fontManager.loadFontFiles(new FontFileLoader.FontLoadListener() {
                    @Override
                    public void onLoadFinished(boolean hasChanged) {
                        itemAdapter.notifyDataSetChanged();
                        effectItem.setCompleted(true);
                        // The finished item is applied only if the adapter still has it selected
                        // by template code. templateCode can be null because this position is
                        // never 0, since position 0 is never downloaded.
                        if (!TextUtils.isEmpty(itemAdapter.getSelectedCode()) && itemAdapter.getSelectedCode().equals(effectItem.getTemplateInfo().templateCode)) {
                            applySelection(effectItem, position, null);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int errorCode) {
                effectItem.setCompleted(false);
                itemAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Implemented by the owner of this page. onItemSelected gets the position, the .xyt path
     * (empty for the blank entry) and a template code. getCurrentAnimInfo feeds the adapter, and
     * onEditRequested fires before each tap is handled.
     */
    public interface PagerItemViewCallback {
        void onItemSelected(int position, String templatePath, String templateCode);

        TextAnimInfo getCurrentAnimInfo();

        void onEditRequested();
    }

    /**
     * Must be called to start loading; until then the grid stays in state 1, which init sets.
     */
    public void bindHost(EffectBoardHost helper, VipController vipService) {
        this.helper = helper;
        this.vip = vipService;
        requestItems();
    }

    /**
     * Does nothing when the callback, presenter or adapter is missing. Position 0 reports an empty
     * path only when a template code is given. A completed item reports its path, or its title
     * when it has no template info, with the code the presenter maps it to. Any other item is
     * queued and reported later from onDownloadCompleted.
     */
    private void applySelection(EffectItem item, int position, String templateCode) {
        if (pagerCallback != null && animPresenter != null && itemAdapter != null) {
            if (position == 0) {
                if (TextUtils.isEmpty(templateCode)) {
                    return;
                }
                pagerCallback.onItemSelected(position, "", templateCode);
                itemAdapter.setChoosePath("");
            } else if (item.isCompleted()) {
                if (item.getTemplateInfo() == null) {
                    itemAdapter.setChoosePath(item.getTitle());
                    pagerCallback.onItemSelected(position, item.getTitle(), animPresenter.getTemplateCode(item.getTitle()));
                } else {
                    itemAdapter.setChoosePath(item.getPath());
                    pagerCallback.onItemSelected(position, item.getPath(), animPresenter.getTemplateCode(item.getPath()));
                }
            } else {
                downloadPresenter.queueDownload(item, position, itemAdapter, 110000, "");
            }
        }
    }

    private void setupListeners() {
        itemAdapter.setListener(new SubtitleAnimItemPagerAdapter.Callback() {
            @Override
            public String getTemplateName(String resId) {
                // Returns null for an empty id or before the presenter exists.
                if (animPresenter == null || TextUtils.isEmpty(resId)) {
                    return null;
                }
                return animPresenter.getTemplateCode(resId);
            }

            @Override
            public void onCallbackSelected(int position, String templateCode) {
                if (pagerCallback != null) {
                    // The edit request goes out before the selection, so the host hears of it even
                    // when the tap only starts a download.
                    pagerCallback.onEditRequested();
                }
                EffectItem item = items.get(position);
                applySelection(item, position, templateCode);
                // Position 0 has no template info, so only real templates are recorded.
                if (item.getTemplateInfo() != null) {
                    EditorEventRecorder.recordFontChange(false, item.getTemplateInfo().templateCode);
                }
            }
        });
        stateView.setStateCallback(new SubtitleAnimStateView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Goes back to state 1 while the list is fetched again.
                stateView.setState(1);
                requestItems();
            }
        });
    }

    private void setupAdapter() {
        // Starts empty; onItemListSuccess supplies the rows later.
        itemAdapter = new SubtitleAnimItemPagerAdapter(new ArrayList(), fontManager, itemWidth, itemHeight);
        itemAdapter.setOnLoadMoreListener(null, null);
        // Load-more is switched off because a group arrives as one list.
        itemAdapter.setEnableLoadMore(false);
        // During init the callback is not set yet, so this check fails there and
        // setPagerItemViewCallback supplies the anim info later.
        if (pagerCallback != null) {
            itemAdapter.setAnimInfo(pagerCallback.getCurrentAnimInfo());
        }
        itemAdapter.bindToRecyclerView(recyclerView);
    }

    private void requestItems() {
        animPresenter.loadTemplates(groupId);
    }

    private void attachPresenters() {
        // Both presenters are created once and kept across detach and reattach.
        if (animPresenter == null) {
            animPresenter = new SubtitleAnimationPagerPresenter(getContext());
        }
        if (downloadPresenter == null) {
            downloadPresenter = new EffectDownloader(getContext(), 1100);
        }
        // The list presenter is attached only when it reports no view. This lets
        // onAttachedToWindow re-attach it after a detach without attaching it twice.
        if (animPresenter.getMvpView() == null) {
            animPresenter.attachView(this);
        }
        if (downloadPresenter != null) {
            downloadPresenter.attachView(this);
        }
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectSubtitleAnimationPagerView, this, true);
        recyclerView = contentView.findViewById(ViewIds.animItemRecyclerviewId);
        stateView = contentView.findViewById(ViewIds.animItemStateViewId);
        stateView.setState(1);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = TextSeekBar.dpToPx(getContext(), 12.0f);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(spacing, TextSeekBar.dpToPx(getContext(), 25.0f), TextSeekBar.dpToPx(getContext(), 12.0f)));
        // With spacing 36px, 25dp as 75px and a 1080px screen, the width is (1080 - 72 - 150) / 3
        // = 286. The height is 286 * 4 / 10 = 114 after integer division.
        itemWidth = (ScreenMetrics.getInstance().screenWidth - (spacing * 2) - (TextSeekBar.dpToPx(getContext(), 25.0f) * 2)) / 3;
        itemHeight = (itemWidth * 4) / 10;
        // itemWidth and itemHeight must be set before setupAdapter reads them, and setupListeners
        // needs the adapter and state view built before it.
        attachPresenters();
        setupAdapter();
        setupListeners();
    }

    /**
     * Gives the adapter fresh anim info and drops its selection. Does nothing before
     * setPagerItemViewCallback.
     */
    public void refreshCallbackItems() {
        if (recyclerView != null && itemAdapter != null && pagerCallback != null) {
            itemAdapter.setAnimInfo(pagerCallback.getCurrentAnimInfo());
            itemAdapter.clearSelection();
            itemAdapter.notifyDataSetChanged();
        }
    }

    public void clearChoosedItems() {
        if (itemAdapter == null) {
            return;
        }
        // Only the purchase state is refreshed; the selection is left as it is.
        itemAdapter.refreshPurchaseState();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachPresenters();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the list presenter is detached; the downloader stays attached to this view.
        if (animPresenter != null) {
            animPresenter.detachView();
        }
    }

    public void setAnimType(int type) {
        animType = type;
    }

    /**
     * Needed because the callback can only be set after construction. It also passes the anim info
     * to an adapter that already exists.
     */
    public void setPagerItemViewCallback(PagerItemViewCallback callback) {
        pagerCallback = callback;
        if (pagerCallback != null && itemAdapter != null) {
            itemAdapter.setAnimInfo(pagerCallback.getCurrentAnimInfo());
        }
    }
}
