/*
 * Gson-mapped list snippet holding an id and two EditionDashboardCategoryModel states, filled from
 * the active_state and inactive_state keys. isActive has neither @SerializedName nor @Expose,
 * unlike the other fields. It is a var that defaults to false.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class EditionCategoryStateModel(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("active_state") @Expose val activeState: EditionDashboardCategoryModel? = null,
    @SerializedName("inactive_state") @Expose val inactiveState: EditionDashboardCategoryModel? = null,
    var isActive: Boolean = false
): BaseSnippetData(), DecorationMarker, UniversalRvData
