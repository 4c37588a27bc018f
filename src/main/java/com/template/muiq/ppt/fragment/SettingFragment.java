/*
 * Settings screen: initViews titles the top bar and sets up a toggle icon, and viewClick routes
 * taps on four views either to PrivacyActivity or FeedbackActivity or to flipping AdSdkHelper's
 * open flag. The toggle's icon is set from that flag on setup and again after each tap. Fields and
 * click ids are wired by SettingFragment_ViewBinding.
 */
package com.template.muiq.ppt.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.activity.FeedbackActivity;
import com.template.muiq.ppt.activity.PrivacyActivity;
import com.template.muiq.ppt.base.BaseFragment;
import com.template.muiq.ppt.ad.AdSdkHelper;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        // The icon is chosen from the stored flag each time initViews runs, so it matches a flag
        // changed elsewhere.
        if (AdSdkHelper.isAdOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is visible only when the channel string resource equals "vivo" exactly; for
        // any other channel it is gone, so its click case cannot be reached.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layoutPrivacy, R.id.feedback, R.id.policy, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.policy:
                // Both privacy entries open PrivacyActivity and differ only in the int passed: 1
                // here, 0 below.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy: // 隐私条款
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.feedback: // 意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Icon, stored flag and toast change together; updating only one would leave the
                // icon out of step with AdSdkHelper until the next initViews.
                if (AdSdkHelper.isAdOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setAdOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setAdOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
}
