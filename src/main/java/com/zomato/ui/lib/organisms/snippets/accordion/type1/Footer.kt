package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Every field is a nullable var defaulting to null, so any part may be absent. Java serialization
 * succeeds only if the held ImageData, TextData and ButtonData values are serializable.
 */
data class Footer(
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("left_image")
    var leftImage: ImageData? = null,

    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("image")
    var image: ImageData? = null,

    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("title")
    var title: TextData? = null,

    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("subtitle1")
    var subtitle1: TextData? = null,

    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("button")
    var buttonData: ButtonData? = null
) : Serializable
