/*
 * Delayed click action that sends the item's selected image to the item's listener, but only when
 * that image's isSet is anything other than 1.
 */
package com.application.zomato.user.cover.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class ConfirmClickListener(private val coverPhotoItem: CoverPhotoItem): DelayedClickListener.Action2 {
    override fun execute() {
        coverPhotoItem.let {
            it.selectedImage?.takeIf {
                it.isSet != 1
            }?.let {
                coverPhotoItem.listener?.onImageSelected(it)
            }

        }
    }
}
