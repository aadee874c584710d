/*
 * Shows a list of font templates in a ListView, one row per TemplateInfo, and drives each row's
 * download and apply controls. getView reuses a FontItemHolder per row view, binds it to the row's
 * template and chooses which controls are visible from previewMode and the template's nState.
 * Clicking download logs an event and starts the TemplateDownloader with the holder as its
 * listener. The holder's callbacks then write nState back into the shared TemplateInfo and update
 * the row in place, so later getView calls draw the same state. Clicking select or apply forwards
 * the template, or the font path the downloader resolves for it, to the ItemActionListener.
 */
package com.selvanex.teldedex.template.info.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.common.EventLogger;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.DownloadStats;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.NetworkUtils;
import com.selvanex.teldedex.utils.UrlUtils;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplateDownloader;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.ui.view.ProgressWheel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;

/**
 * 字体列表适配器2
 * 用于字体模板列表的显示
 */
public class FontListAdapter2 extends BaseAdapter {

    // 数据和状态
    private ArrayList<TemplateInfo> templates = new ArrayList<>();
    /**
     * Read only in getView, so a change shows on the next redraw; setPreviewMode does not refresh
     * the list by itself.
     */
    private boolean previewMode = false;
    private ItemActionListener listener;
    /**
     * Supplies progress for rows in state 8, starts downloads and resolves the font path used on
     * apply.
     */
    private TemplateDownloader downloadManager;

    // 内部
    private Activity activity;

    public FontListAdapter2(Activity context, TemplateDownloader downloadManager) {
        this.activity = context;
        this.downloadManager = downloadManager;
    }

