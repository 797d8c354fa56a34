/*
 * Keeps a single static ReviewServiceImpl, created on the first getService call and returned on
 * every later call.
 */
package com.zomato.library.mediakit.reviews.display.network;

import com.application.zomato.app.AppConfig2;
import com.zomato.library.mediakit.initialise.MediaKitInitializer;

/**
 * Lazily caches the shared review service instance.
 */
public final class ReviewServiceProvider {
    public static ReviewServiceImpl service;

    public static ReviewService getService() {
        if (service == null) {
            ((AppConfig2) MediaKitInitializer.config).getClass();
            ReviewServiceImpl.Companion.getClass();
            service = ReviewServiceImpl.Companion.getInstance();
        }
        return service;
    }
}
