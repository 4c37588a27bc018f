/*
 * Describes one media file: path, name, MIME type, pixel width and height, size and duration. Size
 * is kept both as a raw long (sizeV) and as a display string (size), which are set independently.
 * The duration display string is always derived from the raw value in setDuration. Serializable
 * lets an instance travel between Android components.
 */
package com.template.muiq.ppt.entity;

import android.text.TextUtils;

import com.template.muiq.ppt.util.MediaUtils;

import java.io.Serializable;

public class MediaModel implements Serializable {
    /**
     * Raw size. Nothing keeps it in step with size, so callers must set both themselves.
     */
    private long sizeV;
    private long durationV;
    private String size;
    private String duration;
    private String path;
    private String name;
    private String mimeType;
    private int width;
    private int height;

    public String getDuration() {
        return duration;
    }

    public long getDurationV() {
        return durationV;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public long getSizeV() {
        return sizeV;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Stores the raw value and its MediaUtils.formatDuration string together, so the two cannot
     * drift apart. There is no separate setter for the string.
     */
    public void setDuration(long durationV) {
        this.durationV = durationV;
        duration = MediaUtils.formatDuration(durationV);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Keeps only the subtype, upper-cased. For example, "video/mp4" gives lastIndexOf 5, index 6,
     * which yields "MP4". A value with no slash gives index 0 and the whole string upper-cased.
     * Null or empty input becomes "".
     */
    public void setMimeType(String mime) {
        if (TextUtils.isEmpty(mime)) {
            mimeType = "";
        } else {
            int index = mime.lastIndexOf("/") + 1;
            // Index 1 means the slash was the first character, e.g. "/mp4", which falls through
            // and keeps "/MP4".
            if (index > 1) {
                mimeType = mime.substring(index).toUpperCase();
            } else {
                mimeType = mime.toUpperCase();
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
