/*
 * Opens the photo tagging screen for the current gallery photo, passing it the tag button's
 * horizontal center so the tagging screen can anchor itself.
 */
package com.application.zomato.gallery;

import android.content.Intent;
import android.view.View;

import com.application.zomato.R;

public final class PhotoTagClickListener implements View.OnClickListener {

    public final ZGallery gallery;

    public PhotoTagClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onClick(View view) {

        // clickEnabled must be true, and the page must have a photo and a view tagged with its
        // index.
        if (gallery.clickEnabled && gallery.photos.size() > gallery.viewPager.getCurrentItem() && gallery.viewPager.findViewWithTag(gallery.viewPager.getCurrentItem()) != null && gallery.photos.get(gallery.viewPager.getCurrentItem()) != null) {
            int[] screenLocation = new int[2];
            view.findViewById(R.id.zphoto_tab_tag_icon).getLocationOnScreen(screenLocation);
            // Cleared before launching so repeated taps cannot open several tagging screens; this
            // listener never sets it back.
            gallery.clickEnabled = false;
            Intent tagIntent = new Intent(gallery.getApplicationContext(), ZPhotoTagging.class);
            // Center x is the icon's left edge on screen plus half its measured width, e.g. 900 +
            // 80 / 2 = 940.
            int tagButtonCenterX = screenLocation[0] + (view.findViewById(R.id.zphoto_tab_tag_icon).getMeasuredWidth() / 2);
            tagIntent.putExtra("tagButtonLocationX", tagButtonCenterX);
            tagIntent.putExtra("photoId", gallery.photos.get(gallery.viewPager.getCurrentItem()).getId());
            tagIntent.putExtra("photo", gallery.photos.get(gallery.viewPager.getCurrentItem()));
            gallery.startActivity(tagIntent);
        }
    }
}
