/*
 * Holds the left section of a product listing page: an optional, Serializable list of widgets
 * whose data is BType166Data.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.BType166Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class LeftSection(

    @SerializedName("objects")
    @Expose
    var objects: List<WidgetModel<BType166Data>>? = null

) : Serializable
