/*
 * Builds picture address lists from one pattern: the kind, an underscore and a 1-based index.
 * Every getter returns a new list; the icon and image sets have 9 entries, and the text and other
 * sets have 6.
 */
package com.template.muiq.ppt.util;

import java.util.ArrayList;
import java.util.List;

// Picture urls for the four material sets.
public class MaterialData {

    private static List<String> urls(String kind, int count) {
        List<String> list = new ArrayList<>();
        // The index starts at 1, so count 9 gives icon_1 through icon_9, and count 0 gives an
        // empty list.
        for (int i = 1; i <= count; i++) {
            list.add("https://img.example.com/material/" + kind + "_" + i + ".png");
        }
        return list;
    }

    public static List<String> getIconMaterials() {
        return urls("icon", 9);
    }

    public static List<String> getImageMaterials() {
        return urls("image", 9);
    }

    public static List<String> getTextMaterials() {
        return urls("text", 6);
    }

    public static List<String> getOtherMaterials() {
        return urls("other", 6);
    }
}
