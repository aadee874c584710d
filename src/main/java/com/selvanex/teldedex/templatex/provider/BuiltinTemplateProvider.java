/*
 * Serves the app's built-in templates as template packages. Each query returns a LinkedHashMap
 * holding one newly made QETemplatePackage, titled BuiltinTemplateGroups.GROUP_TITLE, mapped to
 * Local-mode TemplateChild objects; ids that XytFacade cannot resolve are skipped. Filter, effect
 * filter, transition and FX children are looked up on each call from fixed id lists in
 * BuiltinTemplateGroups. Theme, sticker and subtitle children instead come from three lists that
 * the constructor fills once on an RxJava io thread from LocalTemplateIds, so queries made before
 * that load ends see fewer or no children.
 */
package com.selvanex.teldedex.templatex.provider;

import android.util.Log;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BuiltinTemplateProvider implements TemplateProvider {
    /**
     * Written only by loadLocalTemplates on the io thread and read by getDownloadedGroups on the
     * caller's thread; CopyOnWriteArrayList lets both happen at once without locking, with each
     * add copying the backing array.
     */
    private List<XytInfo> subtitles = new CopyOnWriteArrayList<>();
    private List<XytInfo> stickers = new CopyOnWriteArrayList<>();
    private List<XytInfo> themes = new CopyOnWriteArrayList<>();

    /**
     * Returns at once, and loading runs later on Schedulers.io(), so the lists are empty right
     * after construction and nothing signals when they are full. A second provider loads its own
     * lists again.
     */
    public BuiltinTemplateProvider() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                BuiltinTemplateProvider.runInit(BuiltinTemplateProvider.this);
            }
        });
    }

    /**
     * Static entry point for the constructor's Runnable; it only calls loadLocalTemplates.
     */
    public static void runInit(BuiltinTemplateProvider builtinTemplateProvider) {
        builtinTemplateProvider.loadLocalTemplates();
    }

    /**
     * Fetches the whole id-to-XytInfo map once and picks out the themes, stickers and subtitles
     * whose ids appear in LocalTemplateIds, keeping the order of those id lists. Ids with no entry
     * in the map are skipped, so a list can be shorter than its id list. The lists are not cleared
     * first, so a second call would append duplicates.
     */
    private void loadLocalTemplates() {
        HashMap<Long, XytInfo> allTemplates =
XytFacade.getAllXytInfo();
        for (Long l : LocalTemplateIds.THEME_IDS) {
            // The long is boxed back to a Long for get, so the lookup matches the map's Long keys.
            XytInfo xytInfo = allTemplates.get(l.longValue());
            if (xytInfo != null) {
                this.themes.add(xytInfo);
            }
        }
        for (Long l2 : LocalTemplateIds.STICKER_IDS) {
            XytInfo xytInfo2 = allTemplates.get(l2.longValue());
            if (xytInfo2 != null) {
                this.stickers.add(xytInfo2);
            }
        }
        for (Long l3 : LocalTemplateIds.SUBTITLE_IDS) {
            XytInfo xytInfo3 = allTemplates.get(l3.longValue());
            if (xytInfo3 != null) {
                this.subtitles.add(xytInfo3);
            }
        }
        // Logs the three list sizes under the QETemplateMgr tag, the only trace that the
        // background load has finished.
        Log.d("QETemplateMgr",
                "TemplateLocalImpl init end =,staticSubtitle=" + this.subtitles.size() + ",sticker=" + this.stickers.size() +
",themeList=" + this.themes.size());
    }

    /**
     * Builds one package whose children are the FIFTH_GROUP_IDS templates in list order.
     * Unresolved ids are dropped, so the child list can be empty, but the package key is always
     * present. getDownloadedGroups does not route to this method.
     */
    @Override
    public LinkedHashMap<QETemplatePackage, List<TemplateChild>>
getFifthTemplatePackages() {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new
LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("99999990000001");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        Iterator<Long> it = BuiltinTemplateGroups.FIFTH_GROUP_IDS.iterator();
        while (it.hasNext()) {
            XytInfo xytInfo = XytFacade.getXytInfo(it.next());
            if (xytInfo != null) {
                children.add(new TemplateChild(xytInfo));
            }
        }
        packages.put(templatePackage, children);
        return packages;
    }

    /**
     * Only FILTER and EFFECT_FILTER get a child, both for the same fixed template id and in None
     * mode, and every other type gets null. If XytFacade has no entry for that id, the child's
     * XytInfo is null and its getTTid returns -1.
     */
    @Override
    public TemplateChild getFilterChild(TemplateType templateType) {
        switch (templateType) {
            case FILTER:
            case EFFECT_FILTER:
                return new TemplateChild(XytFacade.getXytInfo(288230376151711744L),
TemplateMode.None);
            default:
                return null;
        }
    }

    /**
     * Same steps as getFifthTemplatePackages over FIRST_GROUP_IDS, but under a different group
     * code from the other packages; getDownloadedGroups returns it for FILTER.
     */
    @Override
    public LinkedHashMap<QETemplatePackage,
