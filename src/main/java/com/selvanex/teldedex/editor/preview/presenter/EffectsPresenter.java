/*
 * Drives effect actions in the editor preview. It wraps a fine-tuning callback and a timeline
 * panel listener so that each event first updates the attached EffectsView and then goes on to the
 * delegate set later. It also collects the effects under a tapped point into selectable items and
 * adds picked clips to the storyboard. init must run before addClips because it supplies the
 * editor presenter and the CompositeDisposable, and the attached view must be an EffectsView,
 * since every view call casts to it. Clip adding executes an EffectOperation first, then commits
 * or cancels it on the main thread once a background thread reports the result.
 */
package com.selvanex.teldedex.editor.preview.presenter;

import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.graphics.Point;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.common.EditorConfig;
import com.selvanex.teldedex.editor.effects.adapter.EffectDialog;
import com.selvanex.teldedex.editor.effects.adapter.EffectListener;
import com.selvanex.teldedex.editor.effects.adapter.EffectThumbItem;
import com.selvanex.teldedex.editor.effects.adapter.TextBubbleItem;
import com.selvanex.teldedex.editor.finetuning.FineTuningItem;
import com.selvanex.teldedex.editor.finetuning.FineTuningListener;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.operation.model.item.EffectOperation;
import com.selvanex.teldedex.editor.panel.PanelListener;
import com.selvanex.teldedex.editor.preview.PreviewStats;
import com.selvanex.teldedex.editor.service.StoryboardOpService;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppStringIds;

public class EffectsPresenter extends BasePresenter implements EffectListener {
    private Context context;
    private EditorPresenter editorProvider;
    private CompositeDisposable disposables;
    /**
     * Delegates supplied through setEffectCallback and setEditorListener; both may be null, in
     * which case the wrappers answer with defaults or only update the view.
     */
    private FineTuningListener effectCallback;
    private PanelListener editorListener;
    /**
     * Created on the first tap that finds two or more effects and reused afterwards; detachView
     * dismisses it.
     */
    private     EffectDialog effectDialog;

    /**
     * Returns a new wrapper on each call; the delegate is read at event time, so setEffectCallback
     * may be called before or after this.
     */
    public FineTuningListener createEffectCallback() {
        return new FineTuningListener() {
            @Override
            public int getTabIndex(int tabType) {
                if (effectCallback != null) {
                    return effectCallback.getTabIndex(tabType);
                }
                return 0;
            }

            @Override
            public void onStart() {
                if (effectCallback != null) {
                    effectCallback.onStart();
                }
            }

            @Override
            public void setItem(FineTuningItem item) {
                if (effectCallback != null) {
                    effectCallback.setItem(item);
                }
            }

            @Override
            public void selectItem(int index) {
                if (effectCallback != null) {
                    effectCallback.selectItem(index);
                }
            }

            @Override
            public boolean isFineTuningEnabled() {
                // Fine tuning is on only when the view's current tab type is 2 and the delegate
                // agrees; with no delegate it is off.
                return (((EffectsView) getMvpView()).getCurrTabType() == 2) && effectCallback != null && effectCallback.isFineTuningEnabled();
            }

            @Override
            public boolean onPointChanged(Point point) {
                // A point change rebuilds the effect items for that point and then shows them;
                // this method always returns false.
                loadEffects(point);
                refreshEffects();
                return false;
            }

            @Override
            public void onFinish() {
                if (effectCallback != null) {
                    effectCallback.onFinish();
                }
            }

            @Override
            public int getCount() {
                if (effectCallback != null) {
                    return effectCallback.getCount();
                }
                return 0;
            }
        };
    }

    /**
     * Each item event highlights the index in the view before forwarding; drag events skip the
     * view and are only forwarded.
     */
    public PanelListener createTimelineListener() {
        return new PanelListener() {
            @Override
            public void onPanelShown() {
                ((EffectsView) getMvpView()).notifyPanelShown();
                if (editorListener != null) {
                    editorListener.onPanelShown();
                }
            }

            @Override
            public void onItemSelected(int index, boolean isSelected) {
                ((EffectsView) getMvpView()).highlightItem(index);
                if (editorListener != null) {
                    editorListener.onItemSelected(index, isSelected);
                }
            }

            @Override
            public void onItemChanged(int index, boolean isSelected) {
                ((EffectsView) getMvpView()).highlightItem(index);
                if (editorListener != null) {
                    editorListener.onItemChanged(index, isSelected);
                }
            }

            @Override
            public void onItemRemoved(int index, boolean isSelected) {
                ((EffectsView) getMvpView()).highlightItem(index);
                if (editorListener != null) {
                    editorListener.onItemRemoved(index, isSelected);
                }
            }

            @Override
            public void onItemDragged(int index, boolean isSelected) {
                if (editorListener != null) {
                    editorListener.onItemDragged(index, isSelected);
                }
            }
        };
    }

