/*
 * Main screen, an ad-capable activity. Its initViews builds four styled tabs, attaches four
 * fragments through a pager adapter, and then sets up the banner and an optional full-screen ad.
 * Tab i maps to fragment i in the shared list. setupWithViewPager is called with false, so the tab
 * titles are not taken from the adapter, which supplies none. Swiping is disabled, so pages change
 * only through the tabs.
 */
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
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.template.muiq.ppt.ad.AdActivity;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.ad.AdManager;
import com.template.muiq.ppt.base.BaseFragment;
import com.template.muiq.ppt.fragment.MoreTabFragment;
import com.template.muiq.ppt.fragment.SettingFragment;
import com.template.muiq.ppt.fragment.Tab1Fragment;
import com.template.muiq.ppt.fragment.Tab2Fragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Shared with MainPagerAdapter. The list order is the page order, so adding a page needs a
     * matching tab in initTabs.
     */
    private ArrayList<BaseFragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new Tab1Fragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new MoreTabFragment());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all four tabs. Each block resets the two drawables and the
        // text before build, so every other setting made here carries over to all four tabs.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // The same 13sp size is used for normal and selected text, so the label does not change
        // size when a tab is selected.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("PPT学院");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("素材库");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem4 = tabBuilder.build(this);

        // Tabs are added in the same order as the fragments list, and notifyDataChanged makes the
        // segment show them.
        tabSegment.addTab(tabItem1);
        tabSegment.addTab(tabItem2);
        tabSegment.addTab(tabItem3);
        tabSegment.addTab(tabItem4);
        tabSegment.notifyDataChanged();
    }

    /**
     * Returns early when ads were removed. adMode 2 also preloads a full-screen ad bound to this
     * activity. The banner then goes to showAds from AdActivity, with bannerView as the first
     * container and bannerView2 as the second.
     */
    private void initBanner() {
        if (AdConfig.adsRemoved) {
            return;
        }
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadFullScreenAd(false);
        }
        ViewGroup bannerViewContainer = findViewById(R.id.bannerView2);
        showAds(bannerView, bannerViewContainer);
    }

    /**
     * Tabs are added before initFragments links the segment to the pager, and the banner is set up
     * last.
     */
    @Override
    protected void initViews() {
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
     * Holds the same fragment instances as the activity. FragmentPagerAdapter reuses fragments
     * already attached to the manager, so getItem is only called when a page is first created.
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
