/*
 * Carries a row of toggle buttons read from the horizontal_buttons key, along with the postId,
 * reviewId, resId and experienceId identifiers, layout config and tracking list that its
 * interfaces require. arePostsSame hands this object and an incoming id to the shared matcher.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class HorizontalButtonsSnippetData(

        @SerializedName("horizontal_buttons") @Expose val horizontalButtons: List<ToggleButtonData>?,
        override var postId: String? = null,
        override var reviewId: String? = null,
        override var resId: String? = null,
        override var experienceId: String? = null,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        override var feedPostTrackingDataList: List<TrackingData>? = null

    ) : UniversalRvData, BaseSnippetData2, HasLayoutConfig {

    /**
     * A null id returns false before the shared matcher is reached, so the matcher only receives
     * non-null ids from here.
     */
    fun arePostsSame(other: String?): Boolean = other != null && BaseSnippetData2.PostIdentityMatcher.arePostsSame(this, other)

}
