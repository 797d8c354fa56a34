/*
 * Models the post-order cart page payload that Gson reads: a header, a list of snippet items, a
 * footer and a full-page animation, each under its SerializedName key. Every field is nullable and
 * defaults to null. Being Serializable lets it pass through POCFetcher's untyped return.
 */
package com.library.zomato.ordering.postordercart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class POCResponse(

    @SerializedName("header_data")
    @Expose
    val header: POCHeaderData?=null,

    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>?=null,

    @SerializedName("footer_data")
    @Expose
    val footer: POCFooterData?=null,

    @SerializedName("full_page_animation")
    @Expose
    val fullPageAnimationData: AnimationData?=null

) : Serializable
