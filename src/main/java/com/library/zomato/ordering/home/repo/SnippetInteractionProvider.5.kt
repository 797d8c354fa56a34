package com.library.zomato.ordering.home.repo

import android.view.View
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.home.SnippetClickHandler.SnippetClickHandlerDefaults
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Routes each snippet callback to one shared click path. A null snippet or a missing nested button
 * or action is passed on as a null action rather than stopping here. Some callbacks go through
 * runOnActivity and handleActionItemData, and the rest call handleClick directly.
 */
class SnippetInteractionProvider : BaseSnippetInteractionProvider {
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        handleClick(data?.button?.clickAction)
    }

    /**
     * Unlike most handlers, this goes through handleActionItemData with the activity runOnActivity
     * supplies.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        runOnActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        handleClick(data)
    }

    /**
     * An explicit clickAction wins over the card's own clickAction. The card title text doubles as
     * the resource id, and the impression action travels with the snippet action data. Any null
     * along data's chain just leaves that field null.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, impressionAction: ActionItemData?) {
        handleClick(
            actionItemData = clickAction ?: data?.clickAction,
            snippetActionData = getSnippetActionData(
                resourceId = data?.title?.text,
                imageUrl = data?.imageData?.url,
                impressionState = impressionAction,
                resourceData = data
            )
        )
    }

    /**
     * Only the right image's clickAction is used. A header without a right image gives a null
     * action.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        handleClick(
            actionItemData = data?.data?.rightImage?.clickAction
        )
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClick(
            actionItemData = data.rightButton?.clickAction
        )
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    /**
     * snippetData is not used; only the bottom container action is dispatched.
     */
    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, snippetData: ZSavingSnippetDataType1?) {
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        runOnActivity {
            handleClick(
                actionItemData = data?.button?.clickAction
            )
        }
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    /**
     * The share snippet's own click action is not used. A SHARE_ACTION item is built here with the
     * snippet data as extraData and sent through a fresh OrderFragmentInteractionProvider(null)
     * instead of this provider. A null data still dispatches the share action, just with null
     * extraData.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        runOnActivity { activity ->
            SnippetClickHandler.handleActionItemData(
                provider = OrderFragmentInteractionProvider(null),
                context = activity,
                actionItemData = ActionItemData(
                    actionType = SnippetClickHandlerDefaults.SHARE_ACTION,
                    extraData = data
                )
            )
        }
    }

    override fun onSingleImageClicked(actionItemData: ActionItemData?) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleClick(
            actionItemData = extraData
        )
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        handleClick(
            actionItemData = data.clickAction
        )
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClick(
            actionItemData = data.clickAction
        )
    }

    /**
     * A null banner id does nothing. Otherwise the stored dismissed-banner collection is read,
     * this id is added, and the whole collection is written back under "dismissed_banners".
     * Writing only the new id would drop the earlier dismissals, so the read has to come before
     * the write.
     */
    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?) {
        snippetData?.id?.let { bannerId ->
            val dismissedBanners =
                OrderPrefsHelper.getDismissedBanners()
            dismissedBanners.add(bannerId)
            SharedPrefs.putStringSet2(
                "dismissed_banners",
                dismissedBanners
            )
        }
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleClick(
            actionItemData = data?.bottomButton?.clickAction
        )
    }

    override fun onSnippetType32Clicked(itemData: ImageTextSnippetDataType32?) {
        handleClick(
            actionItemData = itemData?.clickAction
        )
    }

    /**
     * The action passed in is dispatched, not data.clickAction, unlike
     * onSnippet37BottomButtonClicked, which reads it from the snippet.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    /**
     * The action passed in is dispatched; itemData is not read.
     */
    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, itemData: ImageTextSnippetDataType37?) {
        handleClick(
            actionItemData = data
        )
    }

    /**
     * The action passed in is dispatched; data is not read.
     */
    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType48?) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        runOnActivity {
            handleClick(
                actionItemData = data
            )
        }
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        runOnActivity {
            handleClick(
                actionItemData = data
            )
        }
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        handleClick(
            actionItemData = data?.suffixButton?.clickAction
        )
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        // Switch clicks trigger no action here
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        runOnActivity {
            handleActionItemData(it, data?.actionItemData)
        }
    }

    /**
     * Only the right button's action is dispatched; the tag's own data is not read.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        handleClick(
            actionItemData = data?.rightButton?.clickAction
        )
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        runOnActivity {
            handleClick(
                actionItemData = data
            )
        }
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClick(
            actionItemData = data.actionItemData
        )
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    /**
     * The right button's action is used, not the snippet's clickAction, which
     * onTextSnippetType15Clicked handles.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleClick(
            actionItemData = data?.rightButtonData?.clickAction
        )
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    /**
     * This is the only handler that forwards an ApiCallActionListener; every other handleClick
     * call here passes none.
     */
    override fun onTextSnippetType3RightIconClick(
        actionItemData: ActionItemData?,
        listener: ApiCallActionListener?
    ) {
        handleClick(
            actionItemData = actionItemData,
            apiCallActionListener = listener
        )
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        handleClick(
            actionItemData = actionItemData
        )
    }

    /**
     * The new rating is not forwarded. The snippet's clickAction runs the same way whatever rating
     * was chosen.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleClick(
            actionItemData = data?.clickAction
        )
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        handleClick(
            actionItemData = data
        )
    }

    /**
     * selectedText is not used; only the pill's clickAction is dispatched.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, selectedText: String?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    /**
     * Reset uses the button's own clickAction. A null button gives a null action.
     */
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

}
