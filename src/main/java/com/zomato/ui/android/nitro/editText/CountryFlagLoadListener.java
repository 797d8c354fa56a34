package com.zomato.ui.android.nitro.editText;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

/**
 * Puts the loaded country flag bitmap into the IsdEditText; a failed load keeps the placeholder
 * flag, as a failed country lookup does.
 */
public final class CountryFlagLoadListener implements ZImageLoader.LoadCallback {
    public final IsdEditText isdEditText;

    public CountryFlagLoadListener(IsdEditText isdEditText) {
        this.isdEditText = isdEditText;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResourceReady(ImageView itemView, Bitmap bitmap) {
        if (bitmap == null) return;
        IsdEditText.applyCountryFlag(isdEditText, new BitmapDrawable(isdEditText.getResources(), bitmap));
    }

    @Override
    public void onError(Exception e, List<? extends Throwable> rootCauses) {
        IsdEditText.applyCountryFlag(isdEditText, ResourceHelper.getDrawable(R.drawable.icon_ads_place_holder));
    }
}
