// Stand-in for the BoomMenu library: button layouts.
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    HAM_4
}
