/*
 * Builds the fixed set of home-screen menu buttons, each pairing a mipmap resource id, a Chinese
 * label and a string id.
 */
package com.template.muiq.ppt.entity;

import com.template.muiq.ppt.R;

import java.util.ArrayList;
import java.util.List;

public class HomeModel {
    public HomeModel(Integer img, String title, String id) {
        this.img = img;
        this.title = title;
        this.id = id;
    }

    public Integer img;
    public String title;
    public String id;

    /**
     * Returns a new list on every call, in this order. The last entry has a null id, so code
     * reading id must handle null rather than treat it as a category.
     */
    public static List<HomeModel> getHomeBtns(){
        List<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel(R.mipmap.home_menu1,"企业宣传","4"));
        list.add(new HomeModel(R.mipmap.home_menu2,"金融融资","5"));
        list.add(new HomeModel(R.mipmap.home_menu3,"毕业答辩","6"));
        list.add(new HomeModel(R.mipmap.home_menu4,"商务图表","7"));
        list.add(new HomeModel(R.mipmap.home_menu5,"我的PPT",null));
        return list;
    }
}
