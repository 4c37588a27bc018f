/*
 * Static table of editing shortcuts, each pairing a Chinese action name (title) with its key
 * combination (describe).
 */
package com.template.muiq.ppt.entity;

import java.util.ArrayList;
import java.util.List;

public class KeyModel {
    public KeyModel(String title, String describe) {
        this.title = title;
        this.describe = describe;
    }

    public String title;
    public String describe;

    /**
     * Builds a fresh nine-entry list on each call, so callers may change it freely. For example,
     * the first entry is bold with "Ctrl+B".
     */
    public static List<KeyModel> getKeys(){
        List<KeyModel> list = new ArrayList<>();
        list.add(new KeyModel("加粗","Ctrl+B"));
        list.add(new KeyModel("斜体","Ctrl+I"));
        list.add(new KeyModel("左对齐", "Ctrl+L"));
        list.add(new KeyModel("居中对齐", "Ctrl+E"));
        list.add(new KeyModel("右对齐", "Ctrl+R"));
        list.add(new KeyModel("复制", "Ctrl+C"));
        list.add(new KeyModel("粘贴", "Ctrl+V"));
        list.add(new KeyModel("全选", "Ctrl+A"));
        list.add(new KeyModel("剪切", "Ctrl+X"));
        return list;
    }
}
