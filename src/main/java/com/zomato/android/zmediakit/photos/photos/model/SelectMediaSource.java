/*
 * Where a media pick was started. EDIT_PROFILE makes a camera result replace the current
 * selection.
 */
package com.zomato.android.zmediakit.photos.photos.model;

public enum SelectMediaSource {
    PHOTO_UPLOAD,
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    EDIT_PROFILE,
    EXTERNAL_PHOTO_SHARE,
    CHAT
}
