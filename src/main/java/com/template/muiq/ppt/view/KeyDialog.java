/*
 * A plain dialog whose whole content is one padded 16 sp TextView; tapping outside the dialog
 * closes it.
 */
package com.template.muiq.ppt.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Shows one text; show(String) sets it and the inherited show() opens the dialog.
 */
public class KeyDialog extends Dialog {

    private final TextView textView;

    public KeyDialog(Context context) {
        super(context);
        textView = new TextView(context);
        // 20 dp converted to pixels, for example 60 px at density 3.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(16);
        setContentView(textView);
        setCanceledOnTouchOutside(true);
    }

    public void show(String text) {
        textView.setText(text);
    }
}
