/*
 * Decodes images from content URIs into bitmaps and reallocates bitmaps through a file-backed
 * buffer. loadScaledBitmap calls loadBitmap twice. The first call reads only the image bounds,
 * from which it picks a power-of-two sample size. The second call decodes the image with that
 * sample. loadBitmap opens a stream through the content resolver. On OutOfMemoryError it falls
 * back to RGB_565 and then to a two-pass decode, using reopen for every new stream.
 * recycleThroughFile works apart from the loaders: it frees a bitmap's memory and rebuilds the
 * same pixels in a new bitmap.
 */
package com.zomato.library.mediakit.photos.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import com.zomato.commons.logging.CrashReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.channels.FileChannel;

public final class CropBitmapUtils {

    /**
     * Moves the pixels through a memory-mapped temp file so the original bitmap can be
     * recycled before the copy is allocated.
     */
    public static Bitmap recycleThroughFile(Context context, Bitmap bitmap) {
        Bitmap result = bitmap;
        try {
            File file = new File(context.getExternalFilesDir(null) + File.separator + "temp.tmp");
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            final FileChannel channel = randomAccessFile.getChannel();
            // The mapped region holds the exact pixel payload, row bytes times rows; for example,
            // 4000 row bytes and 800 rows map 3,200,000 bytes.
            final Buffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, bitmap.getRowBytes() * height);
            bitmap.copyPixelsToBuffer(map);
            // Width, height and config are captured before this point so the copy can be allocated
            // after the original's pixels are released.
            bitmap.recycle();
            System.gc();
            result = Bitmap.createBitmap(width, height, config);
            // copyPixelsToBuffer left the buffer position at the end, so it is rewound before the
            // pixels are read back into the new bitmap.
            map.position(0);
            result.copyPixelsFromBuffer(map);
            channel.close();
            randomAccessFile.close();
            file.delete();
        } catch (FileNotFoundException ex) {
            // If opening or mapping the file fails, the error is logged and the input bitmap is
            // returned unchanged.
            CrashReporter.logException(ex);
        } catch (IOException ex) {
            CrashReporter.logException(ex);
        }
        return result;
    }

    /**
     * Decodes with the caller's options and returns null when the URI cannot be opened. With
     * inJustDecodeBounds set, the result is null but outWidth and outHeight are filled, which
     * loadScaledBitmap depends on. The OutOfMemoryError retries build fresh options, so caller
     * settings such as inSampleSize or inMutable do not carry into them.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        if (uri == null || context == null) {
            throw new IllegalArgumentException("bad argument to loadBitmap");
        }
        InputStream inputStream = null;
        Bitmap decoded;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            decoded = BitmapFactory.decodeStream(inputStream, null, options);
            return decoded;
        } catch (FileNotFoundException ex) {
            return null;
        } catch (OutOfMemoryError outOfMemoryError) {
            // Retry with a lighter config, then with a sample size
            try {
                final BitmapFactory.Options rgb565Options = new BitmapFactory.Options();
                rgb565Options.inJustDecodeBounds = false;
                // RGB_565 stores two bytes per pixel, against four for the default ARGB_8888,
                // which halves the allocation.
                rgb565Options.inPreferredConfig = Bitmap.Config.RGB_565;
                // A decode consumes its stream, so each later pass reopens the URI; reopen closes
                // the previous stream first and returns null if the URI cannot be opened, in which
                // case decodeStream yields null.
                inputStream = reopen(context, uri, inputStream);
                decoded = BitmapFactory.decodeStream(inputStream, null, rgb565Options);
                return decoded;
            } catch (OutOfMemoryError retryError) {
                try {
                    final BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
                    // This pass only reads the dimensions into outHeight and outWidth, without
                    // allocating pixels; the flag is then cleared for the real decode.
                    sampledOptions.inJustDecodeBounds = true;
                    sampledOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    inputStream = reopen(context, uri, inputStream);
                    BitmapFactory.decodeStream(inputStream, null, sampledOptions);
                    final int outHeight = sampledOptions.outHeight;
                    final int outWidth = sampledOptions.outWidth;
                    sampledOptions.inJustDecodeBounds = false;
                    sampledOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    final double heightValue = outHeight;
                    final double widthValue = outWidth;
                    final int heightRatio = (int) Math.round(heightValue / heightValue);
                    final int widthRatio = (int) Math.round(widthValue / widthValue);
                    int inSampleSize = 1;
                    if (heightRatio > 1 || widthRatio > 1) {
                        inSampleSize = 2;
                        if (heightRatio > widthRatio) {
                            if (heightRatio >= 2) {
                                inSampleSize = heightRatio;
                            }
                        }
                        else if (widthRatio >= 2) {
                            inSampleSize = widthRatio;
                        }
                    }
                    sampledOptions.inSampleSize = inSampleSize;
                    inputStream = reopen(context, uri, inputStream);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, sampledOptions);
                    if (bitmap != null) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    }
                    return bitmap;
                } catch (OutOfMemoryError sampledError) {
                    // Only this third failure is logged, after which the caller gets null.
                    CrashReporter.logException(sampledError);
                    return null;
                }
            }
        } finally {
            // Runs after every return above and closes whichever stream was opened last; earlier
            // streams were already closed inside reopen.
            StreamUtils.closeSilently(inputStream);
        }
    }

    private static InputStream reopen(Context context, Uri uri, InputStream stream) {
        StreamUtils.closeSilently(stream);
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException ex) {
            return null;
        }
    }

    /**
     * Loads the image downsampled by powers of two so its longer side is at most maxSize pixels. If rect
     * is given, it receives the full image bounds. Returns null when the bounds are empty or the
     * sample would shrink the shorter side to zero.
     */
    public static Bitmap loadScaledBitmap(final Uri uri, final Context context, final int maxSize, final Rect rect) {
        Bitmap bitmap = null;
        if (maxSize <= 0 || uri == null || context == null) {
            throw new IllegalArgumentException("bad argument to getScaledBitmap");
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bitmap returned here is discarded, because a bounds-only decode only fills outWidth
        // and outHeight. If the URI cannot be read, these are not positive, so the method ends
        // with null.
        loadBitmap(context, uri, options);
        final Rect bounds = new Rect(0, 0, options.outWidth, options.outHeight);
        if (rect != null) {
            rect.set(bounds);
        }
        final int width = bounds.width();
        final int height = bounds.height();
        if (width > 0 && height > 0) {
            // Halves the longer side until it fits in maxSize, doubling the sample each time. For
            // example, 4000 px with maxSize = 1000 goes to 2000, then 1000, giving inSampleSize 4.
            int longerSide = Math.max(width, height);
            int sampleSize = 1;
            while (longerSide > maxSize) {
                longerSide >>>= 1;
                sampleSize <<= 1;
            }

            // For example, a 4000 x 3 image with maxSize 1000 gets sample 4, and 3 / 4 is 0, so
            // nothing is decoded.
            if (sampleSize > 0 && Math.min(width, height) / sampleSize > 0) {
                final BitmapFactory.Options mutableOptions = new BitmapFactory.Options();
                mutableOptions.inMutable = true;
                mutableOptions.inSampleSize = sampleSize;
                bitmap = loadBitmap(context, uri, mutableOptions);
            }
        }
        return bitmap;
    }
}
