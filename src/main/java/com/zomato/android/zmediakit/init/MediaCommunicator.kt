/*
 * Callback contract through which the media picker reports its lifecycle, user choices, errors and
 * permission needs to a host. Every member except onFlashModeToggled must be implemented.
 */
package com.zomato.android.zmediakit.init

import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

interface MediaCommunicator {

    fun onCameraClosed()

    fun onMediaSelected(mediaPath: String)

    fun onMediaLoaded()

    fun onActivityCreate(activity: SelectMediaActivity, intent: Bundle?)

    fun onActivityRestore(activity: SelectMediaActivity, state: Bundle)

    fun onError(errorMessage: String, ex: Exception?)

    fun onSourceChanged(source: SelectMediaSource?)

    fun onCancel()

    fun onDismiss()

    fun onStart()

    fun onReset()

    fun requestPermissions()

    /**
     * Has an empty default body, so implementers may ignore flash toggles.
     */
    fun onFlashModeToggled() {}
}
