/*
 * Carries out the user actions for templates of one TemplateType. It can return the picked
 * template to the calling screen, open it in the editor, or add a template's package to that
 * type's editor collection. setSelection stores the group and template codes that openInEditor and
 * the tracking in applyTemplate read, so it should be called before either of them. applyTemplate
 * first passes the item through buildUnlockTransformer, which may end the stream with an error
 * when the template is still locked. It then reads the package and templates from TemplateDatabase
 * and hands them to the TemplateMgr type adapter. On success, checkAddedToEditor refreshes the
 * item's isAddToEditor flag from that adapter's package map.
 */
package com.selvanex.teldedex.templatex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateTracker;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.mobile.component.template.XytFacade;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.List;

public class TemplateActionHandler {

    /**
     * Fixed at construction and may be null; with null, openInEditor returns at once and
     * applyTemplate matches no branch, so nothing happens.
     */
    private TemplateType templateModel;
    /**
     * Group and template codes of the current selection, null until setSelection is called; they
     * are passed as they are into result extras, tracking and the editor intent.
     */
    private String groupCode;
    private String templateCode;

    public TemplateActionHandler(TemplateType type) {
        this.templateModel = type;
    }

    /**
     * Sets isAddToEditor to whether the type adapter's package map has a key equal to the item's
     * group code, so the flag reflects what applyTemplate has just added.
     */
    private void checkAddedToEditor(TemplateDetailDisplayItem item) {
        AbstractMap editorMap = TemplateMgr.getTypeAdapter(templateModel).getPackageMap();
        item.isAddToEditor.set(editorMap.containsKey(item.tempGroupCode));
    }

