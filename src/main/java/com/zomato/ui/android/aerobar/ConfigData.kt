/*
 * Gson model for aerobar configuration: per-state settings, UI settings and a
 * background-to-foreground threshold, each null when its key is missing.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigData(
    @Expose
    @SerializedName("state_config")
    val stateConfig: List<StateConfig>? = null,
    @Expose
    @SerializedName("bg_to_fg_threshold")
    val bgToFgThreshold: Int? = null,
    @Expose
    @SerializedName("ui_config")
    val uiConfig: UIConfig? = null
): Serializable
