// Stand-in for the BoomMenu library: a click opens the added buttons as a plain list dialog.
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.HamButton;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends FrameLayout {
    private final List<BoomButton> buttons = new ArrayList<>();
    private OnBoomListener listener;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> boom());
    }

    // Only the one list layout exists here, so the layout choices change nothing.
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(Piece.PiecePlaceEnum piecePlaceEnum) {
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
    }

    public void H(HamButton.Builder builder) {
        buttons.add(builder.build(buttons.size()));
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }

    private void boom() {
        String[] items = new String[buttons.size()];
        for (int i = 0; i < items.length; i++) {
            // BoomMenu draws each button's image; here the image is dropped and a row is just the
            // text and subtext on two lines (a null one prints as null).
            items[i] = buttons.get(i).getText() + "\n" + buttons.get(i).getSubText();
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClicked(which, buttons.get(which));
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onBoomDidHide();
                    }
                })
                .show();
    }
}
