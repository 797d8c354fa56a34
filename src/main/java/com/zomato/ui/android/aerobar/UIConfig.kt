/*
 * Gson model that wraps the aerobar's layout configuration, read from the "layout_config" key.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UIConfig(@SerializedName("layout_config") @Expose val layoutConfig : LayoutConfig? = null) : Serializable
