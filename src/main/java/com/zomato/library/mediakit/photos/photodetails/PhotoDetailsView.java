package com.zomato.library.mediakit.photos.photodetails;

/**
 * The photo details screen as its presenter and pager adapter hold it; they reach the screen's
 * members through PhotoDetailsActivity.
 */
public interface PhotoDetailsView {
}
