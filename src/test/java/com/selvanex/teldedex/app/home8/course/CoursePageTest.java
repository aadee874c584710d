package com.selvanex.teldedex.app.home8.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.apicore.ServerUrls;
import com.selvanex.teldedex.app.school.api.SchoolApiClient;
import com.selvanex.teldedex.app.school.view.SchoolVideoListViewPager;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The course page lists the server's tutorial labels and the first label's videos; a tag shows its own. */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {
    private StubServer server;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> shown(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The course tab's page as the home screen's pager hosts it (that host is not in the build). */
    private static Activity open() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseFragment()).commitNow();
        return page;
    }

    @Before
    public void startServer() throws Exception {
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/tutorials", "{labels:[{id:7,name:'Basics',orderNo:1},{id:8,name:'Effects',orderNo:2}],"
                + "videos:[{puid:71,labelId:7,title:'Cut a clip',author:'Ann',webUrl:'https://help.example/71'},"
                + "{puid:81,labelId:8,title:'Add glow',author:'Bo',webUrl:'https://help.example/81'}]}");
        await(() -> EditorXRouter.sApplicationWorkDone);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    @Test
    public void coursePageListsTheServersLabelsAndEachLabelsVideos() throws Exception {
        Activity page = open();
        await(() -> shown(page).contains("Cut a clip"));
        List<String> texts = shown(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Basics", "Effects", "@Ann")));

        ViewGroup tags = page.findViewById(R.id.flowLayout);
        tags.getChildAt(1).performClick();
        await(() -> shown(page).contains("Add glow"));
        assertEquals(1, ((SchoolVideoListViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());

        // A video asks for its web page (todo 902) and is reported to the server as watched.
        View row = (View) findText(page.getWindow().getDecorView(), "Add glow").getParent();
        row.performClick();
        await(() -> server.getStore().tutorialVideos.get(1).has("viewCount"));
        assertEquals(1, server.getStore().tutorialVideos.get(1).get("viewCount").getAsInt());
    }

    @Test
    public void theWatchedReportIsSignedForTheEndpointItIsPostedTo() {
        ServerUrls.getInstance().setUrlMap(new HashMap<>(Map.of("sc", server.getUrl())));
        RequestBody[] sent = new RequestBody[1];
        SchoolApiClient.fetchLabelList(71, body -> {
            sent[0] = body;
            return Single.never();
        });
        ServerUrls.getInstance().setUrlMap(new HashMap<>());
        FormBody form = (FormBody) sent[0];
        assertEquals("a", form.name(0));
        assertEquals("learnTutorialVideo", form.value(0));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageBelowTheFirst() throws Exception {
        StringBuilder videos = new StringBuilder();
        for (int i = 2; i <= 25; i++) {
            videos.append(",{puid:").append(700 + i).append(",labelId:7,title:'Clip ").append(i).append("',orderNo:").append(i).append('}');
        }
        server.post("/stub/tutorials", "{videos:[" + videos.substring(1) + "]}");
        Activity page = open();
        await(() -> shown(page).contains("Cut a clip"));
        RecyclerView list = (RecyclerView) ((SchoolVideoListViewPager) page.findViewById(R.id.viewPager)).getCurPageView();
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(20, rows.size());
        list.scrollToPosition(19);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() != 20);
        assertEquals(25, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void withoutLabelsThePageShowsTheEmptyStateAndItsRetryAsksAgain() throws Exception {
        server.getStore().tutorialLabels.clear();
        Activity page = open();
        String empty = page.getString(R.string.appHomeCourseEmptyText);
        await(() -> shown(page).contains(empty));
        server.post("/stub/tutorials", "{labels:[{id:7,name:'Basics',orderNo:1}]}");
        findText(page.getWindow().getDecorView(), page.getString(R.string.retry)).performClick();
        await(() -> shown(page).contains("Cut a clip"));
        assertTrue(shown(page).contains("Basics"));
    }
}
