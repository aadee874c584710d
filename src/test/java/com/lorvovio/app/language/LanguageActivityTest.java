package com.lorvovio.app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LanguageManager;
import unnamed.PreferenceStore;

/** Choosing a language previews its texts, and apply saves it and goes home. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void pickPreviewsTheTextsAndApplySavesAndOpensHome() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("LanguageActivity_first", true);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, first).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = activity.findViewById(R.id.rvList);
        assertEquals(LanguageManager.LANGUAGE_NAMES.size(), list.getAdapter().getItemCount());
        // The third row is Español.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_backround).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("Idioma", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Aplicar", ((TextView) activity.findViewById(R.id.btnApply)).getText().toString());

        activity.findViewById(R.id.btnApply).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("es", PreferenceStore.INSTANCE.getString("lorvovio_lang_code", "en"));
        assertFalse(PreferenceStore.INSTANCE.getBoolean("lorvovio_first_open_language", true));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
