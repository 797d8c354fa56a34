/*
 * Carries three optional ColorData values for a system message's background, text and links, which
 * Gson maps from camelCase keys rather than the snake_case keys used by the other classes here.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SystemMessageColor(@Expose @SerializedName("bgColor") val bgColor: ColorData?,
                              @Expose @SerializedName("textColor") val textColor: ColorData?,
                              @Expose @SerializedName("linksColor") val linksColor: ColorData?): Serializable
