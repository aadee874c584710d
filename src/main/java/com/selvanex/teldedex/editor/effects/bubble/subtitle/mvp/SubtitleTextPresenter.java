/*
 * Lets the user edit a subtitle bubble's text in an input dialog, and logs which text animations
 * were applied. The constructor builds two callbacks. The action listener pushes confirmed text to
 * the attached SubtitleView. The validator rejects text that TextUtil refuses and shows a toast.
 * showEditDialog wires both callbacks into a new InputDialog. The validator's toast reads the
 * context stored by setContext, so setContext should run before any text is validated.
 */
package com.selvanex.teldedex.editor.effects.bubble.subtitle.mvp;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Toast;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.editor.effects.bubble.subtitle.BubbleEventLogger;
import com.selvanex.teldedex.editor.export2.TextUtil;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.ui.dialog.InputDialog;
import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;

import unnamed.AppStringIds;

public class SubtitleTextPresenter extends BasePresenter {
    /**
     * Built once in the constructor and reused by every dialog that showEditDialog creates.
     */
    private InputDialog.OnActionListener inputListener;

    private InputDialog.TextValidator validator;

    private Context context;
    private InputDialog dialog;

    /**
     * Static accessor that the validator's anonymous class uses to reach the context; it returns
     * null until setContext has been called.
     */
    public static Context getContext(SubtitleTextPresenter subtitleTextPresenter) {
        return subtitleTextPresenter.context;
    }

    /**
     * The field is cleared only when the dialog was showing; a dialog that is not showing stays
     * referenced until showEditDialog replaces it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Builds two comma-separated strings with three slots each (in, out, loop): one holds the
     * animation ids, the other whether each id needs a purchase. A slot whose id is 0 or less gets
     * an empty id and the flag "false". For example, with only an in animation, the ids are
     * "<in>,," and the flags are "<flag>,false,false". Nothing is logged when context or model is
     * null.
     */
    public void reportAnimation(Context context, EffectDataModel effectDataModel, long j, String str,
            boolean z) {
        String str1 = "";
        if (context != null && effectDataModel != null) {
            String str2 = "";
            try {
                TextAnimInfo textAnimInfo = effectDataModel.mTextAnimInfo;
                // sb collects the in/out/loop animation ids, sb2 whether each one still needs a purchase
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                if (textAnimInfo.getAnimInId() > 0) {
                    sb.append(EffectIdHelper.formatId(textAnimInfo.getAnimInId()));
                    sb2.append(
                            IapManager3.getInstance().isNeedToPurchase(EffectIdHelper.formatId(textAnimInfo.getAnimInId())));
                } else {
                    sb2.append("false");
                }
                sb.append(",");
                sb2.append(",");
                if (textAnimInfo.getAnimOutId() > 0) {
                    sb.append(EffectIdHelper.formatId(textAnimInfo.getAnimOutId()));
                    sb2.append(
                            IapManager3.getInstance().isNeedToPurchase(EffectIdHelper.formatId(textAnimInfo.getAnimOutId())));
                } else {
                    sb2.append("false");
                }
                sb.append(",");
                sb2.append(",");
                if (textAnimInfo.getAnimLoopId() > 0) {
                    sb.append(EffectIdHelper.formatId(textAnimInfo.getAnimLoopId()));
                    sb2.append(
                            IapManager3.getInstance().isNeedToPurchase(EffectIdHelper.formatId(textAnimInfo.getAnimLoopId())));
                } else {
                    sb2.append("false");
                }
                str2 = sb.toString();
                str1 = sb2.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BubbleEventLogger.logTextApplied(context, str, z, EffectIdHelper.formatId(j), str2, str1);
        }
    }

    public void showEditDialog(Context context, ScaleRotateViewState scaleRotateViewState, MotionEvent motionEvent) {
        // Only logs the tap position, normalized against the surface size; it is skipped when the
        // view reports no size and does not affect the dialog.
        MSize surfaceSize = ((SubtitleView) getMvpView()).getSurfaceSize();
        if (surfaceSize != null) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            LogUtils2.debug("TextTapEvent",
                    "x:" + ((float) RectUtils.normalizeCoord(x, surfaceSize.width)) + ",y:" + ((float) RectUtils
                            .normalizeCoord(y, surfaceSize.height)));
        }
        // Dismisses any showing dialog first so that input dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // The dialog is prefilled with the bubble's current text.
        dialog = new InputDialog(context, scaleRotateViewState.getTextBubbleText(), inputListener, false);
        dialog.setTextValidator(validator);
        dialog.setButtonTexts(AppStringIds.strComCancel, AppStringIds.strComOk);
        // Failures from show are printed, not rethrown, and the field keeps the unshown dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindView(SubtitleView subtitleView) {
        super.attachView(subtitleView);
    }

    public SubtitleTextPresenter() {
        inputListener = new InputDialog.OnActionListener() {
            @Override
            public void onAction(int action, CharSequence text) {
                // Only action 1 pushes the text to the view; any other action leaves the bubble
                // unchanged.
                if (action == 1) {
                    ((SubtitleView) getMvpView()).updateText(text.toString());
                }
            }
        };
        validator = new InputDialog.TextValidator() {
            @Override
            public boolean isValid(String text) {
                if (TextUtil.isValidText(text)) {
                    return true;
                }
                // Invalid text shows a short toast and returns false, which keeps the user in the
                // dialog.
                ToastUtils.show(SubtitleTextPresenter.getContext(SubtitleTextPresenter.this), AppStringIds.strVeMsgNoValidChar, Toast.LENGTH_SHORT);
                return false;
            }
        };
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast means that attaching any view that is not a SubtitleView throws
        // ClassCastException.
        bindView((SubtitleView) baseView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
