/*
 * A Glide RequestManager that hands out ImageRequestBuilder instances through as, narrows the
 * return types of asBitmap, asDrawable, asGif and load to that class, and keeps its default
 * request options as ImageRequestOptions.
 */
package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link ImageRequestBuilder} requests and
 * wraps plain request options in {@link ImageRequestOptions}.
 */
public final class ImageRequestManager extends RequestManager {
   /**
    * lifecycle and treeNode tie this manager's requests to the start, stop and destroy events of
    * the screen that owns it.
    */
   public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public final <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
      // Every builder this manager creates is an ImageRequestBuilder. The casts in asBitmap, asDrawable,
      // asGif and load hold only if the superclass builds through as.
      return new com.zomato.zimageloader.ImageRequestBuilder<>(this.glide, this, resourceClass, this.context);
   }

   @Override
   public final ImageRequestBuilder<Bitmap> asBitmap() {
      return (ImageRequestBuilder<Bitmap>) super.asBitmap();
   }

   @Override
   public final ImageRequestBuilder<Drawable> asDrawable() {
      return (ImageRequestBuilder<Drawable>) super.asDrawable();
   }

   @Override
   public final ImageRequestBuilder<GifDrawable> asGif() {
      return (ImageRequestBuilder<GifDrawable>) super.asGif();
   }

   @Override
   public final ImageRequestBuilder<Drawable> load(Integer resourceId) {
      return (ImageRequestBuilder<Drawable>) super.load(resourceId);
   }

   @Override
   public final ImageRequestBuilder<Drawable> load(String model) {
      return (ImageRequestBuilder<Drawable>) super.load(model);
   }

   /**
    * Options that are already ImageRequestOptions are stored as given; any other RequestOptions
    * are copied into a new ImageRequestOptions by apply, so the stored defaults are always this
    * type and the passed object itself is not kept.
    */
   @Override
   protected final void setRequestOptions(RequestOptions options) {
      if(options instanceof ImageRequestOptions) {
         super.setRequestOptions(options);
      } else {
         super.setRequestOptions((new ImageRequestOptions()).apply(options));
      }

   }
}
