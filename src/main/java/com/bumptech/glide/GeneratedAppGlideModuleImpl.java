package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.zomato.zimageloader.ImageRequestManager;
import com.zomato.zimageloader.ZGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The module Glide's annotation processor generates for the app's {@link ZGlideModule}: Glide loads it by this
 * name, applies ZGlideModule's options and components, and builds every request manager as an
 * {@link ImageRequestManager}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
   private final ZGlideModule appGlideModule;

   public GeneratedAppGlideModuleImpl(Context context) {
      appGlideModule = new ZGlideModule();
   }

   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      appGlideModule.applyOptions(context, builder);
   }

   @Override
   public void registerComponents(Context context, Glide glide, Registry registry) {
      appGlideModule.registerComponents(context, glide, registry);
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return appGlideModule.isManifestParsingEnabled();
   }

   @Override
   Set<Class<?>> getExcludedModuleClasses() {
      return Collections.emptySet();
   }

   @Override
   RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
      return ImageRequestManager::new;
   }
}
