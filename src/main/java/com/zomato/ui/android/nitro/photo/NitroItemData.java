package com.zomato.ui.android.nitro.photo;

import androidx.databinding.BaseObservable;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

/**
 * View model of a photo with its caption, as bound by NitroTextImageBinding: the photo, the
 * caption colours (hex strings) and the listener told on a click.
 */
public class NitroItemData extends BaseObservable {

    public Item item;

    public NitroItemActionListener actionListener;

    public static class Item {
        public ZPhotoDetails data;
        public String backgroundColor;
        public String textColor;
    }
}
