/*
 * Describes an accordion footer read from JSON: two images, a title, a subtitle and a button, each
 * optional and each mutable after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The property buttonData maps from the JSON key button, so a rename must keep that
 * SerializedName; left_image and image are distinct keys for two separate images.
 */
data class Footer(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("left_image")
    var leftImage: ImageData? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image")
    var image: ImageData? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    var title: TextData? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle1")
    var subtitle1: TextData? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("button")
    var buttonData: ButtonData? = null
) : Serializable
