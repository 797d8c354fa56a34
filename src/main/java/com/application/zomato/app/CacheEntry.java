package com.application.zomato.app;

/**
 * Holds one cached payload with its key and metadata; which fields stay at their defaults depends
 * on the constructor used.
 */
public final class CacheEntry {
    // The key used to look up this entry
    public String key;

    // The stored data as an array of bytes
    public byte[] data;

    // The timestamp of this entry
    public long timestamp;

    public CacheEntry(
            String key,
            String etag,
            long timestamp,
            long lastModified,
            long expiration,
            byte[] data
    ) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
        this.lastModified = lastModified;
        this.expiration = expiration;
        this.etag = etag;
    }

    /**
     * The int timestamp is widened to long, and lastModified, expiration and etag stay 0 or null.
     */
    public CacheEntry(
            String key, byte[] data, int timestamp
    ) {
        super();
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
    }

    public CacheEntry() {
    }

    /**
     * Sets only key and data, so timestamp, lastModified and expiration stay 0.
     */
    public CacheEntry(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }

    // Last modified time
    public long lastModified;

    // Expiration time
    public long expiration;

    // The etag associated with this data
    public String etag;
}
