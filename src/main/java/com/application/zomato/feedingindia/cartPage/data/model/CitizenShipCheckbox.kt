/*
 * Wraps a checkbox sent by the server as a list item with a post key, and exposes the checkbox's
 * title and checked state through the shared title and selection interfaces.
 */
package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.MenuViewModelContract
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.data.interfaces.PostKeyProvider
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

data class CitizenShipCheckbox(

    @Expose
    @SerializedName("post_key")
    override val postKey: String? = null,

    @Expose
    @SerializedName("checkbox")
    val checkbox: CheckBoxModel? = null

) : PostKeyProvider, HasRightButton, MenuViewModelContract, UniversalRvData, RvMarker {

    /**
     * Reads through to the checkbox on each access, so it is null when no checkbox was sent.
     */
    override val titleData: TextData?
        get() = checkbox?.title

    // Selection state is delegated to the wrapped checkbox
    override var isSelected: Boolean?
        get() = checkbox?.isChecked
        set(isSelected) {
            // With no checkbox the write is dropped and the getter keeps returning null.
            checkbox?.isChecked = isSelected
        }
}
