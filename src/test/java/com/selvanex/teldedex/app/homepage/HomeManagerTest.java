package com.selvanex.teldedex.app.homepage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.selvanex.priority.queue.QueuedTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's pop queue: one pop on screen at a time, two pops per home visit. */
@RunWith(RobolectricTestRunner.class)
public class HomeManagerTest {
    private final List<String> shown = new ArrayList<>();

    private QueuedTask pop(String name, boolean shows) {
        return new QueuedTask() {
            @Override
            public boolean onStart(Activity activity) {
                if (shows) {
                    shown.add(name);
                }
                return shows;
            }
        };
    }

    @Test
    public void popsWaitForTheOneOnScreenAndStopAfterTwo() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeManager.getInstance().bind(home);
        QueuedTask first = pop("first", true);
        HomeManager.getInstance().show(pop("skipped", false));
        HomeManager.getInstance().show(first);
        HomeManager.getInstance().show(pop("blocked", true));
        first.finish();
        QueuedTask second = pop("second", true);
        HomeManager.getInstance().show(second);
        second.finish();
        HomeManager.getInstance().show(pop("third", true));
        assertEquals(List.of("first", "second"), shown);
    }
}
