/*
 * Receives a page of loaded photos and writes them into the carousel's entities as clickable_photo
 * entries. It then refreshes the adapter and binds the first of them into the holder that
 * requested the page.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.restaurantkit.newRestaurant.photos.PhotoListLoader;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

public final class PhotoPageLoadTask extends PhotoListLoader {
   public final CarouselPagerAdapter carouselPagerAdapter;
   public final CarouselPagerAdapter.PhotoViewHolder holder;
   public final int mediaCount;

   public PhotoPageLoadTask(CarouselPagerAdapter adapter, int startPage, int start, int count, String restaurantId, int mediaCount, CarouselPagerAdapter.PhotoViewHolder holder) {
      super(startPage, start, count, restaurantId);
      this.carouselPagerAdapter = adapter;
      this.mediaCount = mediaCount;
      this.holder = holder;
   }

   @Override
   public final void onPhotosLoaded(ArrayList photos, int start) {
      // Adding mediaCount back turns a photo index into a carousel index, the reverse of
      // fetchPhotoPage. Example: start 4, mediaCount 2, three photos and entities of size 7 set
      // index 6 and append indices 7 and 8.
      int position = start + this.mediaCount;
      if(!ListUtils.isNullOrEmpty(photos) && this.carouselPagerAdapter.entities != null) {
         for(int index = 0; index < photos.size(); ++index) {
            int target = position + index;
            if(target < this.carouselPagerAdapter.entities.size()) {
               this.carouselPagerAdapter.entities.set(target, new CarouselViewEntity("clickable_photo", null, (ZPhotoDetails)photos.get(index)));
            } else {
               this.carouselPagerAdapter.entities.add(new CarouselViewEntity("clickable_photo", null, (ZPhotoDetails)photos.get(index)));
            }
         }

         // The adapter is refreshed before binding, and bindPhotoItem then reads entities at
         // position, so it relies on the writes above having reached that index.
         this.carouselPagerAdapter.notifyDataSetChanged();
         this.carouselPagerAdapter.bindPhotoItem(position, this.holder);
      }

      this.carouselPagerAdapter.entities.size();
   }
}
