/*
 * Connects TemplateActivity's annotated fields and click method to views in its inflated layout,
 * and undoes that on unbind. The constructor looks up the list, the title and the back view as
 * required views and routes back clicks to the activity's onClick. unbind nulls those fields and
 * the listener so the views stop referring to the activity.
 */
package com.template.muiq.ppt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.template.muiq.ppt.R;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;
  private View backView;

  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    this.target = target;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap calls finish()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of touching already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
    target.tv_title = null;
    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
