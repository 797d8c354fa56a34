/*
 * Builds the filter preview thumbnails for the photo editor on a worker thread and hands them to
 * the editor's filter list. onPreExecute shows a progress view. doInBackground copies the source
 * bitmap once for each of 18 fixed ids and attaches an object built for that id. It then runs each
 * object's c method on its copy, rounds the result and collects the successes. onPostExecute gives
 * that list to the activity's RecyclerView adapter and hides the progress view. Every list lives
 * in the static FilterStore.instance, which each run clears and refills, so any other user of that
 * singleton sees the same lists.
 */
package com.zomato.library.mediakit.photos.photos.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.zomato.commons.logging.CrashReporter;
import com.zomato.library.mediakit.photos.imageFilters.general.FilterStore;
import com.zomato.library.mediakit.photos.imageFilters.modals.Thumbnail;
import com.zomato.library.mediakit.photos.photos.adapter.PhotoFilterAdapter;
import com.zomato.library.mediakit.photos.photos.listeners.PhotoEditListener;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoAdapterListener;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoCallback;
import com.zomato.photofilters.geometry.b;
import com.zomato.photofilters.imageprocessors.subfilters.a;
import com.zomato.photofilters.imageprocessors.subfilters.c;
import com.zomato.photofilters.imageprocessors.subfilters.d;
import com.zomato.photofilters.imageprocessors.subfilters.e;
import com.zomato.photofilters.imageprocessors.subfilters.f;
import com.zomato.ui.android.utils.ViewUtils;

import java.util.List;

/**
 * As an AsyncTask, doInBackground runs on a worker thread, while onPreExecute and onPostExecute
 * run on the main thread before and after it.
 */
public final class PhotoFilterTask extends AsyncTask<Void, Void, List<Thumbnail>> {
    /**
     * Used only to construct the f objects in cases 5, 7, 11, 12, 13, 14 and 17.
     */
    public Context context;
    /**
     * Never changed here; each thumbnail works on its own copy of it.
     */
    public Bitmap sourceBitmap;
    /**
     * May be null, in which case thumbnails are still computed but no view is touched.
     */
    public PhotoEditListener listener;

    /**
     * Stores the arguments without checks; sourceBitmap must be non-null by the time
     * doInBackground calls copy on it.
     */
    public PhotoFilterTask(Context context, Bitmap sourceBitmap, PhotoEditListener listener) {
        this.context = context;
        this.sourceBitmap = sourceBitmap;
        this.listener = listener;
    }

