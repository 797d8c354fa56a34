/*
 * Gson reads the on and off appearances of a social toggle button from state_on and state_off.
 * animationData has no Gson annotations, unlike the two states.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class SocialButtonConfig(
    @SerializedName("state_on")
    @Expose
    val buttonStateON: SocialButtonStateData? = null,

    @SerializedName("state_off")
    @Expose
    val buttonStateOFF: SocialButtonStateData? = null,

    var animationData: AnimationData? = null
): Serializable
