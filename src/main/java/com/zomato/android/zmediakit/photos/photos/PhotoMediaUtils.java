/*
 * Static helpers for a media picker: naming captured media, decoding images from content URIs,
 * mapping media types to labels and key strings, saving a photo or video into the shared gallery,
 * and returning a selection to the launching activity. saveMedia is the main path. It picks a
 * folder named after the app label and fills the MediaStore columns. Below Android Q it writes the
 * file itself into public storage and then inserts a row; from Q on it inserts a pending row and
 * streams into it. copyStream moves the video bytes for saveMedia, and no state is kept between
 * calls.
 */
package com.zomato.android.zmediakit.photos.photos;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.zomato.android.zmediakit.photos.photos.model.MediaLabels;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.utils.FileUtils;
import com.zomato.crystal.data.ResourceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;


public final class PhotoMediaUtils {
    /**
     * Builds a name from the source type and the current time as yyyyMMdd_HHmmssSSS: eight date
     * digits, an underscore, then nine digits of hours, minutes, seconds and milliseconds. Only
     * the exact string "Camera" gets .jpg; any other type, e.g. "Video", ends in .mp4. Two calls
     * with the same type in the same millisecond produce the same name.
     */
    public static String generateFileName(String sourceType) {
        long id = System.currentTimeMillis();
        Date resultdate = new Date(id);
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss" + "SSS").format(resultdate);
        if (sourceType.equals("Camera"))
            return sourceType + "_" + time + ".jpg";
        else
            return sourceType + "_" + time + ".mp4";
    }

    /**
     * Copies in 1024-byte chunks, then closes both streams itself. A failure is logged and thrown
     * again, so the caller does not take a partial copy for a whole one.
     */
    public static void copyStream(FileInputStream in, OutputStream out) throws IOException {

        try {

            byte[] buffer = new byte[1024];

            int count;

            while ((count = in.read(buffer)) > 0)

            {

                out.write(buffer, 0, count);

            }

            in.close();

            out.flush();

            out.close();

        } catch (Exception e) {
            ResourceHelper.logThrowable(e);
            throw e;
        }

    }

    /**
     * Opens the URI read-only through the content resolver and decodes straight from its
     * descriptor, passing options through. A caller that sets inJustDecodeBounds therefore gets
     * null back, with only the sizes filled into options. Any failure, including a URI the
     * resolver cannot open, is logged and yields null.
     */
    public static Bitmap decodeUri(Context context, Uri selectedImage, BitmapFactory.Options options) {

        Bitmap image = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(selectedImage, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            parcelFileDescriptor.close();
        } catch (Exception e) {
            ResourceHelper.logThrowable(e);
        }
        return image;
    }

    public static String mediaTypeToString(MediaType mediaType) {
        // null is treated as IMAGES, and IMAGES or any unlisted value falls to the all-photos
        // label.
        switch (mediaType != null ? mediaType : MediaType.IMAGES) {
            case VIDEOS:
                return MediaLabels.allVideos;

            case IMAGES_AND_VIDEOS:
                return MediaLabels.allMedia;

            default:
                return MediaLabels.allPhotos;
        }
    }

    /**
     * Works by fixed keys: "media_type_video" gives VIDEOS and "media_type_image_and_video" gives
     * IMAGES_AND_VIDEOS. null or any other string, e.g. "photos", gives IMAGES.
     */
    public static MediaType mediaTypeFromString(String mediaTypeStr) {
        String mediaType = mediaTypeStr != null ? mediaTypeStr : "media_type_image";
        if (!mediaType.equals("media_type_image_and_video")) {
            if (mediaType.equals("media_type_video")) {
                return MediaType.VIDEOS;
            }
            return MediaType.IMAGES;
        }
        return MediaType.IMAGES_AND_VIDEOS;
    }

    /**
     * Saves either the bitmap or the file behind videoPath under Pictures/<label> or
     * Movies/<label> and returns the new content URI as a string. It returns null when both inputs
     * are null, when the insert fails, or when an IOException hits before a row exists. If both
     * are given, the bitmap is written, while videoPath still decides the kind and is deleted
     * afterwards.
     */
    public static String saveMedia(Context context, Bitmap bitmap, String videoPath, String fileName) {
        if (bitmap == null && videoPath == null)
            return null;
        Uri uri = null;
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        String path = null;
        String appName = "";
        try {
            // The label lookup may throw; the empty default then leads to the fallback name below.
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Throwable e) {
            ResourceHelper.logThrowable(e);
        }
        // fall back to a default folder name when the label is empty or whitespace only
        boolean blankName = true;
        // Steps by code point so supplementary characters are tested whole, e.g. "  " counts as
        // blank and becomes "SampleApp", while " Foo " keeps its spaces.
        for (int index = 0; index < appName.length(); ) {
            int codePoint = appName.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                blankName = false;
                break;
            }
            index += Character.charCount(codePoint);
        }
        if (blankName) {
            appName = "SampleApp";
        }

