package com.zomato.library.mediakit.photos.photos.listeners;

/**
 * A listener that is fired when a Photo has been loaded.
 */
public interface PhotoLoadListener {

}
