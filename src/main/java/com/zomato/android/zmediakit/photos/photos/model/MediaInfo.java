/*
 * Mutable holder of a title, a path and a count. The two-argument constructor leaves count at
 * Java's default of zero, so callers that need a real count must use a longer form.
 */
package com.zomato.android.zmediakit.photos.photos.model;

public final class MediaInfo {
    public String title;
    public String path;
    public int count;

    public MediaInfo(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public MediaInfo(String title, String path, int count) {
        this.title = title;
        this.path = path;
        this.count = count;
    }

    // the last argument is ignored
    public MediaInfo(String title, String path, int count, int ignored) {
        this.title = title;
        this.path = path;
        this.count = count;
    }

}