    /**
     * Works in two passes: the first creates all 18 Thumbnail entries with their bitmap copies and
     * filter objects, and the second runs each filter and keeps the ones that succeed.
     */
    @Override
    public final List<Thumbnail> doInBackground(Void... params) {

        // Creates the shared store on first use; later accesses in this method repeat the same
        // check.
        if (FilterStore.instance == null) {
            FilterStore.instance = new FilterStore();
        }
        FilterStore filterStore = FilterStore.instance;
        // Clearing both lists first makes a repeat run replace the previous thumbnails instead of
        // appending to them; the null checks only guard the clear.
        if (filterStore.thumbnails != null) {
            filterStore.thumbnails.clear();
        }
        if (filterStore.filteredThumbnails != null) {
            filterStore.filteredThumbnails.clear();
        }
        // The order of this array is the order of entries in the store and in the returned list,
        // less any that fail in the second pass, with Original first.
        String[] thumbnails = new String[]{"Original", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17"};

        for (String thumbnailId : thumbnails) {
            // Create the thumbnail
            Thumbnail thumbnail = new Thumbnail();
            thumbnail.name = thumbnailId;
            // The mutable copy gives every chain its own bitmap to work on and leaves sourceBitmap
            // untouched for the next iteration.
            thumbnail.bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);

            // Shadows the field with the same value; the f constructors below read this local.
            Context context = this.context;

            // Rebuilt every iteration, so within one case the slots given pointsRGB all share this
            // single array instance.
            b[] pointsRGB = {new b(0, 0), new b(255, 255)};
            // A fresh object per iteration. Inside the switch, the variable name f obscures the
            // imported class f wherever an expression is expected. So f.a(...) calls this
            // instance, while the type f in declarations and in new f(...) still names the class.
            com.zomato.photofilters.imageprocessors.a f = new com.zomato.photofilters.imageprocessors.a();
            // A String switch matches by equals, so each id selects its case by content.
            switch (thumbnailId) {
                // Each case calls f.a once per object, in the written order. Cases differ both in
                // the objects and in their order: case 1 passes its e object first, while case 2
                // passes its a object first. Reordering lines therefore changes the sequence f
                // receives.
                case "1":
                    b[] pointsRed1 = {new b(0, 0), new b(135, 140), new b(255, 255)};
                    e toneCurveFilter = new e(pointsRed1, pointsRGB, pointsRGB, pointsRGB);
                    f.a(toneCurveFilter);
                    a brightnessFilter = new a(15);
                    f.a(brightnessFilter);
                    c contrastFilter = new c(1.2f);
                    f.a(contrastFilter);
                    d saturationFilter = new d(1.1f);
                    f.a(saturationFilter);
                    // Written fully qualified because the geometry class b, imported above,
                    // already holds the simple name b.
                    com.zomato.photofilters.imageprocessors.subfilters.b colorOverlayFilter = new com.zomato.photofilters.imageprocessors.subfilters.b(100, 0, 0, 0.2f);
                    f.a(colorOverlayFilter);
                    break;
                case "2":
                    b[] pointsRed2 = {new b(0, 0), new b(114, 124), new b(255, 255)};
                    a brightnessFilter2 = new a(20);
                    f.a(brightnessFilter2);
                    e toneCurveFilter2 = new e(pointsRed2, pointsRGB, pointsRGB, pointsRGB);
                    f.a(toneCurveFilter2);
                    c contrastFilter2 = new c(1.2f);
                    f.a(contrastFilter2);
                    d saturationFilter2 = new d(0.95f);
                    f.a(saturationFilter2);
                    break;
                case "3":
                    b[] pointsRed3 = {new b(0, 0), new b(59, 47), new b(204, 189), new b(255, 255)};
                    e toneCurveFilter3 = new e(pointsRed3, pointsRGB, pointsRGB, pointsRGB);
                    f.a(toneCurveFilter3);
                    d saturationFilter3 = new d(1.3f);
                    f.a(saturationFilter3);
                    com.zomato.photofilters.imageprocessors.subfilters.b colorOverlayFilter2 = new com.zomato.photofilters.imageprocessors.subfilters.b(100, 0, 0, 0.2f);
                    f.a(colorOverlayFilter2);
                    break;
                case "4":
                    b[] pointsGreen4 = {new b(0, 0), new b(118, 138), new b(255, 255)};
                    b[] pointsBlue4 = {new b(0, 0), new b(120, 130), new b(255, 255)};
                    e toneCurveFilter4 = new e(pointsRGB, pointsGreen4, pointsBlue4, pointsRGB);
                    f.a(toneCurveFilter4);
                    a brightnessFilter4 = new a(10);
                    f.a(brightnessFilter4);
                    c contrastFilter4 = new c(1.1f);
                    f.a(contrastFilter4);
                    d saturationFilter4 = new d(1.1f);
                    f.a(saturationFilter4);
                    break;
                case "5":
                    a brightnessFilter5 = new a(-20);
                    f.a(brightnessFilter5);
                    com.zomato.photofilters.imageprocessors.subfilters.b colorOverlayFilter3 = new com.zomato.photofilters.imageprocessors.subfilters.b(110, 0, 0, 0.2f);
                    f.a(colorOverlayFilter3);
                    d saturationFilter5 = new d(1.4f);
                    f.a(saturationFilter5);
                    // Cases that build an f object pass the context along with an int argument,
                    // here 68.
                    f textureOverlayFilter = new f(context, 68);
                    f.a(textureOverlayFilter);
                    break;
                case "6":
                    a brightnessFilter6 = new a(-20);
                    f.a(brightnessFilter6);
                    c contrastFilter6 = new c(1.2f);
                    f.a(contrastFilter6);
                    break;
                case "7":
                    b[] pointsRed7 = {new b(0, 0), new b(114, 130), new b(255, 255)};
                    a brightnessFilter7 = new a(13);
                    f.a(brightnessFilter7);
                    e toneCurveFilter7 = new e(pointsRed7, pointsRGB, pointsRGB, pointsRGB);
                    f.a(toneCurveFilter7);
                    c contrastFilter7 = new c(1.5f);
                    f.a(contrastFilter7);
                    f textureOverlayFilter2 = new f(context, 130);
                    f.a(textureOverlayFilter2);
                    break;
                case "8":
                    b[] pointsRed8 = {new b(0, 0), new b(58, 55), new b(168, 190), new b(255, 255)};
                    b[] pointsGreen8 = {new b(0, 0), new b(65, 61), new b(176, 160), new b(255, 255)};
                    d saturationFilter8 = new d(0.75f);
                    f.a(saturationFilter8);
                    e toneCurveFilter8 = new e(pointsRGB, pointsRed8, pointsGreen8, pointsRGB);
                    f.a(toneCurveFilter8);
                    a brightnessFilter8 = new a(18);
                    f.a(brightnessFilter8);
                    c contrastFilter8 = new c(1.23f);
                    f.a(contrastFilter8);
                    break;
                case "9":
                    b[] pointsBlue9 = {new b(0, 50), new b(255, 255)};
                    b[] pointsRed9 = {new b(0, 0), new b(125, 100), new b(255, 255)};
                    e toneCurveFilter9 = new e(pointsRed9, pointsRGB, pointsRGB, pointsBlue9);
                    f.a(toneCurveFilter9);
                    a brightnessFilter9 = new a(-10);
                    f.a(brightnessFilter9);
                    c contrastFilter9 = new c(1.2f);
                    f.a(contrastFilter9);
                    com.zomato.photofilters.imageprocessors.subfilters.b colorOverlayFilter9 = new com.zomato.photofilters.imageprocessors.subfilters.b(100, 0.2f, 0.2f, 0.0f);
                    f.a(colorOverlayFilter9);
                    break;
                case "10":
                    b[] pointsRed10 = {new b(0, 0), new b(80, 43), new b(149, 102), new b(201, 173), new b(255, 255)};
                    b[] pointsGreen10 = {new b(0, 0), new b(125, 147), new b(177, 199), new b(213, 228), new b(255, 255)};
                    b[] pointsBlue10 = {new b(0, 0), new b(57, 76), new b(103, 130), new b(167, 192), new b(211, 229), new b(255, 255)};
                    // These points are constructed but not applied by this filter.
                    new b(0, 0);
                    new b(38, 62);
                    new b(75, 112);
                    new b(116, 158);
                    new b(171, 204);
                    new b(212, 233);
                    new b(255, 255);
                    a brightnessFilter10 = new a(50);
                    f.a(brightnessFilter10);
                    // The same pointsBlue10 array is passed in both of the last two slots.
                    e toneCurveFilter10 = new e(pointsRed10, pointsGreen10, pointsBlue10, pointsBlue10);
                    f.a(toneCurveFilter10);
                    break;
                case "11":
                    b[] pointsBlue11 = {new b(0, 0), new b(107, 140), new b(255, 255)};
                    e toneCurveFilter11 = new e(pointsRGB, pointsRGB, pointsRGB, pointsBlue11);
                    f.a(toneCurveFilter11);
                    a brightnessFilter11 = new a(45);
                    f.a(brightnessFilter11);
                    f textureOverlayFilter3 = new f(context, 40);
                    f.a(textureOverlayFilter3);
                    d saturationFilter11 = new d(0.95f);
                    f.a(saturationFilter11);
                    break;
                case "12":
                    b[] pointsBlue12 = {new b(0, 50), new b(255, 255)};
                    b[] pointsGreen12 = {new b(0, 20), new b(255, 255)};
                    e toneCurveFilter12 = new e(pointsRGB, pointsRGB, pointsGreen12, pointsBlue12);
                    f.a(toneCurveFilter12);
                    a brightnessFilter12 = new a(10);
                    f.a(brightnessFilter12);
                    c contrastFilter12 = new c(1.3f);
                    f.a(contrastFilter12);
                    f textureOverlayFilter4 = new f(context, 140);
                    f.a(textureOverlayFilter4);
                    com.zomato.photofilters.imageprocessors.subfilters.b colorOverlayFilter12 = new com.zomato.photofilters.imageprocessors.subfilters.b(100, 0.3f, 0.3f, 0.0f);
                    f.a(colorOverlayFilter12);
                    break;
                case "13":
                    b[] pointsBlue13 = {new b(0, 100), new b(255, 255)};
                    b[] pointsGreen13 = {new b(0, 42), new b(255, 255)};
                    e toneCurveFilter13 = new e(pointsRGB, pointsRGB, pointsGreen13, pointsBlue13);
                    f.a(toneCurveFilter13);
                    a brightnessFilter13 = new a(10);
                    f.a(brightnessFilter13);
                    c contrastFilter13 = new c(1.3f);
                    f.a(contrastFilter13);
                    f textureOverlayFilter13 = new f(context, 140);
                    f.a(textureOverlayFilter13);
                    com.zomato.photofilters.imageprocessors.subfilters.b colorOverlayFilter13 = new com.zomato.photofilters.imageprocessors.subfilters.b(100, 0.3f, 0.3f, 0.0f);
                    f.a(colorOverlayFilter13);
                    break;
                case "14":
                    b[] pointsRed14 = {new b(0, 0), new b(73, 47), new b(177, 204), new b(255, 255)};
                    // Only the first of the four array slots gets points; the other three receive
                    // null.
                    e toneCurveFilter14 = new e(pointsRed14, null, null, null);
                    f.a(toneCurveFilter14);
                    f textureOverlayFilter5 = new f(context, 125);
                    f.a(textureOverlayFilter5);
                    a brightnessFilter14 = new a(15);
                    f.a(brightnessFilter14);
                    d saturationFilter14 = new d(0.8f);
                    f.a(saturationFilter14);
                    break;
                case "15":
                    b[] pointsRed15 = {new b(0, 0), new b(135, 115), new b(255, 255)};
                    b[] pointsGreen15 = {new b(0, 15), new b(245, 255)};
                    b[] pointsBlue15 = {new b(0, 30), new b(255, 255)};
                    e toneCurveFilter15 = new e(pointsRGB, pointsRed15, pointsGreen15, pointsBlue15);
                    f.a(toneCurveFilter15);
                    c contrastFilter15 = new c(1.2f);
                    f.a(contrastFilter15);
                    d saturationFilter15 = new d(0.95f);
                    f.a(saturationFilter15);
                    a brightnessFilter15 = new a(15);
                    f.a(brightnessFilter15);
                    break;
                case "16":
                    b[] pointsRed16 = {new b(0, 0), new b(174, 109), new b(255, 255)};
                    // These points are constructed but not applied by this filter.
                    new b(0, 0);
                    new b(70, 114);
                    new b(157, 145);
                    new b(255, 255);
                    new b(0, 0);
                    new b(45, 35);
                    new b(240, 255);
                    b[] pointsGreen16 = {new b(0, 0), new b(113, 152), new b(255, 255)};
                    // pointsGreen16 fills two slots as one shared array, and the last slot is
                    // null.
                    e toneCurveFilter16 = new e(pointsRed16, pointsGreen16, pointsGreen16, null);
                    f.a(toneCurveFilter16);
                    a brightnessFilter16 = new a(40);
                    f.a(brightnessFilter16);
                    c contrastFilter16 = new c(1.4f);
                    f.a(contrastFilter16);
                    d saturationFilter16 = new d(0.85f);
                    f.a(saturationFilter16);
                    break;
                case "17":
                    b[] pointsRGB17 = {new b(15, 0), new b(245, 255)};
                    b[] pointsRed17 = {new b(10, 0), new b(238, 255)};
                    b[] pointsGreen17 = {new b(10, 0), new b(250, 255)};
                    b[] pointsBlue17 = {new b(0, 30), new b(255, 235)};
                    com.zomato.photofilters.imageprocessors.subfilters.b colorOverlayFilter17 = new com.zomato.photofilters.imageprocessors.subfilters.b(100, 0.5f, 0.3f, 0.0f);
                    f.a(colorOverlayFilter17);
                    // The arrays go in the order RGB, blue, green, red here, which differs from
                    // the slot order other cases use for their names.
                    e toneCurveFilter17 = new e(pointsRGB17, pointsBlue17, pointsGreen17, pointsRed17);
                    f.a(toneCurveFilter17);
                    a brightnessFilter17 = new a(15);
                    f.a(brightnessFilter17);
                    c contrastFilter17 = new c(1.2f);
                    f.a(contrastFilter17);
                    d saturationFilter17 = new d(0.7f);
                    f.a(saturationFilter17);
                    f textureOverlayFilter6 = new f(context, 80);
                    f.a(textureOverlayFilter6);
                    break;
                // Original still keeps the empty f built above, so it gets a non-null filter, and
                // its c method still runs in the second pass.
                case "Original":
                    // No sub-filters are added for the original image.
                    break;
                default:
                    // Every id in the fixed array has a case above, so this branch is taken only
                    // if an id without a case is added; thumbnail.filter is then left unassigned.
                    f = null;
                    break;
            }
            if (f != null) {
                thumbnail.filter = f;
            }
            // Re-reads the singleton rather than reusing the local filterStore captured before the
            // loop.
            if (FilterStore.instance == null) {
                FilterStore.instance = new FilterStore();
            }
            // All 18 entries are added before any of them is processed; rendering happens in the
            // loop below.
            FilterStore.instance.thumbnails.add(thumbnail);
        }

        if (FilterStore.instance == null) {
            FilterStore.instance = new FilterStore();
        }
        FilterStore filterStore1 = FilterStore.instance;
        List<Thumbnail> thumbnails1 = filterStore1.thumbnails;
        // Iterates the store's own list, in the id order built above.
        for (Thumbnail thumbnail : thumbnails1) {
            // Any RuntimeException from the filter, the rounding or the add is logged, including a
            // NullPointerException for a missing filter. That thumbnail stays in thumbnails but is
            // left out of filteredThumbnails, and the loop moves on. If one chain throws, the
            // result holds 17 entries.
            try {
                // The bitmap returned by c replaces the copy on the thumbnail.
                thumbnail.bitmap = thumbnail.filter.c(thumbnail.bitmap);
                // The rounding input is the filtered bitmap, and its result replaces it again.
                thumbnail.bitmap = ViewUtils.getRoundedBitmap(6.0f, thumbnail.bitmap);
                filterStore1.filteredThumbnails.add(thumbnail);
            } catch (RuntimeException ex) {
                CrashReporter.logException(ex);
            }
        }

        // Returns the store's list object itself, not a copy made here, so onPostExecute receives
        // the same instance as FilterStore.instance.filteredThumbnails.
        return filterStore1.filteredThumbnails;
    }

