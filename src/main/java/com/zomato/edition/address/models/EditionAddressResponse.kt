/*
 * Full payload for the address screen, parsed by Gson, that bundles status and message text with
 * header, toolbar, banner, timeline stepper and message banner models. Every field is nullable, so
 * a key missing from the JSON leaves its field null.
 */
package com.zomato.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import java.io.Serializable

/**
 * The address section is a mutable list of the generic TypeData wrapper rather than one snippet
 * class, and the left_icon key fills iconData.
 */
data class EditionAddressResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("left_icon") @Expose val iconData: IconData?,
    @SerializedName("header") @Expose val headerData: EditionAddressHeaderData?,
    @SerializedName("toolbar") @Expose val toolbarModel: EditionToolbarModel?,
    @SerializedName("banner") @Expose val bannerData: EditionAddressBanner?,
    @SerializedName("timeline_stepper") @Expose val progressStepperData: TimelineProgressStepperData?,
    @SerializedName("address_section") @Expose val addressDataList: MutableList<EditionGenericListDeserializer.TypeData>?,
    @SerializedName("message_banner") @Expose val messageBannerData: EditionContainerModel?,
) : Serializable
