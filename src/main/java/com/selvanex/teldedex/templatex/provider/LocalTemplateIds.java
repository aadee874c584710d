package com.selvanex.teldedex.templatex.provider;

import java.util.List;

/**
 * ttids of the themes, stickers and subtitles bundled in the app's assets.
 */
class LocalTemplateIds {
    static final List<Long> THEME_IDS = BuiltinTemplateGroups.idsIn("theme");
    static final List<Long> STICKER_IDS = BuiltinTemplateGroups.idsIn("sticker");
    static final List<Long> SUBTITLE_IDS = BuiltinTemplateGroups.idsIn("bubbleframe", "animbubble");
}
