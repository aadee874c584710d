package com.selvanex.teldedex.explorer.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.editorx.EditorScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio board's sound-effect page: its online and downloaded pages, with the two-tab switch above them. */
@RunWith(RobolectricTestRunner.class)
public class MusicTabFragmentTest {

    @Test
    public void theSoundEffectPageShowsItsTwoPagesWithASwitch() throws Exception {
        EditorScreen editor = EditorScreen.open();
        editor.tap("tv_audio_tab");
        editor.tap("root_operate_ef");
        editor.settle(1);
        ViewPager pager = editor.view("music_list_view_pager");
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(editor.view("tabLayout"));
        editor.close();
    }
}
