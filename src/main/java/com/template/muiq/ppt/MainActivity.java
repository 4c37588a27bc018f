package com.template.muiq.ppt;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.ad.AdManager;
import com.template.muiq.ppt.base.BaseActivity;
import com.template.muiq.ppt.common.BaseFragment;
import com.template.muiq.ppt.fragment.MoreTabFragment;
import com.template.muiq.ppt.fragment.SettingFragment;
import com.template.muiq.ppt.fragment.Tab1Fragment;
import com.template.muiq.ppt.fragment.Tab2Fragment;

import g.c.a.o.e_2;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    /**
     * The list order must match the order of the tabs added in initTabs, so tab i shows page i.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new Tab1Fragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new MoreTabFragment());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab bar.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    private void initTabs() {
        com.qmuiteam.qmui.widget.tab.c tabBuilder = tabSegment.G();
        tabBuilder.j(null, Typeface.DEFAULT_BOLD);
        tabBuilder.g(1f);
        tabBuilder.i(e_2.l(this, 13), e_2.l(this, 13));
        tabBuilder.b(false);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.h("首页");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tabItem1 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.h("PPT学院");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tabItem2 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.h("素材库");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tabItem3 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.h("我的");
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tabItem4 = tabBuilder.a(this);

        // Items are added in the same order as the fragments in initFragments.
        tabSegment.p(tabItem1);
        tabSegment.p(tabItem2);
        tabSegment.p(tabItem3);
        tabSegment.p(tabItem4);
        tabSegment.A();
    }

    private void initBanner() {
        // Once ads are removed, neither the full-screen ad nor the banners are set up.
        if (AdConfig.adsRemoved) {
            return;
        }
        // In ad mode 2 a full-screen ad is loaded as well, and the activity must be set on the
        // manager before loading.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadFullScreenAd(false);
        }
        ViewGroup bannerViewContainer = findViewById(R.id.bannerView2);
        showAds(bannerView, bannerViewContainer);
    }

    @Override
    protected void initViews() {
        // initTabs runs before initFragments, so all four tab items exist when the pager is passed
        // to the tab segment.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Returns the prebuilt fragments from the shared list, so the count is always the list size
     * (4) and positions follow its order.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
