/*
 * Holds one list row parsed by Gson from the JSON keys id, image, title and checkbox, each
 * optional except id, which must still be passed even if null. It also holds a background color
 * that no JSON key maps.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.CheckBoxItem

/**
 * The annotated properties override members from the implemented types, so code working through
 * those types reads its values from here. bgColor is the only mutable property and stays null
 * unless set after construction.
 */
data class CutlerySectionData(
    @Expose @SerializedName("id")
    override val id: String?,

    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose @SerializedName("checkbox")
    override val checkBoxData: CheckBoxData? = null,

    override var bgColor: ColorData? = null
) : BaseSnippetData(),
    HasRightButton,
    CheckBoxItem,
    UniversalRvData,
    HasRightIcon,
    BgColorAware
