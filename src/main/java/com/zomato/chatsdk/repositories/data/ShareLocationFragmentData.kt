/*
 * Holds what a share-location screen shows, namely a button, a bottom title and placeholder text,
 * plus a parent message id, all nullable.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ShareLocationFragmentData(
    val parentMessageId: String?,
    val shareLocationButton: ButtonData?,
    val bottomTitle: TextData?,
    val placeholderText: TextData?
) : Serializable
