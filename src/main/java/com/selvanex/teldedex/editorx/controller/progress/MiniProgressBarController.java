/*
 * Drives the small playback progress bar at the bottom of the editor: it turns drags on the touch
 * strip into pause-and-seek calls and taps on the bar into play or pause, and mirrors duration and
 * position from the player back onto the bar. The player comes from the EngineProject that the
 * engine controller hands over when a project is ready; before that, touches and taps reach no
 * player. An external ProgressListener or RecordCallback, when set, takes the event instead of the
 * player. The visible flag, written by setVisible and setMiniTimelineShow, gates whether a touch
 * seeks, and the player's setActive callback can block taps.
 */
package com.selvanex.teldedex.editorx.controller.progress;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.selvanex.teldedex.editorx.controller.EngineController;
import com.selvanex.teldedex.editorx.controller.listener.EngineControllerListener;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.player.SmallProgressTouchView;
import com.selvanex.teldedex.editorx.widget.SmallProgressView;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.DurationListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import unnamed.ViewIds;

/**
 * Mini进度条控制器
 * 
 * 功能特点：
 * - 控制底部Mini进度条的显示隐藏和交互
 * - 处理用户触摸进度条时对播放器的控制
 * - 同步显示总时长和当前播放进度
 * - 提供单击播放/暂停和拖拽调整进度的功能
 * 
 */
public class MiniProgressBarController implements BottomController {

    /** 主进度条视图 */
    private SmallProgressView progressBar;
    /** 触摸区域视图 */
    private SmallProgressTouchView touchView;
    /** Mini进度栏容器视图 */
    private View miniBar;
    /** 播放提示视图 */
    private View tipView;
    
    /** 工程对象，提供播放控制 */
    private EngineProject project;
    /** 是否阻止单击事件 */
    private boolean clickBlocked = false;
    /** Mini进度条是否可见状态 */
    private boolean visible;
    /** 点击回调，设置后点击由外部处理 */
    private RecordCallback callback;
    /** 触摸进度监听器，设置后触摸由外部处理 */
    private ProgressListener progressListener;

