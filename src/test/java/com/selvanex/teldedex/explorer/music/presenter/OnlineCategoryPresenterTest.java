package com.selvanex.teldedex.explorer.music.presenter;

import static org.junit.Assert.assertEquals;

import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.explorer.music.item.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Music library: the online tabs are the server's music categories of the source type. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCategoryPresenterTest {

    @Test
    public void remoteCategoriesFollowTheAllTabInServerOrder() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/music", "{categories:[{classid:'11',classname:'Pop',orderno:2,type:1},"
                + "{classid:'12',classname:'Calm',orderno:1},{classid:'21',classname:'Boom',type:2}]}");
        List<String> shown = new ArrayList<>();
        OnlineCategoryPresenter presenter = new OnlineCategoryPresenter();
        presenter.setContext(RuntimeEnvironment.getApplication());
        presenter.attachView(new CategoryView() {
            @Override
            public void showCachedCategories(List<CategoryInfo> categories) {
            }

            @Override
            public void showRemoteCategories(List<CategoryInfo> categories) {
                for (CategoryInfo info : categories) {
                    shown.add(info.getIndex() + " " + info.getName());
                }
            }

            @Override
            public void bindDisposable(Disposable d) {
            }
        });
        try {
            presenter.loadRemoteCategories(true, 1);
            for (int i = 0; i < 100 && shown.isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        assertEquals(3, shown.size());
        assertEquals("12 Calm", shown.get(1));
        assertEquals("11 Pop", shown.get(2));
    }
}
