package com.library.zomato.ordering.db;

/**
 * One row of the RESPONSECACHE table: the url key, the type tag, the lifetime in seconds (-1: no
 * expiry), the time it was stored in milliseconds, the user id and the serialized object.
 */
public final class CacheEntry {
    public final String url;
    public final String type;
    public final long timeToLive;
    public final long timestamp;
    public final long zomatoId;
    public final byte[] data;

    public CacheEntry(String url, String type, long timeToLive, long timestamp, long zomatoId, byte[] data) {
        this.url = url;
        this.type = type;
        this.timeToLive = timeToLive;
        this.timestamp = timestamp;
        this.zomatoId = zomatoId;
        this.data = data;
    }
}
