package com.selvanex.teldedex.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.explorer.util.ExplorerNameMap;
import com.selvanex.teldedex.gallery.view.FooterView;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;
import com.selvanex.teldedex.videoeditor.model.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * RecyclerView 分组列表适配器
 * 用于展示媒体分组（如相册、文件夹），每个分组显示封面图、名称、新项目标记和项目数
 * 支持网格布局（2列），最后一项支持 footer 视图
 */
public class MediaGroupAdapter extends RecyclerView.Adapter {
    /** 分组点击回调监听器 */
    private GroupClickListener listener;
    /** 上下文引用 */
    private Context mContext;
    /** footer 视图 */
    private FooterView footerView;

    /** 水平方向的网格间距（像素） */
    private final int gridSpacing;

    /** 是否显示具名分组（true：使用分组名称映射；false：普通文件夹分组） */
    private boolean showingNamedGroups = true;

    /** 分组数据列表 */
    private List<MediaGroupItem> groups = new ArrayList<>();

    /** 分组路径到名称资源 ID 的映射表（具名分组模式下使用） */
    private Map<String, Integer> groupNameResIds;

    /**
     * 分组点击回调接口
     */
    public interface GroupClickListener {
        /** 当点击分组项时回调 */
        void onGroupClick(int position);
    }

    /**
     * 分组列表项的 ViewHolder
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        /** 编辑封面容器（点击区域） */
        RelativeLayout container;
        /** 媒体封面缩略图 */
        ImageView thumbnail;
        /** 新项目标记 */
        ImageView newBadge;
        /** 分组名称文本 */
        TextView nameText;
        /** 分组内项目数量文本 */
        TextView countText;

