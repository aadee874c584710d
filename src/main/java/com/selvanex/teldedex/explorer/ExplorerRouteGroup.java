package com.selvanex.teldedex.explorer;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvanex.teldedex.explorer.file.FileExplorerActivity;
import com.selvanex.teldedex.explorer.music.MusicExplorerFragment;
import com.selvanex.teldedex.explorer.music.MusicTabFragment;

import java.util.Map;

/**
 * The "Explorer" route group: the music library ("/Explorer/MusicNew"), the sound effects
 * ("/Explorer/MusicEffect") and the file explorer ("/Explorer/FileExplorer"). The app registers
 * it with ARouter.addRouteGroup at start.
 */
public class ExplorerRouteGroup implements IRouteGroup {
    public static final String GROUP = "Explorer";
    public static final String MUSIC_NEW = "/Explorer/MusicNew";
    public static final String MUSIC_EFFECT = "/Explorer/MusicEffect";
    public static final String FILE_EXPLORER = "/Explorer/FileExplorer";

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put(MUSIC_NEW, RouteMeta.build(RouteType.FRAGMENT, MusicExplorerFragment.class, MUSIC_NEW, GROUP,
                null, -1, Integer.MIN_VALUE));
        atlas.put(MUSIC_EFFECT, RouteMeta.build(RouteType.FRAGMENT, MusicTabFragment.class, MUSIC_EFFECT, GROUP,
                null, -1, Integer.MIN_VALUE));
        atlas.put(FILE_EXPLORER, RouteMeta.build(RouteType.ACTIVITY, FileExplorerActivity.class, FILE_EXPLORER, GROUP,
                null, -1, Integer.MIN_VALUE));
    }
}
