/*
 * Binds one media cell inside a gallery row. It looks up the cell's child views once and sizes the
 * thumbnail square to a quarter of the screen width. On each bind it loads the thumbnail, sets the
 * video badge, duration, selection mark and preview bar, and installs two click handlers. Items
 * fall into three cases tested in order: image, local video, then cloud video. Both click handlers
 * post a message to the Handler given to setHandler, carrying the group number and in-group index,
 * so setHandler must run before the first click.
 */
package com.selvanex.teldedex.gallery.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.gallery.ImgPreviewCache;
import com.selvanex.teldedex.gallery.helper.ItemFlags;
import com.selvanex.teldedex.sns.MediaType;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;

import unnamed.AnimUtils;
import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

/**
 * 单个媒体项视图绑定器，负责将媒体数据绑定到ViewHolder的子视图上
 * 处理缩略图加载、视频时长显示、选中状态、预览入口和点击事件
 */
public class MediaItemBinder {

    /** 缩略图默认尺寸（像素） */
    private int thumbSize = 148;
    /** 事件处理器，用于发送点击和预览消息 */
    private Handler handler;
    /** Android上下文引用 */
    private Context context;
    /** 缓存的视图组件集合 */
    private Views views;

    /**
     * 封装单个媒体项中的所有子视图组件
     */
    public static class Views {
        /** 缩略图视图 */
        ImageView thumbnail;
        /** 缩略图容器布局（控制尺寸） */
        RelativeLayout thumbContainer;
        /** 点击遮罩视图（响应点击事件） */
        ImageView clickTarget;
        /** 视频标记布局（显示播放图标和时长） */
        RelativeLayout videoBadge;
        /** 视频时长文本视图 */
        TextView durationText;
        /** 选中状态标记视图 */
        ImageView selectedMark;
        /** 预览图标视图 */
        ImageView checkIcon;
        /** 预览入口布局（包含预览图标） */
        RelativeLayout bottomBar;
    }

    /**
     * 构造方法，初始化视图缓存并计算缩略图尺寸
     *
     * @param mContext 上下文
     * @param root 媒体项的根视图布局
     */
    public MediaItemBinder(Context mContext, RelativeLayout root) {
        // The context is kept for dpToPx below and for every ImageLoader call in bindItem.
        context = mContext;

        // Views are looked up once here and reused on every bindItem call, since the same cell is
        // rebound as the list scrolls.
        views = new Views();
        views.thumbnail = (ImageView) root.findViewById(ViewIds.imgIcon);
        views.thumbContainer = (RelativeLayout) root.findViewById(ViewIds.itemLayout);
        views.videoBadge = (RelativeLayout) root.findViewById(ViewIds.layoutVideoMarkId);
        views.durationText = (TextView) root.findViewById(ViewIds.txtVideoDuration);
        views.clickTarget = (ImageView) root.findViewById(ViewIds.imgClickMask);
        views.bottomBar = (RelativeLayout) root.findViewById(ViewIds.galleryPreviewLayoutId);
        views.checkIcon = (ImageView) root.findViewById(ViewIds.galleryPreviewBtnId);
        views.selectedMark = (ImageView) root.findViewById(ViewIds.itemGifMark);

        // Four cells share the screen width with three 1dp gaps between them. For example, a 1080
        // px screen where dpToPx gives 3 yields (1080 - 9) / 4 = 267 px after integer division.
        // This replaces the 148 default before any bind can read it.
        thumbSize = ScreenMetrics.getInstance().screenWidth
                - DimenUtils.dpToPx(context, 1) * 3;
        thumbSize /= 4;
    }

    /**
     * 设置事件处理器
     * 
     * @param handle 事件处理器
     */
    public void setHandler(Handler handle) {
        // Both click handlers send through this handler; the row adapter passes the same handler
        // to every binder.
        handler = handle;
    }

