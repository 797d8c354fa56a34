/*
 * Turns the network TextSnippetType11Data into the UI-side model used by TextSnippetType11View.
 * Implementing UniversalRvData lets it serve as a recycler item.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTextSnippetType11Data(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val rightButton: ButtonData?,
    val topRightButton: ButtonData?,
    val rating: RatingSnippetItemData?

) : UniversalRvData {
    companion object {

        fun convert(
            networkData: TextSnippetType11Data
        ): ZTextSnippetType11Data {
            // The title and subtitle are wrapped with ZTextData.create. They differ only in their
            // type argument, and the subtitle also gets the sushi_grey_500 color resource. The
            // buttons and rating are copied by reference without change.
            return ZTextSnippetType11Data(
                titleData = ZTextData.create(
                    type = 25,
                    textData = networkData.titleData
                ),

                subtitle1Data = ZTextData.create(
                    type = 11,
                    colorRes = R.color.sushi_grey_500,
                    textData = networkData.subtitle1Data
                ),

                rightButton = networkData.rightButton,

                topRightButton = networkData.topRightButton,

                rating = networkData.rating
            )
        }
    }
}
