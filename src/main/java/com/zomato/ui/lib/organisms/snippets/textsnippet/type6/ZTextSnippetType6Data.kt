/*
 * Turns the network model into the list-ready UI model. fromNetworkData wraps each text field with
 * ZTextData.create, using a different numeric first argument per field and a grey color resource
 * for every field but the title. isExpanded is the only mutable field; it starts false and is not
 * set by the mapping, so expansion state lives on this object.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTextSnippetType6Data(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val subtitle2Data: ZTextData?,
    val expandableDescription: ZTextData?,
    val bottomContainer: ZTextSnippetType6BottomContainer?,

    var isExpanded: Boolean = false
) : UniversalRvData {

    companion object {
        /**
         * Text fields are wrapped even when the network value is null, so handling of null input
         * is left to ZTextData.create; only bottomContainer stays null when absent.
         */
        fun fromNetworkData(networkData: TextSnippetType6Data) = ZTextSnippetType6Data(
                titleData = ZTextData.create(26, networkData.titleData),
                subtitle1Data = ZTextData.create(
                    12,
                    networkData.subtitle1Data,
                    colorRes = R.color.sushi_grey_600
                ),
                subtitle2Data = ZTextData.create(
                    12,
                    networkData.subtitle2Data,
                    colorRes = R.color.sushi_grey_600
                ),
                expandableDescription = ZTextData.create(
                    24,
                    networkData.expandableDescription,
                    colorRes = R.color.sushi_grey_900
                ),
                bottomContainer = networkData.bottomContainer?.let {
                    // The container is rebuilt so its title and subtitle get the same wrapping,
                    // while the button data and bgColor are passed through as they are.
                    ZTextSnippetType6BottomContainer(
                        titleData = ZTextData.create(
                            12,
                            it.titleData,
                            colorRes = R.color.sushi_grey_600
                        ),
                        subtitle1Data = ZTextData.create(
                            22,
                            it.subtitle1Data,
                            colorRes = R.color.sushi_grey_900
                        ),
                        rightButtonData = it.rightButtonData,
                        bgColor = it.bgColor
                    )
                }
        )
    }
}
