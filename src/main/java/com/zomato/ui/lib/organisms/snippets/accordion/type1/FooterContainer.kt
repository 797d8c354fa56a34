/*
 * Describes a footer block with a title, subtitle, right icon and background color, all optional
 * and read from JSON by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Unlike Footer, every property is val, so a parsed instance is fixed; the data class copy method
 * gives a changed version.
 */
data class FooterContainer(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("title")
        val title: TextData? =null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle1")
        val subtitle1: TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("right_icon")
        val rightIcon: IconData? =null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("bg_color")
        val bgColor: ColorData? = null
):Serializable
