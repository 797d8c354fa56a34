/*
 * Pairs parent and child tracking data for a snippet. parentMeta is fixed at construction, while
 * childMeta is var and can be swapped later.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import java.io.Serializable

data class SnippetTrackingMeta(

    @Expose
    @SerializedName("parent_meta")
    val parentMeta: BaseTrackingData? = null,
    @Expose
    @SerializedName("child_meta")
    var childMeta: BaseTrackingData? = null

) : Serializable
