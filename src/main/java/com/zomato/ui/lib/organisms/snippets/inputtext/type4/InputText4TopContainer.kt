/*
 * Holds the top section of the type-4 snippet: a title and a rail item read from JSON, plus an
 * items list that has no Gson annotation and can be reassigned after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class InputText4TopContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("rail_item") val railItem: SnippetResponseData? = null,
    var items: List<UniversalRvData>? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4TopContainer) return false

        if (title != other.title) return false
        if (railItem != other.railItem) return false
        // List equality checks element by element and depends on order, so the same items in a
        // different order make two containers unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (railItem?.hashCode() ?: 0)
        // items is a var, so replacing the list or changing its contents changes this hash.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4TopContainer(title=$title, railItem=$railItem, items=$items)"
    }
}
