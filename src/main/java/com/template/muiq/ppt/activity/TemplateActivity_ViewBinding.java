package com.template.muiq.ppt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.template.muiq.ppt.R;

/**
 * Binds views declared in TemplateActivity. The ids must exist in activity_template because these
 * lookups are required.
 */
public class TemplateActivity_ViewBinding implements Unbinder {
  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    target.list = Utils.c(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tv_title = Utils.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debounced listener collapses rapid repeated taps on back into one finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }
}
