package com.template.muiq.ppt;

// Layout view ids used by the Kotlin screens.
public final class ViewIds {
    public static final int ad_bottom = R.id.ad_bottom;
    public static final int ad_top = R.id.ad_top;
    public static final int btn_tab_one = R.id.btn_tab_one;
    public static final int btn_tab_three = R.id.btn_tab_three;
    public static final int btn_tab_two = R.id.btn_tab_two;
    public static final int downtip = R.id.downtip;
    public static final int empty_view = R.id.empty_view;
    public static final int et_content = R.id.et_content;
    public static final int first_ad_container = R.id.first_ad_container;
    public static final int iv_empty = R.id.iv_empty;
    public static final int key_list = R.id.key_list;
    public static final int list = R.id.list;
    public static final int moreType3Button = R.id.moreType3Button;
    public static final int moreType4Button = R.id.moreType4Button;
    public static final int moreType5Button = R.id.moreType5Button;
    public static final int moreType6Button = R.id.moreType6Button;
    public static final int recycler_main3 = R.id.recycler_main3;
    public static final int recycler_ppt_preview = R.id.recycler_ppt_preview;
    public static final int second_ad_container = R.id.second_ad_container;
    public static final int ssiv_preview_model = R.id.ssiv_preview_model;
    public static final int top_bar = R.id.top_bar;
    public static final int topbar = R.id.topbar;
    public static final int tv_article_more = R.id.tv_article_more;
    public static final int tv_template_more = R.id.tv_template_more;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_video_more = R.id.tv_video_more;
    public static final int video_player = R.id.video_player;
    public static final int web_view = R.id.web_view;
}
