/*
 * Defines what the collage board's view exposes to the code that drives it. This includes the tab
 * controller, pager and page adapter, key-frame manager, timeline, mode holder, playback listener
 * and recent-template store. It also has setters for the first-item flag and the current pop, plus
 * calls to refresh, release resources, block the mini timeline and toggle the controller.
 * getController returns the BaseEffectBoard that the board uses to reach the current effect and
 * leave editing.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.view;

import android.view.ViewGroup;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.templatex.latest.LatestDataStore;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;

/**
 * Contract of the collage board view.
 */
public interface CollageView  extends BaseView {
    BoardController2 getTabHelper();

    EffectViewPager getViewPager();

    boolean getExpandStatus();

    KeyFrameManager getKeyFrameHelper();

    EffectViewPager.PagerAdapterBase getPageAdapter();

    TimelineApi getTimelineApi();

    BoardModeHolder getFakeLayerApi();

    PlaybackListener getPlayListener();

    LatestDataStore getRecent();

    boolean getIsInitFirstItem();

    void setIsInitFirstItem(boolean isInitFirstItem);

    void setCurrentPopBean(TimelineItem currentPopBean);

    ViewGroup getMainLayout();

    String getEditText();

    void releaseResources();

    void setMiniTimelineBlock(boolean isBlocked);

    void setControllerEnabled(boolean enabled);

    void refreshView();


    BaseEffectBoard getController();

}
