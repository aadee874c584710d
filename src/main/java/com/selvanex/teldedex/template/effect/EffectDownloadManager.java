/*
 * Relays download events from the shared EffectManager to one TemplateCallback, turning each hex
 * ttid string into a long id, with an empty or null ttid becoming 0. The constructor registers the
 * listener with the singleton, and unregisterListener must be called later to detach it.
 * previewEffect and applyEffect both stop with a toast when the network is down. Otherwise they
 * start the same download and differ only in the boolean passed to downloadEffect.
 */
package com.selvanex.teldedex.template.effect;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.datacenter.BaseDataCenter;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import java.lang.ref.WeakReference;

import unnamed.AppStringIds;
import com.selvanex.mobile.component.template.XytFacade;

public class EffectDownloadManager {

    /**
     * Held weakly, so this manager does not keep the Context alive.
     */
    private WeakReference<Context> mContextRef;
    private TemplateCallback callback;

    public EffectDownloadManager(Context context, TemplateCallback callback) {
        this.mContextRef = new WeakReference<>(context);
        this.callback = callback;
        // downloadListener is initialized before this constructor body runs, even though it is
        // declared further down, so it is non-null here.
        EffectManager.getInstance(mContextRef.get()).addListener(downloadListener);
    }
    public void unregisterListener() {
        EffectManager.getInstance(mContextRef.get()).removeListener(downloadListener);
    }

    private EffectManager.EffectListener downloadListener = new EffectManager.EffectListener() {
        @Override
        public void onStateChanged(String ttid, int state) {
            // A null callback turns every event into a no-op, since the listener stays registered
            // either way.
            if (callback != null)
                callback.onStateChanged(TextUtils.isEmpty(ttid) ? 0 : XytFacade.ttidHexStrToLong(ttid), state);
        }

        @Override
        public void onBatchStarted() {

        }

        @Override
        public void onBatchFinished() {

        }

        @Override
        public void onStarted(String ttid) {
            if (callback != null)
                callback.onStarted(TextUtils.isEmpty(ttid) ? 0 : XytFacade.ttidHexStrToLong(ttid));
        }

        @Override
        public void onSuccess(String ttid) {
            if (callback != null)
                callback.onSuccess(TextUtils.isEmpty(ttid) ? 0 : XytFacade.ttidHexStrToLong(ttid));
        }

        @Override
        public void onCanceled(String ttid) {
            if (callback != null)
                callback.onCanceled(TextUtils.isEmpty(ttid) ? 0 : XytFacade.ttidHexStrToLong(ttid));
        }

        @Override
        public void onFailed(String ttid) {
            // The id is computed once because it feeds two callback calls.
            long effectId = TextUtils.isEmpty(ttid) ? 0 : XytFacade.ttidHexStrToLong(ttid);
            if (callback != null) {
                // Failure is reported as state -1 first, then through onFailed.
                callback.onStateChanged(effectId, -1);
                callback.onFailed(effectId);
            }
        }

        @Override
        public void onRestricted(String ttid) {
            long effectId = TextUtils.isEmpty(ttid) ? 0 : XytFacade.ttidHexStrToLong(ttid);
            if (callback != null) {
                // Restriction is reported as state -2 first, so states -1 and -2 tell failure and
                // restriction apart.
                callback.onStateChanged(effectId, -2);
                callback.onRestricted(effectId);
            }
        }

        @Override
        public void onRemoved(String ttid) {

        }
    };


    public void previewEffect(EffectInfoModel templateInfo, String ttid) {
        // 无网络时提示并返回
        if (!BaseDataCenter.isNetworkAvailable(mContextRef.get())) {
            ToastUtils.show(mContextRef.get(), AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_SHORT);
            return;
        }
        // false here, true in applyEffect.
        EffectManager.getInstance(mContextRef.get()).downloadEffect(templateInfo, ttid, false);
    }

    public void applyEffect(EffectInfoModel templateInfo, String ttid) {
        // 无网络时提示并返回
        if (!BaseDataCenter.isNetworkAvailable(mContextRef.get())) {
            ToastUtils.show(mContextRef.get(), AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_SHORT);
            return;
        }
        EffectManager.getInstance(mContextRef.get()).downloadEffect(templateInfo, ttid, true);
    }

}
