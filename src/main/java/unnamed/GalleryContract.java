package unnamed;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType;
import com.bradalio.gallery.model.MediaModel;
import com.selvanex.mobile.component.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contract between a gallery screen and its controller. The controller exposes Rx subjects and
 * LiveEvent streams for the current media, loading state, title, selected count and list edges. It
 * receives select, check-change and refresh calls keyed by MediaType and position. Nested value
 * types carry tab titles (TitleVo) and grid items (DataVo), and TitleHolder builds the three tabs
 * once from string resources and filters them by the configured source mode.
 */
public interface GalleryContract extends BaseController {

    /**
     * 对外暴露TITLE_PROVIDER
     */
    public static final TitleHolder TITLE_PROVIDER = TitleHolder.INSTANCE;

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late observer still
     * gets the current media at once.
     */
    BehaviorSubject<MediaModel> getMedia();

    void onSelect(MediaType subType, int position);

    void onCheckChanged(MediaType subType, int position, boolean isUnLock);

    BehaviorSubject<Boolean> observeLoading();

    BehaviorSubject<String> getTitleText();

    LiveEvent<Edge> observeEdge();

    /**
     * Produces the grid items of one tab, identified by its MediaType, as an Observable of DataVo
     * lists.
     */
    Observable<List<GalleryContract.DataVo>> loadItems(MediaType subType);

    LiveEvent<Integer> observeCount();

    LiveEvent<MediaModel> observeMedia();

    BehaviorSubject<Integer> getSelectedCount();

    void refresh();

    void setSelectedIndex(int pos);

    /**
     * Immutable pair of a tab's MediaType and display name; Intrinsics throws if either
     * constructor argument is null.
     */
    static final class TitleVo {
        public final MediaType subType;
        public final String name;

        public TitleVo(MediaType subType, String name) {
            Intrinsics.checkNotNullParameter(subType, "subType");
            Intrinsics.checkNotNullParameter(name, "name");
            this.subType = subType;
            this.name = name;
        }