    /**
     * 获取适配器的数据项列表
     *
     * @return 数据项列表
     */
    public List<TemplateInfo> getTemplates() {
        // Returns a new list, so callers can change it without touching the adapter's own list;
        // the TemplateInfo objects in it are the same instances.
        return new ArrayList<>(this.templates);
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器实例
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents and keeps the same list instance; a null argument leaves the list
     * empty. Only references are copied, so holder callbacks that change nState change the
     * caller's TemplateInfo objects.
     */
    public void setTemplates(List<TemplateInfo> templates) {
        this.templates.clear();
        if (templates != null) {
            this.templates.addAll(templates);
        }
        notifyDataSetChanged();
    }

    public void setPreviewMode(boolean isPreviewMode) {
        this.previewMode = isPreviewMode;
    }

    public boolean isPreviewMode() {
        return this.previewMode;
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object getItem(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable after setTemplates reorders the
        // data.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View listItemView;
        FontItemHolder viewHolder;
        TemplateInfo templateInfo = templates.get(i);
        // A fresh row inflates the layout and looks up its child views once; the holder is stored
        // in the tag so a recycled row can skip the lookups.
        if (view == null) {
            viewHolder = new FontItemHolder();
            listItemView = View.inflate(activity, unnamed.LayoutIds2.v4_xiaoying_ve_subtitle_fontlistitem_layout, null);
            // 初始化视图
            viewHolder.fontNameImage = listItemView.findViewById(unnamed.ViewIds.font_name_img);
            viewHolder.separatorImage = listItemView.findViewById(unnamed.ViewIds.imgview_template_item_sep);
            viewHolder.topPadding = listItemView.findViewById(unnamed.ViewIds.layout_top_padding);
            viewHolder.progressWheel = listItemView.findViewById(unnamed.ViewIds.template_pack_download_progress);
            viewHolder.downloadImage = listItemView.findViewById(unnamed.ViewIds.btnDownload);
            viewHolder.selectImage = listItemView.findViewById(unnamed.ViewIds.imgDelete);
            viewHolder.applyButton = listItemView.findViewById(unnamed.ViewIds.btn_apply);
            viewHolder.vipApplyImage = listItemView.findViewById(unnamed.ViewIds.template_imgview_apply);
            viewHolder.vipFlag = listItemView.findViewById(unnamed.ViewIds.flagVip);

            listItemView.setTag(viewHolder);
        } else {
            listItemView = view;
            // A recycled row still carries the visibility and progress of the template it showed
            // before, which is why every branch below sets each control explicitly.
            viewHolder = (FontItemHolder) view.getTag();
        }

        // Only the first row shows the top padding, e.g. i=0 visible and i=3 gone; both branches
        // are needed because recycled rows move between positions.
        if (i > 0) {
            viewHolder.topPadding.setVisibility(View.GONE);
        } else {
            viewHolder.topPadding.setVisibility(View.VISIBLE);
        }

        int nTemplateState = templateInfo.nState;
        // Rebinds the holder to this row's template, so download callbacks compare ttids against
        // the template now shown.
        viewHolder.setInfo(templateInfo);
        
        // In preview mode only the select control is visible, whatever the template's state.
        if (previewMode) {
            viewHolder.downloadImage.setVisibility(View.GONE);
            viewHolder.selectImage.setVisibility(View.VISIBLE);
            viewHolder.applyButton.setVisibility(View.GONE);
            viewHolder.vipApplyImage.setVisibility(View.GONE);
            viewHolder.progressWheel.setVisibility(View.GONE);
            ImageLoader.loadImage(activity, templateInfo.strIcon, viewHolder.fontNameImage);
        } else {
            // State 1 shows the download button beside an empty wheel at 0 with no text.
            if (nTemplateState == 1) {
                viewHolder.downloadImage.setVisibility(View.VISIBLE);
                viewHolder.selectImage.setVisibility(View.GONE);
                viewHolder.applyButton.setVisibility(View.GONE);
                viewHolder.vipApplyImage.setVisibility(View.GONE);
                viewHolder.progressWheel.setVisibility(View.VISIBLE);
                viewHolder.progressWheel.setProgress(0);
                viewHolder.progressWheel.setText("");
            } else if (nTemplateState == 8) {
                int nProgress = downloadManager.getDownloadProgress(templateInfo.ttid);
                viewHolder.downloadImage.setVisibility(View.GONE);
                viewHolder.selectImage.setVisibility(View.GONE);
                viewHolder.applyButton.setVisibility(View.GONE);
                viewHolder.vipApplyImage.setVisibility(View.GONE);
                viewHolder.progressWheel.setVisibility(View.VISIBLE);
                viewHolder.progressWheel.setProgress(nProgress);
                viewHolder.progressWheel.setText(nProgress + "%");
            } else if (nTemplateState == 6) {
                viewHolder.downloadImage.setVisibility(View.GONE);
                viewHolder.selectImage.setVisibility(View.GONE);
                // Premium or an unlocked VIP shows the plain apply button, otherwise the VIP apply
                // image; INVISIBLE keeps the hidden control's space so the layout does not shift.
                if (unnamed.PreferenceStore.isPremium() || com.selvanex.teldedex.template.util.TemplateVipUtils.isVipUnlocked()) {
                    viewHolder.applyButton.setVisibility(View.VISIBLE);
                    viewHolder.vipApplyImage.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.vipApplyImage.setVisibility(View.VISIBLE);
                    viewHolder.applyButton.setVisibility(View.INVISIBLE);
                }
                viewHolder.progressWheel.setVisibility(View.GONE);
            }
        }
        
        // The VIP flag is set on every bind, in both preview and normal mode.
        viewHolder.vipFlag.setVisibility(
                TemplatePurchaseChecker.isNeedToPurchase(templateInfo.ttid) ? View.VISIBLE : View.GONE);

        // A new listener is made on each bind, so a recycled row's clicks refer to its current
        // template and not the one it showed before.
        ItemClickListener itemClickListener = new ItemClickListener(viewHolder, templateInfo);
        viewHolder.applyButton.setOnClickListener(itemClickListener);
        viewHolder.vipApplyImage.setOnClickListener(itemClickListener);
        viewHolder.downloadImage.setOnClickListener(itemClickListener);
        viewHolder.selectImage.setOnClickListener(itemClickListener);

        ImageLoader.loadImage(activity, templateInfo.strIcon, viewHolder.fontNameImage);
        return listItemView;
    }
    
    // 工具方法
    private void downloadFont(FontItemHolder viewHolder, TemplateInfo templateInfo) {
        // Event logging is wrapped so that any failure in it still lets the download start below.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "font");
            map.put("name", templateInfo.ttid);
            EventLogger.logEvent(activity, "Template_Download_New", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The holder is registered for this ttid before the download starts, so callbacks for it
        // reach this row's views.
        if (downloadManager != null) {
            // The converted URL is used only for the download stats record.
            String strUrl = UrlUtils.convertUrl(templateInfo.strUrl);
            DownloadStats.recordDownloadRequest(templateInfo.ttid, templateInfo.nSize, strUrl);
            downloadManager.setDownloadListener(templateInfo.ttid, viewHolder);
            downloadManager.startDownload(templateInfo.ttid);
        }
    }

    /**
     * 字体项目交互动作监听接口
     */
    public interface ItemActionListener {
        
        /**
         * 点击字体项时回调
         *
         * @param info 字体模板信息
         */
        void onFontAction(TemplateInfo info);
        
        /**
         * 应用字体时回调
         *
         * @param fontPath 字体文件路径
         */
        void onApplyFont(String fontPath);
    }

    /**
     * 字体项视图持有者
     */
    public class FontItemHolder implements TemplateDownloader.DownloadListener {
        ImageView fontNameImage;
        ImageView downloadImage;
        ImageView selectImage;
        TextView topPadding;
        ImageView separatorImage;
        TextView applyButton;
        ImageView vipApplyImage;
        View vipFlag;
        ProgressWheel progressWheel;
        /**
         * The template currently bound by getView; each callback checks the ttid against it
         * because a recycled holder may have moved on to another template.
         */
        TemplateInfo info;

        /**
         * 设置模板信息
         *
         * @param info 模板信息
         */
        public void setInfo(TemplateInfo info) {
            this.info = info;
        }

        @Override
        public boolean onDownloadProgress(String ttid, int progress) {
            // Writes state 8 into the shared template so a later getView also draws the row as in
            // progress; always returns false.
            if (ttid.equals(info.ttid)) {
                info.nState = 8;
                downloadImage.setVisibility(View.GONE);
                progressWheel.setVisibility(View.VISIBLE);
                progressWheel.setProgress(progress);
                progressWheel.setText(progress + "%");
            }
            return false;
        }

        @Override
        public boolean onDownloadComplete(String ttid) {
            // Records success, writes state 6 and shows the apply control by the same premium or
            // VIP rule getView uses; always returns false.
            if (ttid.equals(info.ttid)) {
                DownloadStats.recordDownloadSuccess(activity, info.ttid, "Template_Download_Font", "mc_list", info.strTitle);
                info.nState = 6;
                downloadImage.setVisibility(View.GONE);
                selectImage.setVisibility(View.GONE);

                if (unnamed.PreferenceStore.isPremium() || com.selvanex.teldedex.template.util.TemplateVipUtils.isVipUnlocked()) {
                    applyButton.setVisibility(View.VISIBLE);
                    vipApplyImage.setVisibility(View.INVISIBLE);
                } else {
                    vipApplyImage.setVisibility(View.VISIBLE);
                    applyButton.setVisibility(View.INVISIBLE);
                }

                progressWheel.setVisibility(View.GONE);
                progressWheel.setProgress(0);
            }
            return false;
        }

        @Override
        public boolean onDownloadStart(String ttid) {
            // Puts the row back to state 1, with the download button shown and the wheel reset to
            // 0 with empty text; always returns false.
            if (ttid.equals(info.ttid)) {
                DownloadStats.recordDownloadFail(activity, info.ttid, "Template_Download_Font", "mc_list", info.strTitle);
                info.nState = 1;
                downloadImage.setVisibility(View.VISIBLE);
                selectImage.setVisibility(View.GONE);
                applyButton.setVisibility(View.GONE);
                vipApplyImage.setVisibility(View.GONE);
                progressWheel.setVisibility(View.INVISIBLE);
                progressWheel.setProgress(0);
                progressWheel.setText("");
            }
            return false;
        }
    }

    /**
     * 项目点击事件监听器
     */
    public class ItemClickListener implements View.OnClickListener {
        FontItemHolder holder;
        TemplateInfo templateInfo;

        /**
         * 构造函数
         *
         * @param viewHolder 视图持有者
         * @param templateInfo 模板信息
         */
        public ItemClickListener(FontItemHolder viewHolder, TemplateInfo templateInfo) {
            this.holder = viewHolder;
            this.templateInfo = templateInfo;
        }

        @Override
        public void onClick(View view) {
            // Tells the actions apart by comparing the clicked view with this row's own views.
            if (view == holder.downloadImage) {
                // When offline, a toast is shown instead and no download starts.
                if (NetworkUtils.isNetworkAvailable(activity, true)) {
                    downloadFont(holder, templateInfo);
                } else {
                    ToastUtils.show(activity, AppStringIds.strComMsgNetworkInactive, 1);
                }
            } else if (view == holder.selectImage) {
                // Nothing happens when no listener is set.
                if (listener != null && templateInfo != null) {
                    listener.onFontAction(templateInfo);
                }
            } else if (view == holder.applyButton || view.equals(holder.vipApplyImage)) {
                if (listener != null && templateInfo != null) {
                    String fontPath = downloadManager.getTemplatePath(templateInfo.ttid);
                    listener.onApplyFont(fontPath);
                }
            }
        }
    }

}
