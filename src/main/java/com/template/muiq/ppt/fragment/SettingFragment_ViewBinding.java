/*
 * Binds SettingFragment's views: the constructor looks up each required id in source, fills the
 * two fields and routes clicks on four views to target.viewClick. Those four views are kept in
 * clickViews so unbind can detach their listeners, clear the fields and drop target; a second
 * unbind throws.
 */
package com.template.muiq.ppt.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;
    private View[] clickViews;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click source, so it is looked up once, cast for
        // the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener drops taps that arrive while a previous debounced tap is still
        // pending, so a quick double tap calls viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View feedback = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View policy = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        policy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View layoutPrivacy = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        layoutPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        clickViews = new View[]{view, feedback, policy, layoutPrivacy};
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // target doubles as the bound marker: null means unbind already ran, and a second call
        // fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.qib_user_notice = null;
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        clickViews = null;
    }
}
