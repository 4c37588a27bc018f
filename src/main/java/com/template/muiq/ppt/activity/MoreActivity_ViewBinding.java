/*
 * Connects MoreActivity's layout to its fields and back button. The list, title and banner
 * container are looked up by id with type checks. The back view gets a debounced click listener
 * that calls MoreActivity.onClick. unbind clears those fields, detaches the listener, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.template.muiq.ppt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.template.muiq.ppt.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;
  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
    target.tv_title = null;
    target.bannerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
