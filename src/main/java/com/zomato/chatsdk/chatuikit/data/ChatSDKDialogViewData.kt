/*
 * Serializable dialog model holding an optional image, title, upload progress data, positive and
 * neutral buttons, and a blocking flag. Each field defaults to null, except isBlocking, which
 * defaults to false.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadProgressViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * A plain class rather than a data class, so equality is by reference and there is no copy().
 */
class ChatSDKDialogViewData(
    val image: ImageData? = null,
    val title: TextData? = null,
    val fileUploadProgressViewData: FileUploadProgressViewData? = null,
    val positiveAction: ButtonData? = null,
    val neutralAction: ButtonData? = null,
    val isBlocking: Boolean = false
) : Serializable
