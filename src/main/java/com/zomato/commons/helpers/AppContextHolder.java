/*
 * Keeps the application Context in a static weak reference, so the context can still be collected,
 * and hands out its Resources. getResources returns null when nothing was stored, when the context
 * was collected, or when it has no resources.
 */
package com.zomato.commons.helpers;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AppContextHolder implements Application.ActivityLifecycleCallbacks {
    public static WeakReference<Context> contextRef = null;
    public static boolean initialized = false;

    public static Resources getResources() {
        Reference<Context> reference = contextRef;
        if (reference == null) {
            return null;
        }
        if (reference.get() != null && contextRef.get().getResources() != null) {
            return contextRef.get().getResources();
        }
        return null;
    }
}
