package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one HybridSession: its WebView fills the page container (ViewIds.pc_h5_container). Sessions
 * are handed over from DefaultHybridContainer.open by id.
 */
public class HybridActivity extends FragmentActivity {
    static final String EXTRA_SESSION = "hybrid_session_id";
    private static final SparseArray<HybridSession> PENDING = new SparseArray<>();
    private static int nextId = 1;

    private HybridSession session;

    static synchronized int register(HybridSession session) {
        int id = nextId++;
        PENDING.put(id, session);
        return id;
    }

    private static synchronized HybridSession take(int id) {
        HybridSession session = PENDING.get(id);
        PENDING.remove(id);
        return session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = take(getIntent().getIntExtra(EXTRA_SESSION, 0));
        if (session == null) {
            // The session does not outlive the process; a restored page has nothing to show.
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(ViewIds.pc_h5_container);
        container.addView(session.attach(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A title bar offered by the container's TitleBarProvider service goes above the page.
        Object titleBarProvider = session.getService(TitleBarProvider.class.getName());
        Component titleBar = titleBarProvider instanceof TitleBarProvider ? ((TitleBarProvider) titleBarProvider).provide() : null;
        if (titleBar == null) {
            setContentView(container);
            return;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        View bar = titleBar.getView();
        page.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                bar.getLayoutParams() != null ? bar.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        if (session != null && session.getWebView() != null && session.getWebView().canGoBack()) {
            session.getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (session != null) {
            session.close();
        }
        super.onDestroy();
    }
}
