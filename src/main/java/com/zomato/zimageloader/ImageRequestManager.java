package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.manager.m;

/**
 * Request manager that creates {@link ImageRequestBuilder} requests and
 * wraps plain request options in {@link ImageRequestOptions}.
 */
public final class ImageRequestManager extends h {
   public ImageRequestManager(com.bumptech.glide.c glide, com.bumptech.glide.manager.h lifecycle, m treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public final g b(Class resourceClass) {
      // Every builder this manager creates is an ImageRequestBuilder. The casts in f, k, l, n and
      // o hold only if the superclass builds through b.
      return new com.zomato.zimageloader.ImageRequestBuilder<>(this.a_5, this, resourceClass, this.b);
   }

   @Override
   public final ImageRequestBuilder<Bitmap> f() {
      return (ImageRequestBuilder) super.f();
   }

   @Override
   public final ImageRequestBuilder<Drawable> k() {
      return (ImageRequestBuilder) super.k();
   }

   @Override
   public final g l() {
      return (ImageRequestBuilder) super.l();
   }

   @Override
   public final g n(Integer resourceId) {
      return (ImageRequestBuilder) super.n(resourceId);
   }

   @Override
   public final ImageRequestBuilder<Drawable> o(String model) {
      return (ImageRequestBuilder) super.o(model);
   }

   @Override
   public final void r(com.bumptech.glide.request.g options) {
      // Options already of this type are stored as given. Any other options are merged into a new
      // ImageRequestOptions, so the stored options always have this type.
      if(options instanceof ImageRequestOptions) {
         super.r(options);
      } else {
         super.r((new ImageRequestOptions()).a(options));
      }

   }
}
