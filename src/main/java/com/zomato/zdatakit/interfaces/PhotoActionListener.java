package com.zomato.zdatakit.interfaces;

import android.view.View;

/**
 * Taps on a featured photo: the photo itself, and its like icon inside the given view.
 */
public interface PhotoActionListener {
    void onPhotoClick();

    void onLikeClick(View view);
}