    /**
     * 构造函数
     * 
     * 功能描述：
     * - 获取视图组件，设置触摸监听器和点击监听器
     * - 在工程就绪时注册进度和播放监听器
     * 
     * @param activity 宿主Activity，用于获取视图组件
     */
    public MiniProgressBarController(Activity activity) {

        miniBar = activity.findViewById(ViewIds.vFakeTouchPlayId);     // 获取Mini进度栏容器
        tipView = activity.findViewById(ViewIds.ivPlay);               // 获取播放提示视图
        progressBar = activity.findViewById(ViewIds.smallProgressViewId);    // 获取主进度条视图
        touchView = activity.findViewById(ViewIds.sptvFakeTouchProgress);    // 获取触摸区域视图

        // 设置触摸监听器
        touchView.setListener(new SmallProgressTouchView.ProgressTouchListener() {

            /**
             * 触摸开始回调：暂停并跳转到触摸位置，设置主进度条为触摸状态
             */
            @Override
            public void onTouchStart(int progress) {
                // While the bar is not visible, a touch neither seeks nor reaches the external
                // listener, but the touching state below is still set.
                if (visible) {
                    if (progressListener != null) {
                        progressListener.onTouchStart(progress);
                    } else if (project != null) {
                        // 根据工程配置获取播放器实例
                        PlayerCallback freePlayCallback = null;
                        // A main project uses its own player API; any other project uses its
                        // engine's player, and if that engine is null the touch changes nothing in
                        // playback.
                        if (project.isMainProject()) {
                            freePlayCallback = project.getPlayerApi();
                        } else {
                            if(project.getEngine() != null) {freePlayCallback = project.getEngine().getPlayerApi();}
                        }
                        if (freePlayCallback != null) {
                            // Pausing first keeps the player at the dragged position instead of
                            // playing on from it; the touch value goes to seekTo unchanged, in the
                            // same units the touch view got from setTotalProgress.
                            freePlayCallback.getController().pause();            // 暂停播放
                            freePlayCallback.getController().seekTo(progress,         // 跳转到触摸位置
                                            PlayerCallback.SeekSource.MINI_PROGRESS_BAR);
                        }
                    }
                }
                progressBar.setIsTouching(true);                                   // 设置主进度条为触摸状态
            }

            /**
             * 触摸移动回调：跳转到触摸位置对应的播放位置
             */
            @Override
            public void onTouchMove(final int progress) {
                if (visible) {
                    if (progressListener != null) {
                        progressListener.onTouchMove(progress);
                    } else if (project != null) {
                        // 根据工程配置获取播放器实例
                        PlayerCallback freePlayCallback = null;
                        if (project.isMainProject()) {
                            freePlayCallback = project.getPlayerApi();
                        } else {
                            if(project.getEngine() != null) {freePlayCallback = project.getEngine().getPlayerApi();}
                        }
                        if (freePlayCallback != null) {

                            // Every move event repeats the pause and seek, so the picture follows
                            // the finger through the whole drag.
                            freePlayCallback.getController().pause();            // 暂停播放
                            freePlayCallback.getController().seekTo(progress,         // 跳转到移动位置
                                            PlayerCallback.SeekSource.MINI_PROGRESS_BAR);
                        }
                    }
                }

            }

            /**
             * 触摸结束回调：清除主进度条的触摸状态
             */
            @Override
            public void onTouchEnd(int progress) {
                // Runs whether or not the bar is visible, and makes no player call, so after a
                // drag the player stays paused at the last sought position.
                if (progressListener != null) {
                    progressListener.onTouchEnd(progress);
                }
                progressBar.setIsTouching(false);                                  // 清除主进度条触摸状态
            }
        });

        // 设置Mini进度栏的点击监听器
        miniBar.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击事件回调：切换播放/暂停，被阻止时不处理
             */
            @Override
            public void onClick(View v) {
                // clickBlocked mirrors the player's setActive state, so taps are ignored while it
                // reports active.
                if (clickBlocked) {return;}

                if (callback != null) {
                    callback.onPlayClick();
                } else if (project != null) {
                    PlayerCallback playback = null;
                    if (project.isMainProject()) {
                        playback = project.getPlayerApi();
                    } else {
                        if(project.getEngine() != null) {playback = project.getEngine().getPlayerApi();}
                    }

                    if (playback != null) {
                        // Example: once playback has reached the end and stopped, a tap seeks to
                        // getMinTime with the flag true, instead of toggling play at the end
                        // position; in every other state the tap simply toggles.
                        if (!playback.getController().isPlaying() && playback.getController().isEnded()) {
                            // 未播放且需重新起播时，从指定位置开始播放
                            playback.getController().seek(playback.getController().getMinTime(), PlayerCallback.SeekSource.Button, true);
                        } else {
                            // 切换播放状态
                            playback.getController().togglePlay();
                        }
                    }
                }

            }
        });

        // Assigned before the project listener is added below, so both listeners exist by the time
        // onProjectReady registers them.
        totalProgressListener = new DurationListener() {
            @Override
            public void onDurationChanged(int totalDuration) {
                Log.e("MiniProgressBarHelper", "onTotalProgressChanged: " + totalDuration);
                // The touch view and the progress bar both take the new total, so a touch value
                // and the drawn position share one scale.
                if (touchView != null) {
                    touchView.setTotalProgress(totalDuration);
                }
                if (progressBar != null) {
                    progressBar.setTotalProgress(totalDuration);
                }
            }
        };

        curProgressListener = new PlaybackListener() {

            @Override
            public void onSeekStart(int start, PlayerCallback.SeekSource source) {

            }

            @Override
            public void onSeekProgress(int progress, PlayerCallback.SeekSource source) {

                // Only the progress bar follows playback; the touch view receives totals only.
                if (progressBar != null) {
                    progressBar.setCurProgress(progress);
                }
            }

            @Override
            public void onSeekEnd(int end, PlayerCallback.SeekSource source) {
                if (progressBar != null) {
                    progressBar.setCurProgress(end);
                }

            }

            @Override
            public void setActive(boolean active) {
                // Example: active true blocks taps and dims the play tip to alpha 0.7; active
                // false unblocks taps and restores alpha 1.
                clickBlocked = active;

                // tipView can be null here because setTipVisible stores the result of a fresh
                // lookup, so it is looked up again before use.
                if(tipView == null){
                    tipView = activity.findViewById(ViewIds.ivPlay);
                    if(tipView == null){
                        return;
                    }
                }

                // Changes only alpha; whether the tip is shown is left to setTipVisible.
                tipView.setAlpha(active?0.7f:1);
            }

            @Override
            public void onSeekCancel(int progress, PlayerCallback.SeekSource source) {
                if (progressBar != null) {
                    progressBar.setCurProgress(progress);
                }
            }
        };

        // 注册工程就绪和释放事件的监听器
        ControllerCache.getController(ModuleType.ENGINE, EngineController.class).
                addProjectListener(new EngineControllerListener() {
                    /**
                     * 工程就绪回调：保存工程对象引用并注册监听器
                     */
                    @Override
                    public void onProjectReady(EngineProject engineProject) {

                        if (engineProject != null) {
                            project = engineProject;
                            // Both listeners go on the project's own player API, which setActive,
                            // duration and position events then arrive through.
                            project.getPlayerApi().getTrackListeners().register(totalProgressListener);  // 注册总进度监听器
                            project.getPlayerApi().getGroupListeners().register(curProgressListener);    // 注册当前进度监听器
                        }

                    }

                    /**
                     * 工程释放回调：注销所有监听器
                     */
                    @Override
                    public void onProjectRelease(boolean isClose) {
                        if (project != null) {
                            // Unregisters from the same player API the listeners were registered
                            // on, so the same project's player stops driving the bar.
                            project.getPlayerApi().getTrackListeners().unregister(totalProgressListener);       // 注销总进度监听器
                            project.getPlayerApi().getGroupListeners().unregister(curProgressListener); // 注销当前进度监听器
                        }
                    }
                });
    }

    /**
     * 设置点击回调接口
     * 
     * @param recordCallback 回调接口实例，设置后点击由外部处理
     */
    @Override
    public void setCallback(RecordCallback recordCallback){
        callback = recordCallback;
    }

    /**
     * 设置触摸区域和Mini进度栏是否隐藏
     * 
     * @param hided 是否隐藏，true表示隐藏，false表示显示
     */
    @Override
    public void setHidden(boolean hided) {
        // Hides or shows the touch strip and the tap area together, but leaves the progress bar
        // and the play tip as they are.
        touchView.setVisibility(hided ? View.GONE : View.VISIBLE);
        miniBar.setVisibility(hided ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置触摸区域是否隐藏
     * 
     * @param hided 是否隐藏，true表示隐藏，false表示显示
     */
    @Override
    public void setTouchHidden(boolean hided) {
        // Hides only the drag strip, so taps on the mini bar still play or pause.
        touchView.setVisibility(hided ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置Mini进度栏和播放提示是否显示
     *
     * @param hided true表示显示，false表示隐藏（INVISIBLE）
     */
    @Override
    public void setTipVisible(boolean hided) {
        // Despite its name, true shows the bar and tip; hiding uses INVISIBLE, so the views keep
        // their layout space.
        miniBar.setVisibility(hided ? View.VISIBLE : View.INVISIBLE);
        // The activity comes from the bar's own context rather than a stored field; the tip is
        // looked up again on each call, and the result is cached for setActive.
        Activity activity = (Activity) miniBar.getContext();

        if (activity != null) {
            tipView = activity.findViewById(ViewIds.ivPlay);
            if(tipView == null) { return;}
            tipView.setVisibility(hided ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 设置Mini进度条是否展示
     * 
     * @param isVisible 是否可见，true表示显示，false表示隐藏
     */
    @Override
    public void setVisible(boolean isVisible){
        // One flag both shows the progress bar and lets touches seek; GONE removes the bar from
        // layout entirely.
        this.visible = isVisible;
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The bar stays as it is (play button and progress); only a drag on it seeks, as setVisible's
     * flag allows, while a board shows it as the mini timeline.
     */
    @Override
    public void setMiniTimelineShow(boolean show) {
        // Changes only the seek gate, without touching any view's visibility; whichever of this
        // and setVisible ran last decides whether drags seek.
        this.visible = show;
    }


    /**
     * 总时长变化监听器，同步更新主进度条和触摸区域的总进度
     */
    private DurationListener totalProgressListener;

    /**
     * 播放进度和状态监听器
     * 
     * 功能描述：
     * - 同步更新进度条的当前进度
     * - 激活状态下阻止点击，并降低播放提示的透明度
     * 
     */
    private PlaybackListener curProgressListener;

}
