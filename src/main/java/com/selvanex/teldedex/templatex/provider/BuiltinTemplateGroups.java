package com.selvanex.teldedex.templatex.provider;

import com.selvanex.teldedex.sdk.c.LorvovioAssetConfig;
import com.selvanex.mobile.component.template.XytFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The built-in template groups, each made of the asset templates of one asset folder (see
 * LorvovioAssetConfig.DATA).
 */
class BuiltinTemplateGroups {
    static final String GROUP_TITLE = "Default";

    /** No theme, no transition and no filter: each board lists these as its own None cell. */
    static final List<Long> NONE_IDS = Arrays.asList(0x0100000000000000L, 0x0300000000000000L, 0x0400000000000000L);

    static final List<Long> FIRST_GROUP_IDS = idsIn("imageeffect");
    static final List<Long> SECOND_GROUP_IDS = idsIn("specialfilter");
    static final List<Long> THIRD_GROUP_IDS = idsIn("transition");
    static final List<Long> FOURTH_GROUP_IDS = idsIn("fx");
    static final List<Long> FIFTH_GROUP_IDS = idsIn("sticker");
    static final List<Long> SIXTH_GROUP_IDS = idsIn("bubbleframe");
    static final List<Long> SEVENTH_GROUP_IDS = idsIn("animbubble");

    /**
     * ttids of the bundled .xyt files in the given asset folders, in asset-list order; a file name
     * is the ttid in hex. The None entries are left to the boards.
     */
    static List<Long> idsIn(String... folders) {
        List<Long> ids = new ArrayList<>();
        for (String path : LorvovioAssetConfig.DATA) {
            // DATA holds null for the bundled assets whose paths are not recovered (VideoEx).
            if (path == null) {
                continue;
            }
            int nameStart = path.lastIndexOf('/');
            int folderStart = path.lastIndexOf('/', nameStart - 1);
            if (nameStart < 0 || folderStart < 0 || !path.endsWith(".xyt")) {
                continue;
            }
            String folder = path.substring(folderStart + 1, nameStart);
            long ttid = XytFacade.ttidHexStrToLong(path.substring(nameStart + 1, path.length() - 4));
            for (String wanted : folders) {
                if (wanted.equals(folder) && !NONE_IDS.contains(ttid)) {
                    ids.add(ttid);
                }
            }
        }
        return ids;
    }
}
