/*
 * Groups the middle section of the type-4 snippet, read from JSON: a pill, the input field, a
 * sticky container and a container animation. It also carries the id required by FormFieldData.
 * Equality and hashing cover all five properties, id included.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.textfield.FormFieldData

import java.io.Serializable

data class InputText4MiddleContainer(
    @Expose @SerializedName("pill_container1") val pill1: InputText4PillContainer? = null,
    @Expose @SerializedName("input_data") val inputData: InputText4FieldData? = null,
    @Expose @SerializedName("sticky_container") val stickyContainer: MiddleStickyContainerData? = null,
    @Expose @SerializedName("container_animation") val containerAnimation: ImageData? = null,
    override var id: String? = null
) : FormFieldData, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4MiddleContainer) return false

        if (pill1 != other.pill1) return false
        // inputData is compared through InputText4FieldData.equals, which skips the typed text, so
        // two middle containers holding different user input still compare equal.
        if (inputData != other.inputData) return false
        if (stickyContainer != other.stickyContainer) return false
        if (containerAnimation != other.containerAnimation) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pill1?.hashCode() ?: 0
        result = 31 * result + (inputData?.hashCode() ?: 0)
        result = 31 * result + (stickyContainer?.hashCode() ?: 0)
        result = 31 * result + (containerAnimation?.hashCode() ?: 0)
        // id is the only var here; reassigning it after the object has been hashed changes this
        // value.
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4MiddleContainer(pill1=$pill1, inputData=$inputData, stickyContainer=$stickyContainer, containerAnimation=$containerAnimation, id=$id)"
    }

}
