package com.selvanex.teldedex.app.function;

import com.selvanex.teldedex.router.editor.studio.BoardType;

import org.greenrobot.eventbus.EventBus;

/**
 * Switches the editor's board tab from outside the editor: each call posts a BoardType on the
 * default EventBus, which the attached BoardTabBar receives.
 */
public final class EventBusEditorXTab {
    public static final EventBusEditorXTab INSTANCE = new EventBusEditorXTab();

    private EventBusEditorXTab() {
    }

    public void openFilter() {
        EventBus.getDefault().post(BoardType.FILTER);
    }

    public void openTheme() {
        EventBus.getDefault().post(BoardType.THEME);
    }

    public void openClip() {
        EventBus.getDefault().post(BoardType.CLIP);
    }

    public void openAudio() {
        EventBus.getDefault().post(BoardType.AUDIO);
    }

    public void openEffect() {
        EventBus.getDefault().post(BoardType.EFFECT);
    }
}
