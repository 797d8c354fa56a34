/*
 * Empty marker interface, implemented by MerchantPhotosActivity and held as the presenter's view.
 */
package com.zomato.library.mediakit.photos.photo;

public interface PhotosHost {
}