    /**
     * Does nothing when the view is not hosted by an Activity. With needResult true, result code
     * 32784 replaces any earlier result before finishing. With false, an earlier setResult, such
     * as the one made in openInEditor, is kept.
     */
    public void finishWithResult(View view, boolean needResult) {
        if (!(view.getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) view.getContext();
        if (activity != null && needResult) {
            activity.setResult(32784);
        }
        activity.finish();
    }

    public void setSelection(String groupCode, String templateCode) {
        this.groupCode = groupCode;
        this.templateCode = templateCode;
    }

    public void openInEditor(View view, String source) {
        Activity activity;
        if (!(view.getContext() instanceof Activity) || templateModel == null) {
            return;
        }
        activity = (Activity) view.getContext();
        AppLog.log("selGroupCode == > " + groupCode);
        AppLog.log("selTemplateCode == > " + templateCode);
        // Tracking and the click log both use the codes from setSelection, so they record null if
        // it was never called.
        TemplateTracker.trackOpen(source, templateModel.getName(), groupCode, templateCode);
        ClickLogger.setTemplateCode(templateCode);
        ClickLogger.logClick("2001");
        boolean shouldEdit = activity.getIntent().getBooleanExtra("START_EDIT", false);
        if (shouldEdit) {
            activity.setResult(32768);
            GalleryIntentInfo.Builder galleryBuilder = new GalleryIntentInfo.Builder()
                    .setSourceMode(0)
                    .setNewPrj(true)
                    .setAction(0)
                    .setMagicCode(0L);
            EditorIntentInfo2 editorIntentInfo = new EditorIntentInfo2();
            galleryBuilder.setSourceMode(0);
            editorIntentInfo.baseMode = 0;
            editorIntentInfo.templateId = templateCode;
            editorIntentInfo.groupCode = groupCode;
            switch (templateModel) {
                case THEME:
                    editorIntentInfo.firstTab = BoardType.THEME;
                    editorIntentInfo.todoCode = 450008;
                    break;
                case FONT:
                    editorIntentInfo.firstTab = BoardType.EFFECT;
                    editorIntentInfo.todoCode = 450006;
                    break;
                case BACKGROUND:
                    editorIntentInfo.firstTab = BoardType.CLIP;
                    editorIntentInfo.todoCode = 450007;
                    break;
                case FILTER:
                    editorIntentInfo.firstTab = BoardType.FILTER;
                    editorIntentInfo.todoCode = 450003;
                    break;
                case EFFECT_FILTER:
                    editorIntentInfo.firstTab = BoardType.FILTER;
                    editorIntentInfo.todoCode = 450004;
                    break;
                case TRANSITION:
                    editorIntentInfo.firstTab = BoardType.CLIP;
                    editorIntentInfo.todoCode = -990001;
                    break;
                case SUBTITLE:
                    editorIntentInfo.firstTab = BoardType.EFFECT;
                    editorIntentInfo.todoCode = 450009;
                    break;
                case STICKER:
                    editorIntentInfo.firstTab = BoardType.EFFECT;
                    editorIntentInfo.todoCode = 450010;
                    break;
                case FX:
                    editorIntentInfo.firstTab = BoardType.EFFECT;
                    editorIntentInfo.todoCode = 450011;
                    break;
            }
            String url = PassThoughUrlGenerator.generateUrl(
                    "/gallery/entry", galleryBuilder.build(), editorIntentInfo, new TODOParamModel());
            GalleryRouter.getInstance().launchActivity(activity, url, -1, true);
        } else {
            Intent data = new Intent();
            data.putExtra("TEMPLATE_GROUP_CODE", groupCode);
            data.putExtra("TEMPLATE_CODE", templateCode);
            // MODEL_CODE carries the TemplateType enum itself, so the receiver has to read it back
            // as a serializable extra rather than as a string.
            data.putExtra("MODEL_CODE", templateModel);
            ((Activity) view.getContext()).setResult(32768, data);
            // Passing false keeps the 32768 result together with its data intent instead of
            // replacing it with 32784.
            finishWithResult(view, false);
        }
    }

    /**
     * Returns a transformer that decides on each subscription whether to gate the upstream behind
     * an unlock check. The id comes from the item's template code read as a hex string, or, when
     * that is null, from IapManager3's id for the group code. With neither code, the upstream is
     * subscribed unchanged. The context is cast to Activity once an id is found, so callers must
     * pass an Activity context in that case.
     */
    public static ObservableTransformer<? super TemplateDetailDisplayItem, TemplateDetailDisplayItem> buildUnlockTransformer(Context context, final TemplateDetailDisplayItem item) {
        return new ObservableTransformer<TemplateDetailDisplayItem, TemplateDetailDisplayItem>() {
            @Override
            public ObservableSource<TemplateDetailDisplayItem> apply(Observable<TemplateDetailDisplayItem> upstream) {
                return new ObservableSource<TemplateDetailDisplayItem>() {

                    @Override
                    public void subscribe(Observer<? super TemplateDetailDisplayItem> o) {
                        Observable<TemplateDetailDisplayItem> upstream2 = upstream;
                        Long todoCode =  null;
                        if (item.tempCode != null) {
                            todoCode = XytFacade.ttidHexStrToLong(item.tempCode);
                        } else if (item.tempGroupCode != null) {
                            todoCode = (long) IapManager3.getInstance().getTemplateId(item.tempGroupCode);
                        }
                        // The check is subscribed on the Android main thread by its own
                        // subscribeOn, which sits nearer the source than any scheduler the outer
                        // chain adds.
                        if (todoCode != null) {
                            // A template that still needs unlocking ends the stream with an error
                            upstream2 = EditorXRouter.singleNeedIntercept((Activity) context, item.title, todoCode)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .flatMapObservable(new Function<Boolean, ObservableSource<TemplateDetailDisplayItem>>() {
                                        @Override
                                        public ObservableSource<TemplateDetailDisplayItem> apply(Boolean isIntercept) throws Exception {
                                            // The upstream is subscribed only after the check
                                            // emits false, so the item reaches the observer only
                                            // once the check has passed.
                                            if (isIntercept) {
                                                return Observable.error(new Exception("the template must be unlock"));
                                            }
                                            return upstream;
                                        }
                                    });
                        }
                        upstream2.subscribe(o);
                    }
                };
            }
        };
    }

    /**
     * Applies only theme, font and the seven types named in the second branch; any other type, or
     * a null templateModel, returns before tracking. Each applied chain runs the unlock check and
     * then the database reads and adapter adds. The chain is subscribed on the io scheduler, and
     * its result is delivered on the main thread.
     */
    public void applyTemplate(View view, final TemplateDetailDisplayItem item, String source) {
        Observable<Boolean> applyT;
        if (templateModel == TemplateType.THEME || templateModel == TemplateType.FONT) {
            TemplateTracker.trackSelect(source, templateModel.getName(), groupCode, templateCode);
            applyT = Observable.just(item).compose(buildUnlockTransformer(view.getContext(), item)).subscribeOn(Schedulers.io())
                    .map(new Function<TemplateDetailDisplayItem, Boolean>() {
                        @Override
                        public Boolean apply(TemplateDetailDisplayItem templateDetailDisplayItem) {
                            // Theme and font add the package together with the single template
                            // whose code is the item's tempCode.
                            QETemplatePackage templatePackage = TemplateDatabase.getInstance().getPackageDao().queryByGroupCode(item.tempGroupCode);
                            QETemplateInfo template = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(item.tempCode);
                            TemplateMgr.getTypeAdapter(templateModel).add(templatePackage, template);
                            return true;
                        }
                    }).observeOn(AndroidSchedulers.mainThread());
        } else if (templateModel == TemplateType.BACKGROUND || templateModel == TemplateType.FILTER
                || templateModel == TemplateType.EFFECT_FILTER || templateModel == TemplateType.STICKER
                || templateModel == TemplateType.TRANSITION || templateModel == TemplateType.SUBTITLE
                || templateModel == TemplateType.FX) {
            TemplateTracker.trackSelect(source, templateModel.getName(), groupCode, templateCode);
            applyT = Observable.just(item).compose(buildUnlockTransformer(view.getContext(), item)).subscribeOn(Schedulers.io())
                    .map(new Function<TemplateDetailDisplayItem, Boolean>() {
                        @Override
                        public Boolean apply(TemplateDetailDisplayItem item) {
                            QETemplatePackage templatePackage = TemplateDatabase.getInstance().getPackageDao().queryByGroupCode(item.tempGroupCode);
                            // Sticker, subtitle and fx add only the package, with a null template.
                            // Background, transition, filter and effect filter add one entry per
                            // template that queryDetails returns for the group. A group with three
                            // templates therefore calls add three times, and an empty list adds
                            // nothing.
                            if (templateModel != TemplateType.BACKGROUND && templateModel != TemplateType.TRANSITION
                                    && templateModel != TemplateType.FILTER && templateModel != TemplateType.EFFECT_FILTER) {
                                TemplateMgr.getTypeAdapter(templateModel).add(templatePackage, null);
                            } else {
                                List<QETemplateInfo> templates = TemplateDatabase.getInstance().getTemplateDao().queryDetails(item.tempGroupCode);
                                for (QETemplateInfo template : templates) {
                                    TemplateMgr.getTypeAdapter(templateModel).add(templatePackage, template);
                                }
                            }
                            return true;
                        }
                    }).observeOn(AndroidSchedulers.mainThread());
        } else {
            return;
        }
        // The emitted Boolean is not read; onNext only refreshes the item's flag. A locked
        // template or a database failure reaches onError, which prints the trace and leaves
        // isAddToEditor unchanged.
        applyT.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                checkAddedToEditor(item);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public TemplateType getTemplateModel() {
        return templateModel;
    }
}
