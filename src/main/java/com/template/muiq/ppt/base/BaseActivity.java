/*
 * Base for screens. onCreate sets the status-bar mode, stores this instance, sets the enter
 * animation, and then runs onBeforeSetContent, the layout, ButterKnife binding and initViews in
 * that order. It also offers tip dialogs that close after one second and a single tracked loading
 * dialog. Results with request code 1025 go to a hook, finish plays a matching exit animation, and
 * onDestroy unregisters from EventBus and cancels any remaining dialogs.
 */
package com.template.muiq.ppt.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.template.muiq.ppt.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends b {
   protected BaseActivity activity;
   protected Context context;
   /**
    * Holds the most recent tip only; each show*Tip call overwrites it, and earlier tips still
    * close through their own delayed callbacks.
    */
   private QMUITipDialog tipDialog;
   private QMUITipDialog loadingDialog;

   /**
    * 关闭提示消息弹框
    */
   private void dismissTipDialog(QMUITipDialog dialog) {
      if (dialog != null && dialog.isShowing()) {
         dialog.dismiss();
      }
   }

   /**
    * 关闭加载框
    */
   protected void dismissLoadingDialog() {
      if (loadingDialog != null) {
         loadingDialog.dismiss();
      }
   }

   /**
    * 提示成功
    */
   protected void showSuccessTip(View view, String msg) {
      QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(msg);
      tipDialog = tipBuilder.create();
      tipDialog.show();
      // Captures this dialog so the delayed dismiss closes this tip even if a later tip replaces
      // tipDialog within the second.
      QMUITipDialog shown = tipDialog;
      view.postDelayed(() -> dismissTipDialog(shown), 1000);
   }

   /**
    * 提示
    */
   protected void showInfoTip(View view, String msg) {
      QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(msg);
      tipDialog = tipBuilder.create();
      tipDialog.show();
      QMUITipDialog shown = tipDialog;
      view.postDelayed(() -> dismissTipDialog(shown), 1000);
   }

   /**
    * 提示错误
    */
   protected void showErrorTip(View view, String msg) {
      QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(msg);
      tipDialog = tipBuilder.create();
      tipDialog.show();
      QMUITipDialog shown = tipDialog;
      view.postDelayed(() -> dismissTipDialog(shown), 1000);
   }

   /**
    * 显示加载框
    */
   protected void showLoading(String msg) {
      // Closing the previous loading dialog first means an older one is not left on screen with no
      // reference to close it.
      dismissLoadingDialog();
      QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg);
      loadingDialog = loadingBuilder.create();
      loadingDialog.show();
   }

   /**
    * 跳转系统设置页面回来之后调用该方法
    */
   protected void handleSystemPermissionBack() {
      System.out.println("BaseActivity-turnSystemPermissionBack");
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (useLightStatusBar()) {
         QMUIStatusBarHelper.setStatusBarLightMode(this);
      } else {
         QMUIStatusBarHelper.setStatusBarDarkMode(this);
      }
      context = this;
      activity = this;
      this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      onBeforeSetContent();
      // Order matters: onBeforeSetContent runs before inflation, and ButterKnife.bind must follow
      // setContentView so the bound views exist by the time initViews uses them.
      setContentView(getLayoutId());
      ButterKnife.bind(this);
      initViews();
   }

   /**
    * 更改状态栏图标、文字颜色的方案是否是明亮色，如果你的 App 是白色按钮、白色图标的，就应该 return false，否则状态栏内容会变得不可见。<br/>
    * 默认为 {@code true}，也即深色文字、图标
    */
   protected boolean useLightStatusBar() {
      return true;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 1025 reaches handleSystemPermissionBack; every other result stops at the
      // superclass call.
      if (requestCode == 1025) {
         handleSystemPermissionBack();
      }
   }

   /**
    * 可在此方法中做一些 Activity 初始化
    */
   protected void onBeforeSetContent() {

   }

   /**
    * 布局文件的layoutID
    */
   protected abstract int getLayoutId();

   /**
    * 初始化控件、设置监听器
    */
   protected abstract void initViews();

   @Override
   public void finish() {
      super.finish();
      this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
   }

   @Override
   protected void onDestroy() {
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }
      super.onDestroy();
      // The dialogs are cancelled and the fields cleared, so neither keeps a reference to this
      // activity.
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
