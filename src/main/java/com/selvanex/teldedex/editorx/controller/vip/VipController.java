/*
 * Interface to the VIP features the editor uses: binding a project and attaching the title popup
 * callback, reacting to engine results and boards, and handling purchases and trial state. It also
 * defines the trial display modes and the result callbacks.
 */
package com.selvanex.teldedex.editorx.controller.vip;

import android.content.Context;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;

public interface VipController {
    void bindProject(EngineProject project);

    /**
     * The title controller calls this once a project is ready, passing its HoverCallback and true.
     */
    void attachTitle(EngineProject project, HoverCallback title, boolean isLandscape);

    void onEngineResult(EngineProject project, BaseTask task);

    void handleBoard(BoardController2 boards);

    void showLink(String url, String packId);

    void purchase(IapProduct iapProduct, CompletionCallback callback);

    /**
     * Varargs, so any number of products can be checked at once.
     */
    boolean checkPurchase(Context context, ResultListener listener, IapProduct... iapProducts);

    boolean hasPurchased(IapProduct... iapProducts);

    void removeBoard(BoardController2 boards);

    boolean isTrialActive();

    void setTrialEnabled(boolean isVisible);

    /**
     * InTrialView shows the trial label and border for Gray and Gold, and its upgrade view for
     * Title.
     */
    enum TrialType {
        Gray, Gold, Title;
    }

    public interface ResultListener {
        void onResult(boolean isSupport, ArrayList<IapProduct> extensibleEnabledIapProductList);
    }

    public interface CompletionCallback {
        void onComplete();
    }
}
