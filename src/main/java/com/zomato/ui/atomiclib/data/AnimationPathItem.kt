/*
 * Describes an animated asset for Gson: a catalogue id, an Asset with its images, a play-once flag
 * and a list of AssetPosition points. Every field is nullable, so each can be missing
 * independently.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AnimationPathItem (

    @SerializedName("asset_catalogue_id")
    @Expose
    val assetCatalogueId: String? = null,

    @SerializedName("asset")
    @Expose
    val asset: Asset? = null,

    @SerializedName("should_animation_once")
    @Expose
    val shouldAnimationOnce: Boolean? = null,

    @SerializedName("animation_path")
    @Expose
    val animationPath : List<AssetPosition>? = null

): Serializable
