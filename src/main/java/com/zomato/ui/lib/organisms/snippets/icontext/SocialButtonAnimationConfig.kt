/*
 * Gson model that maps the click_animation JSON key to optional Lottie animation data, and is
 * Java-serializable.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class SocialButtonAnimationConfig(
    @SerializedName("click_animation")
    @Expose
    var animationData: AnimationData? = null
) : Serializable
