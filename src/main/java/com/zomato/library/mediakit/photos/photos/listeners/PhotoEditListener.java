/*
 * Declares no methods, so implementing it adds no required behaviour.
 */
package com.zomato.library.mediakit.photos.photos.listeners;

public interface PhotoEditListener {
}
