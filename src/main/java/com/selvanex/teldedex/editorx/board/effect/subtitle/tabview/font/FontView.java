/*
 * Shows subtitle fonts in a two-column grid: a placeholder tile first, then fonts found on the
 * device, then downloadable template fonts from the template repository. The view owns one font
 * file loader, which it shares with the adapter, and a downloader that it attaches itself to as an
 * EffectListener. Tapping a ready font hands its path and a LatestData record to the sticker
 * callback. Tapping one not yet on disk queues a download, and when it finishes the font is
 * applied only if it is still the adapter's selected code.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.editorx.board.effect.download.DownloadState;
import com.selvanex.teldedex.editorx.board.effect.download.EffectDownloader;
import com.selvanex.teldedex.editorx.board.effect.download.EffectListener;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerCallback;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;
import com.selvanex.teldedex.template.font.FontFileScanner;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.ui.view.TextSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 字幕字体选择界面
 */
public class FontView extends RelativeLayout implements EffectListener {

    private RecyclerView recyclerView;

    private FontAdapter adapter;
    private EffectDownloader presenter;

    private StickerCallback stickerCallback;

    private FontAdapter.OnFontSelectListener itemClickListener;

    private FontFileLoader downloadManager;

    private List<QETemplatePackage> templatePackages = new ArrayList<>();

    /**
     * Device fonts, scanned once in initView and copied into templateFonts at each rebuild.
     */
    private List<EffectItem> localFonts;

    /**
     * Same list the adapter gets in setNewData, so an adapter position indexes straight into it;
     * rebuilt whole in applyTemplateFonts.
     */
    private List<EffectItem> templateFonts = new ArrayList<>();

    private Map<String, io.reactivex.disposables.Disposable> downloadTasks = new HashMap<>();

