package com.zomato.library.mediakit.photos.photos.listeners;

/**
 * Receives the result of applying a filter to a bitmap.
 */
public interface PhotoFilterListener {
}
