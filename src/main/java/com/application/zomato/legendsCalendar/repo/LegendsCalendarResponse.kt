/*
 * Gson model of the calendar response, holding header data, the snippet results and the page
 * config. Each field is null when its key is absent, and the class extends BaseTrackingData.
 */
package com.application.zomato.legendsCalendar.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class LegendsCalendarResponse(
    @Expose @SerializedName("header") val headerData: LegendsCalendarHeaderData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("page_config") val pageConfig: PageConfigData? = null
) : BaseTrackingData()
