/*
 * Builds the gifting message page locally instead of loading it. fetchWithRequest returns a
 * success response with three snippets and one footer: a header telling the user the message goes
 * by SMS, a message field and a sender-name field, then a Done button. Both fields are filled from
 * whatever the MessageHolder listener returns at the moment of the call, so a fetch made after the
 * holder changes shows the newer values.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.CwSuccessResponse
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.model.PageRepository
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessageHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

/*
    The GiftingPageModel resolves to the GiftingActivity by inheritance QDPageModel
*/
class GiftingPageModel(val listener: MessageHolder) : PageRepository(), QDPageModel {
    /**
     * Same target class as GiftingActivity.getModel, so either model opens that screen.
     */
    override val clazz: Class<*>
        get() = GiftingActivity::class.java

    /**
     * params is never read; from one call to the next, the result differs only through the
     * listener's message data.
     */
    override suspend fun fetchWithRequest(params: ApiParams?): CwBasePageResponse {
        // Listed as header, message field, then sender field, each text field with its own
        // uniqueId. The message field falls back to a default greeting when the holder has no data
        // or no message; the sender field has no fallback and may start as null. Both cap input at
        // 30 characters.
        val listOfRvItemsWithTrackingAndTopOffset = listOf(
            CwBaseSnippetModel(
                type = "ZV2ImageTextSnippetType30",
                data = ZV2ImageTextSnippetDataType30(
                    image = null,
                    title = ZTextData.Companion.create(
                        type = 35,
                        textData = TextData("Write your message"),
                        colorRes = R.color.sushi_grey_900
                    ),
                    subtitle = ZTextData.Companion.create(
                        type = 12,
                        textData = TextData("We will send this message via SMS to gift recipient"),
                        colorRes = R.color.sushi_grey_900
                    ),
                    subtitle2 = null,
                    subtitle3 = null,
                    button = null,
                    bgColor = ColorData(),
                    clickAction = null
                ),
                tracking = null,
                layoutDetails = null
            ),
            CwBaseSnippetModel(
                type = null,
                data = GiftingTransformationHelper.buildTextField(
                    title = "Your message",
                    maxLength = 30,
                    inputText = listener.getMessagaData()?.message
                        ?: "Hey! I am sending you a gift.",
                    uniqueId = "edit_message",
                    hint = "Enter message"
                ),
                tracking = null,
                layoutDetails = null
            ),
            CwBaseSnippetModel(
                type = null,
                data = GiftingTransformationHelper.buildTextField(
                    title = "Sender's name",
                    maxLength = 30,
                    inputText = listener.getMessagaData()?.senderName,
                    uniqueId = "sender_name",
                    hint = "Enter sender's name"
                ),
                tracking = null,
                layoutDetails = null
            )
        )
        // Footer data with a Done label on a GREY_400 background, wrapped below under the
        // ImageTextSnippetType43 type.
        val imageTextType30Model = GiftingTransformationHelper.buildImageTextSnippet(
            "Done",
            footerBgColor = GiftingTransformationHelper.GREY_400
        )
        // The footer goes under the page-level sticky components, apart from the snippet list.
        return CwBasePageResponse(
            response = CwSuccessResponse(
                snippets = listOfRvItemsWithTrackingAndTopOffset,
                pageLevelComponents = CwPageLevelComponents(
                    sticky = CwPageLevelStickyDetails(
                        footerSnippets = listOf(
                            CwBaseSnippetModel(
                                type = "ImageTextSnippetType43",
                                data = imageTextType30Model,
                                tracking = null,
                                layoutDetails = null
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Empty, yet it still lets extension functions be declared on GiftingPageModel.Companion.
     */
    companion object {}
}
