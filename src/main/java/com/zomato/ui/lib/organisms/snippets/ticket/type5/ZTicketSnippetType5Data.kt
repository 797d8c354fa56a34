/*
 * Holds the display model for the type-5 ticket snippet: four optional ZContainerData sections
 * plus click actions, usable as a recycler item through UniversalRvData. convert maps a
 * TicketSnippetType5Data into this model. It turns raw text into ZTextData with a fixed create
 * argument for each slot and copies only the fields each section needs.
 * TicketSnippetType5View.setData then reads these sections, so a field dropped here never reaches
 * the screen.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import java.io.Serializable

data class ZTicketSnippetType5Data(
    val topContainerData: ZContainerData? = null,
    val bottomContainerData: ZContainerData? = null,
    val middleContainerData: ZContainerData? = null,
    val rightContainerData: ZContainerData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker {

    /**
     * Content of one section; each section fills only some fields, for example only the right
     * section sets bgColor.
     */
    data class ZContainerData(
        val titleData: ZTextData? = null,
        val subtitleData: ZTextData? = null,
        val leftImageData: ImageData? = null,
        val buttonData: ButtonData? = null,
        val bgColor: ColorData? = null
    ) : Serializable

    companion object {
        /**
         * A null source section stays null, and the view then hides the bottom and right parts.
         * Each text slot passes its own fixed value to ZTextData.create: 24 for titles, 12 for top
         * and middle subtitles, and 46 and 14 for the right section.
         */
        fun convert(data: TicketSnippetType5Data): ZTicketSnippetType5Data {
            return ZTicketSnippetType5Data(
                topContainerData = data.topContainerData?.run {
                    // The top section keeps its image and button, and its subtitle defaults to the
                    // sushi_grey_600 color.
                    ZContainerData(
                        titleData = ZTextData.Companion.create(24, titleData),
                        subtitleData = ZTextData.Companion.create(12, subtitleData, defaultTextColor = R.color.sushi_grey_600),
                        leftImageData = leftImageData,
                        buttonData = buttonData
                    )
                },
                middleContainerData = data.middleContainerData?.run {
                    // The middle section mirrors the top one, except that its button is always
                    // null.
                    ZContainerData(
                        titleData = ZTextData.Companion.create(24, titleData),
                        subtitleData = ZTextData.Companion.create(12, subtitleData, defaultTextColor = R.color.sushi_grey_600),
                        leftImageData = leftImageData,
                        buttonData = null
                    )
                },
                bottomContainerData = data.bottomContainerData?.run {
                    // The bottom section keeps only its title and button, the two fields the
                    // view's bottom branch reads.
                    ZContainerData(
                        titleData = ZTextData.Companion.create(24, titleData),
                        subtitleData = null,
                        leftImageData = null,
                        buttonData = buttonData
                    )
                },
                rightContainerData = data.rightContainerData?.run {
                    // The right section keeps its title, its subtitle without a default color, and
                    // bgColorData as bgColor; its image and button stay at their null defaults.
                    ZContainerData(
                        titleData = ZTextData.Companion.create(46, titleData),
                        subtitleData = ZTextData.Companion.create(14, subtitleData),
                        bgColor = bgColorData
                    )
                },
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions
            )
        }
    }
}
