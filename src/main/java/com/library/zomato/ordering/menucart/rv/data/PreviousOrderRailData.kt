/*
 * Models a rail of previously ordered items read from JSON, with a header, item list, footer and
 * snippet type; it clones with a separate item list and reports its snippet Version.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardInfoData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

open class PreviousOrderRailData(
    @SerializedName("header")
    @Expose var header: TitleRvData? = null,

    @SerializedName("items")
    @Expose var previousOrderItems: ArrayList<PreviousOrderItem>? = null,

    @SerializedName("snippet_type")
    @Expose
    var snippetType: String?,

    @SerializedName("footer")
    @Expose
    var infoData: ItemsCardInfoData?,

    @SerializedName("id")
    @Expose
    var id: String?,

    @SerializedName("type")
    @Expose
    var type: String?
) : Serializable, Cloneable {
    enum class ItemCardType {
        POR,
        SHARED_DISH
    }

    companion object {
        const val MODE_NOT_INITIALIZED = 1
        const val MODE_ADDED = 2
        const val MODE_NOT_ADDED = 3
        const val MODE_PROCESSING = 4
        const val SNIPPET_VERSION_V2 = "v2_order_item_snippet"
    }

    public override fun clone(): Any {
        return try {
            val clone = super.clone() as PreviousOrderRailData
            // super.clone is shallow, so without this the copy would share the original's list
            // object; a null list stays null in both.
            previousOrderItems?.let {
                clone.previousOrderItems = OrderUtils.cloneList(it)
            }
            clone
        } catch (e: Exception) {
            // Any exception is logged, and a bare Any comes back instead of a copy.
            CrashReporter.logException(e)
            Any()
        }
    }

    fun getVersion(): Version {
        // Only the exact string v2_order_item_snippet gives V2; null or any other value gives V1.
        return if (SNIPPET_VERSION_V2 == snippetType) Version.V2 else Version.V1
    }
}