List<TemplateChild>> getFirstTemplatePackages() {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new
LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("20170518964246");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        Iterator<Long> it = BuiltinTemplateGroups.FIRST_GROUP_IDS.iterator();
        while (it.hasNext()) {
            XytInfo xytInfo = XytFacade.getXytInfo(it.next());
            if (xytInfo != null) {
                children.add(new TemplateChild(xytInfo));
            }
        }
        packages.put(templatePackage, children);
        return packages;
    }

    /**
     * Same steps over FOURTH_GROUP_IDS; getDownloadedGroups returns it for FX.
     */
    @Override
    public LinkedHashMap<QETemplatePackage,
List<TemplateChild>> getFourthTemplatePackages() {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new
LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("99999990000001");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        Iterator<Long> it = BuiltinTemplateGroups.FOURTH_GROUP_IDS.iterator();
        while (it.hasNext()) {
            XytInfo xytInfo = XytFacade.getXytInfo(it.next());
            if (xytInfo != null) {
                children.add(new TemplateChild(xytInfo));
            }
        }
        packages.put(templatePackage, children);
        return packages;
    }

    /**
     * Same steps over SECOND_GROUP_IDS; getDownloadedGroups returns it for EFFECT_FILTER.
     */
    @Override
    public LinkedHashMap<QETemplatePackage,
List<TemplateChild>> getSecondTemplatePackages() {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new
LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("99999990000001");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        Iterator<Long> it = BuiltinTemplateGroups.SECOND_GROUP_IDS.iterator();
        while (it.hasNext()) {
            XytInfo xytInfo = XytFacade.getXytInfo(it.next());
            if (xytInfo != null) {
                children.add(new TemplateChild(xytInfo));
            }
        }
        packages.put(templatePackage, children);
        return packages;
    }

    /**
     * Same steps over SEVENTH_GROUP_IDS; getDownloadedGroups does not route to it.
     */
    @Override
    public LinkedHashMap<QETemplatePackage,
List<TemplateChild>> getSeventhTemplatePackages() {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new
LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("99999990000001");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        Iterator<Long> it = BuiltinTemplateGroups.SEVENTH_GROUP_IDS.iterator();
        while (it.hasNext()) {
            XytInfo xytInfo = XytFacade.getXytInfo(it.next());
            if (xytInfo != null) {
                children.add(new TemplateChild(xytInfo));
            }
        }
        packages.put(templatePackage, children);
        return packages;
    }

    /**
     * Same steps over SIXTH_GROUP_IDS; getDownloadedGroups does not route to it.
     */
    @Override
    public LinkedHashMap<QETemplatePackage,
List<TemplateChild>> getSixthTemplatePackages() {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new
LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("99999990000001");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        Iterator<Long> it = BuiltinTemplateGroups.SIXTH_GROUP_IDS.iterator();
        while (it.hasNext()) {
            XytInfo xytInfo = XytFacade.getXytInfo(it.next());
            if (xytInfo != null) {
                children.add(new TemplateChild(xytInfo));
            }
        }
        packages.put(templatePackage, children);
        return packages;
    }

    /**
     * Same steps over THIRD_GROUP_IDS; getDownloadedGroups returns it for TRANSITION.
     */
    @Override
    public LinkedHashMap<QETemplatePackage, List<TemplateChild>>
getThirdTemplatePackages() {
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new
LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("99999990000001");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        Iterator<Long> it = BuiltinTemplateGroups.THIRD_GROUP_IDS.iterator();
        while (it.hasNext()) {
            XytInfo xytInfo = XytFacade.getXytInfo(it.next());
            if (xytInfo != null) {
                children.add(new TemplateChild(xytInfo));
            }
        }
        packages.put(templatePackage, children);
        return packages;
    }

    /**
     * Types with a preloaded list break out of the switch and are wrapped below in one package,
     * while FILTER, EFFECT_FILTER, TRANSITION and FX return the matching group method's result
     * directly. For example, STICKER with three stickers loaded yields one package key mapped to
     * three Local children, and STICKER queried before the load ends yields the same kind of key
     * mapped to an empty list.
     */
    @Override
    public LinkedHashMap<QETemplatePackage, List<TemplateChild>> getDownloadedGroups(TemplateType templateType) {
        List<XytInfo> infos;
        switch (templateType) {
            case THEME:
            case THEME_MV:
                infos = themes;
                break;
            case STICKER:
                infos = stickers;
                break;
            case SUBTITLE:
                infos = subtitles;
                break;
            case FILTER:
                return getFirstTemplatePackages();
            case EFFECT_FILTER:
                return getSecondTemplatePackages();
            case TRANSITION:
                return getThirdTemplatePackages();
            case FX:
                return getFourthTemplatePackages();
            // Any other type gets an empty map rather than null, so callers can iterate the result
            // without a null check.
            default:
                return new LinkedHashMap<>();
        }
        LinkedHashMap<QETemplatePackage, List<TemplateChild>> packages = new LinkedHashMap<>();
        QETemplatePackage templatePackage = new QETemplatePackage();
        templatePackage.setGroupCode("99999990000001");
        templatePackage.setTitle(BuiltinTemplateGroups.GROUP_TITLE);
        List<TemplateChild> children = new ArrayList<>();
        // A copy, as the lists are filled on an io thread after construction.
        for (XytInfo xytInfo : new ArrayList<>(infos)) {
            children.add(new TemplateChild(xytInfo));
        }
        packages.put(templatePackage, children);
        return packages;
    }
}