    /**
     * 绑定媒体项数据到视图
     * 根据媒体类型加载缩略图、显示时长、设置选中状态和预览入口
     *
     * @param explorer 媒体数据源
     * @param groupNum 组编号
     * @param index 组内索引
     */
    public void bindItem(ExplorerUtils explorer, final int groupNum, final int index) {

        // getItem takes the group number and the index within that group; a null result leaves the
        // cell showing what it last displayed.
        final ExtMediaItem mediaItem = explorer.getItem(groupNum, index);
        if (mediaItem == null)
            return;

        // The type is read from the file path; the isGif flag is only consulted in the local-video
        // branch.
        int mediaType = MediaFileUtils2.getFileType(mediaItem.path);
        boolean isGif = (mediaType == 210);

        // The container is resized on every bind so the square size holds whatever size the
        // inflated layout gave it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) views.thumbContainer.getLayoutParams();
        params.width = thumbSize;
        params.height = thumbSize;
        views.thumbContainer.setLayoutParams(params);

        // The image branch wins if either the path type is an image or the item's own mediaType is
        // image, so an item flagged as image never reaches the video branches.
        if (MediaFileUtils2.isImageType(mediaType) || MediaType.MEDIA_TYPE_IMAGE == mediaItem.mediaType) {// 图片
            //绑定缩略图
            ImageLoader.loadImage(context,
                    EditorDrawableIds.comDefaultPicBg, mediaItem.path, views.thumbnail,
                    ImageLoader.ImageType.IMAGE);
            //图片预览标识
            if (ImgPreviewCache.getInstance().isNormalMode()){
                views.checkIcon.setImageResource(EditorDrawableIds.galleryImgPreviewIcon);
                views.bottomBar.setVisibility(View.VISIBLE);
            } else {
                // For images the preview bar shows only in ImgPreviewCache's normal mode;
                // otherwise it is hidden.
                views.bottomBar.setVisibility(View.GONE);
            }

            //设置是否选中标识
            views.selectedMark.setVisibility(ItemFlags.isSelected(mediaItem.path) ? View.VISIBLE : View.GONE);

            //设置视频时长
            views.videoBadge.setVisibility(View.GONE);
            // Each branch sets the badge, duration, selection mark and preview bar explicitly,
            // because a recycled cell still carries the previous item's state.
            views.durationText.setVisibility(View.GONE);

        } else if ((MediaFileUtils2.isVideoType(mediaType) || mediaItem.duration > 0)
                && mediaItem.mediaType != MediaType.MEDIA_TYPE_VIDEO) { // 本地视频

            // This branch covers items detected as video by path type or by a positive duration,
            // but only when mediaType is not MEDIA_TYPE_VIDEO. When isGif is set, only the default
            // drawable is loaded, with no path.
            if (isGif) {
                // GIF 只显示默认图
                ImageLoader.loadImage(context, EditorDrawableIds.comDefaultVideoBg, views.thumbnail);
            } else {
                ImageLoader.loadImage(context,
                        EditorDrawableIds.comDefaultVideoBg, mediaItem.path, views.thumbnail,
                        ImageLoader.ImageType.VIDEO);
            }

            //视频预览标识
            views.videoBadge.setVisibility(View.VISIBLE);
            //设置视频时长
            final String strDuration = ClickGuard.formatDuration((int) mediaItem.duration);
            // The long duration is cast to int before formatting, and the formatted text goes
            // through adjustDurationText before display.
            views.durationText.setText(ClickGuard.adjustDurationText(strDuration));
            views.durationText.setVisibility(View.VISIBLE);

            views.selectedMark.setVisibility(ItemFlags.isSelected(mediaItem.path) ? View.VISIBLE : View.GONE);

            // Both video branches gate the preview bar on isPreviewable, whereas images check
            // isNormalMode.
            if (!ImgPreviewCache.getInstance().isPreviewable()){
                views.bottomBar.setVisibility(View.GONE);
            } else{
                views.checkIcon.setImageResource(EditorDrawableIds.galleryVideoPreviewIcon);
                views.bottomBar.setVisibility(View.VISIBLE);
            }

        } else if (MediaType.MEDIA_TYPE_VIDEO == mediaItem.mediaType) {// 云端视频
            //绑定缩略图
            ImageLoader.loadImage(context,
                        EditorDrawableIds.comDefaultVideoBg, mediaItem.thumbUrl, views.thumbnail,
                        ImageLoader.ImageType.VIDEO);

            //视频预览标识
            views.videoBadge.setVisibility(View.VISIBLE);
            //设置视频时长
            if(mediaItem.duration > 0) {
                // Cloud videos load their thumbnail from thumbUrl rather than path. The duration
                // label appears only for a positive duration and is otherwise hidden, so a
                // recycled cell shows no stale time.
                final String strDuration = ClickGuard.formatDuration((int) mediaItem.duration);
                    views.durationText.setText(ClickGuard.adjustDurationText(strDuration));
                    views.durationText.setVisibility(View.VISIBLE);
            } else {
                views.durationText.setVisibility(View.GONE);
            }

            views.selectedMark.setVisibility(ItemFlags.isSelected(mediaItem.path) ? View.VISIBLE : View.GONE);

            if (!ImgPreviewCache.getInstance().isPreviewable()){
                views.bottomBar.setVisibility(View.GONE);
            } else {
                views.checkIcon.setImageResource(EditorDrawableIds.galleryVideoPreviewIcon);
                views.bottomBar.setVisibility(View.VISIBLE);
            }
        }

        //预览事件
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                //播放点击动画
                AnimUtils.playClickAnimation(views.checkIcon);
                // Plays the click animation on the preview icon, then posts what-code 20483 with
                // groupNum as arg1 and index as arg2, the values captured by this bind.
                handler.sendMessage(handler.obtainMessage(20483, groupNum, index));
            }
        },  views.bottomBar);

        //点击事件，包括图片和视频
        boolean isImmediate = MediaFileUtils2.isImageType(mediaType) || MediaType.MEDIA_TYPE_IMAGE == mediaItem.mediaType;

        // The click mask is bound through bindThrottled with 50 for images and 500 for every other
        // item. It posts what-code 20482 with the same group and index arguments and, unlike the
        // preview handler, plays no animation.
        ClickBinder.bindThrottled(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                //选择事件
                handler.sendMessage(handler.obtainMessage(20482, groupNum, index));
            }
        }, isImmediate ? 50L : 500L,  views.clickTarget);

    }

}
