/*
 * Scan-completion callback that logs the content uri the media scanner assigned to a captured
 * video. It changes no state.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zomato.crystal.data.ResourceHelper;

public final class VideoScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String videoPath, Uri videoUri) {
        ResourceHelper.logMessage("CameraXPreview", "Video capture scanned into media store: " + videoUri);
    }
}
