/*
 * Passes picked image paths straight to the activity's returnImagePaths and adds no logic of its
 * own.
 */
package com.zomato.android.zmediakit.photos.photos.view

class CameraResultForwarder(private val activity: CameraActivity) : CameraActivity.ImagesPickedListener {

    override fun onImagesPicked(outputUris: ArrayList<String>) {
        activity.returnImagePaths(outputUris)
    }
}
