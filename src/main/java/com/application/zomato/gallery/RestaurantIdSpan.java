/*
 * Clickable span that opens a restaurant's menu screen from the gallery, sending only the
 * restaurant id of the photo at a given position. If the gallery came from a restaurant page, it
 * goes back instead. Its text is drawn bold and white without underline.
 */
package com.application.zomato.gallery;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class RestaurantIdSpan extends ClickableSpan {
    public final ZGallery gallery;
    public final int position;

    public RestaurantIdSpan(ZGallery gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The menu opens when fromShowPhotos is true, or when neither source nor navigateTarget is
        // "restaurant_page". Otherwise the back branches below run.
        if (this.gallery.fromShowPhotos || !(this.gallery.source.equals("restaurant_page") || (this.gallery.navigateTarget != null && this.gallery.navigateTarget.equals("restaurant_page")))) {
            Bundle bundle = BrandReferralHelper.buildStringBundle("Source", "activity");
            // Only the id is sent here; no restaurant object goes in the bundle.
            bundle.putInt("res_id", this.gallery.photos.get(this.position).getRestaurant().getId());
            ZGallery.openRestaurantMenu(this.gallery, bundle);
        } else if (this.gallery.source.equals("restaurant_page")) {
            this.gallery.onBackPressed();
        } else if (this.gallery.navigateTarget != null && this.gallery.navigateTarget.equals("restaurant_page")) {
            this.gallery.onBackPressed();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass link styling is applied, then underline, font and colour are overridden.
        ds.setUnderlineText(false);
        this.gallery.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(this.gallery.getResources().getColor(R.color.color_white));
    }
}
