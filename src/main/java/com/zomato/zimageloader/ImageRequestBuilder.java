/*
 * A Glide RequestBuilder whose overrides each call the superclass and cast the result back to
 * ImageRequestBuilder, so a chain such as load(url).placeholder(id).override(w, h) keeps this type
 * and its TranscodeType. The casts rely on the superclass returning this builder or a clone of it,
 * and clone keeps the runtime class. ImageRequestManager.as is where these builders are created.
 */
package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose builder calls return this type.
 */
public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
   /**
    * transcodeClass is the resource type the request finally delivers, such as Bitmap or Drawable,
    * and stays fixed for the life of the builder.
    */
   public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public final <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
      return (ImageRequestBuilder) super.set(option, value);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> signature(Key key) {
      return (ImageRequestBuilder) super.signature(key);
   }

   /**
    * Glide accepts only values from 0 to 1 and throws IllegalArgumentException otherwise; 0.25 on
    * a 400 by 400 target asks for about 100 by 100.
    */
   @Override
   public final ImageRequestBuilder<TranscodeType> sizeMultiplier(float value) {
      return (ImageRequestBuilder) super.sizeMultiplier(value);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
      return (ImageRequestBuilder) super.skipMemoryCache(skip);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
      return (ImageRequestBuilder) super.transform(transformation);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
      return (ImageRequestBuilder) super.useAnimationPool(flag);
   }

   /**
    * addListener appends to the listeners already set, while listener further down replaces them
    * all with the one given.
    */
   @Override
   public final ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
      return (ImageRequestBuilder) super.addListener(listener);
   }

   /**
    * The other request runs only when this one fails; error(int) and error(Drawable) instead show
    * a fixed image on failure.
    */
   @Override
   public final ImageRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> other) {
      return (ImageRequestBuilder) super.error(other);
   }

   /**
    * Copies the options set in other onto this builder's options, so a later apply overwrites an
    * earlier one field by field.
    */
   @Override
   public final ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
      return (ImageRequestBuilder) super.apply(other);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> clone() {
      return (ImageRequestBuilder) super.clone();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
      return (ImageRequestBuilder) super.decode(resourceClass);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
      return (ImageRequestBuilder) super.diskCacheStrategy(cacheStrategy);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (ImageRequestBuilder) super.downsample(strategy);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> error(int value) {
      return (ImageRequestBuilder) super.error(value);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> centerCrop() {
      // A new CenterCrop is made on each call, so requests never share one instance.
      return (ImageRequestBuilder) super.centerCrop();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
      return (ImageRequestBuilder) super.error(drawable);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
      return (ImageRequestBuilder) super.listener(listener);
   }

   /**
    * The fallback image is shown when the model is null, unlike placeholder, which shows while a
    * load is in progress.
    */
   @Override
   public final ImageRequestBuilder<TranscodeType> fallback(int value) {
      return (ImageRequestBuilder) super.fallback(value);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
      return (ImageRequestBuilder) super.load(resourceId);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> fallback(Drawable drawable) {
      return (ImageRequestBuilder) super.fallback(drawable);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> load(Object model) {
      // load(Object) and load(String) both set the model; the argument type makes no other difference.
      return (ImageRequestBuilder) super.load(model);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> load(String model) {
      return (ImageRequestBuilder) super.load(model);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> lock() {
      // Sets the lock flag on this instance and returns it, so no copy is made.
      return (ImageRequestBuilder) super.lock();
   }

   /**
    * Fixes the decoded size in pixels instead of taking it from the target view.
    */
   @Override
   public final ImageRequestBuilder<TranscodeType> override(int width, int height) {
      return (ImageRequestBuilder) super.override(width, height);
   }

   /**
    * The optional transforms apply only to resource types that have a matching transformation and
    * are skipped for others instead of failing the load.
    */
   @Override
   public final ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
      return (ImageRequestBuilder) super.optionalCenterCrop();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> placeholder(int value) {
      return (ImageRequestBuilder) super.placeholder(value);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> optionalCenterInside() {
      return (ImageRequestBuilder) super.optionalCenterInside();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
      return (ImageRequestBuilder) super.placeholder(drawable);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> optionalFitCenter() {
      return (ImageRequestBuilder) super.optionalFitCenter();
   }

   /**
    * Loads the same model at sizeMultiplier times the target size and shows it until the full
    * request finishes; 0.1 on a 1000 pixel wide target gives about 100 pixels.
    */
   @Override
   @Deprecated
   public final ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
      return (ImageRequestBuilder) super.thumbnail(sizeMultiplier);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> other) {
      return (ImageRequestBuilder) super.thumbnail(other);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transition) {
      return (ImageRequestBuilder) super.transition(transition);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> priority(Priority priority) {
      return (ImageRequestBuilder) super.priority(priority);
   }
}
