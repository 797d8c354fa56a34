/*
 * Fills the gallery from an open-gallery network response, or shows a no-content view when there
 * is nothing to show. A successful, non-empty response becomes a list of ZPhotoDetails handed to
 * the gallery and its adapter; every other outcome runs the same path as a network failure.
 */
package com.application.zomato.gallery;

import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.ResponseCallback;
import com.zomato.commons.network.utils.NetworkUtils;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData;
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionDataCommonResponse;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

public final class GalleryImagesCallback implements ResponseCallback<Object> {

    public final ZGallery gallery;

    public GalleryImagesCallback(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onSuccess(Object result) {

        // Stays true unless a usable response is fully applied, so each rejected case reaches the
        // same failure handling.
        boolean failed = true;

        OpenGalleryActionData data;

        if (result != null) {
            // The untyped result is serialized to a JSON tree and parsed back into the typed
            // response class, so the result can have any shape that maps onto it.
            OpenGalleryActionDataCommonResponse galleryResponse = (OpenGalleryActionDataCommonResponse) ZomatoNetworkHelper.getStoredObject(OpenGalleryActionDataCommonResponse.class, ZomatoNetworkHelper.getGson2().toJsonTree(result).getAsJsonObject().toString());

            // Requires a "success" status and at least one image; a zero-image list counts as
            // failure.
            if (galleryResponse != null && "success".equals(galleryResponse.getStatus()) && (data = galleryResponse.getOpenGalleryActionDataResponse()) != null && data.getImages() != null && data.getImages().size() > 0) {
                gallery.progressView.setVisibility(View.GONE);
                gallery.noContentView.setVisibility(View.GONE);
                ArrayList<ZPhotoDetails> photos = new ArrayList<>();
                // One ZPhotoDetails is built per image in order, e.g. three images give three
                // entries at pages 0 to 2.
                for (int i = 0; i < data.getImages().size(); i ++) {
                    ImageData image = data.getImages().get(i);
                    ZPhotoDetails detail = new ZPhotoDetails();
                    detail.setUrl(image.getUrl());
                    // These entries carry only a URL and the fixed id "open_gallery", not a
                    // per-photo id.
                    detail.setId("open_gallery");
                    detail.setExists(true);
                    photos.add(detail);
                }
                // The photos must be set on the gallery before the adapter is told the data
                // changed.
                gallery.initPhotos(photos.size(), photos);
                gallery.photoAdapter.notifyDataSetChanged();
                failed = false;
            }
        }

        if (failed) {
            // A null argument means "no exception"; onFailure reads only connectivity, not the
            // error.
            onFailure(null);
        }
    }

    @Override
    public final void onFailure(Throwable error) {

        gallery.progressView.setVisibility(View.GONE);

        // Connectivity picks the no-content type: 0 when offline, 1 when online but the content
        // was unusable.
        if (!NetworkUtils.isNetworkConnected(gallery.getApplicationContext())) {
            gallery.noContentView.setNoContentViewType(0);
        } else {
            gallery.noContentView.setNoContentViewType(1);
        }

        // The background is a resolved colour, while the message colour is passed as a resource
        // id.
        gallery.noContentView.setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
        gallery.noContentView.setMessageColor(R.color.sushi_white);

        gallery.noContentView.setVisibility(View.VISIBLE);
    }
}
