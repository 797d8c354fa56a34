/*
 * Declares no methods; implementing it adds no required callbacks.
 */
package com.zomato.library.mediakit.photos.photos.listeners;

public interface PhotoSaveListener {
}
