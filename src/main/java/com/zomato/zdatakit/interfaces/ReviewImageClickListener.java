package com.zomato.zdatakit.interfaces;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A tap on one of a review's images: its position and the view showing it.
 */
public interface ReviewImageClickListener {
    void bindImage(int position, RoundedImageView imageView);
}
