/*
 * Builds subtitle text-bubble states from style paths and inserts them as effects into the stream,
 * notifying a listener and replaying the affected time range. A state is created from the style
 * and the stream size, given default or translated text, laid out, and pushed to the layer at
 * layerIndex. addTextBubble records the new bubble's start in startPosition and pendingModel;
 * addBubable then reads that start and inserts an effect running to the stream's end.
 * loadBubbleAsync builds and inserts on an IO thread and reports back on the main thread.
 * initialize must run first, because it sets the context, theme and disposables that
 * createTextState, prepareState and loadBubbleAsync use.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.model.Range;
import com.selvanex.teldedex.editor.effects.BaseEffect;
import com.selvanex.teldedex.editor.export2.ThemeTextSource;
import com.selvanex.teldedex.editor.player.items.IndexedItem;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.theme.ProjectTheme;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import unnamed.AppStringIds;

/**
 * Every IndexedItem built here carries 3 as its last argument, the same value getEffectType
 * returns.
 */
public class SubtitleBubbleEffect extends BaseEffect {
    private Context context;
    /**
     * Last bubble prepared or loaded. While it is set, its start position replaces the player time
     * for the next add, until clearPendingModel runs.
     */
    private EffectDataModel pendingModel;
    private CompositeDisposable disposables;
    /**
     * Stays -1 until setLayerIndex is called. prepareState passes it to updateLayerState, and the
     * key-frame updates also receive it.
     */
    private int layerIndex = -1;

    private ProjectTheme theme;
    /**
     * Start time chosen by addTextBubble or loadBubbleAsync. addBubable reads it through
     * getStartPosition to place the inserted effect.
     */
    private int startPosition = 0;

    public void initialize(Context context) {
        this.context = context;
        theme = new ProjectTheme();
        // This text source has an empty first value plus the localized unknown-location and
        // default-nickname strings. It is set on the theme that prepareState translates with.
        ThemeTextSource t = new ThemeTextSource("",
                context.getString(AppStringIds.strVePrjInfoLocationUnknow),
                context.getString(AppStringIds.strVeDefaultNickName));
        theme.setTextSource(t);
        disposables = new CompositeDisposable();

    }
    public int getLayerIndex() {
        return layerIndex;
    }

