package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.load.engine.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.j;

/**
 * Request builder whose builder calls return this type.
 */
public final class ImageRequestBuilder<TranscodeType> extends g {
   /**
    * Passes all arguments unchanged to the superclass.
    */
   public ImageRequestBuilder(com.bumptech.glide.c glide, h requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   /**
    * Every override casts the superclass result to ImageRequestBuilder. This holds only while
    * super returns this type; otherwise it throws ClassCastException.
    */
   @Override
   public final com.bumptech.glide.request.a C(com.bumptech.glide.load.d option, Object value) {
      return (ImageRequestBuilder) super.C(option, value);
   }

   @Override
   public final com.bumptech.glide.request.a E(com.bumptech.glide.load.c key) {
      return (ImageRequestBuilder) super.E(key);
   }

   @Override
   public final com.bumptech.glide.request.a F(float value) {
      return (ImageRequestBuilder) super.F(value);
   }

   @Override
   public final com.bumptech.glide.request.a G() {
      return (ImageRequestBuilder) super.G();
   }

   @Override
   public final com.bumptech.glide.request.a J(com.bumptech.glide.load.resource.bitmap.f transformation) {
      return (ImageRequestBuilder) super.I(transformation, true);
   }

   @Override
   public final com.bumptech.glide.request.a M() {
      return (ImageRequestBuilder) super.M();
   }

   @Override
   public final g N(com.bumptech.glide.request.f listener) {
      return (ImageRequestBuilder) super.N(listener);
   }

   @Override
   public final g Q_2() {
      return (ImageRequestBuilder) super.Q_2();
   }

   @Override
   public final g R(g other) {
      return (ImageRequestBuilder) super.R(other);
   }

   @Override
   public final g W(com.bumptech.glide.gifdecoder.a decoder) {
      // The decoder is treated as a plain model and passed through W(Object) to Z.
      return W((Object) decoder);
   }

   public final ImageRequestBuilder<TranscodeType> a(com.bumptech.glide.request.a<?> other) {
      return (ImageRequestBuilder) super.a(other);
   }

   @Override
   public final com.bumptech.glide.request.a c_4() {
      // c_4 and clone both return Q_2, so all three give the same result.
      return (ImageRequestBuilder) super.Q_2();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return (ImageRequestBuilder) super.Q_2();
   }

   @Override
   public final com.bumptech.glide.request.a d(Class resourceClass) {
      return (ImageRequestBuilder) super.d(resourceClass);
   }

   @Override
   public final com.bumptech.glide.request.a e(i cacheStrategy) {
      return (ImageRequestBuilder) super.e(cacheStrategy);
   }

   @Override
   public final com.bumptech.glide.request.a f(DownsampleStrategy strategy) {
      return (ImageRequestBuilder) super.f(strategy);
   }

   @Override
   public final com.bumptech.glide.request.a h(int value) {
      return (ImageRequestBuilder) super.h(value);
   }

   public final ImageRequestBuilder<TranscodeType> h0() {
      // A new j is made on each call, so requests never share one instance.
      return (ImageRequestBuilder) K(DownsampleStrategy.c, new j());
   }

   @Override
   public final com.bumptech.glide.request.a i(Drawable drawable) {
      return (ImageRequestBuilder) super.i(drawable);
   }

   public final ImageRequestBuilder<TranscodeType> V(com.bumptech.glide.request.f<TranscodeType> listener) {
      return (ImageRequestBuilder) super.V(listener);
   }

   @Override
   public final com.bumptech.glide.request.a j(int value) {
      return (ImageRequestBuilder) super.j(value);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> X(Integer resourceId) {
      return (ImageRequestBuilder) super.X(resourceId);
   }

   @Override
   public final com.bumptech.glide.request.a k(Drawable drawable) {
      return (ImageRequestBuilder) super.k(drawable);
   }

   public final ImageRequestBuilder<TranscodeType> W(Object model) {
      // W and Y both pass the model to Z; the argument type makes no other difference.
      return (ImageRequestBuilder) Z(model);
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> Y(String model) {
      return (ImageRequestBuilder) Z(model);
   }

   @Override
   public final com.bumptech.glide.request.a m() {
      // Sets t on this instance and returns it without calling super, so no copy is made.
      this.t = true;
      return this;
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> w(int width, int height) {
      return (ImageRequestBuilder) super.w(width, height);
   }

   @Override
   public final com.bumptech.glide.request.a n() {
      return (ImageRequestBuilder) super.n();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> x(int value) {
      return (ImageRequestBuilder) super.x(value);
   }

   @Override
   public final com.bumptech.glide.request.a o() {
      return (ImageRequestBuilder) super.o();
   }

   @Override
   public final ImageRequestBuilder<TranscodeType> y(Drawable drawable) {
      return (ImageRequestBuilder) super.y(drawable);
   }

   @Override
   public final com.bumptech.glide.request.a p() {
      return (ImageRequestBuilder) super.p();
   }

   @Override
   @Deprecated
   public final ImageRequestBuilder c0() {
      return (ImageRequestBuilder) super.c0();
   }

   @Override
   public final ImageRequestBuilder d0(g other) {
      return (ImageRequestBuilder) super.d0(other);
   }

   public final ImageRequestBuilder<TranscodeType> f0(com.bumptech.glide.i<?, ? super TranscodeType> transition) {
      return (ImageRequestBuilder) super.f0(transition);
   }

   @Override
   public final com.bumptech.glide.request.a z(Priority priority) {
      return (ImageRequestBuilder) super.z(priority);
   }
}
