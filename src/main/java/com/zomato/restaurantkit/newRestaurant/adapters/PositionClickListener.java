/*
 * Forwards a click on a placeholder page to the adapter's itemClickCallback, with the position
 * fixed at construction; clicks are dropped while no callback is set.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
   public final CarouselPagerAdapter owner;
   public final int position;

   @Override
   public final void onClick(View v) {
      CarouselPagerAdapter.ItemClickCallback callback = this.owner.itemClickCallback;
      if(callback != null) {
         callback.onItemClick(this.position);
      }

   }

   public PositionClickListener(CarouselPagerAdapter owner, int p) {
      this.owner = owner;
      this.position = p;
   }
}
