/*
 * Glide listener for sharing a loaded bitmap: it writes the bitmap as a PNG temp file in cacheDir
 * and points the share intent at that file through a FileProvider URI. Any failure is reported to
 * CrashReporter and leaves the intent as it was. Both callbacks return false, so Glide still
 * finishes the load in its usual way.
 */
package com.library.zomato.ordering.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zomato.commons.logging.CrashReporter;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapShareListener implements RequestListener<Bitmap> {
    public final Context context;
    public final Intent intent;
    public final File cacheDir;

    public BitmapShareListener(Context context, Intent intent, File cacheDir) {
        this.cacheDir = cacheDir;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = resource;
        try {
            // createTempFile gives each call a unique name, so sharing again does not overwrite an
            // earlier file.
            File temp = File.createTempFile("bgimages", ".png", cacheDir);
            // Try-with-resources closes the stream even if compress throws.
            try (FileOutputStream outStream = new FileOutputStream(temp)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
            }
            // The authority string must match a FileProvider declared for this package. Here the
            // "bgimages" argument is the display name for the URI.
            Uri image2 = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", temp, "bgimages");
            intent.setDataAndType(image2, "*/*");
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        // Returning false lets Glide still deliver the bitmap to its target.
        return false;
    }

    /**
     * A failed load leaves the intent without data.
     */
    @Override public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
