/*
 * Models one selectable donation amount as a list item. The checkbox supplies its title and
 * checked state, while the amount, subtitle and right image come straight from the response. It
 * also extends the tracking base class and exposes its post key.
 */
package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.MenuViewModelContract
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.interfaces.PostKeyProvider
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

data class DonationOptionsData(

    @Expose
    @SerializedName("post_key")
    override val postKey: String? = null,

    @Expose
    @SerializedName("amount")
    val amount:Int? = null,

    @Expose
    @SerializedName("checkbox")
    val checkbox: CheckBoxModel? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData:TextData? = null,

    @Expose
    @SerializedName("right_image")
    override val imageData:ImageData? = null

) :  BaseTrackingData(), BgColorHolder, HasRightIcon, UniversalRvData, DecorationMarker ,
        MenuViewModelContract, PostKeyProvider {

    /**
     * Read from the checkbox on every access, and null when the checkbox is absent.
     */
    override val titleData: TextData?
        get() = checkbox?.title

    // Selection state is delegated to the wrapped checkbox
    override var isSelected: Boolean?
        get() = checkbox?.isChecked
        set(isSelected) {
            // Ignored when no checkbox was sent, so the getter still returns null.
            checkbox?.isChecked = isSelected
        }
}
