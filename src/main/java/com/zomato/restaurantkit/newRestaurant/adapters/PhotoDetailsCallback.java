/*
 * Finishes a photo-details request started by CarouselPagerAdapter.bindPhotoItem by loading the
 * returned URL into the waiting page holder; on failure, nothing is loaded.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhotoDetailsCallback implements Callback<ZPhotoDetails> {
   public final CarouselPagerAdapter pagerAdapter;
   public final CarouselPagerAdapter.PhotoViewHolder photoHolder;

   public PhotoDetailsCallback(CarouselPagerAdapter pagerAdapter, CarouselPagerAdapter.PhotoViewHolder photoHolder) {
      this.pagerAdapter = pagerAdapter;
      this.photoHolder = photoHolder;
   }

   @Override
   public final void onFailure(Call<ZPhotoDetails> call, Throwable error) {
   }

   @Override
   public final void onResponse(Call<ZPhotoDetails> call, Response<ZPhotoDetails> response) {
      ZPhotoDetails photo = response.body();
      // A usable result needs a body with a non-blank id and URL; for a non-success response
      // Retrofit returns a null body, which is skipped.
      if(photo != null && !Strings.isBlank(photo.getId()) && !Strings.isBlank(photo.getUrl())) {
         // Position 0 is passed whatever page the holder belongs to, so loadImageInto uses quality
         // argument 6 and may switch the carousel to media mode.
         this.pagerAdapter.loadImage(this.photoHolder, photo.getUrl(), 0, this.pagerAdapter.showProgress);
      }

   }
}
