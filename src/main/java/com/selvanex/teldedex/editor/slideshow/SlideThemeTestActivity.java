/*
 * Lists installed slideshow templates in a test screen and opens the chosen one in an editor or a
 * media picker. Two tab layouts pick which list is shown: the first tab shows one theme type, and
 * the second shows the other type followed by the first. Each list is built once from the template
 * data source by filterThemes and cached in a field, and the adapter shows whichever list it was
 * last given. The template source must be loaded in onCreate before any tab click reads from it.
 */
package com.selvanex.teldedex.editor.slideshow;

import teldedex.engine.base.QStyle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.slide.FunnySlideRouter;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.slide.SlideThemeType;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SlideThemeTestActivity extends EventActivity {


    /**
     * Loaded once in onCreate; filterThemes reads it by index, so it must be loaded before any
     * filtering.
     */
    private TemplateDataSource templateLoader;
    RecyclerView recyclerView;
    ThemeAdapter adapter;

    LinearLayout funnyTab;
    LinearLayout storyTab;

    /**
     * Caches for filterThemes results; an empty list means "not built yet", so an empty filter
     * result is rebuilt on every later tab click.
     */
    List<ThemeItem> funnyThemes = new ArrayList<>();
    List<ThemeItem> storyThemes = new ArrayList<>();

    /**
     * Walks every index of the template source and returns items in source order; entries the
     * source returns as null are skipped by both tests.
     */
    private List<ThemeItem> filterThemes(SlideThemeType themeType) {
        List<ThemeItem> themes = new ArrayList<>();
        int len = templateLoader.getCount();

        for (int i = 0; i < len; i++) {
            EffectInfoModel effectInfoModel = templateLoader.getEffect(i);
            // Only templates that need no download are matched by sub-type against the requested
            // theme type.
            if (effectInfoModel != null && !effectInfoModel.isbNeedDownload()) {
                int templateSubType = QStyle.QTemplateIDUtils.getTemplateSubType(effectInfoModel.mTemplateId);
                if (templateSubType == themeType.subType) {
                    themes.add(new ThemeItem(templateSubType, effectInfoModel.mTemplateId));
                }
            }

            // This test is independent of the download flag and the requested type, so templates
            // that pass checkTemplateId are added to every filtered list.
            if (effectInfoModel != null && checkTemplateId(effectInfoModel.mTemplateId)) {
                themes.add(new ThemeItem( QStyle.QTemplateIDUtils.getTemplateSubType(effectInfoModel.mTemplateId), effectInfoModel.mTemplateId));
            }
        }

        return themes;
    }

    /**
     * Static bridge so the adapter's click listener can call the private instance check on the
     * activity.
     */
    public static boolean checkTemplate(SlideThemeTestActivity activity, long templageID) {
        return activity.checkTemplateId(templageID);
    }

    // The sixth character from the end of the formatted id marks the template kind
    private boolean checkTemplateId(long templageID) {
        String id = EffectIdHelper.formatTemplateId(templageID);
        // An id shorter than six characters has no sixth-from-last character, so it is rejected
        // instead of throwing in substring.
        if (TextUtils.isEmpty(id) || id.length() < 6) {
            return false;
        }
        // For a ten-character id this takes index 4 alone, the character six places from the end.
        String resStr = id.substring(id.length() - 6, id.length() - 5);
        if ("4".equalsIgnoreCase(resStr)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.editor_act_funny_theme_test);
        // The list stays empty until a tab is clicked, because no theme list is set on the adapter
        // here.
        templateLoader = new TemplateDataSource(1);
        templateLoader.load(getApplicationContext(), -1L, null, true);
        recyclerView = (RecyclerView) findViewById(ViewIds.rcview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ThemeAdapter();
        recyclerView.setAdapter(adapter);
        funnyTab = (LinearLayout) findViewById(ViewIds.funnyLayout);
        storyTab = (LinearLayout) findViewById(ViewIds.storyLayout);
        // The callback forwards the bound event to onClick, casting it to View; each tab handler
        // marks its own tab selected and clears the other, which the item click listener later
        // reads.
        ClickBinder.bind(new ClickBinder.ClickCallback() {
            @Override
            public void onEvent(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                funnyTab.setSelected(true);
                storyTab.setSelected(false);
                showFunnyThemes();
            }
        }, funnyTab);
        ClickBinder.bind(new ClickBinder.ClickCallback() {
            @Override
            public void onEvent(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                storyTab.setSelected(true);
                funnyTab.setSelected(false);
                // The second tab shows a merged list rather than only its own type.
                showStoryAndFunnyThemes();
            }
        }, storyTab);
    }

    public void showFunnyThemes() {
        // Builds the list only on first use; later clicks reuse the cached list.
        if (funnyThemes.size() == 0) {
            funnyThemes = filterThemes(SlideThemeType.FUNNY_THEME);
        }

        adapter.setThemes(funnyThemes);
    }

    /**
     * Builds each cache if it is still empty, then copies story themes followed by funny themes
     * into a fresh list so neither cache is changed.
     */
    public void showStoryAndFunnyThemes() {
        if (storyThemes.size() == 0) {
            storyThemes = filterThemes(SlideThemeType.STORY_THEME);
        }

        if (funnyThemes.size() == 0) {
            funnyThemes = filterThemes(SlideThemeType.FUNNY_THEME);
        }

        List<ThemeItem> themes = new ArrayList<>();
        themes.addAll(storyThemes);
        themes.addAll(funnyThemes);
        adapter.setThemes(themes);
    }

    public class ThemeItem {
        int subType;
        long templateId;

        public ThemeItem(int subType, long templateId) {
            this.subType = subType;
            this.templateId = templateId;
        }
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        final ThemeAdapter adapter;

        public ThemeViewHolder(ThemeAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            titleView = (TextView) v.findViewById(ViewIds.themeIdId);
        }
    }

    public class ThemeAdapter extends RecyclerView.Adapter {

        /**
         * Keeps the outer activity so click listeners can read tab state, launch routes and finish
         * it.
         */
        final SlideThemeTestActivity activity = SlideThemeTestActivity.this;
        List<ThemeItem> themes = new ArrayList<>();

        public ThemeAdapter() {

        }

        /**
         * Keeps the caller's list without copying, so the adapter and the cache may share one
         * list.
         */
        public void setThemes(List<ThemeItem> themes) {
            this.themes = themes;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((ThemeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return createItemView(parent, type);
        }

        public ThemeViewHolder createItemView(ViewGroup parent, int type) {
            // Inflates without attaching to the parent; RecyclerView attaches the row itself.
            View view = LayoutInflater.from(activity.getApplicationContext()).inflate(LayoutIds2.funny_theme_test_item_layout, parent, false);
            return new ThemeViewHolder(this, view);
        }

        public void bindItemView(ThemeViewHolder holder, int position) {
            // The row text is the formatted template id.
            ThemeItem item = themes.get(position);
            holder.titleView.setText(EffectIdHelper.formatTemplateId(item.templateId));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity closes after the click unless an editor route is launched
                    // below.
                    boolean finished = true;
                    // Ids that pass checkTemplateId go to the gallery picker with fixed
                    // parameters; all others go to the editor that matches the selected tab.
                    if (SlideThemeTestActivity.checkTemplate(ThemeAdapter.this.activity, item.templateId)) {

                        // The JSON embeds the formatted id as a bare value after the id key,
                        // followed by fixed fields.
                        TODOParamModel todoParamModel = new TODOParamModel();
                        todoParamModel.mTODOCode = 423;
                        todoParamModel.mJsonParam = "{\"id\":" +
                                "" + EffectIdHelper.formatTemplateId(item.templateId) +
                                "," + "\"url\":\"http:\\/\\/assets.example\\/vcm\\/20190704\\/21170404\\/0x0100000000400004.zip\""  +
                                "," + "\"hashtag\":\"长得丑活得久卡点\""   +
                                "," + "\"name\":\"卡点啊啊啊啊啊啊\""   +
                                "," + "\"videoLimit\":2000"  +
                                "," + "\"list\":[{\"title\":\"卡点啊啊啊啊啊啊\"," +
                                "\"desc\":\"“请添加7段素材效果最佳”\"," +
                                "\"count\":12}]," +
                                "\"extend\":{\"materialMin\":3," +
                                "\"materialMax\":12}," +
                                "\"tcid\":\"1\"," +
                                "\"subTcid\":\"8\"," +
                                "\"pageFrom\":49}";

                        // After the picker is launched, finished stays true, so this activity
                        // finishes.
                        GalleryRouter.getInstance().launchSlideSpecificPicker(ThemeAdapter.this.activity, todoParamModel, 2, 12, 1000);

                    } else {
                        // Tab selection picks the editor; since items only appear after a tab
                        // click, one tab is normally selected here.
                        if (activity.funnyTab.isSelected()) {
                            FunnySlideRouter.launchFunnyEdit(activity, item.templateId, null, true);
                            finished = false;
                        } else if (activity.storyTab.isSelected()) {
                            SlideshowRouter.launchSlideEditForTest(activity, item.templateId, true);
                            finished = false;
                        }
                    }
                    // Also reached when neither tab is selected, in which case the activity closes
                    // without launching anything.
                    if (finished) {
                        activity.finish();
                    }
                }
            });
        }
    }
}
