/*
 * Gson-mapped body of a ZPL reply: an optional bottom container and snippet results, plus
 * BaseTrackingData fields, which ZPLDataObserver passes to trackAll.
 */
package com.application.zomato.zpl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

class ZPLResponseData(
    @SerializedName("bottom_container")
    @Expose
    val zplBottomContainerData: ZPLBottomContainer? = null,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null
) : BaseTrackingData()
