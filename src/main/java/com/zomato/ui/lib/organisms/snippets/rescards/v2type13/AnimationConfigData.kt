/*
 * Gson model for a card's flip animation settings. Every field is optional and stays null when its
 * JSON key is absent, and the class is Serializable so it can be Java-serialized.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AnimationConfigData(
        @Expose @SerializedName("flip_interval") val flipInterval: Int? = null,
        @Expose @SerializedName("flip_duration") val flipDuration: Float? = null,
        @Expose @SerializedName("flip_direction") val flipDirection: String? = null,
        @Expose @SerializedName("should_enable_animation") val shouldEnableAnimation: Boolean? = null
): Serializable
