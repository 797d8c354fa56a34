/*
 * Gson model for a header's bottom strip: a title, a right button and a click action, each null
 * when absent. Because every parameter has a default, Kotlin also emits a no-argument constructor.
 * titleData also fulfils HasRightButton.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : HasRightButton, Serializable {
    /**
     * Prints all three properties in declaration order, using each one's own toString.
     */
    override fun toString(): String {
        return "BottomContainerData(titleData=$titleData, rightButton=$rightButton, clickAction=" +
                "$clickAction)"
    }
}
