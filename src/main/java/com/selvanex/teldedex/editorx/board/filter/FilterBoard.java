/*
 * Builds and runs the filter editing board. Three tabs (normal, specific and parameter adjustment)
 * share one sub-view container. switchTab creates each sub-view on first use, shows it, hides the
 * other two and slides an indicator under the chosen tab. Each sub-view reports the start and end
 * of an edit through a host callback: the start shows the bottom panel and locks the other tabs,
 * and the end hides the panel and unlocks them. Playback seeks and finished engine tasks make the
 * existing sub-views reload. onResume registers the seek listener, onDataChanged removes it, and
 * bindProject adds the task listener.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.filter.sub.FilterNormalSubView;
import com.selvanex.teldedex.editorx.board.filter.sub.FilterParamAdjustSubView;
import com.selvanex.teldedex.editorx.board.filter.sub.FilterSpecificSubView;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.sdk.edit.action.EffectParamAction;
import com.selvanex.teldedex.sdk.edit.action.FilterOperate;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.HashMap;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FilterBoard extends BaseBoard {

    /**
     * Marker objects compared by reference in onEvent; here only ParamTabEvent gets handling
     * beyond the base class, switching to tab 2.
     */
    public static final Object ColorTabEvent = new Object();
    public static final Object EffectTabEvent = new Object();
    public static final Object ParamTabEvent = new Object();

    private View rootView;
    private RelativeLayout subViewContainer;
    private TextView normalTab;
    private TextView specificTab;
    private TextView paramTab;
    /**
     * Shown on tab 2 while the bottom panel is visible, hidden on tabs 0 and 1 in that state, and
     * shown again whenever the panel hides.
     */
    private final ImageView vipIcon;
    private RelativeLayout confirmButton;
    private RelativeLayout cancelButton;
    private TextView localModeTab;
    private TextView cloudModeTab;
    private View indicatorView;
    private RelativeLayout bottomPanel;
    private ImageView vipEntry;
    /**
     * indicatorX is the indicator's current translation; indicatorStartX and indicatorTargetX are
     * the two ends of the slide that indicatorAnimator interpolates between.
     */
    private float indicatorX;
    private float indicatorStartX;
    private float indicatorTargetX;
    /**
     * Created on the first animated move and reused; a new move cancels it and restarts from
     * wherever indicatorX stopped.
     */
    private ValueAnimator indicatorAnimator;
    /**
     * 0 normal, 1 specific, 2 parameter adjustment; the listener classes read it through
     * getCurrentTab to choose which sub-view or dialog to use.
     */
    private int currentTab;
    /**
     * True between a sub-view's edit start and end; meanwhile tab clicks are ignored and only the
     * current tab's button stays enabled.
     */
    private boolean locked;
    /**
     * Which mode tab is selected; the commit calls in FilterVipClickListener receive it as their
     * boolean argument.
     */
    private boolean localTabSelected = true;
    /**
     * Created lazily by switchTab, so each may be null until its tab is first shown; the listeners
     * here check for null before use.
     */
    private FilterNormalSubView normalSubView;
    private FilterParamAdjustSubView paramAdjustSubView;
    private FilterSpecificSubView specificSubView;
    /**
     * Registered with the player's group listeners in onResume, or in bindProject when already
     * suspended, and removed in onDataChanged.
     */
    private PlaybackListener engineListener;
    private ProjectEventListener engineDataListener;

    public FilterBoard(HashMap<Class, Object> hashMap) {
        super(hashMap);
        // Captured so the anonymous listeners can pass the board to the static accessors.
        FilterBoard filterBoard = this;
        this.engineListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int position, PlayerCallback.SeekSource seekSource) {
            }

            // While suspended, each seek step reloads every sub-view that exists with false, the
            // same refresh that onResume and switchTab use.
            @Override
            public void onSeekProgress(int position, PlayerCallback.SeekSource seekSource) {
                if (isSuspended(filterBoard)) {
                    if (normalSubView != null) {
                        normalSubView.refreshClipFilter(false);
                    }
                    if (specificSubView != null) {
                        specificSubView.refreshSelection(false);
                    }
                    if (paramAdjustSubView != null) {
                        paramAdjustSubView.loadClipParams(false);
                    }
                }
            }

            @Override
            public void onSeekEnd(int position, PlayerCallback.SeekSource seekSource) {
                // Same refresh as on progress, so the sub-views also match the position where the
                // seek finished.
                if (isSuspendedAtSeekEnd(filterBoard)) {
                    if (normalSubView != null) {
                        normalSubView.refreshClipFilter(false);
                    }
                    if (specificSubView != null) {
                        specificSubView.refreshSelection(false);
                    }
                    if (paramAdjustSubView != null) {
                        paramAdjustSubView.loadClipParams(false);
                    }
                }
            }

            @Override
            public void onSeekCancel(int position, PlayerCallback.SeekSource seekSource) {
            }
        };
        this.engineDataListener = new ProjectEventListener() {
            // A trackable FilterOperate refreshes the normal and specific sub-views with true,
            // unlike the seek path's false; filter tasks leave the parameter sub-view alone.
            @Override
            public void onTaskFinished(BaseTask baseTask) {
                if (baseTask instanceof FilterOperate && ((FilterOperate) baseTask).isTrackable()) {
                    if (normalSubView != null) {
                        normalSubView.refreshClipFilter(true);
                    }
                    if (specificSubView != null) {
                        specificSubView.refreshSelection(true);
                    }
                }
                // Parameters reload when an EffectParamAction was restored or asks for a refresh;
                // any other task type, or a missing parameter sub-view, skips it.
                if ((baseTask instanceof EffectParamAction) && (baseTask.isRestored() || ((EffectParamAction) baseTask).isNeedRefresh()) && paramAdjustSubView != null) {
                    paramAdjustSubView.loadClipParams(true);
                }
            }
        };
        // Inflated once here; createView returns this same view on every call.
        this.rootView = View.inflate(this.context, LayoutIds2.editorxFilterBoardLayout, null);
        this.vipIcon = (ImageView) this.rootView.findViewById(ViewIds.ivVipIconId);
        this.subViewContainer = (RelativeLayout) this.rootView.findViewById(ViewIds.rlChildren);
        this.normalTab = (TextView) this.rootView.findViewById(ViewIds.tvNormalFilterId);
        // Tab clicks go through small listener classes into the static dispatch methods, whose
        // private handlers check the locked flag.
        this.normalTab.setOnClickListener(new ColorTabClickListener(this));
        this.specificTab = (TextView) this.rootView.findViewById(ViewIds.tvSpecificFilterId);
        this.specificTab.setOnClickListener(new EffectTabClickListener(this));
        this.paramTab = (TextView) this.rootView.findViewById(ViewIds.tvParamAdjust);
        this.paramTab.setOnClickListener(new ParamTabClickListener(this));
        this.indicatorView = this.rootView.findViewById(ViewIds.vThreeTabIndicator);
        // Must come after the indicator lookup because moveIndicator uses indicatorView.
        // currentTab is still 0, so the indicator is placed without animation (width 1080, density
        // 3 gives 180 − 18 = 162px) and the normal sub-view is created.
        switchTab(0);
        this.vipIcon.setImageDrawable(IapManager3.getInstance().getTypeIcon(IapProductType.VIDEO_PARAM_ADJUST));
        this.bottomPanel = (RelativeLayout) this.rootView.findViewById(ViewIds.rlBar);
        this.localModeTab = (TextView) this.rootView.findViewById(ViewIds.tvCurrentClipId);
        this.cloudModeTab = (TextView) this.rootView.findViewById(ViewIds.tvAllClipId);
        this.confirmButton = (RelativeLayout) this.rootView.findViewById(ViewIds.rlBarCurrent);
        this.cancelButton = (RelativeLayout) this.rootView.findViewById(ViewIds.rlBarAll);
        this.vipEntry = (ImageView) this.rootView.findViewById(ViewIds.ivBarDoneId);
        // Needs both mode tab views found above; starts with the first one selected, matching the
        // field's initial true.
        setModeTab(true);
        // Reports an apply with the current tab's label and true, then selects the first mode tab;
        // a tab outside 0 to 2 reports nothing but still selects it.
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = null;
                int currentTab = getCurrentTab(filterBoard);
                if (currentTab == 0) {
                    str = "调色滤镜";
                } else if (currentTab == 1) {
                    str = "特效滤镜";
                } else if (currentTab == 2) {
                    str = "参数调节";
                }
                if (str != null) {
                    EditorXBehaviour.reportClipApply(str, true);
                }
                setModeTab(true);
            }
        });
        // Mirrors the confirm handler with false and selects the second mode tab; on tab 2 it also
        // reports an adjust success before the apply report.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = null;
                int currentTab = getCurrentTab(filterBoard);
                if (currentTab == 0) {
                    str = "调色滤镜";
                } else if (currentTab == 1) {
                    str = "特效滤镜";
                } else if (currentTab == 2) {
                    EditorXBehaviour.reportAdjustSuccess();
                    str = "参数调节";
                }
                if (str != null) {
                    EditorXBehaviour.reportClipApply(str, false);
                }
                setModeTab(false);
            }
        });
        // The done icon starts the purchase check and commit flow in FilterVipClickListener.
        this.vipEntry.setOnClickListener(new FilterVipClickListener(this));
    }

    @Override
    public View createView() {
        return this.rootView;
    }

    @Override
    public void release() {
    }

    @Override
    public void onResume() {
        super.onResume();
        this.clipController.setTouchHidden(true);
        if (this.project != null) {
            this.project.getPlayerApi().getGroupListeners().register(this.engineListener);
            if (this.normalSubView != null) {
                this.normalSubView.refreshClipFilter(false);
            }
            if (this.specificSubView != null) {
                this.specificSubView.refreshSelection(false);
            }
            if (this.paramAdjustSubView != null) {
                this.paramAdjustSubView.loadClipParams(false);
            }
        }
    }

    @Override
    public boolean needsRefresh() {
        if (!this.suspended) {
            return false;
        }
        int i = this.currentTab;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (this.paramAdjustSubView != null) {
                        return this.paramAdjustSubView.onBackPressed();
                    }
                }
            } else if (this.specificSubView != null) {
                return this.specificSubView.onBackPressed();
            }
        } else if (this.normalSubView != null) {
            return this.normalSubView.onBackPressed();
        }
        return false;
    }

    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        this.clipController.setTouchHidden(false);
        if (this.project != null) {
            this.project.getPlayerApi().getGroupListeners().remove(this.engineListener);
        }
    }

    @Override
    public void bindProject(EngineProject engineProject) {
        super.bindProject(engineProject);
        this.project.addEventListener(this.engineDataListener);
        if (this.suspended) {
            engineProject.getPlayerApi().getGroupListeners().register(this.engineListener);
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event == ParamTabEvent) {
            switchTab(2);
        }
    }

    @Override
    public void onIntentInfo(EditorIntentInfo2 editorIntentInfo) {
        if (editorIntentInfo != null) {
            int todoCode = editorIntentInfo.todoCode;
            if (todoCode == 450003) {
                showColorTemplate(editorIntentInfo.templateId, editorIntentInfo.groupCode);
            } else if (todoCode == 450004) {
                showEffectTemplate(editorIntentInfo.templateId, editorIntentInfo.groupCode);
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == TemplateType.FILTER.getTypeCode()) {
            if (intent == null) {
                return false;
            }
            // Templates are reloaded before showColorTemplate selects one of them.
            this.normalSubView.loadTemplates();
            String stringExtra = intent.getStringExtra("TEMPLATE_GROUP_CODE");
            showColorTemplate(intent.getStringExtra("TEMPLATE_CODE"), stringExtra);
            return true;
        } else if (requestCode != TemplateType.EFFECT_FILTER.getTypeCode()) {
            return false;
        } else {
            if (intent == null) {
                return false;
            }
            this.specificSubView.loadTemplateData();
            String stringExtra2 = intent.getStringExtra("TEMPLATE_GROUP_CODE");
            showEffectTemplate(intent.getStringExtra("TEMPLATE_CODE"), stringExtra2);
            return true;
        }
    }

    /**
     * Logs VE_Filter_Click with a single "feature" entry; the three tab click handlers pass their
     * tab's label.
     */
    public void trackFeatureClick(String feature) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("feature", feature);
        Analytics.logEvent("VE_Filter_Click", hashMap);
    }

    /**
     * Switching first guarantees normalSubView exists; a null or empty template id falls back to
     * selecting by group code.
     */
    private void showColorTemplate(String templateId, String groupCode) {
        switchTab(0);
        if (!TextUtils.isEmpty(templateId)) {
            this.normalSubView.selectByTtid(templateId);
        } else {
            this.normalSubView.selectByGroupCode(groupCode);
        }
    }

    /**
     * Same as showColorTemplate for the specific tab: switching creates specificSubView, then it
     * scrolls by template id, or by group code when the id is null or empty.
     */
    private void showEffectTemplate(String templateId, String groupCode) {
        switchTab(1);
        if (!TextUtils.isEmpty(templateId)) {
            this.specificSubView.scrollToTtid(templateId);
        } else {
            this.specificSubView.scrollToGroup(groupCode);
        }
    }

    /**
     * Locking leaves only the current tab's button enabled and unlocking enables all three; with
     * currentTab outside 0 to 2 only the flag changes.
     */
    private void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            int i = this.currentTab;
            if (i == 0) {
                this.normalTab.setEnabled(true);
                this.specificTab.setEnabled(false);
                this.paramTab.setEnabled(false);
            } else if (i == 1) {
                this.normalTab.setEnabled(false);
                this.specificTab.setEnabled(true);
                this.paramTab.setEnabled(false);
            } else if (i == 2) {
                this.normalTab.setEnabled(false);
                this.specificTab.setEnabled(false);
                this.paramTab.setEnabled(true);
            }
        } else {
            int i2 = this.currentTab;
            if (i2 == 0 || i2 == 1 || i2 == 2) {
                this.normalTab.setEnabled(true);
                this.specificTab.setEnabled(true);
                this.paramTab.setEnabled(true);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return this.bottomPanel.getVisibility() != View.VISIBLE;
    }

    /**
     * Ignored while locked. Clicking the tab that is already current still reruns switchTab,
     * refreshing its sub-view, and is tracked again.
     */
    private void onColorTabClick(View view) {
        if (!this.locked) {
            switchTab(0);
            trackFeatureClick("调色滤镜");
        }
    }

    private void onEffectTabClick(View view) {
        if (!this.locked) {
            switchTab(1);
            trackFeatureClick("特效滤镜");
        }
    }

    /**
     * Unlike the other two tabs, this one also reports a page enter after tracking.
     */
    private void onParamTabClick(View view) {
        if (!this.locked) {
            switchTab(2);
            trackFeatureClick("参数调节");
            FilterSelectionTracker.reportPageEnter("滤镜功能页");
        }
    }

    /**
     * Runs when a sub-view starts an edit; dataController is notified after the visibility change,
     * which is what isEnabled reads. currentTab 0 or 1 sets vipIcon INVISIBLE, 2 sets VISIBLE.
     */
    private void showPanel() {
        this.bottomPanel.setVisibility(View.VISIBLE);
        this.dataController.notifyChanged();
        this.vipIcon.setVisibility(this.currentTab != 2 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Runs when an edit ends; it resets the mode tabs to the first one before the next edit and
     * shows vipIcon again on every tab.
     */
    private void hidePanel() {
        this.bottomPanel.setVisibility(View.GONE);
        this.dataController.notifyChanged();
        setModeTab(true);
        this.vipIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps exactly one of the two mode tabs selected and stores which, for the commit calls.
     */
    private void setModeTab(boolean localSelected) {
        this.localTabSelected = localSelected;
        if (localSelected) {
            this.localModeTab.setSelected(true);
            this.cloudModeTab.setSelected(false);
            return;
        }
        this.localModeTab.setSelected(false);
        this.cloudModeTab.setSelected(true);
    }

    /**
     * Centres the indicator under the tab, where each tab is a third of the screen width, then
     * shifts it left by 6dp. Example: width 1080px, tab = 1, density 3 gives 3 × 1080 / 6 − 18 =
     * 522px.
     */
    private void moveIndicator(int tab) {
        // Clears any view animation; the slide itself runs on indicatorAnimator, not a view
        // animation.
        this.indicatorView.clearAnimation();
        int i2 = this.currentTab;
        // A different tab slides there; the same tab jumps there directly, as in the constructor's
        // first switchTab(0).
        if (i2 != tab) {
            // Starting from indicatorX rather than the old tab's centre lets a slide that
            // interrupts another continue from where it stopped.
            this.indicatorStartX = this.indicatorX;
            // Centre of the tab among three equal-width tabs, shifted left by 6dp
            this.indicatorTargetX = ((((float) tab) * 2.0f) + 1.0f) * ((float) this.rootView.getContext().getResources().getDisplayMetrics().widthPixels) / 6.0f
                    - ((float) DimenUtils.dpToPx(this.rootView.getContext(), 6));
            if (this.indicatorAnimator == null) {
                // Animates a fraction from 0 to 1 over 100 ms; each frame sets start + (target −
                // start) × fraction, e.g. 0.5 from 162 to 522 gives 342.
                this.indicatorAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                this.indicatorAnimator.setDuration(100);
                FilterBoard filterBoard = this;
                this.indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        setIndicatorX(filterBoard, getIndicatorStartX(filterBoard) + (getIndicatorTargetX(filterBoard) - getIndicatorStartX(filterBoard)) * floatValue);
                        getIndicatorView(filterBoard).setTranslationX(getIndicatorX(filterBoard));
                    }
                });
            } else {
                // Cancelling leaves indicatorX where the old slide stopped, which was already
                // taken as the new start.
                this.indicatorAnimator.cancel();
            }
            this.indicatorAnimator.start();
            return;
        }
        // Recomputes the same position, reading widthPixels again, and applies it without
        // animation.
        this.indicatorX = ((((float) tab) * 2.0f) + 1.0f) * ((float) this.rootView.getContext().getResources().getDisplayMetrics().widthPixels) / 6.0f
                - ((float) DimenUtils.dpToPx(this.rootView.getContext(), 6));
        this.indicatorView.setTranslationX(this.indicatorX);
    }

    /**
     * Shows the tab, creating and attaching its sub-view on first use, and hides the others with
     * GONE. Values outside 0 to 2 move the indicator and set currentTab, but change no views.
     */
    private void switchTab(int tab) {
        // Must run before currentTab is updated, because moveIndicator compares tab with the old
        // tab.
        moveIndicator(tab);
        // The indicator is already moving; from here only the chosen tab's branch changes views.
        this.currentTab = tab;
        if (tab != 0) {
            if (tab != 1) {
                if (tab == 2) {
                    this.normalTab.setSelected(false);
                    this.specificTab.setSelected(false);
                    this.paramTab.setSelected(true);
                    // First use creates the sub-view, wires its host and adds it full width,
                    // wrapping its height, aligned to the container's bottom; later calls only
                    // toggle visibility.
                    if (this.paramAdjustSubView == null) {
                        this.paramAdjustSubView = new FilterParamAdjustSubView(this.rootView.getContext());
                        // The host ties edit start and end to the panel and lock. It reads
                        // titleController and project at call time, so a project bound later is
                        // returned.
                        this.paramAdjustSubView.setRequest(new FilterParamAdjustSubView.FilterParamRequest() {
                            @Override
                            public void beginEditing() {
                                showPanel();
                                setLocked(true);
                            }

                            @Override
                            public void endEditing() {
                                hidePanel();
                                setLocked(false);
                            }

                            @Override
                            public HoverCallback getTitleController() {
                                return FilterBoard.this.titleController;
                            }

                            @Override
                            public EngineProject getProject() {
                                return FilterBoard.this.project;
                            }
                        });
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        this.subViewContainer.addView(this.paramAdjustSubView, layoutParams);
                    }
                    this.paramAdjustSubView.setVisibility(View.VISIBLE);
                    // Reloads with false on every showing of this tab, including repeat clicks on
                    // it.
                    this.paramAdjustSubView.loadClipParams(false);
                    // The other sub-views are set GONE so they take no space in the shared
                    // container.
                    FilterNormalSubView filterNormalSubView = this.normalSubView;
                    if (filterNormalSubView != null) {
                        filterNormalSubView.setVisibility(View.GONE);
                    }
                    FilterSpecificSubView filterSpecificSubView = this.specificSubView;
                    if (filterSpecificSubView != null) {
                        filterSpecificSubView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            this.normalTab.setSelected(false);
            this.specificTab.setSelected(true);
            this.paramTab.setSelected(false);
            // Same lazy set-up as the parameter sub-view, through this sub-view's own EditHost.
            if (this.specificSubView == null) {
                this.specificSubView = new FilterSpecificSubView(this.rootView.getContext());
                this.specificSubView.setRequest(new FilterSpecificSubView.EditHost() {
                    @Override
                    public void onEnter() {
                        showPanel();
                        setLocked(true);
                    }

                    @Override
                    public void onExit() {
                        hidePanel();
                        setLocked(false);
                    }

                    @Override
                    public HoverCallback getTitleController() {
                        return FilterBoard.this.titleController;
                    }

                    @Override
                    public EngineProject getProject() {
                        return FilterBoard.this.project;
                    }
                });
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.subViewContainer.addView(this.specificSubView, layoutParams2);
            }
            this.specificSubView.setVisibility(View.VISIBLE);
            // Refreshes with false on every showing of this tab.
            this.specificSubView.refreshSelection(false);
            FilterNormalSubView filterNormalSubView2 = this.normalSubView;
            if (filterNormalSubView2 != null) {
                filterNormalSubView2.setVisibility(View.GONE);
            }
            FilterParamAdjustSubView filterParamAdjustSubView = this.paramAdjustSubView;
            if (filterParamAdjustSubView != null) {
                filterParamAdjustSubView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.normalTab.setSelected(true);
        this.specificTab.setSelected(false);
        this.paramTab.setSelected(false);
        // Same lazy set-up for the normal sub-view; its host calls startEdit and endEdit and
        // exposes the project as getEngineProject.
        if (this.normalSubView == null) {
            this.normalSubView = new FilterNormalSubView(this.rootView.getContext());
            this.normalSubView.setRequest(new FilterNormalSubView.EditHost() {
                @Override
                public void startEdit() {
                    showPanel();
                    setLocked(true);
                }

                @Override
                public void endEdit() {
                    hidePanel();
                    setLocked(false);
                }

                @Override
                public HoverCallback getTitleController() {
                    return FilterBoard.this.titleController;
                }

                @Override
                public EngineProject getEngineProject() {
                    return FilterBoard.this.project;
                }
            });
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.subViewContainer.addView(this.normalSubView, layoutParams3);
        }
        this.normalSubView.setVisibility(View.VISIBLE);
        // Refreshes with false on every showing, then hides the two others if they exist.
        this.normalSubView.refreshClipFilter(false);
        FilterSpecificSubView filterSpecificSubView2 = this.specificSubView;
        if (filterSpecificSubView2 != null) {
            filterSpecificSubView2.setVisibility(View.GONE);
        }
        FilterParamAdjustSubView filterParamAdjustSubView2 = this.paramAdjustSubView;
        if (filterParamAdjustSubView2 != null) {
            filterParamAdjustSubView2.setVisibility(View.GONE);
        }
    }

    /**
     * Static bridges let the listener and callback classes reach private members; setIndicatorX
     * returns the value it stored so the animation update can use it inline.
     */
    public static float setIndicatorX(FilterBoard board, float x) {
        board.indicatorX = x;
        return x;
    }

    public static int getCurrentTab(FilterBoard board) {
        return board.currentTab;
    }

    public static Context getContextFromBoard(FilterBoard board) {
        return board.context;
    }

    public static Context getContextForDialog(FilterBoard board) {
        return board.context;
    }

    public static VipController getVipController(FilterBoard board) {
        return board.vipController;
    }

    public static Context getContextForVip(FilterBoard board) {
        return board.context;
    }

    public static VipController getVipControllerForClick(FilterBoard board) {
        return board.vipController;
    }

    public static View getIndicatorView(FilterBoard board) {
        return board.indicatorView;
    }

    /**
     * Entry points for the tab click listeners; the locked check happens in the private handlers
     * they call.
     */
    public static void dispatchParamTabClick(FilterBoard board, View view) {
        board.onParamTabClick(view);
    }

    public static void dispatchEffectTabClick(FilterBoard board, View view) {
        board.onEffectTabClick(view);
    }

    public static void dispatchColorTabClick(FilterBoard board, View view) {
        board.onColorTabClick(view);
    }

    /**
     * Expose setLocked, setModeTab, showPanel and hidePanel to other classes; the sub-view hosts
     * inside this class call the private methods directly.
     */
    public static void dispatchSetLocked(FilterBoard board, boolean locked) {
        board.setLocked(locked);
    }

    public static void dispatchSetModeTab(FilterBoard board, boolean localSelected) {
        board.setModeTab(localSelected);
    }

    public static float getIndicatorX(FilterBoard board) {
        return board.indicatorX;
    }

    public static Context getContextForTitle(FilterBoard board) {
        return board.context;
    }

    public static VipController getVipControllerForSpecific(FilterBoard board) {
        return board.vipController;
    }

    public static VipController getVipControllerForParam(FilterBoard board) {
        return board.vipController;
    }

    public static FilterParamAdjustSubView getParamAdjustSubView(FilterBoard board) {
        return board.paramAdjustSubView;
    }

    public static FilterSpecificSubView getSpecificSubView(FilterBoard board) {
        return board.specificSubView;
    }

    public static FilterNormalSubView getNormalSubView(FilterBoard board) {
        return board.normalSubView;
    }

    public static boolean isLocalTab(FilterBoard board) {
        return board.localTabSelected;
    }

    /**
     * Both return the base class's suspended flag; the seek listeners skip their refresh when it
     * is false.
     */
    public static boolean isSuspended(FilterBoard board) {
        return board.suspended;
    }

    public static boolean isSuspendedAtSeekEnd(FilterBoard board) {
        return board.suspended;
    }

    public static EngineProject getProjectForNormal(FilterBoard board) {
        return board.project;
    }

    public static void dispatchShowPanel(FilterBoard board) {
        board.showPanel();
    }

    public static void dispatchHidePanel(FilterBoard board) {
        board.hidePanel();
    }

    public static HoverCallback getTitleControllerForNormal(FilterBoard board) {
        return board.titleController;
    }

    public static EngineProject getProjectForSpecific(FilterBoard board) {
        return board.project;
    }

    public static HoverCallback getTitleControllerForSpecific(FilterBoard board) {
        return board.titleController;
    }

    public static EngineProject getProjectForParam(FilterBoard board) {
        return board.project;
    }

    public static HoverCallback getTitleControllerForParam(FilterBoard board) {
        return board.titleController;
    }

    public static float getIndicatorStartX(FilterBoard board) {
        return board.indicatorStartX;
    }

    public static float getIndicatorTargetX(FilterBoard board) {
        return board.indicatorTargetX;
    }
}
