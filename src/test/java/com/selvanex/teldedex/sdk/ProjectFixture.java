package com.selvanex.teldedex.sdk;

import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.EngineConfig;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.project.EngineProject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import java.util.concurrent.atomic.AtomicInteger;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

/** A project on the engine stand-in whose edits the tests run as the editor does, one at a time. */
public class ProjectFixture {
    public final EngineProject project;
    private final AtomicInteger done = new AtomicInteger();

    /** One video clip per length, in ms. */
    public ProjectFixture(int... lengths) {
        EngineHolder.init(RuntimeEnvironment.getApplication(),
                new EngineConfig.Builder(RuntimeEnvironment.getApplication().getFilesDir().getPath()).build());
        XytFacade.init(RuntimeEnvironment.getApplication(), ttid -> null);
        // An empty file is no picture, so the stand-in reads it as a video of the given length.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        QStoryboard storyboard = new QStoryboard();
        storyboard.init(EngineHolder.getEngine(), null);
        for (int i = 0; i < lengths.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v" + i + ".mp4");
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(lengths[i]));
            QClip clip = ClipUtils.createClipFromPath(file.getPath());
            clip.setProperty(12348, "clip" + i);
            storyboard.insertClip(clip, i);
        }
        project = new EngineProject("/sdcard/p.prj", storyboard);
        project.addEventListener(task -> done.incrementAndGet());
    }

    /** Runs the step (an execute, undo or redo) and waits until the project has reported it. */
    public void run(Runnable step) throws InterruptedException {
        int before = done.get();
        step.run();
        for (int i = 0; i < 500 && done.get() == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the edit finished", done.get() > before);
    }

    public QStoryboard storyboard() {
        return project.getStoryboard();
    }

    /** The clips' trim lengths on the storyboard, as text. */
    public String lengths() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < storyboard().getClipCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(storyboard().getClip(i).getDuration());
        }
        return sb.toString();
    }
}