    /**
     * Disposes every subscription that loadBubbleAsync registered, which cancels work still
     * running. After clear the composite can still accept later subscriptions.
     */
    public void dispose() {
        if(disposables!=null)
            disposables.clear();
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void removeBubble(int index) {
        // Nothing is removed when there is no listener. The listener gets the code-3 notice before
        // removeEffect runs.
        if (listener == null) return;

        IndexedItem param = new IndexedItem(3, index, 3);
        listener.addEffect(param);
        removeEffect(index);
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }
    /**
     * Replaces any earlier pending model. The range is start plus length, so start 4000 with
     * length 6000 covers 4000 to 10000.
     */
    public void setPendingModel(ScaleRotateViewState bubbleState,String effectPath,int start,int lendth){
         pendingModel = new EffectDataModel();
        ScaleRotateViewState finalState = bubbleState;
        pendingModel.setScaleRotateViewState(finalState);
        pendingModel.setEffectPath(effectPath);
        pendingModel.setDestRange(new VeRange(start, lendth));
    }

    /**
     * A null state is ignored. Otherwise the text is finalized, laid out against the current
     * stream size, and sent to the layer at layerIndex.
     */
    public void prepareState(ScaleRotateViewState textBubbleInfo) {
        if (textBubbleInfo == null) {
            return;
        }
        String text = textBubbleInfo.getTextBubbleText();
        if(theme!=null) {
            // The theme translates the text only when the state asks for it. When no theme exists
            // the text is blanked.
            text = textBubbleInfo.bNeedTranslate ? theme.translateText(text) : text;
        }else{
            text="";
        }
        textBubbleInfo.setTextBubbleText(text);

        MSize size = getStreamSize();
        VeMSize streamSize=new VeMSize(size.width,size.height);
        BubbleTextUtil.layoutBubbleTextDefault(textBubbleInfo, textBubbleInfo.mStylePath, streamSize);
        updateLayerState(getLayerIndex(), textBubbleInfo);
    }
    /**
     * The default title is set on both states, but the visible text is not, unlike
     * createBubbleState. applyCopyState gets false, and prepareState then lays out and publishes
     * the result.
     */
    public ScaleRotateViewState createTextState(String stylePath,ScaleRotateViewState copyState) {
        ScaleRotateViewState textBubbleInfo;
        MSize size = getStreamSize();
        VeMSize streamSize=new VeMSize(size.width,size.height);
        textBubbleInfo = EffectUtils.getTextViewState(stylePath,streamSize);
        textBubbleInfo.setTextBubbleDftText(context.getResources().getString(
                AppStringIds.subtitleDefaultTitle));
        if (copyState != null) {
            copyState.setTextBubbleDftText(context.getResources().getString(
                    AppStringIds.subtitleDefaultTitle));
        }
        applyCopyState(false, textBubbleInfo, copyState);
        prepareState(textBubbleInfo);

        return textBubbleInfo;
    }
    /**
     * Prepares the bubble and marks it pending, but does not insert an effect. addBubable does the
     * insert later with the start recorded here.
     */
    public ScaleRotateViewState addTextBubble(boolean editable,
                                              String textStylePath, ScaleRotateViewState effectViewState) {
        ScaleRotateViewState finalState = createBubbleState(editable, textStylePath, effectViewState);
        prepareState(finalState);
        // Locked on this object so that startPosition and pendingModel are not changed at the same
        // time by loadBubbleAsync's IO thread, which locks the same object.
        synchronized (this) {
        startPosition = getPlayerTime();
        if(pendingModel!=null){
            startPosition = pendingModel.getDestRange().getmPosition();
        }
        // The length runs to the stream's end. For example, a duration of 10000 and a start of
        // 2500 give a pending range of 2500 for 7500.
        setPendingModel(finalState,textStylePath, startPosition, getStream().getDuration() - startPosition);
        }
        return finalState;
    }



    /**
     * Returns null when the stream size, the state or the listener is missing, or when the insert
     * fails.
     */
    public EffectDataModel addBubable(ScaleRotateViewState stateInfo) {
        if (getStreamSize()==null || stateInfo == null || listener == null) return null;
         // Animated templates always have animation on. Other styles follow the preference, which
         // defaults to true.
         if (EffectIdHelper.isAnimatedTemplate(TemplateManager.getInstance().getTemplateID(stateInfo.mStylePath))) {
            stateInfo.setAnimOn(true);
        } else {
            boolean bAnimOpen = PreferenceStore.getInstance().getBoolean("key_pref_anim_style_open", true);
            stateInfo.setAnimOn(bAnimOpen);
        }
        int streamDuration = getStream().getDuration();
        int clipPosition = getStartPosition();

        // The range is always start to stream end. For example, a stream of 10000 and a start of
        // 4000 give Range(4000, 6000).
        EffectDataModel finalModel = insertEffect(createEffectModel(stateInfo,
                new Range(getStartPosition(), streamDuration - clipPosition)));
        if (finalModel == null) return null;

        // Reports code 1 with the index that getCurrentIndex gives after the insert. It then plays
        // the new effect's range, passing its start twice.
        IndexedItem addPrjEffect = new IndexedItem(1, getCurrentIndex(), 3);
        listener.addEffect(addPrjEffect);

        updateFocus(false);
        playRange(finalModel.getDestRange().getmPosition(), finalModel.getDestRange().getmTimeLength(),
                true, finalModel.getDestRange().getmPosition());

        return finalModel;
    }

    /**
     * An empty style path does nothing. Building, inserting and marking pending happen off the
     * main thread; the listener notice and playback happen on it.
     */
    public void loadBubbleAsync(String stylePath, ScaleRotateViewState copyState, boolean bEdit,
                                String fontPath) {
        if(TextUtils.isEmpty(stylePath)){
            return;
        }
        // Keeps a reference to the outer instance so the anonymous classes can lock it and call
        // its methods.
        SubtitleBubbleEffect owner=this;
        Observable.create(new ObservableOnSubscribe<Range>() {
            @Override
            public void subscribe(ObservableEmitter<Range> emitter) throws Exception {
                ScaleRotateViewState stateInfo = createBubbleState(bEdit, stylePath, copyState);
                // When no state could be built, nothing is inserted and no pending model is
                // recorded.
                if (stateInfo == null) {
                    emitter.onNext(null);
                    return;
                }
                if (!TextUtils.isEmpty(fontPath)) {
                    stateInfo.setFontPath(fontPath);
                }

                if (EffectIdHelper.isAnimatedTemplate(TemplateManager.getInstance().getTemplateID(stylePath))) {
                    stateInfo.setAnimOn(true);
                } else {
                    boolean bAnimOpen = PreferenceStore.getInstance().getBoolean("key_pref_anim_style_open", true);
                    stateInfo.setAnimOn(bAnimOpen);
                }
                prepareState(stateInfo);

                // Uses the same monitor as addTextBubble, so the two never interleave their start
                // selection and pending update.
                synchronized (owner) {
                startPosition = getPlayerTime();
                if (pendingModel != null && pendingModel.getDestRange() != null) {
                    startPosition = pendingModel.getDestRange().getmPosition();
                }
                // Unlike addBubable, the length comes from computeDuration using the style's
                // minimum duration, not from the stream's end.
                int duration = computeDuration(startPosition, stateInfo.mMinDuration);
                Range range = new Range(startPosition, duration);
                EffectDataModel finalModel = insertEffect(createEffectModel(stateInfo, range));
                if (finalModel == null) {
                    emitter.onNext(null);
                    return;
                }
                // Marked pending only after a successful insert, so a failed insert leaves any
                // earlier pending model in place.
                setPendingModel(stateInfo, stylePath, range.getmPosition(), range.getmTimeLength());
                }
                emitter.onNext(range);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Range>() {

            // Runs on the main thread. Only a non-null range with a listener present produces the
            // code-1 notice and the playback.
            public void handleRange(Range range) {
                if (listener == null) {
                    return;
                }
                if (range != null) {
                    IndexedItem adddSub = new IndexedItem(1, owner.getCurrentIndex(), 3);

                    listener.addEffect(adddSub);
                    owner.playRange(range.getmPosition(), range.getmTimeLength(),
                            true,range.getmPosition());

                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering here lets dispose() cancel a load that has not finished.
                disposables.add(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Range range) {
                handleRange(range);
            }

        });
    }

    /**
     * Both updates always run, because neither call is skipped by short-circuiting. The listener
     * is told (code 2) and the whole stream is set as the play range only when both succeed.
     */
    public boolean applyRangeUpdate(int targetIndex, Range range,
                                    ArrayList<EffectKeyFrameRange> keyFrameRangeList) {
        if (range == null || listener == null) return false;
        boolean bRet = updateEffectRange(targetIndex, range);
        boolean kfResult = updateKeyFrameRange(range, keyFrameRangeList, layerIndex);

        if (bRet&&kfResult) {
            IndexedItem param = new IndexedItem(2, targetIndex, 3);

            listener.addEffect(param);
            setPlayRange(0, getStream().getDuration(), false);
        }

        return bRet && kfResult;
    }


    public boolean replaceBubble(int index, ScaleRotateViewState copyState,
                              ArrayList<EffectKeyFrameRange> keyFrameRangeList) {
        // An out-of-range index fails before any model is read.
        if (index >= getEffectList().size() || index < 0) return false;

        EffectDataModel oldModel = (EffectDataModel) getEffectList().get(index);
        if (copyState == null || getStreamSize() == null)
            return false;
        // Builds a new model from copyState and the old one, and puts it at the same index. Key
        // frames are then updated on the current layer.
        EffectDataModel newModel = mergeEffectModel(copyState, oldModel);
        boolean bRet = replaceEffect(index, newModel);
        boolean kfResult = updateKeyFrames(keyFrameRangeList, layerIndex);

        // On success the listener receives code 2 and then code 4 for the same index.
        if (bRet&&kfResult) {
            if (listener == null) return false;
            IndexedItem changeParam = new IndexedItem(2, index, 3);
            listener.addEffect(changeParam);
            IndexedItem clearThumb = new IndexedItem(4, index, 3);
            listener.addEffect(clearThumb);
            return true;
        }

        return false;
    }


    /**
     * Reuses the existing model object. It is removed, given the new state and the new state's
     * style path, and inserted again.
     */
    public boolean updateBubble(int currentIndex,ScaleRotateViewState copyState,
                                ArrayList<EffectKeyFrameRange> keyFrameRangeList
                                ){
        EffectDataModel oldModel = getEffect(currentIndex);
        if (oldModel == null) return false;
        removeEffect(currentIndex);

        ScaleRotateViewState viewState = copyState;
        oldModel.setScaleRotateViewState(viewState);
        oldModel.setEffectPath(viewState.mStylePath);
        insertEffect(oldModel);

        boolean result=true;
        // If the insert placed it somewhere other than currentIndex, it is moved back. A failed
        // move makes the method return false.
        if (currentIndex != getCurrentIndex()) {
            result = moveEffect(getCurrentIndex(), currentIndex);
        }
        updateKeyFrames(keyFrameRangeList, layerIndex);

        if (listener == null||!result) return false;
        oldModel.setScaleRotateViewState(viewState);

        // Sends code 6 and then code 4 for the original index.
        listener.addEffect(new IndexedItem(6, currentIndex, 3));
        listener.addEffect(new IndexedItem(4, currentIndex, 3));
        return true;
    }

    /*
    * builds the text state for a style; the default text is filled in only when no translation is needed
    * */
    private ScaleRotateViewState createBubbleState(boolean useSubSettings, String stylePath,
                                                   ScaleRotateViewState copyState) {
        ScaleRotateViewState stateInfo;
        MSize size = getStreamSize();
        VeMSize streamSize=new VeMSize(size.width,size.height);

        stateInfo = EffectUtils.getTextViewState(stylePath,streamSize);

        // A null context skips the default text as well, leaving whatever text the style provides.
        if (context != null&&!stateInfo.bNeedTranslate) {
            stateInfo.setTextBubbleDftText(context.getResources().getString(
                    AppStringIds.subtitleDefaultTitle));
            if (copyState != null) {
                copyState.setTextBubbleDftText(context.getResources().getString(
                        AppStringIds.subtitleDefaultTitle));
            }
            stateInfo.setTextBubbleText(stateInfo.getTextBubbleDftText());
        }
        // useSubSettings is forwarded as applyCopyState's first flag. createTextState always
        // passes false there.
        applyCopyState(useSubSettings, stateInfo, copyState);


        return stateInfo;
    }
    /*
    * index of the effect under the point at the current play time
    * */
    public int findIndexAt(Point point) {
        return findEffectIndex(point, getPlayerTime());
    }

    /**
     * After this call, the next add starts at the player time again.
     */
    public void clearPendingModel() {
        pendingModel = null;
    }

    /**
     * Identifies this effect kind. The same value is passed as the last argument of every
     * IndexedItem sent to the listener.
     */
    @Override
    public int getEffectType() {
        return 3;
    }
}
