/*
 * Holds two optional text settings, read by Gson from title_config and subtitle_config, used as
 * TemplateTopContainer's item_config.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class TopContainerItemConfig(
    @Expose @SerializedName("title_config") val titleConfig: TextData?,
    @Expose @SerializedName("subtitle_config") val subtitleConfig: TextData?
) : Serializable
