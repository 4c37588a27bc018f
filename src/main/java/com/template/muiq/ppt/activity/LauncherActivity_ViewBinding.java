/*
 * Looks up the splash container by id in the source view, with a type check, and assigns it to
 * LauncherActivity.mSplashContainer. unbind clears that field and throws IllegalStateException
 * when the bindings were already cleared.
 */
package com.template.muiq.ppt.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.template.muiq.ppt.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mSplashContainer = null;
  }
}
