/*
 * Holds the Gson-parsed bottom section of the type-4 input text snippet: a title, a button, an
 * image and a click action for that area. Equality, hashing and the string form all cover the same
 * four fields, so two instances built from the same JSON compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class InputText4BottomContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bottom_click_action") var bottomClickAction: ActionItemData? = null,
) : Serializable {
    /**
     * bottomClickAction is the only var here, so reassigning it after the object is placed in a
     * hash set or used as a map key makes later lookups miss it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4BottomContainer) return false

        if (title != other.title) return false
        if (button != other.button) return false
        if (image != other.image) return false
        if (bottomClickAction != other.bottomClickAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (bottomClickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4BottomContainer(title=$title, button=$button, image=$image, bottomClickAction=$bottomClickAction)"
    }

}
