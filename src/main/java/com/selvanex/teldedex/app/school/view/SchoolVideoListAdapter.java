/*
 * Binds VideoInfo rows into a single-layout list adapter. Each bind sizes the row to the screen
 * width, gives the cover and its overlay a fixed aspect ratio, fills in the title and owner name,
 * logs a cover page-view event, and installs a click handler. On click, the handler logs the click
 * and hands a JSON parameter holding the video's web URL to the common router. It then reports the
 * view remotely on the IO scheduler. fromCreatePage and itemListener are set by the owning view
 * and are read on every bind.
 */
package com.selvanex.teldedex.app.school.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.route.DispatchConstants;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.platform.school.api.SchoolRemoteApi;
import com.selvanex.mobile.platform.school.api.model.CommonResponseResult;
import com.selvanex.mobile.platform.school.api.model.VideoInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class SchoolVideoListAdapter extends BaseQuickAdapter {

    /**
     * Chooses which of two values goes to DispatchConstants.getFromName for the page-view event;
     * only rows bound after the setter runs see a change.
     */
    private boolean fromCreatePage;

    public SchoolVideoListAdapter(List data) {
        super(LayoutIds2.app_home8_view_school_video_list_item2, data);

    }

    public void setIsFromCreatePage(boolean isFromCreatePage) {
        fromCreatePage = isFromCreatePage;
    }

    /**
     * Called from bindVideoItem each time a row is bound, not when it is clicked, with the puid as
     * a string and the title.
     */
    public interface ItemSelectListener {
        void onItemSelected(String puid, String title);
    }


    private ItemSelectListener itemListener;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindVideoItem(baseViewHolder, (VideoInfo) o);
    }

    public void setItemListener(ItemSelectListener listener) {
        itemListener = listener;
    }


    public void bindVideoItem(BaseViewHolder holder, final VideoInfo video) {
        // Reads the screen metrics through the item's context, which must be an Activity; any
        // other context makes this cast throw.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) holder.itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 调整宽高
        ConstraintLayout mainLayout = holder.getView(ViewIds.mainLayoutId);
        ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
        // Creates params only when the layout has none yet; the width is overwritten on the next
        // line in both cases.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = dm.widthPixels;
        mainLayout.setLayoutParams(layoutParams);

        //宽高比（w*h）= 345 * 130
        DynamicLoadingImageView imgCover = holder.getView(ViewIds.imgCover);
        ViewGroup.LayoutParams layoutParams2 = imgCover.getLayoutParams();
        // Example: with a 1080-pixel screen and 45 returned for the margin, width is 1080 - 90 =
        // 990 and height is (int)(990 / 345 * 130) = 373.
        layoutParams2.width = dm.widthPixels - TextSeekBar.dp2px(mainLayout.getContext(), 15f) * 2; // view的左右margin
        layoutParams2.height = (int) (layoutParams2.width * 1.0f / 345 * 130);
        imgCover.setLayoutParams(layoutParams2);

        imgCover.setImageURI(video.getCoverUrl());

        View shadowView = holder.getView(ViewIds.templateCover);
        // The cast requires the overlay's parent to be a ConstraintLayout; copying the cover
        // height keeps the overlay exactly over the cover.
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) shadowView.getLayoutParams();
        layoutParams3.height = layoutParams2.height;
        shadowView.setLayoutParams(layoutParams3);

        TextView tvTitle = holder.getView(ViewIds.tvContent2);
        tvTitle.setText(video.getTitle());

        TextView textView = holder.getView(ViewIds.tvOwnerName);
        // The region decides which field supplies the name: userName when isInChina is true,
        // author otherwise. Setting VISIBLE again matters because recycled holders keep the
        // visibility of their last row, and GONE removes the empty label from layout.
        if (AppStateModel.getInstance().isInChina()) {
            if (!TextUtils.isEmpty(video.getUserName())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("@" + video.getUserName());
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(video.getAuthor())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("@" + video.getAuthor());
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        // The page-view event fires on every bind, so scrolling a recycled row back into view logs
        // the same cover again; prefixing "" turns the puid into its string form.
        HashMap<String, String> map = new HashMap<>();
        map.put("puid", "" + video.getPuid());
        map.put("from", DispatchConstants.getFromName(fromCreatePage ? 49 : 50));
        Analytics.onEvent(holder.itemView.getContext(), "Pageview_Course_Tab_Cover", map);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast below needs an Activity; with any other context the click is dropped
                // before any logging.
                if (!(v.getContext() instanceof Activity)) {
                    return;
                }


                ClickLogger.setPageId("3003");
                ClickLogger.setItemId(String.valueOf(video.getPuid()));
                SchoolEventTracker.onCourseClick(String.valueOf(video.getPuid()), video.getTitle());

                TODOParamModel todo = new TODOParamModel();
                todo.mTODOCode = 902;
                JSONObject jsonObjParam = new JSONObject();
                // If a put throws, the exception is only printed and whatever was added so far is
                // still serialized into mJsonParam.
                try {
                    jsonObjParam.put("existParam",0);
                    jsonObjParam.put("getAppMode", 0);
                    jsonObjParam.put("useHybrid", 1);
                    jsonObjParam.put("url", video.getWebUrl());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                todo.mJsonParam = jsonObjParam.toString();
                ICommonFuncRouter router = ARouter.getInstance().navigation(ICommonFuncRouter.class);
                // With no router registered, the click neither navigates nor reports the view.
                if (router != null) {
                    router.executeTodo((Activity) (v.getContext()), todo, null);
                    // The report runs on the IO scheduler; success is ignored, errors are printed,
                    // and the Disposable is not kept, so the request cannot be cancelled from
                    // here.
                    SchoolRemoteApi.reportVideoView(Long.valueOf(video.getPuid())).subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<CommonResponseResult<String>>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onSuccess(CommonResponseResult<String> result) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
                }
            }
        });

        // Notifies the listener on each bind, so a row that is rebound is reported again.
        if (itemListener != null) {
            itemListener.onItemSelected(String.valueOf(video.getPuid()), video.getTitle());
        }
    }


}
