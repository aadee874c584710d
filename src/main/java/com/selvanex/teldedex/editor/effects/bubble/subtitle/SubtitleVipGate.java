/*
 * Decides whether a floating unlock panel should accompany subtitle editing, and keeps that panel
 * shown, retagged or dismissed. Editor state reaches it through three caller-supplied Function0
 * providers and through the operation view itself. updateVipState recomputes cachedVipState from
 * the current template and the key-frame purchase, then calls refreshPanel. refreshPanel weighs
 * key-frame presence, any locked effect template and the current font, and then shows, retags or
 * hides the panel. cachedVipState and fontSelectionFlag override the per-effect and per-font
 * scans; setting them back to null restores those scans.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle;

import android.view.View;

import com.selvanex.teldedex.editor.effects.BaseEffect;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.IapTemplateManager;
import com.selvanex.teldedex.module.iap.business.model.VipFunction;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.vip.floating.FloatingPanelHandle;
import com.selvanex.teldedex.vip.floating.FloatingPanelManager;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ViewIds;

public class SubtitleVipGate {
    private final SubtitleOperationView operationView;
    /**
     * Invoked on each use rather than cached, so every check sees the current ops manager, which
     * may be null.
     */
    private final Function0<SubtitleOpsManager> opsViewManagerProvider;
    private final Function0<Boolean> hasKeyFrameProvider;
    private final Function0<Boolean> keyFrameVipBackProvider;

    /**
     * Null means unknown; once it is set, isAnyEffectLocked returns it directly instead of
     * scanning effect templates.
     */
    private Boolean cachedVipState;
    /**
     * When non-null, it replaces the font lookup in isCurrentFontLocked, and getCurrentViewTag
     * reports the font tag only when it is TRUE.
     */
    private Boolean fontSelectionFlag;
    /**
     * Holds the last handle returned by FloatingPanelManager.show; this class never clears it, so
     * whether a panel is showing is always asked of FloatingPanelManager.
     */
    private FloatingPanelHandle floatingPanel;

    public SubtitleVipGate(SubtitleOperationView operationView,
                           Function0<? extends SubtitleOpsManager> getOpsViewManager,
                           Function0<Boolean> isHasKeyFrame,
                           Function0<Boolean> mIsKeyFrameVipBack) {
        // The Kotlin intrinsics reject null arguments up front and name the offending parameter.
        Intrinsics.checkNotNullParameter(operationView, "operationView");
        Intrinsics.checkNotNullParameter(getOpsViewManager, "getOpsViewManager");
        Intrinsics.checkNotNullParameter(isHasKeyFrame, "isHasKeyFrame");
        Intrinsics.checkNotNullParameter(mIsKeyFrameVipBack, "mIsKeyFrameVipBack");
        this.operationView = operationView;
        // The raw cast only narrows the wildcard provider type to Function0<SubtitleOpsManager> at
        // compile time.
        this.opsViewManagerProvider = (Function0) getOpsViewManager;
        this.hasKeyFrameProvider = isHasKeyFrame;
        this.keyFrameVipBackProvider = mIsKeyFrameVipBack;
    }

    public final void updateVipState() {
        SubtitleOpsManager opsManager = opsViewManagerProvider.invoke();
        if (opsManager != null) {
            // While the key-frame VIP-back flag is set, neither the cache nor the panel is
            // touched.
            if (keyFrameVipBackProvider.invoke()) return;
            TemplateInfo effectInfo = opsManager.getTemplateInfo();
            if (effectInfo != null) {
                // && binds tighter than ||, so the state is locked when key frames are locked, or
                // when the template is VIP and its product is not unlocked. For example, no key
                // frames plus a VIP template whose product is unlocked gives false. A null
                // template info leaves the previous value in place.
                cachedVipState = isKeyFrameLocked() || IapTemplateManager.getInstance().isVipTemplate(effectInfo.ttid)
                    && !com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache.isProductUnlocked(getCurrentProductId());
            }
            // Runs even when template info was null, so the panel still reflects the current
            // key-frame and effect checks.
            refreshPanel();
        }
    }

    public final boolean isCurrentFontLocked() {
        // A VIP user never sees a locked font.
        if (IapStateAccess.getAssetsService().isVip()) return false;

        BaseEffect baseEffect = (SubtitleBubbleEffect) operationView.getEditor();
        Intrinsics.checkNotNullExpressionValue(baseEffect, "operationView.editor");
        ArrayList<EffectDataModel> effects = baseEffect.getEffectList();

        // A preset fontSelectionFlag wins; otherwise only the first effect's font is checked
        Boolean localFlag = fontSelectionFlag;
        for (EffectDataModel effectDataModel : effects) {
            if (localFlag != null) break;
            Intrinsics.checkNotNullExpressionValue(effectDataModel, "effect");
            ScaleRotateViewState state = effectDataModel.getScaleRotateViewState();
            String fontPath = state != null ? state.getTextFontPath() : null;
            if (fontPath == null) fontPath = "";
            // Takes the base name between the last '/' and the last '.', so "/fonts/Abc.ttf"
            // becomes "Abc", which is then checked as a template id; if either separator is
            // missing, the whole path is checked.
            int index = StringsKt.lastIndexOf(fontPath, "/", StringsKt.getLastIndex(fontPath), false);
            int index2 = StringsKt.lastIndexOf(fontPath, ".", StringsKt.getLastIndex(fontPath), false);
            if (index != -1 && index2 != -1) {
                fontPath = fontPath.substring(index + 1, index2);
                Intrinsics.checkNotNullExpressionValue(fontPath, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            localFlag = isTemplateLocked(fontPath);
            break;
        }
        // With no preset flag and an empty effect list, the result is false.
        return localFlag != null ? localFlag.booleanValue() : false;
    }

    private final String getTemplateId(String path) {
        // Converts TemplateManager's id for an effect path into the string form that
        // isTemplateLocked takes.
        String templateId = String.valueOf(TemplateManager.getInstance().getTemplateID(path));
        Intrinsics.checkNotNullExpressionValue(templateId, "java.lang.String.valueOf\u2026ce().getTemplateID(path))");
        return templateId;
    }

    private final boolean isKeyFrameLocked() {
        // Locked only when the clip has key frames and the KEY_FRAME function has not been
        // purchased.
        return hasKeyFrameProvider.invoke() && !isKeyFrameUnlocked();
    }

    private final boolean isKeyFrameUnlocked() {
        return IapStateAccess.getAssetsService().isPurchased(VipFunction.KEY_FRAME.getId());
    }

    private final boolean isTemplateLocked(String templateId) {
        // Time-limited free templates count as locked here as well as VIP ones.
        return IapTemplateManager.getInstance().isVipTemplate(templateId)
            || IapTemplateManager.getInstance().isTemplateFreeOfTimeLimit(templateId);
    }

    private final boolean isSubtitleTemplateUnlocked() {
        return VipFuncStatusCache.isFunctionUnlocked(VipFunction.TEMPLATE_SUBTITLE.getId());
    }

    private final String getCurrentProductId() {
        SubtitleOpsManager opsManager = opsViewManagerProvider.invoke();
        if (opsManager != null) {
            // Animated titles map to ANIM_TITLE. Otherwise the choice rests on whether the
            // font-style text label is on screen, the same view id that SubtitleStyleTabs makes
            // visible only when isInChina is true.
            if (opsManager.isAnimTitle()) {
                return VipFunction.ANIM_TITLE.getId();
            }
            View fontStyleTv = operationView.findViewById(ViewIds.tab_font_style_tv_id);
            Intrinsics.checkNotNullExpressionValue(fontStyleTv, "operationView.findViewBy\u2026>(R.id.tab_font_style_tv)");
            VipFunction productId = fontStyleTv.isShown()
                ? VipFunction.TEMPLATE_FONT
                : VipFunction.TEMPLATE_SUBTITLE;
            return productId.getId();
        }
        // Null when there is no ops manager. updateVipState calls this only after seeing a
        // non-null manager, but the provider is invoked again here.
        return null;
    }

    private final String getCurrentViewTag() {
        View recyclerView = operationView.findViewById(ViewIds.recycler_view_font_text);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "operationView.findViewBy\u2026.recycler_view_font_text)");
        String tag;
        // areEqual treats a null flag as not TRUE, so "font" requires both a visible font list and
        // an explicit TRUE flag.
        if (recyclerView.isShown() && Intrinsics.areEqual(fontSelectionFlag, true)) {
            tag = "font";
        } else {
            SubtitleOpsManager mgr = opsViewManagerProvider.invoke();
            if (mgr != null) {
                if (mgr.isAnimTitle()) {
                    tag = "animated_text";
                } else {
                    String memberCenter = "effects_subtitle";
                    tag = memberCenter;
                }
            } else {
                // With no ops manager the tag is null, and it is passed on to the panel unchanged.
                tag = null;
            }
        }
        return tag;
    }

    private final boolean isAnyEffectLocked() {
        if (IapStateAccess.getAssetsService().isVip()) return false;

        BaseEffect baseEffect = (SubtitleBubbleEffect) operationView.getEditor();
        Intrinsics.checkNotNullExpressionValue(baseEffect, "operationView.editor");
        ArrayList<EffectDataModel> effects = baseEffect.getEffectList();

        boolean result = false;
        Boolean cachedState = cachedVipState;
        // A cached state skips the template scan, but only after the VIP check above has run.
        if (cachedState != null) {
            return cachedState.booleanValue();
        }
        // Stops at the first effect whose template is VIP or time-limited free; an empty list
        // gives false.
        Iterator iterator = effects.iterator();
        while (iterator.hasNext()) {
            boolean vipState;
            EffectDataModel effectInfo = (EffectDataModel) iterator.next();
            Intrinsics.checkNotNullExpressionValue(effectInfo, "effect");
            String templateId = getTemplateId(effectInfo.getEffectPath());
            vipState = isTemplateLocked(templateId);
            if (vipState) {
                result = true;
                break;
            }
        }

        return result;
    }

    private final boolean needsPanelUnlock() {
        // Key-frame presence alone brings up the panel here, whether or not key frames were
        // purchased; the checks run left to right and stop at the first true.
        return hasKeyFrameProvider.invoke() || isAnyEffectLocked() || isCurrentFontLocked();
    }

    private final void showPanel() {
        // Creates a panel only when none is showing and keeps the returned handle; a panel that is
        // already showing is updated in place with the template id and the subtitle-template
        // unlock status.
        if (!FloatingPanelManager.isShowing(floatingPanel)) {
            floatingPanel = FloatingPanelManager.show(operationView.getActivity()
                , operationView, isKeyFrameLocked()
                , getCurrentViewTag()
                , -1);
        } else {
            FloatingPanelManager.update(floatingPanel
                , isKeyFrameLocked()
                , getCurrentTemplateId()
                , isSubtitleTemplateUnlocked());
        }
    }

    private final String getCurrentTemplateId() {
        SubtitleOpsManager opsManager = opsViewManagerProvider.invoke();
        if (opsManager != null) {
            TemplateInfo effectInfo = opsManager.getTemplateInfo();
            if (effectInfo != null) {
                return effectInfo.ttid;
            }
        }
        return null;
    }

    public final void refreshPanel() {
        // When a lock applies and a panel is already up, only its content view's tag is refreshed;
        // otherwise showPanel creates a panel.
        if (needsPanelUnlock() || isKeyFrameLocked()) {
            if (!FloatingPanelManager.isShowing(floatingPanel)) {
                showPanel();
            } else {
                FloatingPanelHandle panelInfo = floatingPanel;
                if (panelInfo != null) {
                    View panelView = panelInfo.getContentView();
                    if (panelView != null) {
                        panelView.setTag(ViewIds.ad_tag_extra, getCurrentViewTag());
                    }
                }
            }
        } else {
            // When nothing is locked, whatever panel is held gets dismissed.
            hidePanel();
        }
    }

    public final void hidePanel() {
        // The handle is not cleared afterwards, so showPanel and refreshPanel rely on
        // FloatingPanelManager.isShowing for its state.
        FloatingPanelManager.dismiss(floatingPanel);
    }

    public final void setCachedVipState(Boolean state) {
        // Does not call refreshPanel, so the panel reflects the new value only at the next
        // refresh; null restores the template scan.
        cachedVipState = state;
    }

    public final void setFontSelectionFlag(Boolean flag) {
        // Like setCachedVipState, this takes effect on the next refresh; null brings back the
        // first-effect font check.
        fontSelectionFlag = flag;
    }
}
