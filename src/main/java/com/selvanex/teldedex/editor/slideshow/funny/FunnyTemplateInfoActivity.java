package com.selvanex.teldedex.editor.slideshow.funny;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.editor.preview.fragment.theme.list.ThemeGroupPresenter;
import com.selvanex.teldedex.editor.slideshow.funny.adapter.FunnyPageItem;
import com.selvanex.teldedex.editor.slideshow.funny.adapter.FunnyPagerAdapter;
import com.selvanex.teldedex.editor.slideshow.funny.view.FunnyTemplateDialog;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.download.TemplateLoader2;
import com.selvanex.teldedex.template.model.TemplatePackageInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * The funny templates page: a tab (FunnyTabView) per funny template group over the group's
 * templates (TemplateGroupFragment), the saved groups first, else the server's. With a default
 * template set, its preview dialog (FunnyTemplateDialog) opens over the page; its "more" shows the
 * page. The page closes once the funny editor it led to has finished.
 */
public class FunnyTemplateInfoActivity extends EventActivity {
    static final String PACKAGE_TYPE = "vms_template_funny";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FunnyPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.editorActFunnyTemplateInfo);
        tabLayout = findViewById(ViewIds.funnyTablayout);
        ViewPager viewPager = findViewById(ViewIds.funnyViewpagerId);
        pagerAdapter = new FunnyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerAdapter.getTabView(tab.getPosition()).setSelect(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pagerAdapter.getTabView(tab.getPosition()).setSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        regBizActionReceiver();
        loadGroups();
        if (savedInstanceState == null && !TextUtils.isEmpty(AppConfig.getInstance().getDefaultTemplateId())) {
            new FunnyTemplateDialog().show(getSupportFragmentManager(), "FunnyTemplateDialog");
        }
    }

    private void loadGroups() {
        disposables.add(Single.fromCallable(() -> {
                    List<TemplatePackageInfo> saved = TemplateLoader2.getInstance().loadPackages(this, PACKAGE_TYPE);
                    return saved == null ? new ArrayList<TemplatePackageInfo>() : saved;
                })
                .flatMap(saved -> !saved.isEmpty() ? Single.just(saved)
                        : TemplateApi2.requestPackageList("", PACKAGE_TYPE).map(response -> {
                            List<TemplatePackageInfo> fetched = ThemeGroupPresenter.toPackageInfos(
                                    response.body() == null ? null : response.body().templatePackageList);
                            TemplateLoader2.getInstance().savePackages(this, PACKAGE_TYPE, fetched);
                            return fetched;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroups, error -> showGroups(new ArrayList<>())));
    }

    private void showGroups(List<TemplatePackageInfo> groups) {
        List<FunnyPageItem> items = new ArrayList<>();
        for (TemplatePackageInfo group : groups) {
            items.add(new FunnyPageItem.FunnyPageItemBuilder().setContext(this).setPackageInfo(group)
                    .setFragment(TemplateGroupFragment.newInstance(group.strGroupCode)).build());
        }
        pagerAdapter.setItems(items);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
            pagerAdapter.getTabView(i).setSelect(tabLayout.getTabAt(i).isSelected());
        }
    }

    @Override
    public String[] getActions() {
        return new String[]{"com.selvanex.teldedex.finishfunnyinfo"};
    }

    @Override
    public void onReceiveProcess(Intent intent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
