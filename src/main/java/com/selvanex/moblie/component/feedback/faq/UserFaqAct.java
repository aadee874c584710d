/*
 * Screen that lists FAQ groups and entries, with a footer row that opens the feedback detail
 * screen. onCreate inflates the layout, styles the status bar and wires the back button. It then
 * calls initView, which creates the adapter and footer, before loadFaqList subscribes to
 * FaqDataCenter; the list callback and the footer setup both need listAdapter, so this order
 * matters. Each onResume runs a new-message check that toggles a flag view in the footer, which
 * exists by then. Failures of either request are only printed.
 */
package com.selvanex.moblie.component.feedback.faq;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanex.moblie.component.feedback.FeedbackLauncher;
import com.selvanex.moblie.component.feedback.binding.FaqListFeedbackItemBinding;
import com.selvanex.moblie.component.feedback.binding.FaqMainBinding;
import com.selvanex.moblie.component.feedback.file.DensityUtil;
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient;
import com.selvanex.moblie.component.feedbackapi.model.NewMessageStateResult;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseActivity;

public final class UserFaqAct extends BaseActivity {

    public FaqMainBinding binding;

    public UserFaqListAdapter listAdapter;

    /**
     * Set in setupFooter and read by refreshNewMessageState.
     */
    public FaqListFeedbackItemBinding footViewBinding;

    private final void loadFaqList() {
        FaqDataCenter.companion.getInstance().fetchFaqList(UserFaqAct.this).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<MultiItemEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            public void handleFaqList(List<MultiItemEntity> t) {
                UserFaqAct.this.getListAdapter().setNewData(t);
                // Expands the first group, the question group in FaqDataCenter's order. setNewData
                // must run first so that position 0 exists.
                UserFaqAct.this.getListAdapter().expand(0);
            }

            @Override
            public void onSuccess(List<MultiItemEntity> t) {
                handleFaqList(t);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Adds two footers in order: the tappable feedback row, then a spacer. That order decides
     * which footer the item decoration treats as the first footer.
     */
    private final void setupFooter() {
        FaqListFeedbackItemBinding binding = FaqListFeedbackItemBinding.inflate(UserFaqAct.this.getLayoutInflater());
        this.footViewBinding = binding;

        UserFaqListAdapter adapter = UserFaqAct.this.listAdapter;

        FaqListFeedbackItemBinding footBinding = UserFaqAct.this.footViewBinding;

        adapter.addFooterView(footBinding.getRoot());

        footBinding = UserFaqAct.this.footViewBinding;

        footBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackLauncher.INSTANCE.openFeedbackDetail(UserFaqAct.this);
            }
        });

        View view = new View(UserFaqAct.this);

        int height = DensityUtil.Instance.dpToPx(UserFaqAct.this, 16);

        // A full-width spacer that is 16dp high.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        view.setLayoutParams(params);

        adapter = UserFaqAct.this.listAdapter;

        adapter.addFooterView(view);
    }

    private final void refreshNewMessageState() {
        // Sent empty; the request carries no fields.
        JSONObject params = new JSONObject();

        FeedbackApiClient.INSTANCE.checkNewMessage(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<NewMessageStateResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            public void handleMessageState(NewMessageStateResult t) {
                if (!t.success) {
                    // An unsuccessful reply leaves the flag as it was.
                    return;
                }

                View newFlag = UserFaqAct.this.getFootViewBinding().viewNewFlag;
                // Shown only while the reply reports new messages; otherwise GONE, so it takes no
                // space.
                newFlag.setVisibility(t.getData().isNew() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSuccess(NewMessageStateResult t) {
                handleMessageState(t);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private final void initView() {
        FaqMainBinding mainBinding = UserFaqAct.this.binding;

        RecyclerView recyclerView = mainBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(UserFaqAct.this, 1, false));
        // The adapter starts empty, and loadFaqList fills it later.
        UserFaqListAdapter adapter = UserFaqAct.this.listAdapter = new UserFaqListAdapter(new ArrayList<MultiItemEntity>());

        mainBinding = UserFaqAct.this.binding;

        adapter.bindToRecyclerView(mainBinding.recyclerView);
        mainBinding = UserFaqAct.this.binding;

        mainBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position among all adapter items, which include the footers added by
                // setupFooter.
                int pos = parent.getChildAdapterPosition(view);
                int top;
                // first item and group headers (and the first footer) get a top gap
                if (pos == 0) {
                    top = DensityUtil.Instance.dpToPx(UserFaqAct.this, 16);
                } else if (UserFaqAct.this.getListAdapter().getItemViewType(pos) != 0 && pos != UserFaqAct.this.getListAdapter().getItemCount() - UserFaqAct.this.getListAdapter().getFooterLayoutCount()) {
                    top = 0;
                } else {
                    top = DensityUtil.Instance.dpToPx(UserFaqAct.this, 12);
                }

                outRect.top = top;
            }
        });

        // Runs after the adapter exists, because setupFooter adds its views to it.
        setupFooter();
    }

    public final UserFaqListAdapter getListAdapter() {
        return this.listAdapter;
    }

    public final FaqListFeedbackItemBinding getFootViewBinding() {
        return this.footViewBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FaqMainBinding mainBinding = FaqMainBinding.inflate(UserFaqAct.this.getLayoutInflater());
        UserFaqAct.this.binding = mainBinding;

        UserFaqAct.this.setContentView(mainBinding.getRoot());

        int currentVersion = Build.VERSION.SDK_INT;
        Window ifWindow = UserFaqAct.this.getWindow();
        View ifDecorView = ifWindow.getDecorView();
        // Read before the version check so that the existing flags are kept when one more is
        // added.
        int ifSystemUiVisibility = ifDecorView.getSystemUiVisibility();

        if (currentVersion >= Build.VERSION_CODES.M) {
            Window window = UserFaqAct.this.getWindow();
            View decorView = window.getDecorView();
            // ORs one extra flag into the current system UI flags instead of replacing them; this
            // is done only on API level M and above.
            decorView.setSystemUiVisibility(ifSystemUiVisibility | 8192);
        }

        // The window must stop using a translucent status bar and draw the bar background itself
        // for setStatusBarColor to take effect.
        UserFaqAct.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        UserFaqAct.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window statusWindow = UserFaqAct.this.getWindow();
        int statusBarColor = -1;
        statusWindow.setStatusBarColor(statusBarColor);
        mainBinding = UserFaqAct.this.binding;

        mainBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                UserFaqAct.this.finish();
            }
        });
        initView();
        // Runs after initView so that listAdapter is set when the results arrive.
        UserFaqAct.this.loadFaqList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume, including after the feedback screen opened from the footer is
        // closed.
        UserFaqAct.this.refreshNewMessageState();
    }
}
