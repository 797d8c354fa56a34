/*
 * Serializable header model holding a title, subtitle, user image and right-side actionable icons,
 * each nullable.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ChatHeaderType1Data (
    val title: TextData?,
    val subtitle: TextData?,
    val userImage: ImageData?,
    val rightIcons: List<ActionableIcon>?
): Serializable
