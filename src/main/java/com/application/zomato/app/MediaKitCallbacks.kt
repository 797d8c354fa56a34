/*
 * Implements the media kit's callbacks by logging user-interaction events for camera and gallery
 * actions. It also opens MediaPreviewActivity from SelectMediaActivity whenever that activity is
 * created or restored. Callbacks it does not use are left with empty bodies.
 */
package com.application.zomato.app

import android.content.Intent
import android.os.Bundle
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.android.zmediakit.init.MediaCommunicator
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity

object MediaKitCallbacks : MediaCommunicator {

    override fun requestPermissions() {

    }

    override fun onCancel() {
        JumboLogger.trackUserEvent(
            "camera_save",
            "camera_page",
            "navigation_bar",
            "",
            "button_tap"
        )
    }

    override fun onActivityCreate(activity: SelectMediaActivity, intentExtras: Bundle?) {
        val intent = Intent(activity, MediaPreviewActivity::class.java)
        // Extras are copied only when present, so a null bundle still opens the preview screen,
        // just without them.
        intentExtras?.let { intent.putExtras(it) }
        // The result returns to SelectMediaActivity under request code 6969, while a restore uses
        // 2, so the two launches report results under different codes.
        activity.startActivityForResult(intent, 6969)
    }

    override fun onError(message: String, e: Exception?) {
    }

    override fun onMediaLoaded() {

    }

    override fun onDismiss() {
        JumboLogger.trackUserEvent(
            "clicked_photo",
            "camera_page",
            "button",
            "",
            "button_tap"
        )
    }

    override fun onSourceChanged(source: SelectMediaSource?) {
        // A null source, or any source not listed, logs nothing.
        when (source) {
            // Profile, photo-upload and external-share sources log with the navigation_bar
            // element; review sources log the same event with that element empty.
            SelectMediaSource.PHOTO_UPLOAD, SelectMediaSource.EDIT_PROFILE, SelectMediaSource.EXTERNAL_PHOTO_SHARE -> JumboLogger.trackUserEvent(
                "proceed_gallery_upload",
                "gallery_page",
                "navigation_bar",
                "",
                "button_tap"
            )
            SelectMediaSource.WRITE_REVIEW, SelectMediaSource.WRITE_REVIEW_PHOTO_ROW -> JumboLogger.trackUserEvent(
                "proceed_gallery_upload",
                "gallery_page",
                "",
                "",
                "button_tap"
            )
            else -> {
            }
        }

    }

    override fun onMediaSelected(uri: String) {

    }

    override fun onActivityRestore(activity: SelectMediaActivity, intentExtras: Bundle) {
        val intent = Intent(activity, MediaPreviewActivity::class.java)
        // The restore bundle is non-null here, so it is copied without a check.
        intent.putExtras(intentExtras)
        activity.startActivityForResult(intent, 2)
    }


    override fun onStart() {
    }

    override fun onReset() {
    }

    override fun onCameraClosed() {
        JumboLogger.trackUserEvent(
            "camera_back",
            "camera_page",
            "navigation_bar",
            "",
            "button_tap"
        )
    }
}
