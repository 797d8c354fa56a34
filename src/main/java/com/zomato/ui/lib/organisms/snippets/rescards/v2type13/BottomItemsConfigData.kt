/*
 * Gson model that pairs a container animation config with border data. Both fields default to null
 * when their JSON key is missing, and the class is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig

import java.io.Serializable

data class BottomItemsConfigData(
        @Expose @SerializedName("animation_config") val animationConfigData: ContainerAnimationConfig? = null,
        @Expose @SerializedName("border_data") val border: Border? = null
): Serializable