    private List<EffectDataModel> mainEffects = new ArrayList();
    private List<EffectDataModel> overlayEffects = new ArrayList();

    /**
     * Effect type ids queried into mainEffects, one query per id; type 3 is queried separately
     * into overlayEffects.
     */
    private int[] effectTypeIds = {20, 8, 6, 40};

    /**
     * Items built by loadEffects, overlay items first, which refreshEffects hands to the dialog.
     */
    private List<EffectItem> effectViews = new ArrayList<>();

    /**
     * Must be called before addClips: without it editorProvider and disposables are null.
     */
    public void init(Context context, EditorPresenter provider) {
        this.context = context;
        this.editorProvider = provider;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Nothing happens when no effect was found; exactly one logs a single-hit event; two or more
     * log a multiple-hit event and show the list in the dialog.
     */
    private void refreshEffects() {
        if (effectViews.size() == 1) {
            PreviewStats.logEvent(context, "single");
            if (((EffectsView) getMvpView()).getInterListener() != null) {
                EffectDataModel item = (EffectDataModel) effectViews.get(0).getItemData();
                int groupId = item.groupId;
            }
        } else if (effectViews.size() >= 2) {
            PreviewStats.logEvent(context, "multiple");
            if (effectDialog == null) {
                effectDialog = new EffectDialog(context);
            }
            effectDialog.setEffects(effectViews);
            effectDialog.showDialog();
        }
    }

    private void loadEffects(Point point) {
        // All three lists are cleared first so items from a previous point never mix in.
        effectViews.clear();
        mainEffects.clear();
        overlayEffects.clear();

        // The player position from the editor config is passed as the width argument of every
        // query.
        int width = EditorConfig.getInstance().getPlayerPosition();
        for (int param : effectTypeIds) {
            List<EffectDataModel> effects = queryEffects(
                    editorProvider.getStoryboard(),
                    editorProvider.getScaledDisplaySize(),
                    point,
                    width,
                    param
            );
            mainEffects.addAll(effects);
        }

        List<EffectDataModel> effects = queryEffects(
                editorProvider.getStoryboard(),
                editorProvider.getScaledDisplaySize(),
                point,
                width,
                3
        );

        overlayEffects.addAll(effects);
        // Both lists are ordered top layer first before wrapping, e.g. layer ids 1, 3, 2 become 3,
        // 2, 1.
        Comparator comparator = new EffectLayerComparator();
        Collections.sort(mainEffects, comparator);
        Collections.sort(overlayEffects, comparator);
        // Overlay effects become text bubble items and are added before the thumbnail items of the
        // main effects, so the dialog lists them first; each item reports back to this presenter
        // as its EffectListener.
        if (overlayEffects.size() > 0) {
            for (int i = 0; i < overlayEffects.size(); i++) {
                TextBubbleItem effectItem = new TextBubbleItem(context, overlayEffects.get(i));
                effectItem.setListener(this);
                effectViews.add(effectItem);
            }
        }
        if (mainEffects.size() > 0) {
            for (int i = 0; i < mainEffects.size(); i++) {
                EffectThumbItem effectItem = new EffectThumbItem(context, mainEffects.get(i));
                effectItem.setListener(this);
                effectViews.add(effectItem);
            }
        }
    }

    private ArrayList<EffectDataModel> queryEffects(QStoryboard storyboard,
                                                      MSize scaledDisplaySize,
                                                      Point point,
                                                      int width,
                                                      int effectType) {
        ArrayList<com.selvanex.mobile.engine.model.EffectDataModel> effectList = new ArrayList();
        // With no storyboard or display size the query yields an empty list, and loadEffects
        // simply adds nothing.
        if (storyboard == null || scaledDisplaySize == null) {
            return effectList;
        }

        MSize playerSize = editorProvider.getScaledDisplaySize();
        VeMSize playerWorkSize = null;
        if (playerSize != null) {
            playerWorkSize = new VeMSize(playerSize.width, playerSize.height);
        }

        VeMSize videoSize = new VeMSize(scaledDisplaySize.width, scaledDisplaySize.height);
        com.selvanex.mobile.engine.clip.util.EffectUtils.getEffectsByType
                (editorProvider.getStoryboard(), effectType).size();

        return effectList;
    }

    /**
     * Sorts by effectLayerId in descending order by comparing the second argument against the
     * first.
     */
    public class EffectLayerComparator implements Comparator {

        @Override
        public int compare(Object obj1, Object obj2) {
            return Float.compare(((EffectDataModel) obj2).effectLayerId, ((EffectDataModel) obj1).effectLayerId);
        }
    }

    public void setEffectCallback(FineTuningListener callback) {
        effectCallback = callback;
    }

    public void setEditorListener(PanelListener listener) {
        editorListener = listener;
    }

    /**
     * Runs on the IO thread from addClips; the lock on this presenter keeps two imports from
     * interleaving their position counting.
     */
    private boolean addClipsToStoryboard(List<TrimedClipItemDataModel> clips) {
        boolean success = false;
        synchronized (this) {
            EffectProjectMgr projectMgr = editorProvider.getProjectMgr();
            QStoryboard storyboard = editorProvider.getStoryboard();
            // Returning early here skips the storyboard-changed flag below.
            if (clips == null || projectMgr == null || storyboard == null) {
                return false;
            }

            // Position counting starts at the current clip index, one further when the editor is
            // ready, and each add pre-increments, e.g. index 2 with a ready editor puts the first
            // clip at 4 and the next at 5.
            int clipCount = EditorCommonConfig.getInstance().getCurrentClipIndex();
            if (editorProvider.isEditorReady()) {
                clipCount++;
            }
            for (TrimedClipItemDataModel clip : clips) {
                if (clip == null) {
                    continue;
                }

                // An image is added repeatCount times at successive positions, each time with the
                // clip's rotation.
                if (clip.isImage) {
                    for (int index = 0; index < clip.repeatCount.intValue(); ++index) {
                        String imagePath = clip.mExportPath;
                        ++clipCount;
                        if (projectMgr.addImage(imagePath, clipCount, -1, -1, clip.mRotate.intValue()) == 0) {
                            // success turns true if any single add returns 0, so a partly failed
                            // import still counts as success.
                            success = true;
                        } else {
                            ToastUtils.show(context, AppStringIds.strVeGallerySomeFileImportError, 0);
                            // On a failed add the counter steps back so the next clip takes the
                            // same slot, and a toast reports the error without stopping the loop.
                            --clipCount;
                        }
                    }
                } else {
                    ++clipCount;
                    if (projectMgr.addVideoClip(clip, clipCount) == 0) {
                        success = true;
                    } else {
                        --clipCount;
                        ToastUtils.show(context, AppStringIds.strVeGallerySomeFileImportError, 0);
                    }
                }
            }

            // Marked changed even when every add failed, as long as the early null checks passed.
            EngineHolder.setStoryboardChanged(true);
        }
        return success;
    }

    /**
     * Does nothing for a null or empty list, a missing editor presenter, or a project manager
     * without a project.
     */
    public void addClips(List<TrimedClipItemDataModel> clips) {
        if (clips == null || clips.size() == 0 || editorProvider == null) {
            return;
        }

        EffectProjectMgr projectMgr = editorProvider.getProjectMgr();
        if (projectMgr == null || projectMgr.getProject() == null) {
            return;
        }

        int targetIndex = EditorCommonConfig.getInstance().getCurrentClipIndex();
        List<Integer> positions = new ArrayList<>();
        positions.add(targetIndex);

        // The operation records a clip add at the current clip index and is executed before the
        // clips are added, so it can be committed or cancelled once the result is known.
        EffectOperation operation = new EffectOperation.Builder()
                .setProjectUrl(editorProvider.getProjectMgr().getProjectUrl())
                .setType(EffectType.CLIP_ADD)
                .setSourceIndex(0)
                .setPositions(positions)
                .build();

        EffectManager.getInstance().execute(operation, true);
        ((EffectsView) getMvpView()).setLoading(true);
        // The import runs on the IO scheduler and its single Boolean is delivered on the main
        // thread; the subscription is kept in disposables.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(addClipsToStoryboard(clips));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        handleResult(success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception while importing cancels the pending operation and reports
                        // failure if a view is still attached.
                        EffectManager.getInstance().cancelOperation();
                        if (getMvpView() != null) {
                            ((EffectsView) getMvpView()).showAddResult(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handleResult(final Boolean success) {
                        // The progress dialog is dismissed for every outcome.
                        ProgressDialogHelper.dismissProgress();
                        final EffectsView view = (EffectsView) getMvpView();

                        DataItemProject project = projectMgr.getProject();
                        // A project that vanished during the import is treated as failure, so the
                        // operation is cancelled.
                        if (project == null) {
                            EffectManager.getInstance().cancelOperation();
                            if (view != null) {
                                view.showAddResult(false);
                            }
                            return;
                        }

                        if (!success) {
                            EffectManager.getInstance().cancelOperation();
                            if (view != null) {
                                view.showAddResult(false);
                            }
                        } else {
                            // On success the modified flag is cleared, the project is saved by its
                            // URL and the operation is committed.
                            projectMgr.setModified(false);
                            StoryboardOpService.saveProject(context, project.strPrjURL);
                            EffectManager.getInstance().commitOperation();
                            if (view != null) {
                                view.showAddResult(true);
                            }
                        }
                    }
                });
    }

    @Override
    public void attachView(BaseView mvpView) {
        // Attaching goes through setPreviewView, so a view that is not an EffectsView fails with
        // ClassCastException at this cast.
        setPreviewView((EffectsView) mvpView);
    }

    public void setPreviewView(EffectsView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // A dialog left open by refreshEffects is dismissed so it does not outlive the view.
        if (effectDialog != null && effectDialog.isShowing()) {
            effectDialog.dismiss();
        }
    }
}