    /**
     * Runs on the main thread after doInBackground and receives its return value.
     */
    @Override
    public final void onPostExecute(List<Thumbnail> thumbnailList) {
        super.onPostExecute(thumbnailList);
        if (listener != null) {
            // The listener must be an EditPhotoCallback; any other PhotoEditListener
            // implementation throws ClassCastException here.
            EditPhotoCallback callback = (EditPhotoCallback) listener;
            EditPhotoActivity activity = callback.activity;
            // Reuses the adapter already set on the RecyclerView, if any, so repeat runs only
            // replace its data.
            PhotoFilterAdapter adapter = (PhotoFilterAdapter) activity.filtersRecyclerView.getAdapter();
            if (adapter == null) {
                // The first run creates the adapter and gives it a listener bound to the activity
                // before attaching it.
                adapter = new PhotoFilterAdapter();
                adapter.listener = new EditPhotoAdapterListener(activity);
                activity.filtersRecyclerView.setAdapter(adapter);
            }
            // Called on every run, whether the adapter was just created or reused.
            adapter.setData(thumbnailList);
            // Hidden only after the data is set; with a null listener, neither callback touches
            // the progress view.
            callback.activity.progressViewFilters.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread before doInBackground and shows the progress view that onPostExecute
     * later hides.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Uses the same EditPhotoCallback cast as onPostExecute, so it has the same precondition
        // on the listener type.
        if (listener != null) {
            ((EditPhotoCallback) listener).activity.progressViewFilters.setVisibility(View.VISIBLE);
        }
    }
}
