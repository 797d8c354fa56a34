/*
 * Gson-mapped bottom bar payload: a title exposed through HasRightButton's titleData, and a
 * button; ZPLDataObserver hides the bar when the button is null.
 */
package com.application.zomato.zpl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class ZPLBottomContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable, HasRightButton
