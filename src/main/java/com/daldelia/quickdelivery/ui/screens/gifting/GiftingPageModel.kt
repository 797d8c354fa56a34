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
/**
 * Builds the message page locally. The params are ignored and the response is the same apart from
 * the prefilled values.
 */
class GiftingPageModel(val listener: MessageHolder) : PageRepository(), QDPageModel {
    /**
     * Returns the activity class only; no instance is created here.
     */
    override val clazz: Class<*>
        get() = GiftingActivity::class.java

    override suspend fun fetchWithRequest(params: ApiParams?): CwBasePageResponse {
        val listOfRvItemsWithTrackingAndTopOffset = listOf(
            CwBaseSnippetModel(
                type = ZV2ImageTextSnippetDataType30(
                    titleData = ZTextData.Companion.create(
                        mediumType = 35,
                        textData = TextData("Write your message"),
                        extraLines = R.color.sushi_grey_900
                    ),
                    subTitle1Data = ZTextData.Companion.create(
                        mediumType = 12,
                        textData = TextData("We will send this message via SMS to gift recipient"),
                        extraLines = R.color.sushi_grey_900
                    ),
                    bgColorData = ColorData()
                )
            ),
            CwBaseSnippetModel(
                type = GiftingTransformationHelper.buildTextField(
                    title = "Your message",
                    maxLength = 30,
                    inputText = listener.getMessagaData()?.message
                        ?: "Hey! I am sending you a gift.",
                    uniqueId = "edit_message",
                    hint = "Enter message"
                )
            ),
            CwBaseSnippetModel(
                type = GiftingTransformationHelper.buildTextField(
                    title = "Sender's name",
                    maxLength = 30,
                    inputText = listener.getMessagaData()?.senderName,
                    uniqueId = "sender_name",
                    hint = "Enter sender's name"
                )
            )
        )
        // The Done footer is built grey here, whatever has been entered.
        val imageTextType30Model = GiftingTransformationHelper.buildImageTextSnippet(
            "Done",
            footerBgColor = GiftingTransformationHelper.GREY_400
        )
        // The footer goes in the sticky details rather than the snippet list, so it stays outside
        // the scrolling content.
        return CwBasePageResponse(
            pageData = CwSuccessResponse(
                snippets = listOfRvItemsWithTrackingAndTopOffset,
                components = CwPageLevelComponents(
                    stickyDetails = CwPageLevelStickyDetails(
                        content = listOf(
                            CwBaseSnippetModel(
                                type = imageTextType30Model,
                            )
                        )
                    )
                )
            )
        )
    }

    companion object {}
}
