/*
 * Defines the display model that ZTextSnippetType9 binds; it also implements UniversalRvData.
 * fromNetwork builds it from the Gson network model, wrapping each text with a fixed type and a
 * default color, and copies the base tracking data across.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTextSnippetType9Data(val titleData: ZTextData?,
                                 val subtitle1Data: ZTextData?,
                                 val subtitle2Data: ZTextData?,
                                 val rating: RatingSnippetItemData?,
                                 val clickAction: ActionItemData?
                                 ): BaseSnippetData(), UniversalRvData {

    companion object {
        /**
         * The title gets type 25 in sushi_black, subtitle1 type 22 in sushi_grey_700 and subtitle2
         * type 15 in sushi_grey_800. The rating and click action are passed through as the same
         * objects, so both models share them.
         */
        fun fromNetwork(networkData: TextSnippetType9Data): ZTextSnippetType9Data {
            val data = ZTextSnippetType9Data(
                ZTextData.create(
                    type = 25,
                    textData = networkData.titleData,
                    color = R.color.sushi_black
                ),
                ZTextData.create(
                    type = 22,
                    textData = networkData.subtitle1Data,
                    color = R.color.sushi_grey_700
                ),
                ZTextData.create(
                    type = 15,
                    textData = networkData.subtitle2Data,
                    color = R.color.sushi_grey_800
                ),
                networkData.rating,
                networkData.clickAction
            )
            // The tracking data is taken from the network object onto the new model before it is
            // returned.
            data.extractAndSaveBaseTrackingData(networkData)
            return data
        }
    }
}
