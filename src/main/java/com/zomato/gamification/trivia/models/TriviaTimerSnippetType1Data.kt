package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * "gamification_timer_snippet_type_1": a title and a timer text (as in [TriviaTimerData]); a tap
 * dispatches clickAction. The curator sets spacingConfiguration.
 */
data class TriviaTimerSnippetType1Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("timer")
    @Expose
    val timerData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder, Serializable
