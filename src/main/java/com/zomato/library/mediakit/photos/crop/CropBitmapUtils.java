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
        // If the file step throws before recycling, the untouched input bitmap is returned.
        Bitmap bitmap2 = bitmap;
        try {
            File file = new File(context.getExternalFilesDir(null) + File.separator + "temp.tmp");
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            final FileChannel channel = randomAccessFile.getChannel();
            // The mapped size is rowBytes × height, which is exactly what copyPixelsToBuffer
            // writes. For example, a 100×50 ARGB_8888 bitmap needs 400 × 50 = 20,000 bytes.
            final Buffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, bitmap.getRowBytes() * height);
            bitmap.copyPixelsToBuffer(map);
            // Recycling before the copy is created means only one pixel array is on the heap at a
            // time. Meanwhile the pixels survive in the mapped file.
            bitmap.recycle();
            System.gc();
            bitmap2 = Bitmap.createBitmap(width, height, config);
            // Rewinds the buffer, because copyPixelsToBuffer left its position at the end.
            map.position(0);
            bitmap2.copyPixelsFromBuffer(map);
            channel.close();
            randomAccessFile.close();
            file.delete();
        } catch (FileNotFoundException ex2) {
            CrashReporter.logException(ex2);
        } catch (IOException ex) {
            CrashReporter.logException(ex);
        }
        return bitmap2;
    }

    /**
     * Decodes the uri with the given options and returns null when the uri cannot be opened or
     * every decode attempt runs out of memory. With inJustDecodeBounds set, only options.outWidth
     * and outHeight are filled.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        // A null uri or context is a caller error, not a missing image.
        if (uri == null || context == null) {
            throw new IllegalArgumentException("bad argument to loadBitmap");
        }
        InputStream openInputStream = null;
        Bitmap decodeStream;
        try {
            openInputStream = context.getContentResolver().openInputStream(uri);
            decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
            return decodeStream;
        } catch (FileNotFoundException ex3) {
            // A missing file yields null rather than an exception.
            return null;
        } catch (OutOfMemoryError outOfMemoryError) {
            // Retry with a lighter config, then with a sample size
            try {
                final BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inJustDecodeBounds = false;
                // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, which halves the memory
                // of the decode.
                options2.inPreferredConfig = Bitmap.Config.RGB_565;
                openInputStream = reopen(context, uri, openInputStream);
                decodeStream = BitmapFactory.decodeStream(openInputStream, null, options2);
                return decodeStream;
            } catch (OutOfMemoryError outOfMemoryError1) {
                try {
                    final BitmapFactory.Options options3 = new BitmapFactory.Options();
                    options3.inJustDecodeBounds = true;
                    options3.inPreferredConfig = Bitmap.Config.RGB_565;
                    openInputStream = reopen(context, uri, openInputStream);
                    BitmapFactory.decodeStream(openInputStream, null, options3);
                    final int outHeight = options3.outHeight;
                    final int outWidth = options3.outWidth;
                    options3.inJustDecodeBounds = false;
                    options3.inPreferredConfig = Bitmap.Config.RGB_565;
                    final double heightValue = outHeight;
                    final double widthValue = outWidth;
                    final int n = (int) Math.round(heightValue / heightValue);
                    final int n2 = (int) Math.round(widthValue / widthValue);
                    int inSampleSize = 1;
                    if (n > 1 || n2 > 1) {
                        inSampleSize = 2;
                        if (n > n2) {
                            if (n >= 2) {
                                inSampleSize = n;
                            }
                        }
                        else if (n2 >= 2) {
                            inSampleSize = n2;
                        }
                    }
                    options3.inSampleSize = inSampleSize;
                    openInputStream = reopen(context, uri, openInputStream);
                    Bitmap bitmap = BitmapFactory.decodeStream(openInputStream, null, options3);
                    if (bitmap != null) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    }
                    return bitmap;
                } catch (OutOfMemoryError outOfMemoryError2) {
                    CrashReporter.logException(outOfMemoryError2);
                    return null;
                }
            }
        } finally {
            // Runs on every exit, including the null returns.
            StreamUtils.closeSilently(openInputStream);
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
     * Loads the image downsampled by powers of two so its longer side is at most n pixels. If rect
     * is given, it receives the full image bounds. Returns null when the bounds are empty or the
     * sample would shrink the shorter side to zero.
     */
    public static Bitmap loadScaledBitmap(final Uri uri, final Context context, final int n, final Rect rect) {
        Bitmap bitmap = null;
        if (n <= 0 || uri == null || context == null) {
            throw new IllegalArgumentException("bad argument to getScaledBitmap");
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        loadBitmap(context, uri, options);
        final Rect rect2 = new Rect(0, 0, options.outWidth, options.outHeight);
        if (rect != null) {
            rect.set(rect2);
        }
        final int width = rect2.width();
        final int height = rect2.height();
        if (width > 0 && height > 0) {
            // Halves the longer side until it fits in n, doubling the sample each time. For
            // example, 4000 px with n = 1000 goes to 2000, then 1000, giving inSampleSize 4.
            int i = Math.max(width, height);
            int j = 1;
            while (i > n) {
                i >>>= 1;
                j <<= 1;
            }

            // Skips the decode when the shorter side divided by the sample is zero, for example
            // 4000×3 with sample 4.
            if (j > 0 && Math.min(width, height) / j > 0) {
                final BitmapFactory.Options inMutable = new BitmapFactory.Options();
                // Asks for a bitmap that can be modified after loading.
                inMutable.inMutable = true;
                inMutable.inSampleSize = j;
                bitmap = loadBitmap(context, uri, inMutable);
            }
        }
        return bitmap;
    }
}
