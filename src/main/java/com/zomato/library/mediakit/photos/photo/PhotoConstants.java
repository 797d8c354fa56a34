package com.zomato.library.mediakit.photos.photo;

/**
 * Constants of the photo screens.
 */
public final class PhotoConstants {

    /**
     * Tells a photo fragment which screen opened it; MerchantPhotosActivity passes MERCHANT_PHOTO.
     */
    public enum Source {
        PHOTO(),
        MERCHANT_PHOTO();

        private Source() {
        }

    }
}
