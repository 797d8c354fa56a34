/*
 * One popup menu row, with a title, an image and a click action read from "title", "image" and
 * "click_action".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * titleData and imageData override properties declared by HasRightIcon or HasRightButton, so a row
 * can be handled through those interfaces.
 */
data class PopupMenuItemData(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("image") @Expose override val imageData: ImageData? = null,
        @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
): BaseTrackingData(), HasRightIcon, HasRightButton
