/*
 * Describes the JSON body of a feed page so that Gson can turn it into objects, mapping each
 * property to a snake_case key through @SerializedName. Every property has a default, so Kotlin
 * also generates a no-argument constructor, and Gson keeps those defaults for keys the payload
 * leaves out. The top level holds page-wide values and the widget list in objects. The key
 * layout_level_components_v2 nests down to sticky bottom entries, each with an action, display
 * data, spacing, order references and tracking. No logic runs here, and nearly every field is
 * nullable, so code that reads these types must handle null at each level.
 */
package com.daldelia.quickdelivery.ui.screens.feed.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Expiry
import com.daldelia.quickdelivery.ui.widgets.common.models.PageLayoutConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

/**
 * Inherits from BasePageResponse, whose members are not declared here. objects is the only var, so
 * it can be reassigned after parsing, and copy(), equals() and hashCode() then use the new list.
 * primaryButton is Any?, so under default Gson settings a JSON object there arrives as a map and a
 * number arrives as a Double.
 */
data class FeedResponse(
    @Expose
    @SerializedName("expiry")
    val expiry: Expiry? = null,
    @Expose
    @SerializedName("extras")
    val extras: Extras? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: PageLayoutConfig? = null,
    @Expose
    @SerializedName("layout_name")
    val layoutName: String? = null,
    @Expose
    @SerializedName("layout_subtitle")
    val layoutSubtitle: String? = null,
    @Expose
    @SerializedName("meta")
    val meta: Meta? = null,
    @Expose
    @SerializedName("objects")
    var objects: List<WidgetModel<BaseWidgetData>>? = null,
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @Expose
    @SerializedName("primary_button")
    val primaryButton: Any? = null,
    @Expose
    @SerializedName("layout_level_components_v2")
    val layoutLevelComponentsV2: LayoutLevelComponentsV2? = null
): BasePageResponse() {
    /**
     * Holds page-level flags. The two non-null Booleans default to false, so a missing key leaves
     * false. searchDisabled instead stays null when absent, so code must decide whether null and
     * false mean the same thing. This type shares its name with StickyBottom.Meta, but the two are
     * separate types.
     */
    data class Meta (
        @Expose
        @SerializedName("search_disabled")
        val searchDisabled: Boolean? = null,
        @Expose
        @SerializedName("is_b_in_z_offloading_feed")
        val isBInZOffloadingFeed: Boolean = false,
        @Expose
        @SerializedName("variation_id")
        val variationId: String? = null,
        @Expose
        @SerializedName("transparent_toolbar")
        val transparentToolbar: Boolean = false
    ): Serializable

    /**
     * Has no properties, so Gson reads a JSON object at extras into an empty instance and drops
     * every key inside it. A non-object value there makes parsing fail. It is not a data class, so
     * two instances are equal only if they are the same object.
     */
    class Extras

    /**
     * Is not Serializable itself, unlike the StickyBottom items it holds. stickyBottom is null
     * when the key is absent and may also be an empty list, so callers have to handle both cases.
     */
    data class LayoutLevelComponentsV2 (
        @Expose
        @SerializedName("sticky_bottom")
        val stickyBottom: List<StickyBottom>? = null
    ) {
        /**
         * Represents one entry of sticky_bottom. Because it implements Serializable, every nested
         * type it references does too. Its Any? fields hold Gson's generic values (maps, lists,
         * strings, Doubles, Booleans), which are serializable as well.
         */
        data class StickyBottom (
            @Expose
            @SerializedName("action")
            val action: Action? = null,
            @Expose
            @SerializedName("data")
            val data: Data? = null,
            @Expose
            @SerializedName("grid_span")
            val gridSpan: Int? = null,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutConfig? = null,
            @Expose
            @SerializedName("meta")
            val meta: Meta? = null,
            @Expose
            @SerializedName("tracking")
            val tracking: Tracking? = null,
            @Expose
            @SerializedName("type")
            val type: Int? = null
        ): Serializable {
            /**
             * Is distinct from Data.Button.Action, although both carry only default_uri, so a
             * value of one cannot be passed where the other is expected without converting it.
             */
            data class Action (
                @Expose
                @SerializedName("default_uri")
                val defaultUri: String? = null
            ): Serializable

            /**
             * Holds the display content for the entry. Every text, colour and count field is
             * nullable, so a renderer must supply its own fallback for each one. timer and
             * timerValue are Any?: under default Gson, a JSON value of 30 arrives as the Double
             * 30.0, so comparing it with the Int 30 fails. delay and the two line counts are Int?,
             * and a fractional number such as 2.5 makes parsing throw.
             */
            data class Data (
                @Expose
                @SerializedName("animation_uri")
                val animationUri: String? = null,
                @Expose
                @SerializedName("button")
                val button: Button? = null,
                @Expose
                @SerializedName("button_bg_color")
                val buttonBgColor: String? = null,
                @Expose
                @SerializedName("button_icon")
                val buttonIcon: Any? = null,
                @Expose
                @SerializedName("button_text")
                val buttonText: String? = null,
                @Expose
                @SerializedName("button_text_color")
                val buttonTextColor: String? = null,
                @Expose
                @SerializedName("button_type")
                val buttonType: String? = null,
                @Expose
                @SerializedName("delay")
                val delay: Int? = null,
                @Expose
                @SerializedName("deliverer_phone")
                val delivererPhone: String? = null,
                @Expose
                @SerializedName("icon_uri")
                val iconUri: String? = null,
                @Expose
                @SerializedName("image_uri")
                val imageUri: String? = null,
                @Expose
                @SerializedName("show_close_icon")
                val showCloseIcon: Boolean? = null,
                @Expose
                @SerializedName("subtitle")
                val subtitle: String? = null,
                @Expose
                @SerializedName("subtitle_color")
                val subtitleColor: String? = null,
                @Expose
                @SerializedName("subtitle_number_of_lines")
                val subtitleNumberOfLines: Int? = null,
                @Expose
                @SerializedName("timer")
                val timer: Any? = null,
                @Expose
                @SerializedName("timer_bg_color")
                val timerBgColor: String? = null,
                @Expose
                @SerializedName("timer_text_color")
                val timerTextColor: String? = null,
                @Expose
                @SerializedName("timer_unit")
                val timerUnit: String? = null,
                @Expose
                @SerializedName("timer_value")
                val timerValue: Any? = null,
                @Expose
                @SerializedName("title")
                val title: String? = null,
                @Expose
                @SerializedName("title_color")
                val titleColor: String? = null,
                @Expose
                @SerializedName("title_number_of_lines")
                val titleNumberOfLines: Int? = null
            ): Serializable {
                // Holds button settings that repeat some fields of Data, such as delivererPhone
                // and a type string. Both sets are parsed independently, and nothing here
                // reconciles them when they differ.
                data class Button (
                    @Expose
                    @SerializedName("action")
                    val action: Action? = null,
                    @Expose
                    @SerializedName("deliverer_phone")
                    val delivererPhone: String? = null,
                    @Expose
                    @SerializedName("icon")
                    val icon: Any? = null,
                    @Expose
                    @SerializedName("text")
                    val text: String? = null,
                    @Expose
                    @SerializedName("type")
                    val type: String? = null
                ): Serializable {
                    /**
                     * Is read from the button's own action key, separately from the entry-level
                     * StickyBottom.Action.
                     */
                    data class Action (
                        @Expose
                        @SerializedName("default_uri")
                        val defaultUri: String? = null
                    ): Serializable
                }
            }

            /**
             * Sets spacing and background for the entry. The margins are plain Int? values with no
             * unit stated here, and sticky is free text rather than a Boolean.
             */
            data class LayoutConfig (
                @Expose
                @SerializedName("bg_color")
                val bgColor: String? = null,
                @Expose
                @SerializedName("margin_bottom")
                val marginBottom: Int? = null,
                @Expose
                @SerializedName("margin_left")
                val marginLeft: Int? = null,
                @Expose
                @SerializedName("margin_right")
                val marginRight: Int? = null,
                @Expose
                @SerializedName("margin_top")
                val marginTop: Int? = null,
                @Expose
                @SerializedName("sticky")
                val sticky: String? = null,
            ): Serializable

            /**
             * Links the entry to orders through a list. Each item may carry an order id, a cart
             * id, both or neither.
             */
            data class Meta (
                @Expose
                @SerializedName("orders_detail")
                val ordersDetail: List<OrderDetails>? = null
            ): Serializable {
                /**
                 * Both ids are Strings, yet Gson still accepts a numeric JSON value such as 42 and
                 * reads it as "42".
                 */
                data class OrderDetails (
                    @Expose
                    @SerializedName("order_id")
                    val orderId: String? = null,
                    @Expose
                    @SerializedName("cart_id")
                    val cartId: String? = null
                ): Serializable
            }

            /**
             * Wraps only widget_meta, so an entry whose tracking lacks that key yields a Tracking
             * whose single field is null.
             */
            data class Tracking (
                @Expose
                @SerializedName("widget_meta")
                val widgetMeta: WidgetMeta? = null
            ): Serializable {
                /**
                 * variationId is Any? here but String? in the page-level Meta, so the two values
                 * cannot be compared directly without checking the runtime type first.
                 * minimumTimeBetweenImpressions is an Int? with no unit given in this code.
                 */
                data class WidgetMeta (
                    @Expose
                    @SerializedName("custom_data")
                    val customData: CustomData? = null,
                    @Expose
                    @SerializedName("id")
                    val id: String? = null,
                    @Expose
                    @SerializedName("minimum_time_between_impressions")
                    val minimumTimeBetweenImpressions: Int? = null,
                    @Expose
                    @SerializedName("name")
                    val name: String? = null,
                    @Expose
                    @SerializedName("revision_id")
                    val revisionId: String? = null,
                    @Expose
                    @SerializedName("title")
                    val title: String? = null,
                    @Expose
                    @SerializedName("variation_id")
                    val variationId: Any? = null
                ): Serializable {
                    /**
                     * merchantId and timeToDeliveryInMins are Int?. A value beyond the 32-bit
                     * range or a fractional value makes Gson throw during parsing instead of
                     * yielding null.
                     */
                    data class CustomData (
                        @Expose
                        @SerializedName("merchant_id")
                        val merchantId: Int? = null,
                        @Expose
                        @SerializedName("order_state")
                        val orderState: String? = null,
                        @Expose
                        @SerializedName("time_to_delivery_in_mins")
                        val timeToDeliveryInMins: Int? = null
                    ): Serializable
                }
            }
        }
    }
}
