/*
 * Shows a fixed twelve-row template center in a RecyclerView: a title row, a header of function
 * items and banners, the theme row with eight covers, rows of two or three covers for the other
 * template types, and a footer container that is dropped for VIP users. setData sorts the server
 * items into one list per TemplateType. Each holder reads the list for its position from the
 * adapter fields when it binds, and for the theme row also when it is touched. Taps on covers or
 * "view all" go to the single OnTemplateClickListener as the section type, the touched theme item
 * or null, and a source tag.
 */
package com.selvanex.teldedex.templatex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ui.model.FuncItem;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.iap.TemplateIcons;
import com.selvanex.teldedex.templatex.ui.TemplateListBuilder;
import com.selvanex.teldedex.templatex.view.TemplateRoundRelativeLayout;
import com.selvanex.teldedex.templatex.view.TouchRelativeLayout;
import com.selvanex.mobile.platform.template.api.model.TemplateCenterResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 *  模板中心适配器
 */
public class TemplateCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every holder's touch handler and checked for null at touch time, so it may be set
     * or replaced after the rows are created.
     */
    private OnTemplateClickListener listener;
    /**
     * One list per template type. setData fills them and keeps the server order within each type.
     * setData replaces them with new lists instead of clearing them, so holders always read the
     * current field.
     */
    private LinkedList<TemplateCenterResponse.Data> themeList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> subtitleList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> fxList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> effectFilterList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> filterList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> stickerList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> transitionList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> backgroundList = new LinkedList<>();
    private LinkedList<TemplateCenterResponse.Data> fontList = new LinkedList<>();

    /**
     * Starts empty so the header row can bind before either setter is called. The setters store
     * the given list itself, not a copy.
     */
    private List<FuncItem> headerItems = new ArrayList<>();
    private List<BannerInfo> banners = new ArrayList<>();

    public void setListener(OnTemplateClickListener listener) {
        this.listener = listener;
    }

    /**
     *  设置头部数据
     */
    public void setHeaderItems(List<FuncItem> headerItems) {
        // Only position 1 is refreshed, because the header row binds headerItems and banners
        // together.
        this.headerItems = headerItems;
        notifyItemChanged(1);
    }

    /**
     *  设置轮播图
     */
    public void setBanners(List<BannerInfo> banners) {
        // Changing the banners rebinds the whole header row, so headerItems is passed again as
        // well.
        this.banners = banners;
        notifyItemChanged(1);
    }

    /**
     * VIP status is read on every call. Position 11 is the footer, so a count of 11 ends the list
     * at position 10, the font row.
     */
    @Override
    public int getItemCount() {
        // 会员不显示最后一项（底部）
        return IapManager.getInstance().isVip() ? 11 : 12;
    }

    // 0 标题, 1 头部, 2 底部, 3 两图, 4 三图, 5 八图
    @Override
    public int getItemViewType(int position) {
        // Positions are fixed: position 2 is the theme row, positions 3, 7 and 10 use two covers,
        // and positions 4, 5, 6, 8 and 9 use three covers. Positions outside 0 to 11 fall to the
        // RecyclerView default of 0, the title type.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 5;
            case 3:
            case 7:
            case 10:
                return 3;
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
                return 4;
            case 11:
                return 2;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same view type that onCreateViewHolder used, so each cast matches the
        // holder class created for that type. The title row (type 0) has no data to bind.
        switch (getItemViewType(position)) {
            case 0:
                break;
            case 1:
                ((TemplateCenterHeaderViewHolder) holder).bindData(headerItems, banners);
                break;
            case 2:
                bindAdSlot(holder);
                break;
            case 3:
                ((TwoCoverViewHolder) holder).bind(position);
                break;
            case 4:
                ((ThreeCoverViewHolder) holder).bind(position);
                break;
            case 5:
                ((EightCoverViewHolder) holder).bind(position);
                break;

        }
    }

    /**
     * Fills the footer's container with a view from IapManager3 and hides the container when
     * the factory returns null. Each bind of this row replaces the view added before.
     */
    private void bindAdSlot(RecyclerView.ViewHolder holder) {
        ViewGroup vipLayout = (ViewGroup) holder.itemView.findViewById(ViewIds.vipContainer);
        vipLayout.removeAllViews();
        View ad = IapManager3.getInstance().createCarBottom(vipLayout.getContext());
        if (ad != null) {
            vipLayout.addView(ad);
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated without attaching it to the parent, which RecyclerView needs
        // because it attaches item views itself. The header holder is also given the parent.
        switch (viewType) {
            case 0:
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.templatex_center_head_title, parent, false));
            case 1:
                return new TemplateCenterHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.templatex_center_head, parent, false), parent);
            case 2:
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.templatex_center_foot, parent, false));
            case 3:
                return new TwoCoverViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.templatex_center_t2, parent, false));
            case 4:
                return new ThreeCoverViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.templatex_center_t3, parent, false));
            case 5:
                return new EightCoverViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.templatex_center_t8, parent, false));
        }
        return null;
    }

    /**
     * The view types do not depend on this data, so an empty list still shows every row, with all
     * cover cells hidden.
     */
    public void setData(List<TemplateCenterResponse.Data> list) {
        themeList = new LinkedList<>();
        subtitleList = new LinkedList<>();
        fxList = new LinkedList<>();
        effectFilterList = new LinkedList<>();
        filterList = new LinkedList<>();
        stickerList = new LinkedList<>();
        transitionList = new LinkedList<>();
        backgroundList = new LinkedList<>();
        fontList = new LinkedList<>();
        // Items that share a model are appended in order, so a duplicate item takes a second slot
        // in its section.
        for (TemplateCenterResponse.Data data : list) {
            LinkedList<TemplateCenterResponse.Data> selectedList = null;
            // The comparison calls equals on data.model, so each item needs a non-null model. The
            // first matching type wins.
            if (data.model.equals(TemplateType.THEME.getValue())) {
                selectedList = themeList;
            } else if (data.model.equals(TemplateType.SUBTITLE.getValue())) {
                selectedList = subtitleList;
            } else if (data.model.equals(TemplateType.FX.getValue())) {
                selectedList = fxList;
            } else if (data.model.equals(TemplateType.EFFECT_FILTER.getValue())) {
                selectedList = effectFilterList;
            } else if (data.model.equals(TemplateType.FILTER.getValue())) {
                selectedList = filterList;
            } else if (data.model.equals(TemplateType.STICKER.getValue())) {
                selectedList = stickerList;
            } else if (data.model.equals(TemplateType.TRANSITION.getValue())) {
                selectedList = transitionList;
            } else if (data.model.equals(TemplateType.BACKGROUND.getValue())) {
                selectedList = backgroundList;
            } else if (data.model.equals(TemplateType.FONT.getValue())) {
                selectedList = fontList;
            }
            // An item whose model matches none of the nine types is dropped and never shown.
            if (selectedList != null) {
                selectedList.add(data);
            }
        }
        // A full refresh is used because one call can change every section row.
        notifyDataSetChanged();
    }


    /**
     * Holds the title and footer rows. The footer's container is looked up again on each bind in
     * bindAdSlot, because nothing is cached here.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds the theme section at position 2. Slot i uses covers[i], titles[i], groupIcons[i] and
     * roundLayouts[i], and shows themeList item i.
     */
    public class EightCoverViewHolder extends RecyclerView.ViewHolder {
        ImageView[] covers = new ImageView[8];
        TextView[] titles = new TextView[8];
        ImageView[] groupIcons = new ImageView[8];
        TemplateRoundRelativeLayout[] roundLayouts = new TemplateRoundRelativeLayout[8];
        TextView titleText, subtitleText, viewAllText;
        TouchRelativeLayout touchLayout;

        public EightCoverViewHolder(View itemView) {
            super(itemView);
            covers[0] = itemView.findViewById(ViewIds.iv81Id);
            covers[1] = itemView.findViewById(ViewIds.iv82Id);
            covers[2] = itemView.findViewById(ViewIds.iv83Id);
            covers[3] = itemView.findViewById(ViewIds.iv84Id);
            covers[4] = itemView.findViewById(ViewIds.iv85Id);
            covers[5] = itemView.findViewById(ViewIds.iv86Id);
            covers[6] = itemView.findViewById(ViewIds.iv87Id);
            covers[7] = itemView.findViewById(ViewIds.iv88Id);

            roundLayouts[0] = itemView.findViewById(ViewIds.rllft81Id);
            roundLayouts[1] = itemView.findViewById(ViewIds.rllft82);
            roundLayouts[2] = itemView.findViewById(ViewIds.rllft83);
            roundLayouts[3] = itemView.findViewById(ViewIds.rllft84);
            roundLayouts[4] = itemView.findViewById(ViewIds.rllft85);
            roundLayouts[5] = itemView.findViewById(ViewIds.rllftRatio86);
            roundLayouts[6] = itemView.findViewById(ViewIds.rllftRatio87);
            roundLayouts[7] = itemView.findViewById(ViewIds.rllftRatio88);

            titles[0] = itemView.findViewById(ViewIds.tv81Id);
            titles[1] = itemView.findViewById(ViewIds.tv82Id);
            titles[2] = itemView.findViewById(ViewIds.tv83Id);
            titles[3] = itemView.findViewById(ViewIds.tv84Id);
            titles[4] = itemView.findViewById(ViewIds.tv85Id);
            titles[5] = itemView.findViewById(ViewIds.tv86Id);
            titles[6] = itemView.findViewById(ViewIds.tv87Id);
            titles[7] = itemView.findViewById(ViewIds.tv8x8Id);

            groupIcons[0] = itemView.findViewById(ViewIds.imgVip1);
            groupIcons[1] = itemView.findViewById(ViewIds.imgVip2);
            groupIcons[2] = itemView.findViewById(ViewIds.imgVip3);
            groupIcons[3] = itemView.findViewById(ViewIds.imgVip4);
            groupIcons[4] = itemView.findViewById(ViewIds.imgVip5);
            groupIcons[5] = itemView.findViewById(ViewIds.imgVip6);
            groupIcons[6] = itemView.findViewById(ViewIds.imgVip7);
            groupIcons[7] = itemView.findViewById(ViewIds.imgVip8Id);

            titleText = itemView.findViewById(ViewIds.tvTitle);
            subtitleText = itemView.findViewById(ViewIds.tvDescId);
            viewAllText = itemView.findViewById(ViewIds.tvAllId);
            // The row's root view must be a TouchRelativeLayout, because all touch routing for the
            // row goes through it.
            touchLayout = (TouchRelativeLayout) itemView;
            // Every cover is tagged "cover" and the view-all text is tagged "view_all". The tag is
            // passed on to the listener as the click source.
            touchLayout.putTargetTag(covers[0], "cover");
            touchLayout.putTargetTag(covers[1], "cover");
            touchLayout.putTargetTag(covers[2], "cover");
            touchLayout.putTargetTag(covers[3], "cover");
            touchLayout.putTargetTag(covers[4], "cover");
            touchLayout.putTargetTag(covers[5], "cover");
            touchLayout.putTargetTag(covers[6], "cover");
            touchLayout.putTargetTag(covers[7], "cover");
            touchLayout.putTargetTag(viewAllText, "view_all");
            // Unlike the two-cover and three-cover rows, this handler resolves the touched item.
            // Touching the view-all text finds no slot, so it reports a null item with the tag
            // "view_all".
            touchLayout.setListener(new TouchRelativeLayout.OnTargetTouchListener() {
                @Override
                public void onTargetTouched(View v, String tag) {
                    if (listener != null) {
                        // The touched view is matched against roundLayouts and covers by identity,
                        // and its index selects the theme item. If there is no match, or the index
                        // is at or past themeList.size(), the listener gets a null item.
                        int position = -1;
                        if (v != null) {
                            for (int i = 0; i < roundLayouts.length; i++) {
                                if (roundLayouts[i] == v || covers[i] == v) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        TemplateCenterResponse.Data item = null;
                        if (position >= 0 && position < themeList.size()) {
                            item = themeList.get(position);
                        }
                        // A touch that arrives with a null or empty tag is reported as
                        // "material_area".
                        if (TextUtils.isEmpty(tag)) {
                            tag = "material_area";
                        }
                        // The type is always THEME here, whatever the touched view was.
                        listener.onItemClick(TemplateType.THEME, item, tag);
                    }
                }
            });
        }

        /**
         * Only position 2 binds anything. Any other position leaves the views as they are.
         */
        public void bind(int position) {
            switch (position) {
                case 2:
                    String code = TemplateListBuilder.getCodeByModel(TemplateType.THEME);
                    // The subtitle shows the code that TemplateListBuilder returns for THEME, and
                    // an empty string when that code is null or empty.
                    subtitleText.setText(TextUtils.isEmpty(code) ? "" : code);
                    titleText.setText(AppStringIds.strVeThemeTitle);
                    if (themeList == null) {
                        return;
                    }
                    // Fall-through fills the slots from the highest index down. A size of 8 or
                    // more fills all eight slots, and extra items are ignored. A size of 3 starts
                    // at case 3 and fills slots 2, 1 and 0. A size of 0 fills nothing. A slot with
                    // no group is hidden.
                    for (int i = 0; i < roundLayouts.length; i++) {
                        roundLayouts[i].setVisibility(i < themeList.size() ? View.VISIBLE : View.GONE);
                    }
                    // Example with 5 themes: slots 0 to 4 are made visible and 5 to 7 are gone,
                    // then the switch enters case 5 and loads cover, title and group icon for
                    // items 4, 3, 2, 1 and 0 in that order.
                    switch (themeList.size()) {
                        default:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(7).coverUrl).into(covers[7]);
                            titles[7].setText(themeList.get(7).title);
                            groupIcons[7].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(7).groupCode));
                        case 7:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(6).coverUrl).into(covers[6]);
                            titles[6].setText(themeList.get(6).title);
                            groupIcons[6].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(6).groupCode));
                        case 6:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(5).coverUrl).into(covers[5]);
                            titles[5].setText(themeList.get(5).title);
                            groupIcons[5].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(5).groupCode));
                        case 5:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(4).coverUrl).into(covers[4]);
                            titles[4].setText(themeList.get(4).title);
                            groupIcons[4].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(4).groupCode));
                        case 4:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(3).coverUrl).into(covers[3]);
                            titles[3].setText(themeList.get(3).title);
                            groupIcons[3].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(3).groupCode));
                        case 3:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(2).coverUrl).into(covers[2]);
                            titles[2].setText(themeList.get(2).title);
                            groupIcons[2].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(2).groupCode));
                        case 2:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(1).coverUrl).into(covers[1]);
                            titles[1].setText(themeList.get(1).title);
                            groupIcons[1].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(1).groupCode));
                        case 1:
                            ImageLoader.with(itemView.getContext()).load(themeList.get(0).coverUrl).into(covers[0]);
                            titles[0].setText(themeList.get(0).title);
                            groupIcons[0].setImageDrawable(TemplateIcons.getIconByGroupCode(themeList.get(0).groupCode));
                        case 0:
                            break;
                    }
            }
        }
    }


    /**
     * Binds the three-cover sections: FX at 4, effect filter at 5, filter at 6, transition at 8
     * and background at 9. It has no per-cover titles, only covers and group icons.
     */
    public class ThreeCoverViewHolder extends RecyclerView.ViewHolder {
        ImageView cover1, cover2, cover3;
        ImageView groupIcon1, groupIcon2, groupIcon3;
        TextView titleText, subtitleText, viewAllText;
        TouchRelativeLayout touchLayout;
        /**
         * Written on each bind and read by the touch handler, so a touch reports the section this
         * holder was last bound to.
         */
        int curPos;

        public ThreeCoverViewHolder(View itemView) {
            super(itemView);
            cover1 = itemView.findViewById(ViewIds.iv31Id);
            cover2 = itemView.findViewById(ViewIds.iv32Id);
            cover3 = itemView.findViewById(ViewIds.iv33Id);
            viewAllText = itemView.findViewById(ViewIds.tvAllId);
            groupIcon1 = itemView.findViewById(ViewIds.imgVip1);
            groupIcon2 = itemView.findViewById(ViewIds.imgVip2);
            groupIcon3 = itemView.findViewById(ViewIds.imgVip3);
            titleText = itemView.findViewById(ViewIds.tvTitle);
            subtitleText = itemView.findViewById(ViewIds.tvDescId);
            // As in the theme row, the root must be a TouchRelativeLayout.
            touchLayout = (TouchRelativeLayout) itemView;
            touchLayout.putTargetTag(cover1, "cover");
            touchLayout.putTargetTag(cover2, "cover");
            touchLayout.putTargetTag(cover3, "cover");
            touchLayout.putTargetTag(viewAllText, "view_all");
            touchLayout.setListener(new TouchRelativeLayout.OnTargetTouchListener() {
                @Override
                public void onTargetTouched(View v, String tag) {
                    if (listener != null) {
                        if (TextUtils.isEmpty(tag)) {
                            tag = "material_area";
                        }
                        // Only the section type and tag are reported, with a null item, even when
                        // a specific cover was touched. A curPos outside the five sections reports
                        // nothing.
                        switch (curPos) {
                            case 4:
                                listener.onItemClick(TemplateType.FX, null, tag);
                                break;
                            case 5:
                                listener.onItemClick(TemplateType.EFFECT_FILTER, null, tag);
                                break;
                            case 6:
                                listener.onItemClick(TemplateType.FILTER, null, tag);
                                break;
                            case 8:
                                listener.onItemClick(TemplateType.TRANSITION, null, tag);
                                break;
                            case 9:
                                listener.onItemClick(TemplateType.BACKGROUND, null, tag);
                                break;
                        }

                    }
                }
            });
        }

        /**
         * Sets the title, subtitle and covers for the section at this position from the matching
         * adapter list.
         */
        public void bind(int position) {
            this.curPos = position;
            String groupTitle = null;
            LinkedList<TemplateCenterResponse.Data> list = null;
            // A position outside the five cases leaves list null. The subtitle is then cleared and
            // nothing else changes.
            switch (curPos) {
                case 4:
                    list = fxList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.FX);
                    titleText.setText(AppStringIds.strVeAnimateFrameTitle);
                    break;
                case 5:
                    list = effectFilterList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.EFFECT_FILTER);
                    titleText.setText(AppStringIds.strSpecificFilterTitle);
                    break;
                case 6:
                    list = filterList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.FILTER);
                    titleText.setText(AppStringIds.strNormalFilterTitle);
                    break;
                case 8:
                    list = transitionList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.TRANSITION);
                    titleText.setText(AppStringIds.strEditClipTransition);
                    break;
                case 9:
                    list = backgroundList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.BACKGROUND);
                    titleText.setText(AppStringIds.editClipPageBackgroundTitle);
                    break;
            }
            // The subtitle is the type's code from TemplateListBuilder, or an empty string when
            // none exists.
            subtitleText.setText(TextUtils.isEmpty(groupTitle) ? "" : groupTitle);
            if (list == null) {
                return;
            }
            // Same fall-through as the theme row. A size of 3 or more fills cover3, cover2 and
            // cover1 from items 2, 1 and 0. A size of 1 fills only cover1. A cell with no group is hidden.
            ((View) cover1.getParent()).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            ((View) cover2.getParent()).setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            ((View) cover3.getParent()).setVisibility(list.size() > 2 ? View.VISIBLE : View.GONE);
            // Example with 2 items: cover1 and cover2 cells are visible and the cover3 cell is
            // gone, then the switch enters case 2 and loads item 1 into cover2 and item 0 into
            // cover1.
            switch (list.size()) {
                default:
                    ImageLoader.with(itemView.getContext()).load(list.get(2).coverUrl).into(cover3);
                    groupIcon3.setImageDrawable(TemplateIcons.getIconByGroupCode(list.get(2).groupCode));
                case 2:
                    ImageLoader.with(itemView.getContext()).load(list.get(1).coverUrl).into(cover2);
                    groupIcon2.setImageDrawable(TemplateIcons.getIconByGroupCode(list.get(1).groupCode));
                case 1:
                    ImageLoader.with(itemView.getContext()).load(list.get(0).coverUrl).into(cover1);
                    groupIcon1.setImageDrawable(TemplateIcons.getIconByGroupCode(list.get(0).groupCode));
                case 0:
                    break;
            }
        }
    }


    /**
     * Binds the two-cover sections: subtitle at 3, sticker at 7 and font at 10. It has one group
     * icon for the whole row.
     */
    public class TwoCoverViewHolder extends RecyclerView.ViewHolder {
        ImageView cover1, cover2;
        ImageView groupIcon;
        TextView titleText, subtitleText, viewAllText;
        TouchRelativeLayout touchLayout;
        /**
         * Set on bind and read when the row is touched, so the reported type follows the last
         * bound position.
         */
        int curPos;

        public TwoCoverViewHolder(View itemView) {
            super(itemView);
            cover1 = itemView.findViewById(ViewIds.iv21Id);
            cover2 = itemView.findViewById(ViewIds.iv22Id);
            viewAllText = itemView.findViewById(ViewIds.tvAllId);
            titleText = itemView.findViewById(ViewIds.tvTitle);
            subtitleText = itemView.findViewById(ViewIds.tvDescId);
            groupIcon = itemView.findViewById(ViewIds.imgVip1);
            touchLayout = (TouchRelativeLayout) itemView;
            touchLayout.putTargetTag(cover1, "cover");
            touchLayout.putTargetTag(cover2, "cover");
            touchLayout.putTargetTag(viewAllText, "view_all");
            touchLayout.setListener(new TouchRelativeLayout.OnTargetTouchListener() {
                @Override
                public void onTargetTouched(View v, String tag) {
                    if (listener != null) {
                        if (TextUtils.isEmpty(tag)) {
                            tag = "material_area";
                        }
                        // As in the three-cover row, only the section type and tag are reported
                        // and the item is always null.
                        switch (curPos) {
                            case 3:
                                listener.onItemClick(TemplateType.SUBTITLE, null, tag);
                                break;
                            case 7:
                                listener.onItemClick(TemplateType.STICKER, null, tag);
                                break;
                            case 10:
                                listener.onItemClick(TemplateType.FONT, null, tag);
                                break;
                        }

                    }
                }
            });
        }

        /**
         * Picks the list, subtitle code and title string for positions 3, 7 and 10. Any other
         * position clears the subtitle and returns.
         */
        public void bind(int position) {
            this.curPos = position;
            String groupTitle = null;
            LinkedList<TemplateCenterResponse.Data> list = null;
            switch (curPos) {
                case 3:
                    list = subtitleList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.SUBTITLE);
                    titleText.setText(AppStringIds.strVeSubtitleTitle);
                    break;
                case 7:
                    list = stickerList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.STICKER);
                    titleText.setText(AppStringIds.strEditorStickerTitle);
                    break;
                case 10:
                    list = fontList;
                    groupTitle = TemplateListBuilder.getCodeByModel(TemplateType.FONT);
                    titleText.setText(AppStringIds.strVeFontTitle);
                    break;

            }
            subtitleText.setText(TextUtils.isEmpty(groupTitle) ? "" : groupTitle);
            if (list == null) {
                return;
            }
            // A size of 2 or more loads both covers. Only item 0 sets groupIcon, because this row
            // has a single icon view. A cell with no group is hidden.
            ((View) cover1.getParent()).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            ((View) cover2.getParent()).setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            // Example with 1 item: the cover1 cell is visible and the cover2 cell is gone, and the
            // switch enters case 1, loading item 0 and its group icon.
            switch (list.size()) {
                default:
                    ImageLoader.with(itemView.getContext()).load(list.get(1).coverUrl).into(cover2);
                case 1:
                    ImageLoader.with(itemView.getContext()).load(list.get(0).coverUrl).into(cover1);
                    groupIcon.setImageDrawable(TemplateIcons.getIconByGroupCode(list.get(0).groupCode));
                case 0:
                    break;
            }
        }
    }


    /**
     * type is the section that was touched. data is a theme item only when a theme cover within
     * the list's size was touched, and null for every other touch. from is the touched view's tag,
     * or "material_area" when the tag was empty.
     */
    public interface OnTemplateClickListener {
        void onItemClick(TemplateType type, TemplateCenterResponse.Data data, String from);
    }


}
