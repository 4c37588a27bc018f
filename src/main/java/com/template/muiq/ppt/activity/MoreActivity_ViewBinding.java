package com.template.muiq.ppt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.template.muiq.ppt.R;

/**
 * Assigns the three bound fields from the layout and routes clicks on the back view to onClick.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tv_title = c.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    View view;
    // Only R.id.back is wired up, so MoreActivity.onClick can close the screen without checking
    // which view was tapped.
    view = c.b(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick();
      }
    });
  }
}