        public final MediaType getSubType() {
            return this.subType;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object obj) {
            // Returns true for the same object; otherwise true only when obj is a TitleVo with an
            // equal subType and name.
            if (this != obj) {
                if (obj instanceof TitleVo) {
                    TitleVo other = (TitleVo) obj;
                    if (Intrinsics.areEqual(this.subType, other.subType) && Intrinsics.areEqual(this.name, other.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            MediaType subTypeValue = this.subType;
            int nameHash = 0;
            int subTypeHash = subTypeValue != null ? subTypeValue.hashCode() : 0;
            String nameValue = this.name;
            if (nameValue != null) nameHash = nameValue.hashCode();
            // Combines the two hashes with multiplier 31, consistent with equals; the null guards
            // never fire for instances built through the checked constructor.
            return subTypeHash * 31 + nameHash;
        }

        @Override
        public String toString() {
            return "TitleVO(subType=" + this.subType + ", name=" + this.name + ")";
        }
    }

    enum Edge {
        Start,
        End;

        Edge() {
        }

        /**
         * Holds both constants in declaration order. Unlike values(), which allocates a new array
         * on each call, this single array is shared, so writing into it would change what every
         * reader sees.
         */
        public static final Edge[] ALL = new Edge[]{Start, End};
    }

    /**
     * Holds the full tab list, built once when the class is initialized, and filters it on each
     * request.
     */
    static final class TitleHolder {
        public static final TitleHolder INSTANCE;
        public static final List<TitleVo> tabs;

        /**
         * Reads the source mode from the app config on every call and keeps tabs in their fixed
         * Video, Photo, Purchased order. Mode 0 keeps all three, mode 1 drops Photo, mode 2 drops
         * Video, and any other mode throws IllegalStateException. Example: mode 2 yields [Photo,
         * Purchased].
         */
        public final List<TitleVo> getVisibleTabs() {
            AppManager manager = AppManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(manager, "GalleryClient.getInstance()");
            GalleryConfig galleryConfig = manager.getConfig();
            Intrinsics.checkNotNullExpressionValue(galleryConfig, "GalleryClient.getInstance().gallerySettings");
            int mode = galleryConfig.getSourceMode();
            List<TitleVo> visible = new ArrayList<>();
            for (TitleVo tab : tabs) {
                MediaType subType = tab.getSubType();
                boolean include = true;
                if (mode != 0) {
                    if (mode == 1) {
                        include = subType == MediaType.Video || subType == MediaType.Purchased;
                    } else if (mode == 2) {
                        include = subType == MediaType.Photo || subType == MediaType.Purchased;
                    } else {
                        throw new IllegalStateException("not support".toString());
                    }
                }
                if (include) {
                    visible.add(tab);
                }
            }
            return visible;
        }

        static {
            // Runs on first access to TitleHolder, including through TITLE_PROVIDER, so the
            // application and its resources must already be available. An exception here turns
            // into ExceptionInInitializerError, and the class then stays unusable.
            INSTANCE = new TitleHolder();
            MediaType videoType = MediaType.Video;
            String videoName = AppContext.getApp().getResources().getString(AppStringIds.galleryTabVideo);
            Intrinsics.checkNotNullExpressionValue(videoName, "app.resources.getString(this)");
            TitleVo videoTitle = new TitleVo(videoType, videoName);
            MediaType photoType = MediaType.Photo;
            String photoName = AppContext.getApp().getResources().getString(AppStringIds.galleryTabPhoto);
            Intrinsics.checkNotNullExpressionValue(photoName, "app.resources.getString(this)");
            TitleVo photoTitle = new TitleVo(photoType, photoName);
            MediaType purchasedType = MediaType.Purchased;
            String purchasedName = AppContext.getApp().getResources().getString(AppStringIds.galleryTabPurchased);
            Intrinsics.checkNotNullExpressionValue(purchasedName, "app.resources.getString(this)");
            TitleVo purchasedTitle = new TitleVo(purchasedType, purchasedName);
            // A read-only list whose order sets the tab order that getVisibleTabs keeps.
            tabs = CollectionsKt.listOf(new TitleVo[]{videoTitle, photoTitle, purchasedTitle});
        }

    }

    /**
     * Grid item. Type, the two URLs and the aspect ratio are fixed, while order and the view size
     * can change. All nine fields take part in equals and hashCode, so changing order or a view
     * size alters the hash of an item already stored in a hash-based collection.
     */
    static final class DataVo {
        public final String coverUrl;
        public final String duration;
        public final String clarity;
        public final String realUrl;
        public final EeyeFulTempInfoType type;
        public Integer viewWidth;
        public Integer viewHeight;
        public final float aspectRatio;
        public int order;

        /**
         * Only type, coverUrl and realUrl are null-checked; duration, clarity and the view sizes
         * may be null.
         */
        public DataVo(EeyeFulTempInfoType type, String coverUrl, String realUrl, float aspectRatio, int order, String duration,
                      String clarity, Integer viewWidth, Integer viewHeight) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
            Intrinsics.checkNotNullParameter(realUrl, "realUrl");
            this.type = type;
            this.coverUrl = coverUrl;
            this.realUrl = realUrl;
            this.aspectRatio = aspectRatio;
            this.order = order;
            this.duration = duration;
            this.clarity = clarity;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }

        // Fills in the defaults for the optional trailing arguments selected by the mask bits.
        public DataVo(EeyeFulTempInfoType type, String coverUrl, String realUrl, float aspectRatio, int order, String duration,
                      String clarity, Integer viewWidth, Integer viewHeight, int mask,
                      DefaultConstructorMarker marker) {
            // Mask bits 32, 64, 128 and 256 select duration, clarity, viewWidth and viewHeight. A
            // selected string defaults to empty and a selected size to null; other bits have no
            // effect. Example: mask 96 (32+64) blanks duration and clarity and keeps both view
            // sizes.
            this(type, coverUrl, realUrl, aspectRatio, order, (mask & 32) != 0 ? "" : duration,
                    (mask & 64) != 0 ? "" : clarity, (mask & 128) != 0 ? null : viewWidth,
                    (mask & 256) != 0 ? null : viewHeight);
        }

        public final float getAspectRatio() {
            return this.aspectRatio;
        }

        public final int getOrder() {
            return this.order;
        }

        public final void setOrder(int value) {
            this.order = value;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final String getClarity() {
            return this.clarity;
        }

        public final Integer getViewWidth() {
            return this.viewWidth;
        }

        public final void setViewWidth(Integer value) {
            this.viewWidth = value;
        }

        public final Integer getViewHeight() {
            return this.viewHeight;
        }

        public final void setViewHeight(Integer value) {
            this.viewHeight = value;
        }

        public final EeyeFulTempInfoType getType() {
            return this.type;
        }

        public final String getCoverUrl() {
            return this.coverUrl;
        }

        public final String getRealUrl() {
            return this.realUrl;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof DataVo) {
                    DataVo other = (DataVo) obj;
                    // aspectRatio uses Float.compare, so NaN equals NaN while 0.0f and -0.0f
                    // differ, which matches Float.hashCode in hashCode.
                    if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.coverUrl, other.coverUrl) && Intrinsics.areEqual
                            (this.realUrl, other.realUrl) && Float.compare(this.aspectRatio, other.aspectRatio) == 0 &&
                            this.order == other.order && Intrinsics.areEqual(this.duration, other.duration) && Intrinsics.areEqual(this
                            .clarity, other.clarity) && Intrinsics.areEqual(this.viewWidth, other.viewWidth) && Intrinsics.areEqual(this
                            .viewHeight, other.viewHeight)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int viewHeightHash = 0;
            EeyeFulTempInfoType typeValue = this.type;
            int typeHash = typeValue != null ? typeValue.hashCode() : 0;
            String coverUrlValue = this.coverUrl;
            int coverUrlHash = coverUrlValue != null ? coverUrlValue.hashCode() : 0;
            String realUrlValue = this.realUrl;
            int realUrlHash = realUrlValue != null ? realUrlValue.hashCode() : 0;
            int aspectRatioHash = Float.hashCode(this.aspectRatio);
            int orderHash = Integer.hashCode(this.order);
            String durationValue = this.duration;
            int durationHash = durationValue != null ? durationValue.hashCode() : 0;
            String clarityValue = this.clarity;
            int clarityHash = clarityValue != null ? clarityValue.hashCode() : 0;
            Integer viewWidthValue = this.viewWidth;
            int viewWidthHash = viewWidthValue != null ? viewWidthValue.hashCode() : 0;
            Integer viewHeightValue = this.viewHeight;
            if (viewHeightValue != null) viewHeightHash = viewHeightValue.hashCode();
            // Folds the nine field hashes with multiplier 31 in the same order that equals checks
            // them; null fields contribute 0.
            return (((((((typeHash * 31 + coverUrlHash) * 31 + realUrlHash) * 31 + aspectRatioHash) * 31 + orderHash)
                    * 31 + durationHash) * 31 + clarityHash) * 31 + viewWidthHash) * 31 + viewHeightHash;
        }

        @Override
        public String toString() {
            return "DataVO(type=" + this.type + ", coverUrl=" + this.coverUrl + ", realUrl=" + this.realUrl +
                    ", aspectRatio=" + this.aspectRatio + ", order=" + this.order + ", duration=" + this.duration +
                    ", clarity=" + this.clarity + ", viewWidth=" + this.viewWidth + ", viewHeight=" + this
                    .viewHeight + ")";
        }
    }

}
