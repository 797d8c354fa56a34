/*
 * Holds the data for the first snackbar snippet variant. It adds an offer-tag switch, an image
 * read from the "image" key, tag data and optional layout config to the shared fields that
 * BaseSnackbarData provides.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType1(
    @SerializedName("show_offer_tag")
    @Expose
    var showOfferTag: Boolean?=null,
    @SerializedName("image")
    @Expose
    override var imageData: ImageData? = null,
    override var tagData: TagData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : BaseSnackbarData(), TagAware, HasRightIcon
