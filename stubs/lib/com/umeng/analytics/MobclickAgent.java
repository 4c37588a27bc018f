// Stand-in for UMeng's MobclickAgent: records the page collection mode, sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    static PageMode pageMode;

    public enum PageMode {
        AUTO,
        MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
