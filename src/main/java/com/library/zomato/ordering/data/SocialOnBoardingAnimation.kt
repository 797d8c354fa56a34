/*
 * Serializable Gson model for a social onboarding animation. It holds an optional button, an
 * ordered list of item rows, and ActionItemData for the completion call. All three are nullable
 * and default to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class SocialOnBoardingAnimation(@Expose @SerializedName("button") val button: ButtonData? = null,
                                     @Expose @SerializedName("items") val items: List<SocialOnBoardingAnimationItemData>? = null,
                                     @Expose @SerializedName("completion_api_data") val completionApiData: ActionItemData? = null) : Serializable
