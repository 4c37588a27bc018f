/*
 * Base for fragments. N inflates getLayoutId without a parent, binds ButterKnife to that root and
 * calls initViews before returning it. Y calls its superclass and then runs onFirstShow once per
 * instance, guarded by needsInit. Results with request code 1025 go to handleSystemPermissionBack,
 * and onDestroy unregisters from EventBus if the fragment is registered.
 */
package com.template.muiq.ppt.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.c;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends c {

   /**
    * 是否需要执行初始化操作
    */
   private boolean needsInit = true;

   /**
    * Both are set in N from getActivity and getContext, so they stay null until N has run.
    */
   protected FragmentActivity activity;
   protected Context context;
   private QMUITipDialog tipDialog;
   private QMUITipDialog loadingDialog;

   /**
    * 注册EventBus
    */
   protected void registerEventBus() {
      // The check makes repeated calls harmless, because EventBus throws when the same subscriber
      // registers twice.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
   }

   /**
    * 获取宿主activity
    */
   @Override
   protected View N() {
      activity = getActivity();
      context = getContext();
      // With a null parent, the layout params of the XML root are not applied during inflation.
      View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
      ButterKnife.bind(this, root);
      initViews();
      return root;
   }

   /**
    * 首次调用时，执行初始化操作
    */
   @Override
   protected void Y(View contentView) {
      super.Y(contentView);
      // 执行初始化操作
      if (needsInit) {
         onFirstShow();
         // Cleared after onFirstShow so later calls to Y skip it; a new fragment instance starts
         // with true again.
         needsInit = false;
      }
   }

   /**
    * 跳转系统设置页面回来之后调用该方法
    */
   protected void handleSystemPermissionBack() {
      System.out.println("BaseFragment-turnSystemPermissionBack");
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 1025) {
         handleSystemPermissionBack();
      }
   }

   /**
    * 布局文件的layoutID
    */
   protected abstract int getLayoutId();

   /**
    * 初始化控件、设置监听器
    */
   protected void initViews() {

   }

   /**
    * 首次初始化时调用
    */
   protected void onFirstShow() {

   }

   @Override
   public void onDestroy() {
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }
      super.onDestroy();
      if (tipDialog != null) {
         tipDialog.cancel();
         tipDialog = null;
      }
      if (loadingDialog != null) {
         loadingDialog.cancel();
         loadingDialog = null;
      }
   }
}
