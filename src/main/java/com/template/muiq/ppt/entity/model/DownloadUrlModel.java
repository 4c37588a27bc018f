/*
 * Two-level data holder: the outer object wraps a ThisDataModel, which holds one address string;
 * each getter returns null until its setter runs.
 */
package com.template.muiq.ppt.entity.model;

public class DownloadUrlModel {

    private ThisDataModel data;

    public ThisDataModel getData() {
        return data;
    }

    public void setData(ThisDataModel data) {
        this.data = data;
    }

    public static class ThisDataModel {
        private String downAddr;

        public String getDownAddr() {
            return downAddr;
        }

        public void setDownAddr(String downAddr) {
            this.downAddr = downAddr;
        }
    }
}
