/*
 * Redeclares the inherited bindImage, which takes a position and a RoundedImageView.
 */
package com.zomato.zdatakit.interfaces;

import com.makeramen.roundedimageview.RoundedImageView;

public interface ImageBindListener extends ReviewImageClickListener {
    @Override
    void bindImage(int position, RoundedImageView imageView);
}
