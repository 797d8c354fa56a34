package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The timer snippet (type 2). [timerData] carries the remaining seconds as the text of its title
 * and the cap [TimerData.maxTime]; [TimerData.clickAction] is handed on when the countdown ends.
 * The curator sets the spacing and the background overlay.
 */
class TimerSnippetDataType2(
    @SerializedName("timer_data") @Expose val timerData: TimerData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var shouldShowBGOverlay: Boolean = false
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    class TimerData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("max_time") @Expose val maxTime: Int? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable
}
