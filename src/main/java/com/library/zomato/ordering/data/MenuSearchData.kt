/*
 * Wraps one optional blank-state block read from the "blank_state" key, which stays null when
 * absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuSearchData(
    @SerializedName("blank_state")
    @Expose
    val blankState: BlankState? = null
) : Serializable {
    override fun toString(): String {
        return "MenuSearchData(blankState=$blankState)"
    }
}
