/*
 * Shows a list of feedback questions fetched from the server, lets the user pick one and hands the
 * choice back to the calling activity as a result. onCreate inflates the view binding, styles the
 * status bar and wires the back and call buttons. It then reads the history flag, builds the list
 * and starts the request, in that order. The request runs on an IO thread, its reply is turned
 * into rows there, and the rows reach the adapter on the main thread. The binding, the adapter,
 * the history flag and the request's subscription are shared between these steps, and onDestroy
 * ends the subscription.
 */
package com.selvanex.moblie.component.feedback.cate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.moblie.component.feedback.detail.FbkCallMgr;
import com.selvanex.moblie.component.feedback.binding.FeedbackCateBinding;
import com.selvanex.moblie.component.feedback.file.DensityUtil;
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient;
import com.selvanex.moblie.component.feedbackapi.model.QuestionResult;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppStringIds;
import unnamed.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCateAct extends BaseActivity {
    /**
     * Set in onCreate; each reader in this class checks it and throws the uninitialized-property
     * error while it is still null.
     */
    public FeedbackCateBinding binding;
    public FeedbackCateListAdapter listAdapter;
    /**
     * Filled from the launching intent; when true, the row list starts with a history entry.
     */
    private boolean hasHistory;
    /**
     * Held so that onDestroy can cancel a question request that is still running.
     */
    private Disposable questionDisposable;

    /**
     * Sends lang and countryCode from the user config as a JSON body and shows the returned
     * questions. A JSONException from put is rethrown unchecked through sneakyThrow.
     */
    private final void loadQuestions() {
        try {
            com.selvanex.moblie.component.feedback.config.FeedbackConfig config = FeedbackCore.Companion.getInstance().getUserInfo();
            JSONObject object = new JSONObject();
            object.put("lang", config.getLanguage());
            object.put("countryCode", config.getCountry());
            FeedbackCateAct activity = this;
            FeedbackApiClient.INSTANCE.getQuestionList(object).subscribeOn(Schedulers.io()).map(new Function() {
                // Runs on the IO thread. With hasHistory true and three questions returned, the
                // rows are FULL, TITLE, ITEM, ITEM, END. A failed or empty reply leaves only the
                // history row, or no rows at all.
                public List buildRows(QuestionResult result) {
                    Intrinsics.checkNotNullParameter(result, "result");
                    List list = new ArrayList();
                    if (activity.getHasHistory()) {
                        FeedbackCateItem item = new FeedbackCateItem(FeedbackCateItem.TYPE_FULL);
                        String string = activity.getString(AppStringIds.qv_fbk_question_history_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.qv_fbk_question_history_title)");
                        item.setTitle(string);
                        list.add(item);
                    }
                    if (result.success && !((Collection) result.getData()).isEmpty()) {
                        FeedbackCateItem item = new FeedbackCateItem(FeedbackCateItem.TYPE_TITLE);
                        String string = activity.getString(AppStringIds.qv_fbk_question_list_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.qv_fbk_question_list_title)");
                        item.setTitle(string);
                        list.add(item);
                        int size = ((Collection) result.getData()).size();
                        for (int i = 0; i < size; i++) {
                            QuestionResult.QuestionInfo info = result.getData().get(i);
                            // Only the final question gets the END type, so it can use its own row
                            // layout; a single question is both first and last and becomes END.
                            int itemType = i == result.getData().size() - 1 ? FeedbackCateItem.TYPE_END : FeedbackCateItem.TYPE_ITEM;
                            FeedbackCateItem item2 = new FeedbackCateItem(itemType);
                            item2.setTitle(info.getTitle());
                            item2.setId(info.getId());
                            item2.setType(info.getType());
                            list.add(item2);
                        }
                    }
                    return list;
                }

                @Override
                public Object apply(Object o) {
                    return buildRows((QuestionResult) o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                // Replaces the adapter data on the main thread. listAdapter must already exist,
                // which onCreate ensures by building the list before loading.
                public void showRows(List<FeedbackCateItem> list) {
                    Intrinsics.checkNotNullParameter(list, "list");
                    activity.getListAdapter().setNewData(list);
                }

                // A failed request is only logged, so the list keeps the empty data it was created
                // with.
                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    e.printStackTrace();
                }

                // The subscription is stored before any reply can arrive, so onDestroy can dispose
                // it even mid-request.
                @Override
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                    activity.questionDisposable = disposable;
                }

                @Override
                public void onSuccess(Object o) {
                    showRows((List) o);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void setupCallButton() {
        // TextUtils.equals returns false for a null country, so the button is shown only for the
        // exact code CN and only when the call manager reports it can call.
        boolean equals = TextUtils.equals(FeedbackCore.Companion.getInstance().getUserInfo().getCountry(), "CN");
        FeedbackCateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View btnCall = binding.btnCall;
        Intrinsics.checkNotNullExpressionValue(btnCall, "binding.btnCall");
        btnCall.setVisibility(equals && FbkCallMgr.Companion.getInstance().canCall() ? View.VISIBLE : View.GONE);
        FeedbackCateBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        FeedbackCateAct activity = this;
        // The listener is attached even when the button is hidden; a GONE view receives no taps.
        binding1.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FbkCallMgr.Companion.getInstance().show(activity);
            }
        });
    }

    private final void readIntentParams() {
        if (getIntent() == null) {
            return;
        }
        // A missing extra gives false, so no history row is added.
        hasHistory = getIntent().getBooleanExtra("intent_param_has_history", false);
    }

    private final void setupRecyclerView() {
        // The adapter starts empty; rows arrive later from loadQuestions.
        listAdapter = new FeedbackCateListAdapter(new ArrayList());
        FeedbackCateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        FeedbackCateListAdapter listAdapter = this.listAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
        }
        recyclerView.setAdapter(listAdapter);
        FeedbackCateBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView1 = binding1.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView1, "binding.recyclerView");
        // Orientation 1 is vertical, with items in normal, not reversed, order.
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, 1, false));
        FeedbackCateBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        FeedbackCateAct activity = this;
        binding2.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                // Top spacing above the first row only
                if (parent.getChildAdapterPosition(view) == 0) {
                    // DensityUtil converts 20 dp to whole pixels; at density 3.0 this is 60 px.
                    outRect.top = DensityUtil.Instance.dpToPx(activity, 20);
                }
            }
        });
        FeedbackCateBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding3.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem yields null for a position outside the data, and such taps are ignored.
                FeedbackCateItem item = (FeedbackCateItem) activity.getListAdapter().getItem(position);
                if (item != null) {
                    Intrinsics.checkNotNullExpressionValue(item, "listAdapter.getItem(position) ?: return");
                    // Question rows (ITEM or END) return their text, type and id. The history row
                    // returns OK with no data. Title rows do nothing and leave the screen open.
                    if (item.getViewType() != FeedbackCateItem.TYPE_ITEM && item.getViewType() != FeedbackCateItem.TYPE_END) {
                        if (item.getViewType() != FeedbackCateItem.TYPE_FULL) {
                            return;
                        }
                        // RESULT_OK without an intent is what sets the history choice apart from a
                        // question choice, which always carries extras.
                        activity.setResult(Activity.RESULT_OK);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("result_param_question_text", item.getTitle());
                        intent.putExtra("result_param_question_type", item.getType());
                        intent.putExtra("result_param_question_id", item.getId());
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    activity.finish();
                }
            }
        });
    }

    /**
     * Throws the uninitialized-property error if called before setupRecyclerView has run.
     */
    public final FeedbackCateListAdapter getListAdapter() {
        FeedbackCateListAdapter listAdapter = this.listAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
        }
        return listAdapter;
    }

    /**
     * Read on the IO thread inside buildRows and set in readIntentParams before the request
     * starts.
     */
    public final boolean getHasHistory() {
        return hasHistory;
    }

    /**
     * readIntentParams and setupRecyclerView must run before loadQuestions, because the row
     * builder reads hasHistory and the reply handler needs the adapter.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FeedbackCateBinding binding = FeedbackCateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "QvFbkActFeedbackCateBind\u2026g.inflate(layoutInflater)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setContentView(binding.getRoot());
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // The current flags are read first, so the OR below keeps them and only adds one bit.
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (sdkInt >= 23) {
            Window window1 = getWindow();
            Intrinsics.checkNotNullExpressionValue(window1, "window");
            View decorView1 = window1.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView1, "window.decorView");
            // Dark status bar icons
            decorView1.setSystemUiVisibility(systemUiVisibility | 8192);
        }
        // Opaque white status bar drawn by the window
        getWindow().clearFlags(67108864);
        getWindow().addFlags(Integer.MIN_VALUE);
        Window window1 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window1, "window");
        window1.setStatusBarColor(-1);
        FeedbackCateBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        FeedbackCateAct activity = this;
        binding1.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                activity.finish();
            }
        });
        setupCallButton();
        readIntentParams();
        setupRecyclerView();
        loadQuestions();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a late reply from reaching setNewData on an activity that is going away;
        // clearing the field makes a repeated call do nothing.
        if (questionDisposable != null) {
            questionDisposable.dispose();
            questionDisposable = null;
        }
        super.onDestroy();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
