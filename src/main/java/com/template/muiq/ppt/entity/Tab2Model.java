/*
 * Holds one course video and builds fixed sample lists for three tabs plus a "more" list. Each tab
 * list starts with one type-1 item, followed by three of type 2 and three of type 3; getMore has
 * only type 2. getItemType passes type straight to the multi-type adapter. The video helper builds
 * both the video and the cover address from one number, so each item's pair shares that number;
 * numbers 1 to 26 are unique across all lists.
 */
package com.template.muiq.ppt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A PPT course video. type picks the row layout: 1 is the full-width first item, 2 and 3 are grid
 * cells.
 */
public class Tab2Model implements MultiItemEntity {

    /**
     * Values are stored as given with no checks, so null strings are kept as null.
     */
    public Tab2Model(String title, String path, String img, String name, String duration, int type) {
        this.title = title;
        this.path = path;
        this.img = img;
        this.name = name;
        this.duration = duration;
        this.type = type;
    }

    public String title;
    public String path;
    public String img;
    public String name;
    public String duration;
    public int type;

    /**
     * The number n is used in both addresses, so changing it for one item changes its video and
     * its picture together.
     */
    private static Tab2Model video(int n, String title, String name, String duration, int type) {
        return new Tab2Model(title, "https://video.example.com/ppt/" + n + ".mp4",
                "https://img.example.com/ppt/" + n + ".jpg", name, duration, type);
    }

    /**
     * Each call builds a fresh list, so callers may reorder or change it without affecting other
     * callers.
     */
    public static List<Tab2Model> getTab2One() {
        List<Tab2Model> list = new ArrayList<>();
        list.add(video(1, "PPT入门：从零做出第一页幻灯片", "李老师", "05:32", 1));
        list.add(video(2, "版式设计基础", "王老师", "06:18", 2));
        list.add(video(3, "配色技巧", "张老师", "04:45", 2));
        list.add(video(4, "字体搭配", "李老师", "03:56", 2));
        list.add(video(5, "图片排版", "王老师", "07:02", 3));
        list.add(video(6, "图标的使用", "张老师", "04:10", 3));
        list.add(video(7, "母版与主题", "李老师", "05:48", 3));
        return list;
    }

    public static List<Tab2Model> getTab2Two() {
        List<Tab2Model> list = new ArrayList<>();
        list.add(video(8, "PPT动画：让页面动起来", "陈老师", "08:20", 1));
        list.add(video(9, "进入动画", "陈老师", "04:33", 2));
        list.add(video(10, "退出动画", "陈老师", "03:47", 2));
        list.add(video(11, "路径动画", "刘老师", "06:05", 2));
        list.add(video(12, "页面切换", "刘老师", "02:58", 3));
        list.add(video(13, "动画窗格", "陈老师", "05:11", 3));
        list.add(video(14, "触发器", "刘老师", "06:40", 3));
        return list;
    }

    public static List<Tab2Model> getTab2Three() {
        List<Tab2Model> list = new ArrayList<>();
        list.add(video(15, "工作汇报PPT实战", "赵老师", "10:25", 1));
        list.add(video(16, "封面设计", "赵老师", "05:02", 2));
        list.add(video(17, "目录页设计", "孙老师", "04:27", 2));
        list.add(video(18, "图表美化", "孙老师", "07:36", 2));
        list.add(video(19, "时间轴制作", "赵老师", "05:54", 3));
        list.add(video(20, "结尾页设计", "孙老师", "03:21", 3));
        list.add(video(21, "演讲与放映", "赵老师", "06:13", 3));
        return list;
    }

    /**
     * This list has no type-1 header, so every entry uses a grid-cell layout.
     */
    public static List<Tab2Model> getMore() {
        List<Tab2Model> list = new ArrayList<>();
        list.add(video(22, "SmartArt图形快速上手", "周老师", "05:40", 2));
        list.add(video(23, "表格的美化技巧", "周老师", "04:52", 2));
        list.add(video(24, "多图排版方法", "吴老师", "06:27", 2));
        list.add(video(25, "PPT导出与分享", "吴老师", "03:35", 2));
        list.add(video(26, "常用快捷键", "周老师", "04:08", 2));
        return list;
    }

    /**
     * type is a public field, so assigning it changes what this returns from then on.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
