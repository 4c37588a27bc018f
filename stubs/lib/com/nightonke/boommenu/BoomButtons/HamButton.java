// Stand-in for the BoomMenu library: a wide button with image, text and subtext.
package com.nightonke.boommenu.BoomButtons;

public class HamButton extends BoomButton {
    HamButton(int index, int imageRes, String text, String subText) {
        super(index, imageRes, text, subText);
    }

    public static class Builder {
        private int imageRes;
        private String text;
        private String subText;

        public Builder e(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder i(String text) {
            this.text = text;
            return this;
        }

        public Builder m(String subText) {
            this.subText = subText;
            return this;
        }

        public HamButton build(int index) {
            return new HamButton(index, imageRes, text, subText);
        }
    }
}
