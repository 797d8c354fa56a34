/*
 * A section item that carries only a separator configuration, plus the id, hash and type that the
 * other section models here also carry.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * All four fields may be null; a missing separator key leaves separator null.
 */
data class ZomatoPayV2Separator(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null
) : Serializable, ZomatoPaySectionItem
