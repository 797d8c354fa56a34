/*
 * Serializable empty-state model holding a title, a message, a center image as a resource id or as
 * ImageData, and center and bottom buttons.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Every field defaults to null.
 */
data class ChatSDKNoContentViewData(
    val title: TextData? = null,
    val message: TextData? = null,
    val centerImageRes: Int? = null,
    val centerButtonData: ButtonData? = null,
    val bottomButtonData: ButtonData? = null,
    val centerImage: ImageData? = null
) : Serializable