    public FontView(Context context, AttributeSet sttrs) {
        super(context, sttrs);
        // Built before initView runs, because initView hands this listener to the adapter; created
        // afterwards, the adapter would receive null.
        itemClickListener = new FontAdapter.OnFontSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Position 0 is the placeholder added in applyTemplateFonts, so it opens the
                // add-font tip instead of selecting a font.
                if (position == 0) {
                    try {
                        SubtitleFontTipDialog materialDialog = new SubtitleFontTipDialog(getContext());
                        materialDialog.show();
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }

                } else {
                    EffectItem item = templateFonts.get(position);
                    selectFont(item, position);
                }
            }
        };
        initView(context);
    }

    public FontAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDownloadStart(DownloadState downloadState, int position, BaseQuickAdapter baseQuickAdapter) {

    }

    @Override
    public void onProgress(int progress, int position, DownloadState fontDownloadItem, BaseQuickAdapter baseQuickAdapter) {
        // Redraws only the downloading tile so its progress shows.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDownloadCompleted(final DownloadState downloadState, final int position, final BaseQuickAdapter baseQuickAdapter) {
        // Rescans the font files first so the loader can resolve the newly downloaded file.
        downloadManager.loadFontFiles(new FontFileLoader.FontLoadListener() {
            @Override
            public void onLoadFinished(boolean successful) {
                // selectFont handed the downloader the EffectItem itself, so the state cast back
                // here is that item; its path comes from the URL's last segment, e.g. a URL ending
                // in /a.ttf resolves a.ttf.
                downloadState.setCompleted(true);
                ((EffectItem) downloadState).setPath(downloadManager.resolvePath(
                        Uri.parse(((EffectItem) downloadState).getTemplateInfo().downUrl).getLastPathSegment()));
                // Applies the font only if it is still the adapter's selected code, so a user who
                // tapped another font during the download is not overridden.
                if (!TextUtils.isEmpty(adapter.getSelectedCode())
                        && adapter.getSelectedCode().equals(((EffectItem) downloadState).getTemplateInfo().templateCode)) {
                    selectFont((EffectItem) downloadState, position);

                }

            }
        });


    }

    @Override
    public void onDownloadFailed(DownloadState downloadState, int position, BaseQuickAdapter baseQuickAdapter) {
        // With completed cleared, the next tap on this font takes the queueDownload branch in
        // selectFont again.
        downloadState.setCompleted(false);
        adapter.notifyItemChanged(position);
    }

    private void initView(Context context) {
        // The loader must exist before the adapter, which takes it in its constructor.
        downloadManager = new FontFileLoader();
        presenter = new EffectDownloader(context, 1000);
        presenter.attachView(this);
        View root = LayoutInflater.from(context).inflate(LayoutIds2.editorx_subtitle_font_view, this, true);
        recyclerView = root.findViewById(ViewIds.rlvFont);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Three spacing values, 12dp, 15dp and 15dp, converted to pixels for the grid gaps.
        recyclerView.addItemDecoration(new FilterableRecyclerAdapter.ItemSpaceDecoration(
                TextSeekBar.dpToPx(getContext(), 12f),
                TextSeekBar.dpToPx(getContext(), 15f),
                TextSeekBar.dpToPx(getContext(), 15f)
        ));

        adapter = new FontAdapter(getContext(), downloadManager);
        adapter.setListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // Loaded synchronously before the font scan below, because that scan's callback leads to
        // applyTemplateFonts, which copies localFonts into the list.
        localFonts = loadLocalFonts();

        downloadManager.loadFontFiles(new FontFileLoader.FontLoadListener() {
            @Override
            public void onLoadFinished(boolean successful) {
                // Templates are requested only after the font files load, so addTemplateFonts can
                // check which downloads already exist on disk.
                fetchTemplateFonts("");
            }
        });

        recyclerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    //下载普通字体，用去应用字体

    private void selectFont(EffectItem item, int position) {
        // A font not yet downloaded is queued instead of applied; onDownloadCompleted calls back
        // here once its file is present.
        if (item.isCompleted()) {
            if (stickerCallback != null) {
                // Local fonts have no template info and keep their file path in the title, so they
                // are applied by title; template fonts use the path set once their file exists.
                if (item.getTemplateInfo() == null) {
                    stickerCallback.onStickerSelected(item.getTitle(), toLatestData(item));
                    adapter.setChoosePath(item.getTitle());

                } else {
                    stickerCallback.onStickerSelected(item.getPath(), toLatestData(item));
                    adapter.setChoosePath(item.getPath());
                }
            }
            // The adapter position moves even when no callback is set.
            adapter.setPosition(position);

        } else {
            presenter.queueDownload(item, position, adapter, 100000, "");
        }
    }

    private LatestData toLatestData(EffectItem item) {
        QETemplateInfo info = item.getTemplateInfo();
        // For a local font, the file path from the title fills both filePath and templateCode, and
        // the font name from the tag becomes the title; a template font takes its code from the
        // template info and its resolved path.
        if (info == null) {
            LatestData latestData = new LatestData(TemplateMode.Local);
            latestData.filePath = item.getTitle();
            latestData.templateCode = item.getTitle();
            latestData.title = item.getTag();
            return latestData;
        } else {
            LatestData latestData = new LatestData(item.getTemplateInfo());
            latestData.templateCode = info.templateCode;
            latestData.filePath = item.getPath();
            return latestData;
        }

    }

    private void fetchTemplateFonts(String groupCode) {
        // The tag is cast to an ordered map whose values are ordered maps of template info, each
        // handled as one font group; onError leaves the adapter's current data in place.
        TemplateMgr.getTemplateRepository().loadMergeDetail(TemplateType.FONT, new DataCallback() {



            @Override
            public void onSuccess(DataSource source, Object tag) {
                applyTemplateFonts(source, (LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>) tag);
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
            private void applyTemplateFonts(DataSource source,
                                            LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> data) {
                // Clearing first stops repeated loads from duplicating entries. Example: with 3
                // local fonts and two groups of 4 and 5 fonts, the list has 13 items and position
                // 4 is the first font of the first group.
                templateFonts.clear();
                // 首项为占位项，点击时弹出添加字体提示
                templateFonts.add(new EffectItem());
                templateFonts.addAll(localFonts);
                for (LinkedHashMap<String, QETemplateInfo> itemDataMap : data.values()) {
                    addTemplateFonts(itemDataMap);
                }
                adapter.setNewData(templateFonts);
            }
        });
    }

    private void addTemplateFonts(LinkedHashMap<String, QETemplateInfo> fontMap) {
        // A null or empty group adds nothing.
        if (fontMap == null || fontMap.size() == 0) {
            return;
        }

        for (QETemplateInfo item : fontMap.values()) {
            EffectItem res = new EffectItem();
            res.setTemplateInfo(item);

            String fileName = Uri.parse(item.downUrl).getLastPathSegment();
            // A font counts as downloaded when the loader already has a file named after the URL's
            // last path segment; only then is its path set, otherwise selectFont queues a
            // download.
            res.setCompleted(downloadManager.hasFontFile(fileName));
            if (res.isCompleted()) {
                res.setPath(downloadManager.resolvePath(fileName));
            }
            templateFonts.add(res);
        }
    }

    private List<EffectItem> loadLocalFonts() {
        List<StoryBoardItemInfo> storyboardFonts = new ArrayList<>();
        String path = LorvovioPathConfig.getInstance().rootPath;
        ArrayList<StoryBoardItemInfo> tmpList = null;
        // If the root path does not exist, tmpList stays null and the method returns an empty
        // list.
        if (FileUtils.isFileExists(path)) {
            tmpList = FontFileScanner.toStoryBoardItems(FontFileScanner.listFontFiles(path + "fonts/"), false);
        }
        if (tmpList != null) {
            storyboardFonts.addAll(tmpList);
        }


        List<EffectItem> fontLists = new ArrayList<>();

        for (StoryBoardItemInfo fontInfo : storyboardFonts) {
            EffectItem effectInfo = new EffectItem();
            // The tag holds the font name and the title holds the file path; with no template info
            // set, these items take the local branches in selectFont and toLatestData.
            effectInfo.setTag(fontInfo.mFontName);
            effectInfo.setTitle(fontInfo.mFontPath);
            // Files already on the device need no download, so they start completed.
            effectInfo.setCompleted(true);
            fontLists.add(effectInfo);
        }

        return fontLists;
    }

    /**
     * Without a callback, selecting a ready font only moves the adapter's position.
     */
    public void setCallback(StickerCallback callback) {
        this.stickerCallback = callback;
    }


}
