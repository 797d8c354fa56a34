/*
 * Holds the additional data shared by action cards: type, click action, icon, image and an enabled
 * flag. These are read from JSON through Gson field names and exposed through getters. The class
 * is open so that card-specific subclasses can extend it.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

open class BaseAdditionalActionCardData : AdditionalActionCardMarker{

    /**
     * Lists the card type strings, each paired with the enum constant that holds it, for
     * comparison with the value returned by getType.
     */
    enum class ActionCardType(val type: String) {
        TYPE_ABOUT("ABOUT"),
        TYPE_ORDER("ORDER"),
        TYPE_TAKEAWAY("TAKEAWAY"),
        TYPE_GOLD("GOLD"),
        TYPE_ZPAY("ZPAY"),
        TYPE_DINE("ZOMATO_DINING"),
        TYPE_TR("TABLE_RESERVATION"),
        TYPE_DAILY_MENU("DAILY_MENU")
    }

    @SerializedName("type")
    @Expose
    private var type: String? = null

    @SerializedName("click_action")
    @Expose
    private var clickAction: ActionItemData? = null

    @SerializedName("icon")
    @Expose
    private var icon: IconData? = null

    @SerializedName("image")
    @Expose
    private var image: ImageData? = null

    /**
     * The field starts at true, so a response without "is_enabled" still leaves the card enabled.
     */
    @SerializedName("is_enabled")
    @Expose
    private var isEnabled: Boolean? = true

    fun getClickAction(): ActionItemData? {
        return clickAction
    }

    fun getIcon(): IconData? {
        return icon
    }

    fun getImage(): ImageData? {
        return image
    }

    fun getType(): String? {
        return type
    }

    /**
     * An explicit JSON null is also reported as true. Only an explicit false disables the card.
     */
    fun isEnabled(): Boolean? {
        return isEnabled?:true
    }
}