        try {
            File media = null;
            boolean isImage = bitmap != null;
            // Only the path part of the parsed URI opens the File, so videoPath must name a local
            // file, either a bare path or a file URI. The kind comes from the MIME type, not from
            // which argument was given: an image passed as videoPath is filed under Pictures.
            if (videoPath != null) {
                Uri videoUri = Uri.parse(videoPath);
                media = new File(videoUri.getPath());
                isImage = String.valueOf(FileUtils.Companion.getMimeType(context, videoUri)).startsWith("image");
            }

            // DATE_ADDED is stored in seconds since the epoch, while DATE_TAKEN below is stored in
            // milliseconds.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            if (bitmap != null) {
                contentValues.put(MediaStore.MediaColumns.WIDTH, bitmap.getWidth());
                contentValues.put(MediaStore.MediaColumns.HEIGHT, bitmap.getHeight());
            } else if (media != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the header, so width and height are filled without loading any
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(media.getPath(), options);
                contentValues.put(MediaStore.MediaColumns.WIDTH, options.outWidth);
                contentValues.put(MediaStore.MediaColumns.HEIGHT, options.outHeight);
            }

            // Below Q the bytes go directly into public external storage and the row is registered
            // with its absolute path in DATA. From Q on, scoped storage requires the row first and
            // the bytes written through the resolver.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                // A leading slash in the child name still resolves inside the parent, e.g.
                // Pictures plus "/<label>" gives a <label> folder inside Pictures.
                File media_path = isImage ? new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/"
                                + appName) : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "/" + appName);
                if (!media_path.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    media_path.mkdirs();
                }
                String imageLocation = media_path.getPath() + File.separator + fileName;
                // An existing file with the same name is overwritten.
                FileOutputStream fileOutputStream = new FileOutputStream(imageLocation);

                try {
                    if (bitmap != null) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The JPEG is encoded at quality 100 into memory first, then written in
                        // one call.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        fileOutputStream.write(bytes.toByteArray());
                        bytes.close();
                    } else if (videoPath != null){
                        FileInputStream fileInputStream = new FileInputStream(media);
                        copyStream(fileInputStream, fileOutputStream);
                        fileInputStream.close();
                    }
                } finally {
                    fileOutputStream.close();
                }
                path = new File(imageLocation).getAbsolutePath();
                contentValues.put(MediaStore.MediaColumns.DATA, path);
                if (isImage) {
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                }

            } else {
                // IS_PENDING 1 keeps the row hidden from other apps until the write completes and
                // the flag is reset to 0 below.
                contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                if (isImage) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appName);
                } else {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + appName);
                }
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

                if (isImage) {
                    uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
                } else {
                    uri = contentResolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
                }

                // When the insert fails, the method returns null at once, before any bytes are
                // written.
                if (uri == null) {
                    return null;
                }

                OutputStream stream = contentResolver.openOutputStream(uri);
                try {
                    if (bitmap != null) {
                        // write file
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    } else if (videoPath != null){
                        FileInputStream fileInputStream = new FileInputStream(media);
                        copyStream(fileInputStream, stream);
                        fileInputStream.close();
                    }
                } finally {
                    // release stream;
                    if (stream != null) {
                        stream.close();
                    }
                }

                // Clears the earlier columns so the update only resets the pending flag. The Audio
                // constant names the same is_pending column that all media tables share.
                contentValues.clear();
                contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0);
                contentResolver.update(uri, contentValues, null, null);
            }

            // Runs after either branch, so the source file behind videoPath is removed once its
            // bytes are copied; delete's result is ignored.
            if (media != null) {
                media.delete();
            }
        } catch (IOException e) {
            ResourceHelper.logThrowable(e);
        }

        return (uri == null) ? null : uri.toString();
    }

    /**
     * Returns the selection to the launching activity with RESULT_OK and closes it. The "extra"
     * value from the launching intent is echoed back unchanged beside the list, which goes under
     * "selected_media_photo_list" and must hold serializable items to be delivered.
     */
    public static void finishWithSelection(AppCompatActivity callingActivity, ArrayList selectedImages) {
        Intent returnIntent = new Intent();
        Intent intent = callingActivity.getIntent();
        if (intent != null) {
            returnIntent.putExtra("extra", intent.getSerializableExtra("extra"));
        }
        returnIntent.putExtra("selected_media_photo_list", selectedImages);
        callingActivity.setResult(Activity.RESULT_OK, returnIntent);
        callingActivity.finish();
    }
}
