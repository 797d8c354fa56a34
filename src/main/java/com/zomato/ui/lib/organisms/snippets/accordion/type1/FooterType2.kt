/*
 * Pairs a description text with a nested FooterContainer, giving a two-level footer read from
 * JSON.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both parts are optional; a null footerContainer means there is no nested block.
 */
data class FooterType2(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("description")
        val description: TextData?=null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("footer_container")
        val footerContainer: FooterContainer?=null
):Serializable
