/*
 * Butter Knife binding for FeedbackActivity. It fills the top bar and the two text fields, and
 * wires the submit button to onViewClick through a debouncing listener. The button is kept in
 * submitView so that unbind can detach the listener.
 */
package com.template.muiq.ppt.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;
  private View submitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etphonenum = Utils.findRequiredViewAsType(source, R.id.etphonenum, "field 'etphonenum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    submitView = view;
    // The debouncing listener ignores further clicks until a runnable posted to the main thread
    // re-enables it, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.topBar = null;
    target.etContent = null;
    target.etphonenum = null;
    // Clearing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
