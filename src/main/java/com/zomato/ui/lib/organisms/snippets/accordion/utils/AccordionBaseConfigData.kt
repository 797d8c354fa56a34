/*
 * Holds Gson-mapped accordion settings for subclasses to share: whether it can collapse, its icon,
 * and whether it is expanded, the only mutable flag.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

open class AccordionBaseConfigData : Serializable {

    @Expose
    @SerializedName("is_collapsible")
    val isCollapsible: Boolean? = false

    @Expose
    @SerializedName("icon")
    val accordionIcon: IconData? = null

    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = false

}
