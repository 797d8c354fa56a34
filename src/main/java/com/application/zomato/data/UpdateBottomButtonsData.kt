/*
 * Action payload that carries optional BottomButtons from the bottom_buttons key; because it
 * implements ActionData, it can go wherever ActionData is accepted.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.BottomButtons
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class UpdateBottomButtonsData(
        @Expose @SerializedName("bottom_buttons") val bottomButtons: BottomButtons? = null
): Serializable, ActionData
