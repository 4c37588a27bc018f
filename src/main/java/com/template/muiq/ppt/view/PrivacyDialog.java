/*
 * Shows a consent dialog at most until the user agrees. The message text holds two clickable spans
 * that open PrivacyActivity with type 0 or 1. Agreement is stored in private SharedPreferences
 * only when the positive button is pressed. Disagreeing stores nothing, so the next call shows the
 * dialog again. setCancelable(false) forces the user to pick one of the two buttons, and each
 * button calls exactly one listener method.
 */
package com.template.muiq.ppt.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.template.muiq.ppt.activity.PrivacyActivity;

/**
 * First-run consent dialog for the privacy policy and user agreement.
 */
public class PrivacyDialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    /**
     * Returns false when the user agreed before; otherwise shows the dialog and returns true.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        // Reads the flag that only the positive button writes; a missing key counts as not agreed.
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(
                "欢迎使用本应用！在使用前，请仔细阅读并同意");
        // The span indices 0 and 1 become the type argument of PrivacyActivity.start, which
        // selects the policy or the agreement.
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("和");
        appendLink(text, activity, "《用户协议》", 1);
        text.append("。我们将严格按照上述条款保护您的个人信息。");

        TextView message = new TextView(activity);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod, taps on the ClickableSpans never reach their onClick.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // apply writes to disk in the background, but the in-memory value updates at
                    // once, so a call to showPrivacy right afterwards already returns false.
                    sp.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onPositiveClick();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onNegtiveClick())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, Activity activity, String label, int type) {
        // The start position is taken before the label is appended, so the span covers exactly the
        // label. For example, with 20 characters before a 6-character label, the span covers
        // positions 20 to 26. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
