/*
 * Adapts OnBoomListener into two steps. The picked index and button are passed to onButtonClicked
 * as soon as the library reports them, and the no-argument onClicked runs from onBoomDidHide.
 * Subclasses therefore store the pick in the first callback and act on it in the second.
 */
package com.template.muiq.ppt.util;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.OnBoomListener;

/**
 * Splits a boom menu pick in two: onButtonClicked records the button, onClicked acts once the
 * menu has closed.
 */
public abstract class BoomMenuListener implements OnBoomListener {

    public abstract void onButtonClicked(int index, BoomButton button);

    public abstract void onClicked();

    @Override
    public void onClicked(int index, BoomButton boomButton) {
        onButtonClicked(index, boomButton);
    }

    @Override
    public void onBoomDidHide() {
        onClicked();
    }
}
