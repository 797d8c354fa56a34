/*
 * See-more button row; as a data class, its equality and hashing use the title, background and
 * border colours.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class SeeMoreButtonData(val title: TextData? = null, val bgColor: ColorData? = null, val borderColor: ColorData? = null) : LocationSearchRvData {
    override fun getType() = LocationSearchRvData.SEE_MORE

    /**
     * Prints the same three properties as the generated form.
     */
    override fun toString(): String {
        return "SeeMoreButtonData(title=$title, bgColor=$bgColor, borderColor=$borderColor)"
    }
}
