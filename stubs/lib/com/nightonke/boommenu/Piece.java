// Stand-in for the BoomMenu library: holds the piece layouts.
package com.nightonke.boommenu;

public class Piece {
    public enum PiecePlaceEnum {
        HAM_4
    }
}
