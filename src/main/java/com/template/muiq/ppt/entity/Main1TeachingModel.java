/*
 * Immutable article entries, each with a title, a short author or account name, a cover image URL
 * and an article URL. The constructor is private, so getModels is the only way to obtain
 * instances. Each call builds ten new entries in a fixed order, and the getters expose the four
 * fields.
 */
package com.template.muiq.ppt.entity;

import java.util.ArrayList;
import java.util.List;

public class Main1TeachingModel {

    /**
     * All four fields are final and set once in the constructor, so an entry never changes after
     * creation.
     */
    private final String title;
    private final String des;
    private final String cover;
    private final String url;

    /**
     * Private so that instances come only from the hard-coded list in getModels. The argument
     * order is title, des, cover, url, and all four are plain strings with no checks.
     */
    private Main1TeachingModel(String title, String des, String cover, String url) {
        this.title = title;
        this.des = des;
        this.cover = cover;
        this.url = url;
    }

    /**
     * Returns a new ArrayList on every call. Callers can sort or remove items without affecting
     * later calls, and the list always holds exactly ten entries. Cover URLs carry a wx_fmt query
     * parameter, and some use http while others use https.
     */
    public static List<Main1TeachingModel> getModels() {
        List<Main1TeachingModel> teachingModels = new ArrayList<>();
        // Arguments follow the constructor order: title, des, cover, url. For example, this
        // entry's des is a short account name and its url is an article link.
        teachingModels.add(new Main1TeachingModel("学会这 3 个大招，让 PPT 中的图片 “活” 起来！",
                "WPS办公助手",
                "http://mmbiz.qpic.cn/mmbiz_jpg/68AOYQrABEANNcalpYcticNibaEgUcROdWL3YicYKOyjYpOeKIhsBEBEakEOwFOyhxrhiae2s3F2Ze895XaibQABzmg/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/BfxAMwIoBWvsVZU-1WDfKw"));
        teachingModels.add(new Main1TeachingModel("神舟十二号的PPT修改来了，封面太好看了！",
                "作者甲",
                "http://mmbiz.qpic.cn/mmbiz_jpg/vsj6gMVg9HJOyUKeFa0bh6ibbQ5WGXw7U20J0lKOvzfTnZFiclDObibRmSx426pladpI4D3tPrbjicTY8F8mggzs9A/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/8i1O1KIOgnEXfCDgUkBK8w"));
        teachingModels.add(new Main1TeachingModel("PPT中图表超级多，该怎么办？",
                "作者甲",
                "http://mmbiz.qpic.cn/mmbiz_jpg/vsj6gMVg9HKEhrfUKGAu6GfLrLtEfBYM8s9icLhDlZyNHHCdiaVAul2cUA5nFAyKib4ruUNKJRtYgncHWwcM0S5KQ/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/PTlO2Mp7XdZZjcz2GXHzdQ"));
        teachingModels.add(new Main1TeachingModel("哇，这份国潮PPT，实在太惊艳了！",
                "艾迪鹅",
                "http://mmbiz.qpic.cn/mmbiz_jpg/efPFUoUkw7EE7KsmuO6I2RiaFy25m2Ag0AyKVU5z4HnWge2P1vy20Tx21uJ5e15Fp7iaNSMXyyiaoj8Z0PIUjoiamQ/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/fIinUmqSsEE89kX4-dyxXw"));
        teachingModels.add(new Main1TeachingModel("微软官方更新的PPT素材，让我太惊喜了！",
                "作者甲",
                "http://mmbiz.qpic.cn/mmbiz_jpg/vsj6gMVg9HLibhib4wEVtluLtwhRtO3HxUam8L2Ds4mUEJKT4icgk8LgBtibCS7uwSVicQYdwpHhrrBgvWDF03rpXpg/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/VTdYe7AhuyoptUGsxaIrew"));
        teachingModels.add(new Main1TeachingModel("PPT中的地图，怎么排版才好看？",
                "作者乙",
                "https://mmbiz.qpic.cn/mmbiz_png/HvhdY1Fv6EPgYdciag86ctdic7p5c4L1jhm6fKBmiaTjcnQHExMEwIdZce0M3tAODQ5KtFpSacolFWs1QZjNFP4Ng/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/isah9BswBnydb4pv9rV2JA"));
        teachingModels.add(new Main1TeachingModel("PPT图片超多，不让对齐怎么办？",
                "作者甲",
                "http://mmbiz.qpic.cn/mmbiz_jpg/vsj6gMVg9HLEJ8nMgGicD7bSWLaNQwAuF4D9YV7oxDLt8IzYTnSwhGELdT3dUgY1Rr19xTlkzvcoOFPibKwfcMhA/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/l9I5gkQ3XiForAYcTuzmRw"));
        teachingModels.add(new Main1TeachingModel("两款好看不俗气的PPT首页设计，三分钟就能做好！",
                "作者丙",
                "https://mmbiz.qpic.cn/mmbiz_png/5SXl9ia4nsEmchQGymf39PacbXuMHYheb9HnkibdIcCSvfqmIibqZPlb5BmZDaZL8V3caEjOLibrMT0Iv91XOtF09A/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/WKr8YuV2mBb2W-TFen5RCA"));
        teachingModels.add(new Main1TeachingModel("PPT高效排版技巧",
                "恒图",
                "https://mmbiz.qpic.cn/mmbiz_png/OwXFGNcRgwKGPRNuqNycXXR1GGZiaFWaibYQxWczqLwgGTwphK4JTib3U691XvN03P8XUI2OJOL4AHibarC3TAyPOw/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/rSe1ud4Wt4d9D1SYTZ0LpA"));
        teachingModels.add(new Main1TeachingModel("PPT 的配色如何变“高级”？学会这招，可能一秒就能搞定",
                "WPS办公助手",
                "http://mmbiz.qpic.cn/mmbiz_jpg/68AOYQrABEBKC9gDTXicnNCxuknrjTnlre9qjaiaPCMEVuPEcq3sPxG2bic9UL5VHcKC6dMuw4ZIHpM3uIGZ9AdLA/640?wx_fmt=png",
                "https://mp.weixin.qq.com/s/Az1dHMPsdgIBEB4uq4tCOw"));
        return teachingModels;
    }

    /**
     * Headline text shown for the entry.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns the second constructor argument. In every entry this is an author or account name,
     * not a longer description.
     */
    public String getDes() {
        return des;
    }

    /**
     * Image URL for the entry's thumbnail, as opposed to url, which is the article link.
     */
    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
