/*
 * Lists two crop view modes, NONE and MOVE.
 */
package com.zomato.library.mediakit.photos.crop;

enum CropView$Mode {
    NONE,
    MOVE
}
