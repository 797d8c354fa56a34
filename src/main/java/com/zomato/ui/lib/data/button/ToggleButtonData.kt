/*
 * Toggle button model that Gson maps and that extends ButtonData. It holds selection and enabled
 * flags, a toggle type, thumb and background colours for both the selected and unselected states,
 * optional titles per state, a bookmark config and an animation. The companion constants supply
 * the JSON key names used by the annotations and the known toggleType values.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.util.UUID

/**
 * uniqueId has no Gson annotations and defaults to a random UUID string. Because it takes part in
 * the data-class equals and hashCode, two instances built separately from identical JSON compare
 * unequal, while copy() keeps the same id. The mutable flags such as isSelected also change
 * equality and hashCode after creation.
 */
data class ToggleButtonData(
        @SerializedName(KEY_IS_SELECTED) @Expose
        var isSelected: Boolean = false,
        @SerializedName(KEY_IS_ENABLED) @Expose
        var isEnabled: Boolean = true,
        @SerializedName(KEY_TOGGLE_TYPE) @Expose
        var toggleType: String? = null,
        @SerializedName(KEY_SOURCE) @Expose
        val source: String? = null,
        @SerializedName(KEY_ID) @Expose
        var id: String? = null,
        @SerializedName(KEY_SELECTED_THUMB_COLOR) @Expose
        val selectedThumbColor: ColorData? = null,
        @SerializedName(KEY_UNSELECTED_THUMB_COLOR) @Expose
        val unselectedThumbColor: ColorData? = null,
        @SerializedName(KEY_SELECTED_BG_COLOR) @Expose
        val selectedBgColor: ColorData? = null,
        @SerializedName(KEY_UNSELECTED_BG_COLOR) @Expose
        val unselectedBgColor: ColorData? = null,
        @SerializedName(KEY_BOOKMARK_CONFIG) @Expose
        val bookmarkConfig: BookmarkConfig? = null,
        @SerializedName("selected_state") @Expose
        val selectedState: State? = null,
        @SerializedName("unselected_state") @Expose
        val unselectedState: State? = null,
        val uniqueId: String = UUID.randomUUID().toString(),
        @SerializedName("animation") @Expose
        var animationData: AnimationData? = null) : ButtonData() {

    companion object {
        /**
         * Key names here must match the JSON payload, since the SerializedName annotations above
         * read them.
         */
        const val KEY_IS_SELECTED = "is_selected"
        const val KEY_IS_ENABLED = "is_enabled"
        const val KEY_TOGGLE_TYPE = "toggle_button_type"
        const val KEY_SOURCE = "tracking_source"
        const val KEY_ID = "id"
        const val KEY_SELECTED_THUMB_COLOR = "selected_thumb_color"
        const val KEY_UNSELECTED_THUMB_COLOR = "unselected_thumb_color"
        const val KEY_SELECTED_BG_COLOR = "selected_bg_color"
        const val KEY_UNSELECTED_BG_COLOR = "unselected_bg_color"
        const val KEY_BOOKMARK_CONFIG = "bookmark_config"
        /**
         * toggleType is a plain String, so values outside this list are not rejected by this
         * class.
         */
        const val TYPE_FOLLOW = "follow"
        const val TYPE_LIKE = "like"
        const val TYPE_BOOKMARK = "bookmark"
        const val TYPE_DISH_BOOKMARK = "dish_bookmark"
        const val TYPE_NOTIFY_ME = "notify_me"
        const val TYPE_VOTE = "vote"
        const val TYPE_SHARE = "share"
    }
}
