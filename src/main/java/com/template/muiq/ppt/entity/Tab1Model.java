/*
 * Card entries for a list whose rows come in two layouts. getItemType exposes type, so a
 * multi-type adapter picks each row's layout from it. Each card carries a mipmap icon, a title, a
 * description, a mipmap arrow, a background colour as a hex string and a category id. The ids
 * match the string ids in HomeModel and Main2TypeModel, e.g. 5 here and "5" there.
 */
package com.template.muiq.ppt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.template.muiq.ppt.R;

import java.util.ArrayList;
import java.util.List;

public class Tab1Model implements MultiItemEntity {

    /**
     * Argument order is icon resource, title, describe, arrow resource, colour string in #RRGGBB
     * form, layout type, then category id.
     */
    public Tab1Model(int icon, String title, String describe, int arrow, String color, int type, int id) {
        this.icon = icon;
        this.title = title;
        this.describe = describe;
        this.arrow = arrow;
        this.color = color;
        this.type = type;
        this.id = id;
    }

    public int icon;
    public String title;
    public String describe;
    public int arrow;
    public String color;
    public int type;
    public int id;

    /**
     * Returns a new three-entry list. Types run 1, 2, 1, so the two layouts alternate down the
     * list.
     */
    public static List<Tab1Model> getHome() {
        List<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model(R.mipmap.iv1, "述职报告", "年终总结，述职报告...", R.mipmap.arrow1, "#F2EFFF", 1, 9));
        list.add(new Tab1Model(R.mipmap.iv2, "金融融资", "创业计划，营销策划...", R.mipmap.arrow2, "#FFF2E5", 2, 5));
        list.add(new Tab1Model(R.mipmap.iv3, "简历招聘", "岗位竞聘，个人简历...", R.mipmap.arrow3, "#D8FFFB", 1, 2));
        return list;
    }

    /**
     * Returns a new seven-entry list, pairing iv1 to iv7 with arrow1 to arrow7. Types alternate 1
     * and 2 starting with 1. Several entries repeat the same description text.
     */
    public static List<Tab1Model> getMore() {
        List<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model(R.mipmap.iv1, "旅游风景", "年终总结，述职报告...", R.mipmap.arrow1, "#F2EFFF", 1, 8));
        list.add(new Tab1Model(R.mipmap.iv2, "年会颁奖", "创业计划，营销策划...", R.mipmap.arrow2, "#FFF2E5", 2, 10));
        list.add(new Tab1Model(R.mipmap.iv3, "节日典礼", "岗位竞聘，个人简历...", R.mipmap.arrow3, "#D8FFFB", 1, 11));
        list.add(new Tab1Model(R.mipmap.iv4, "教育培训", "岗位竞聘，个人简历...", R.mipmap.arrow4, "#FFDADA", 2, 13));
        list.add(new Tab1Model(R.mipmap.iv5, "毕业答辩", "岗位竞聘，个人简历...", R.mipmap.arrow5, "#F2EFFF", 1, 6));
        list.add(new Tab1Model(R.mipmap.iv6, "新年新春", "岗位竞聘，个人简历...", R.mipmap.arrow6, "#FFF2E5", 2, 19));
        list.add(new Tab1Model(R.mipmap.iv7, "卡通相册", "岗位竞聘，个人简历...", R.mipmap.arrow7, "#D8FFFB", 1, 14));
        return list;
    }

    /**
     * Returns the type field, 1 or 2 in both lists, which the adapter uses to choose the row
     * layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
