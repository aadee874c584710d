package com.selvanex.teldedex.sdk.c;

import android.text.TextUtils;

import com.selvanex.teldedex.app.function.VideoEx;
import com.selvanex.mobile.engine.geometry.FileUtils;

import java.util.ArrayList;

/**
 * Holds only static state and one static method, so callers never need an instance; all of its
 * work happens at class initialization and in isAssetAvailable.
 */
public class LorvovioAssetConfig {

    /**
     * Public, static and mutable: entries are appended once by the static initializer, in source
     * order, and isAssetAvailable reads this same list, so any code that adds or removes entries
     * after class load changes its results. ArrayList provides no synchronization, and contains()
     * scans the list with String.equals, so every lookup is an exact, case-sensitive comparison of
     * the whole string.
     */
    public static ArrayList<String> DATA = new ArrayList<>();

    static {
        // Each literal must be spelled exactly as callers will pass it, prefix, folder and
        // extension included; the list is only compared by equality, never parsed, so the file
        // names mean nothing to this class beyond their exact characters.
        DATA.add("assets_android://teldedex/imageeffect/0x0400000000000000.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E0.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E1.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E2.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E3.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E4.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E5.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E6.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E7.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E8.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000E9.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000EA.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000EB.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000000000EC.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x040000000010001A.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x040000000010001B.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x040000000010001C.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x040000000010001D.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x040000000010001E.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x040000000010001F.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x0400000000100020.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4400000000180001.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000001.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000002.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000003.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000004.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000005.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000008.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000009.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B0000000000000A.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B0000000000000B.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000080001.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B0000000000000C.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B0000000000000D.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B0000000000000E.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B0000000000000F.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000010.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x4B00000000000014.xyt");
        DATA.add("assets_android://teldedex/imageeffect/0x04000000100000CD.xyt");
        DATA.add("assets_android://teldedex/theme/0x0100000000000000.xyt");
        DATA.add("assets_android://teldedex/theme/0x010000000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x0100030000000073.xyt");
        DATA.add("assets_android://teldedex/theme/0x028100000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x028200000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x4300000000000055.xyt");
        DATA.add("assets_android://teldedex/theme/0x448000000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x448100000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x4481000000000073.xyt");
        DATA.add("assets_android://teldedex/theme/0x4482000000000073.xyt");
        DATA.add("assets_android://teldedex/theme/0x498100000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x498200000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x4982000000000073.xyt");
        DATA.add("assets_android://teldedex/theme/0x498300000000005E.xyt");
        DATA.add("assets_android://teldedex/theme/0x4983000000000073.xyt");
        DATA.add("assets_android://teldedex/theme/0x4A00000000000083.xyt");
        DATA.add(VideoEx.dm1());
        DATA.add(VideoEx.dm2());
        DATA.add("assets_android://teldedex/defaultmusic/0x0700000000000057.xyt");
        DATA.add("assets_android://teldedex/defaultmusic/0x0700000000000070.xyt");
        DATA.add("assets_android://teldedex/specialfilter/0x0400000000500007.xyt");
        DATA.add("assets_android://teldedex/specialfilter/0x0400000000500002.xyt");
        DATA.add("assets_android://teldedex/specialfilter/0x0400000000500003.xyt");
        DATA.add("assets_android://teldedex/specialfilter/0x0400000000500004.xyt");
        DATA.add("assets_android://teldedex/specialfilter/0x0400000000500001.xyt");
        DATA.add("assets_android://teldedex/fx/0x06000000000000D9.xyt");
        DATA.add("assets_android://teldedex/fx/0x06000000000000DA.xyt");
        DATA.add("assets_android://teldedex/fx/0x0600000000000141.xyt");
        DATA.add("assets_android://teldedex/fx/0x0600000000000145.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000AF.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B0.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B1.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B2.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B3.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B4.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B5.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B6.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B7.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B8.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000B9.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000000BA.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000133.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000134.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080001.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080002.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080003.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080004.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080005.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080006.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080007.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080008.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x0900000000080009.xyt");
        DATA.add("assets_android://teldedex/animbubble/0x090000000008000A.xyt");
        // The bubbleframe entries resume after the animbubble group; the order has no effect on
        // isAssetAvailable, which only asks whether a string is present anywhere in the list.
        DATA.add("assets_android://teldedex/bubbleframe/0x09000000000003E9.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000000.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000001.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x090000000000028A.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x090000000000028B.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x090000000000028C.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x090000000000028D.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x090000000000028E.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x090000000000028F.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000280.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000281.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000282.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000283.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000284.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000285.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000286.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000287.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000288.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000289.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000290.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900000000000291.xyt");
        DATA.add("assets_android://teldedex/bubbleframe/0x0900500000000001.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000000339.xyt");
        DATA.add("assets_android://teldedex/sticker/0x050000000000033A.xyt");
        DATA.add("assets_android://teldedex/sticker/0x050000000000033B.xyt");
        DATA.add("assets_android://teldedex/sticker/0x050000000000033C.xyt");
        DATA.add("assets_android://teldedex/sticker/0x05000000000005F3.xyt");
        DATA.add("assets_android://teldedex/sticker/0x05000000000005F7.xyt");
        DATA.add("assets_android://teldedex/sticker/0x050000000000047D.xyt");
        DATA.add("assets_android://teldedex/sticker/0x050000000000047E.xyt");
        DATA.add("assets_android://teldedex/sticker/0x050000000000047F.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000000480.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000000481.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000000482.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000000483.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000000484.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000000485.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000300001.xyt");
        DATA.add("assets_android://teldedex/sticker/0x0500000000300002.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000001.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000002.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000003.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000004.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000005.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000006.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000007.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000008.xyt");
        DATA.add("assets_android://teldedex/pip/0C00000000000009.xyt");
        DATA.add("assets_android://teldedex/pip/0C0000000000000A.xyt");
        DATA.add("assets_android://teldedex/pip/0C0000000000000B.xyt");
        DATA.add("assets_android://teldedex/pip/0C0000000000000C.xyt");
        // From here on the pip names carry the "0x" spelling; both spellings are present in the
        // list, and each one matches only itself.
        DATA.add("assets_android://teldedex/pip/0x0C00000000000010.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000012.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000013.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000014.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000015.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000016.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000017.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000018.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C00000000000019.xyt");
        DATA.add("assets_android://teldedex/pip/0x0C0000000000001A.xyt");
        // The transition names also lack "0x", so a caller must use exactly this spelling for them
        // to be found.
        DATA.add("assets_android://teldedex/transition/0300000000000000.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000001.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000003.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000004.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000005.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000006.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000007.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000011.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000013.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000018.xyt");
        DATA.add("assets_android://teldedex/transition/030000000000001C.xyt");
        DATA.add("assets_android://teldedex/transition/0300000000000034.xyt");
        DATA.add("assets_android://teldedex/transition/030000000000003C.xyt");
        // The four VideoEx-supplied strings that close the list are, like the two earlier ones,
        // fixed once at class initialization; a later change in what these methods return is not
        // seen here.
        DATA.add(VideoEx.th1());
        DATA.add(VideoEx.th2());
        DATA.add(VideoEx.th3());
        DATA.add(VideoEx.th4());
    }

    // Bundled asset paths are checked against the known list, other paths against the file system.
    public static boolean isAssetAvailable(String path) {
        // TextUtils.isEmpty is true for both null and "", so those inputs return false here and
        // never reach startsWith, which would throw a NullPointerException on null.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (path.startsWith("assets_android://")) {
            return DATA.contains(path);
        } else {
            // Any non-empty path without the prefix, for instance "/tmp/a.xyt", gets its answer
            // entirely from FileUtils.isFileExisted and is never compared with DATA, even when the
            // same string appears in the list.
            return FileUtils.isFileExisted(path);
        }
    }

}
