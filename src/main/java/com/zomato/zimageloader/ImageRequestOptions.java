package com.zomato.zimageloader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g;

/**
 * Request options whose builder calls return this type.
 */
public final class ImageRequestOptions extends g {

   /**
    * Each override calls super and casts the result, so chained calls keep this type. A superclass
    * result that is not an ImageRequestOptions throws ClassCastException here.
    */
   @Override
   public final com.bumptech.glide.request.a C(com.bumptech.glide.load.d option, Object value) {
      return (ImageRequestOptions) super.C(option, value);
   }

   @Override
   public final com.bumptech.glide.request.a E(com.bumptech.glide.load.c key) {
      return (ImageRequestOptions) super.E(key);
   }

   @Override
   public final com.bumptech.glide.request.a F(float value) {
      return (ImageRequestOptions) super.F(value);
   }

   @Override
   public final com.bumptech.glide.request.a G() {
      return (ImageRequestOptions) super.G();
   }

   @Override
   public final com.bumptech.glide.request.a H() {
      throw null;
   }

   @Override
   public final com.bumptech.glide.request.a J(com.bumptech.glide.load.resource.bitmap.f transformation) {
      return (ImageRequestOptions) super.I(transformation, true);
   }

   @Override
   public final com.bumptech.glide.request.a M() {
      return (ImageRequestOptions) super.M();
   }

   @Override
   public final ImageRequestOptions a(com.bumptech.glide.request.a<?> other) {
      return (ImageRequestOptions) super.a(other);
   }

   @Override
   public final com.bumptech.glide.request.a b() {
      return (ImageRequestOptions) super.b();
   }

   @Override
   public final com.bumptech.glide.request.a c_4() {
      return (ImageRequestOptions) super.c_4();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // clone gives the same result as c_4, so both copy paths behave alike.
      return (ImageRequestOptions) super.c_4();
   }

   @Override
   public final com.bumptech.glide.request.a d(Class resourceClass) {
      return (ImageRequestOptions) super.d(resourceClass);
   }

   @Override
   public final com.bumptech.glide.request.a e(i cacheStrategy) {
      return (ImageRequestOptions) super.e(cacheStrategy);
   }

   @Override
   public final com.bumptech.glide.request.a f(DownsampleStrategy strategy) {
      return (ImageRequestOptions) super.f(strategy);
   }

   @Override
   public final com.bumptech.glide.request.a h(int value) {
      return (ImageRequestOptions) super.h(value);
   }

   @Override
   public final com.bumptech.glide.request.a i(Drawable drawable) {
      return (ImageRequestOptions) super.i(drawable);
   }

   @Override
   public final com.bumptech.glide.request.a j(int value) {
      return (ImageRequestOptions) super.j(value);
   }

   @Override
   public final com.bumptech.glide.request.a k(Drawable drawable) {
      return (ImageRequestOptions) super.k(drawable);
   }

   @Override
   public final com.bumptech.glide.request.a m() {
      // Sets t on this instance and returns it without calling super, so no copy is made.
      this.t = true;
      return this;
   }

   @Override
   public final com.bumptech.glide.request.a n() {
      return (ImageRequestOptions) super.n();
   }

   @Override
   public final com.bumptech.glide.request.a o() {
      return (ImageRequestOptions) super.o();
   }

   @Override
   public final com.bumptech.glide.request.a p() {
      return (ImageRequestOptions) super.p();
   }

   @Override
   public final com.bumptech.glide.request.a v() {
      // Same as w with Integer.MIN_VALUE for both width and height.
      return (ImageRequestOptions) super.w(Integer.MIN_VALUE, Integer.MIN_VALUE);
   }

   @Override
   public final com.bumptech.glide.request.a w(int width, int height) {
      return (ImageRequestOptions) super.w(width, height);
   }

   @Override
   public final com.bumptech.glide.request.a x(int value) {
      return (ImageRequestOptions) super.x(value);
   }

   @Override
   public final com.bumptech.glide.request.a y(Drawable drawable) {
      return (ImageRequestOptions) super.y(drawable);
   }

   @Override
   public final com.bumptech.glide.request.a z(Priority priority) {
      return (ImageRequestOptions) super.z(priority);
   }
}