        /**
         * 构造方法，绑定子视图（footer 视图时跳过绑定）
         *
         * @param itemView 列表项根视图
         */
        public GroupViewHolder(View itemView) {
            super(itemView);
            // The footer is matched by identity. Its holder keeps null child fields, so nothing
            // may bind into it.
            if (itemView == footerView) {
                // footer 视图不绑定子组件
                return;
            }
            container = (RelativeLayout) itemView
                    .findViewById(ViewIds.layoutAlbumItemId);
            // 相册封面
            thumbnail = (ImageView) itemView.findViewById(ViewIds.editAlbumCoverId);
            // 新项目标记
            newBadge = (ImageView) itemView.findViewById(ViewIds.fileNewIcon);
            // 相册名称
            nameText = (TextView) itemView.findViewById(ViewIds.editAlbumTitle);
            // 相册下的文件个数提示
            countText = (TextView) itemView.findViewById(ViewIds.editAlbumItemNum);

        }

    }

    /**
     * 构造方法，初始化网格间距
     *
     * @param context Android 上下文
     */
    public MediaGroupAdapter(Context context) {
        super();
        mContext = context;

        // 网格间距 15dp
        gridSpacing = DimenUtils.dpToPx(context, 15);
    }

    /**
     * 设置分组点击回调监听器
     *
     * @param listener 监听器实例
     */
    public void setListener(GroupClickListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder 绑定分发：具名分组 vs 普通文件夹分组
     *
     * @param holder 目标 ViewHolder
     * @param position    适配器位置
     */
    public void bindHolder(GroupViewHolder holder, int position) {
        if (showingNamedGroups) {
            bindNamedGroup(holder, position);
        } else {
            bindPlainGroup(holder, position);
        }
    }

    /**
     * 设置 footer 视图
     * 设置后自动通知适配器在最后一项插入 footer
     *
     * @param footerView footer 视图
     */
    public void setFooterView(FooterView footerView) {
        this.footerView = footerView;
        // This runs after the field is set, so in named mode getItemCount already includes the
        // footer and the index is its new last position.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 绑定普通文件夹分组数据到指定卡槽
     *
     * 与 {@link #bindNamedGroup(GroupViewHolder, int)} 的区别：
     * - 不使用分组名称映射
     * - 不显示新项目标记
     * - 显示 countForSns 作为项目数
     *
     * @param holder       目标 ViewHolder
     * @param position          适配器位置
     * @see #bindNamedGroup(GroupViewHolder, int)
     */
    private void bindPlainGroup(GroupViewHolder holder, int position) {
        if (null == groups) {
            return;
        }

        if (position < 0 || position >= groups.size())
            return;

        final MediaGroupItem mediaGroupItem = groups.get(position);
        if (null == mediaGroupItem) {
            return;
        }

        // 设置项宽度为屏幕（减去间距）的一半，保持正方形
        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        // Two square columns sit between three gaps of gridSpacing. For example, a 1080px screen
        // with gridSpacing 45 gives (1080 - 135) / 2 = 472px per side.
        params.width = (ScreenMetrics.getInstance().screenWidth - 3*gridSpacing)/2;
        params.height = (ScreenMetrics.getInstance().screenWidth - 3*gridSpacing)/2;
        holder.container.setLayoutParams(params);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than from the bound position, so it
                    // follows later inserts and removals. RecyclerView returns NO_POSITION (-1)
                    // while the item is being removed.
                    listener.onGroupClick(holder.getAdapterPosition());
                }
            }
        });

        String coverUrl = mediaGroupItem.coverPhotoUrl;

        ImageLoader.loadImage(mContext,
                EditorDrawableIds.comDefaultPicBg,
                coverUrl == null && !mediaGroupItem.mediaItemList.isEmpty()
                        ? mediaGroupItem.mediaItemList.get(0).thumbUrl : coverUrl,
                holder.thumbnail);

        // Plain groups show countForSns, not the list size.
        holder.countText.setText(String.valueOf(mediaGroupItem.countForSns));
        holder.nameText.setText(mediaGroupItem.strGroupDisplayName);
    }

    /**
     * 绑定具名分组数据到指定卡槽
     *
     * 通过 {@link ExplorerNameMap} 将文件夹路径映射为可读名称，
     * 并展示视频与图片总数（二者皆为 0 时展示项目总数）。
     *
     * @param holder 目标 ViewHolder
     * @param position    适配器位置
     * @see #bindPlainGroup(GroupViewHolder, int)
     */
    private void bindNamedGroup(final GroupViewHolder holder, int position) {
        // The footer holder has no child views, so only view type 0 is bound. The type comes from
        // the holder's current position.
        if (getItemViewType(holder.getAdapterPosition()) == 0) {
            // 设置分组项宽度为屏幕一半（减去间距）
            ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            params.width = (ScreenMetrics.getInstance().screenWidth - 3*gridSpacing)/2;
            params.height = (ScreenMetrics.getInstance().screenWidth - 3*gridSpacing)/2;
            holder.container.setLayoutParams(params);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGroupClick(holder.getAdapterPosition());
                    }
                }
            });
            MediaGroupItem mediaGroupItem = groups.get(position);
            int length = mediaGroupItem.mediaItemList.size();
            MediaItem mediaItem = null;
            if (length > 0) {
                // The first list element must be an ExtMediaItem, or this cast throws.
                mediaItem = mediaGroupItem.mediaItemList.get(0);
            }

            // A group with no items and an empty cover URL is left unbound, so the reused views
            // keep their previous name, count and cover.
            if (mediaItem != null || !TextUtils.isEmpty(mediaGroupItem.coverPhotoUrl)) {

                // groupNameResIds is filled only by setNamedGroups with a non-null list. It is
                // keyed by the group's parent path, and a missing key keeps the stored display
                // name.
                Integer name = groupNameResIds.get(mediaGroupItem.strParentPath);

                if (null != mContext) {
                    if (null != name) {
                        try {
                            // This writes the localized name back into the shared MediaGroupItem,
                            // so it outlives this bind. If the resource is missing, the exception
                            // is printed and the earlier name stays.
                            mediaGroupItem.strGroupDisplayName = mContext.getResources().getString(name);
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    holder.nameText.setText(mediaGroupItem.strGroupDisplayName);

                    // 显示新项目标记
                    holder.newBadge.setVisibility(mediaGroupItem.lNewItemCount > 0 ? View.VISIBLE : View.INVISIBLE);

                    // 根据视频和图片数量选择默认占位图
                    int videoSize = ExplorerUtils.getVideoCount(mediaGroupItem);
                    int imageSize = ExplorerUtils.getImageCount(mediaGroupItem);

                    int defaultImg;
                    if (videoSize > 0) {
                        defaultImg = EditorDrawableIds.comDefaultVideoBg;
                    } else {
                        defaultImg = EditorDrawableIds.comDefaultPicBg;
                    }

                    int totalSize = videoSize + imageSize;

                    // 无视频无图片时显示总项数，否则显示视频+图片总数
                    if (totalSize == 0) {
                        holder.countText.setText(String.valueOf(mediaGroupItem.mediaItemList.size()));
                    } else {
                        holder.countText.setText(String.valueOf(totalSize));
                    }

                    // 加载封面图
                    if(mediaItem != null && !TextUtils.isEmpty(mediaItem.path)) {
                        // The first item's local path takes priority over coverPhotoUrl. When both
                        // are empty, the thumbnail is not reloaded.
                        ImageLoader.loadImage(mContext, defaultImg, mediaItem.path, holder.thumbnail,
                                ImageLoader.ImageType.IMAGE);
                    } else if(!TextUtils.isEmpty(mediaGroupItem.coverPhotoUrl)) {
                        ImageLoader.loadImage(mContext, defaultImg, mediaGroupItem.coverPhotoUrl, holder.thumbnail,
                                ImageLoader.ImageType.IMAGE);
                    }
                }
            }
        } else {
            getItemViewType(position);
        }
    }

    /**
     * 获取指定位置的分组数据
     *
     * @param index 分组索引
     * @return 媒体分组项
     */
    public MediaGroupItem getGroup(int index) {
        return groups.get(index);
    }

    /**
     * 创建新的卡槽实例
     *
     * 如果视图类型为 footer 且 footerView 不为 null，返回 footer 卡槽；
     * 否则创建普通的分组项卡槽。
     *
     * @param viewGroup 父视图容器
     * @param viewType        视图类型标识
     * @return ViewHolder 实例
     */
    public GroupViewHolder createGroupHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 reuses the single footerView instance instead of inflating a new row.
        if (footerView != null && viewType == 1) {
            return new GroupViewHolder(footerView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    LayoutIds2.galleryItemFolder, viewGroup, false);
            return new GroupViewHolder(view);
        }
    }

    /**
     * 移除 footer 视图
     * 调用后通知适配器删除最后一项
     */
    public void removeFooter() {
        if (null != footerView) {
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * 设置普通媒体分组列表（非具名分组模式）
     *
     * 切换到 showingNamedGroups = false，适配器将使用 {@link #bindPlainGroup(GroupViewHolder, int)} 绑定。
     *
     * @param mediaGroupList 媒体分组列表
     * @see #setNamedGroups(List)
     */
    public void setPlainGroups(List<MediaGroupItem> mediaGroupList) {
        // The mode switches even for a null list. In that case the current groups stay and
        // notifyDataSetChanged is not called.
        showingNamedGroups = false;

        if (null != mediaGroupList) {
            groups.clear();
            groups.addAll(mediaGroupList);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置具名媒体分组列表
     *
     * 切换到 showingNamedGroups = true，适配器使用 {@link #bindNamedGroup(GroupViewHolder, int)} 绑定，
     * 并初始化分组名称映射表。
     *
     * @param mediaGroupList 具名媒体分组列表
     * @see #setPlainGroups(List)
     */
    public void setNamedGroups(List<MediaGroupItem> mediaGroupList) {
        showingNamedGroups = true;

        if (null != mediaGroupList) {
            // The name map is fetched again on each call, before the new groups are bound.
            groupNameResIds = ExplorerNameMap.getNameResMap();
            groups.clear();
            groups.addAll(mediaGroupList);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取总项数（具名分组模式下有 footer 时 +1）
     *
     * @return 项目总数
     */
    @Override
    public int getItemCount() {
        if (showingNamedGroups) {
            // Only named mode counts the footer row; plain mode counts the groups alone.
            return null == footerView ? groups.size() : groups.size() + 1;
        } else {
            return null == groups ? 0 : groups.size();
        }
    }

    /**
     * 根据 footerView 存在状态返回视图类型
     * 最后一项为 footer（类型 1），其余为普通项（类型 0）
     *
     * @param position 位置索引
     * @return 视图类型
     */
    @Override
    public int getItemViewType(int position) {
        // With a footer set in named mode, the last position is type 1 and all others are type 0.
        // Without a footer, or in plain mode, every position is type 0.
        if (null == footerView || !showingNamedGroups) {
            return 0;
        } else if (position == (getItemCount() - 1)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((GroupViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createGroupHolder(viewGroup, viewType);
    }
}
