/*
 * Marker type for the view a PhotoDataHolder serves; PhotoFragment implements it, and the callback
 * casts the stored value back to the fragment.
 */
package com.zomato.library.mediakit.photos.photo.fragments;

public interface PhotoView {

}
