/*
 * Serializable, read-only record of a message being replied to: its internal ID, sender and text,
 * plus optional icon, thumbnail, background color and separator color, each of which may be null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ReplyData(
    val internalMessageId: String,
    val sender: OwnerData,
    val leftIcon: IconData?,
    val message: TextData,
    val thumbImage: ImageData?,
    val bgColor: ColorData?,
    val verticalSeparatorColor:ColorData?
) : Serializable
