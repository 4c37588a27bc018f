// Stand-in for the BoomMenu library: button kinds.
package com.nightonke.boommenu;

public enum ButtonEnum {
    Ham
}
