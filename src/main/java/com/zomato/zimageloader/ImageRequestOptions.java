/*
 * Glide RequestOptions whose overrides call the superclass and cast the result back, so chained
 * option calls keep the ImageRequestOptions type. ImageRequestManager.setRequestOptions copies
 * plain RequestOptions into a fresh instance of this class, which makes these the stored defaults.
 */
package com.zomato.zimageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder calls return this type.
 */
public final class ImageRequestOptions extends RequestOptions {

   @Override
   public final <Y> ImageRequestOptions set(Option<Y> option, Y value) {
      return (ImageRequestOptions) super.set(option, value);
   }

   @Override
   public final ImageRequestOptions signature(Key key) {
      return (ImageRequestOptions) super.signature(key);
   }

   @Override
   public final ImageRequestOptions sizeMultiplier(float value) {
      // Only 0 to 1 is accepted; 0.5 asks for half the target width and height.
      return (ImageRequestOptions) super.sizeMultiplier(value);
   }

   @Override
   public final ImageRequestOptions skipMemoryCache(boolean skip) {
      return (ImageRequestOptions) super.skipMemoryCache(skip);
   }

   /**
    * The theme is used when resolving placeholder, error and fallback resource ids into drawables.
    */
   @Override
   public final ImageRequestOptions theme(Resources.Theme theme) {
      return (ImageRequestOptions) super.theme(theme);
   }

   @Override
   public final ImageRequestOptions transform(Transformation<Bitmap> transformation) {
      return (ImageRequestOptions) super.transform(transformation);
   }

   @Override
   public final ImageRequestOptions useAnimationPool(boolean flag) {
      return (ImageRequestOptions) super.useAnimationPool(flag);
   }

   /**
    * Merges in only the options that other has set, overwriting any already set here.
    */
   @Override
   public final ImageRequestOptions apply(BaseRequestOptions<?> other) {
      return (ImageRequestOptions) super.apply(other);
   }

   /**
    * After autoClone, a call on a locked instance works on a clone instead of throwing, so a
    * shared locked default can still be adjusted per request.
    */
   @Override
   public final ImageRequestOptions autoClone() {
      return (ImageRequestOptions) super.autoClone();
   }

   /**
    * The clone is unlocked and copies the options, transformations and resource class, so changing
    * it leaves this instance as it was.
    */
   @Override
   public final ImageRequestOptions clone() {
      return (ImageRequestOptions) super.clone();
   }

   @Override
   public final ImageRequestOptions decode(Class<?> resourceClass) {
      return (ImageRequestOptions) super.decode(resourceClass);
   }

   /**
    * DiskCacheStrategy picks which forms of the image, source data or decoded result, are written
    * to the disk cache.
    */
   @Override
   public final ImageRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
      return (ImageRequestOptions) super.diskCacheStrategy(cacheStrategy);
   }

   @Override
   public final ImageRequestOptions downsample(DownsampleStrategy strategy) {
      return (ImageRequestOptions) super.downsample(strategy);
   }

   @Override
   public final ImageRequestOptions error(int value) {
      return (ImageRequestOptions) super.error(value);
   }

   @Override
   public final ImageRequestOptions error(Drawable drawable) {
      return (ImageRequestOptions) super.error(drawable);
   }

   /**
    * Shown when the model is null; error images are for a failed load.
    */
   @Override
   public final ImageRequestOptions fallback(int value) {
      return (ImageRequestOptions) super.fallback(value);
   }

   @Override
   public final ImageRequestOptions fallback(Drawable drawable) {
      return (ImageRequestOptions) super.fallback(drawable);
   }

   @Override
   public final ImageRequestOptions lock() {
      // Sets the lock flag on this instance and returns it, so no copy is made.
      return (ImageRequestOptions) super.lock();
   }

   @Override
   public final ImageRequestOptions optionalCenterCrop() {
      return (ImageRequestOptions) super.optionalCenterCrop();
   }

   @Override
   public final ImageRequestOptions optionalCenterInside() {
      return (ImageRequestOptions) super.optionalCenterInside();
   }

   /**
    * Like the other optional transforms, fitCenter is skipped for resource types without a
    * matching transformation.
    */
   @Override
   public final ImageRequestOptions optionalFitCenter() {
      return (ImageRequestOptions) super.optionalFitCenter();
   }

   @Override
   public final ImageRequestOptions override(int size) {
      // Same as override(size, size); Target.SIZE_ORIGINAL (Integer.MIN_VALUE) keeps the original size.
      return (ImageRequestOptions) super.override(size, size);
   }

   @Override
   public final ImageRequestOptions override(int width, int height) {
      return (ImageRequestOptions) super.override(width, height);
   }

   /**
    * Shown from the start of the load until the result or an error image replaces it.
    */
   @Override
   public final ImageRequestOptions placeholder(int value) {
      return (ImageRequestOptions) super.placeholder(value);
   }

   @Override
   public final ImageRequestOptions placeholder(Drawable drawable) {
      return (ImageRequestOptions) super.placeholder(drawable);
   }

   @Override
   public final ImageRequestOptions priority(Priority priority) {
      return (ImageRequestOptions) super.priority(priority);
   }
}
