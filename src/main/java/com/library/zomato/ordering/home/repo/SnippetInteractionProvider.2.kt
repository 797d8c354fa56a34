package com.library.zomato.ordering.home.repo

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import kotlin.jvm.internal.t

// Turns snippet taps and clicks into actions, either through the shared click handler
// or inside blocks that run on the activity.
open class SnippetInteractionProvider : BaseSnippetInteractionProvider {

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        handleClickAction(type?.button?.clickAction)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        handleClickAction(type?.button?.clickAction)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        // Type 15 keeps its action on bottomButton, unlike type 14, which uses button.
        handleClickAction(type?.bottomButton?.clickAction)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickAction(buttonData.clickAction)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // This handler and the others wrapped in runOnActivity pass the activity it supplies to
        // handleActionItemData, instead of going through handleClickAction.
        runOnActivity {
            handleActionItemData(it, data.clickAction)
        }
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {

    }

    override fun onButtonClicked(data: ActionItemData?) {
        // A null action is ignored. A non-null one goes to handleButtonClickInteraction, not to
        // handleClickAction.
        data?.let {
            handleButtonClickInteraction(it)
        }
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickAction(data.clickAction)
    }

    /**
     * Only the action passed in is handled. The snippet and position are not used.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, position: Int) {
        handleClickAction(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        // Besides the main click action, this passes the title text, image URL and secondary click
        // action, each of which may be null.
        handleClickAction(dataType16.clickAction, getSnippetActionData(dataType16.titleData?.text, imageData = dataType16.imageData?.url, secondaryActionData = dataType16.secondaryClickAction))
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickAction(data.clickAction)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        // The "tap" is tracked before the action runs, and the tracking call is made even when
        // type or its bottom button is null.
        UIKitDataTrackerProviderImpl.trackAll(type?.bottomButton, "tap", null, null, null)
        runOnActivity {
            // The action is read again inside the block, so it is null if type or its bottom
            // button is null.
            handleActionItemData(it, type?.bottomButton?.clickAction)
        }
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        runOnActivity {
            handleActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        runOnActivity {
            handleActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        // The action comes from the second image, not from the snippet's own click action.
        handleClickAction(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.clickAction)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        runOnActivity {
            handleActionItemData(it, data.clickAction)
        }
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        runOnActivity {
            handleActionItemData(it, data?.rightButton?.clickAction)
        }
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {

    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        // Any null along type, bottom container or right button gives a null action.
        handleClickAction(type?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        // Type 7 keeps its action on the snippet data itself, not on a button.
        handleClickAction(type?.actionItemData)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        runOnActivity {
            handleActionItemData(it, type?.clickAction)
        }
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        // The carousel item's type string picks the data class to read the click action from. A
        // type that isn't listed gives null, and so does a known type whose data fails the safe
        // cast. Type "type_31" reads its actionitemData field, not clickAction.
        val actionData: ActionItemData? = when (item.type) {
            "type_12" -> {
                (item.data as? ImageTextSnippetDataType12)?.clickAction
            }
            "type_16" -> {
                (item.data as? ImageTextSnippetDataType16)?.clickAction
            }
            "media_image_1" -> {
                (item.data as? MediaSnippetType1Data)?.clickAction
            }
            "type_19" -> {
                (item.data as? ImageTextSnippetDataType19)?.clickAction
            }
            "type_32" -> {
                (item.data as? ImageTextSnippetDataType32)?.clickAction
            }
            "type_31" -> {
                (item.data as? ImageTextSnippetDataType31)?.actionitemData
            }
            else -> {
                null
            }
        }

        // Tracking and handling run only when an action was resolved, so a carousel item with no
        // action records no click. The click is tracked before it is handled, and only when t.j is
        // non-null and gives a tracking provider.
        actionData?.let {
            t.j?.getTrackingProvider()?.trackClick(item.data as? AtomicTrackingInteraction)
            handleClickAction(it)
        }
    }

    override fun onCarouselGalleryItemActionButtonClicked(buttonData: ActionItemData?, item: UniversalRvData?) {
        // Only the button's action is handled. The carousel item is not used.
        handleClickAction(buttonData)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        handleClickAction(type?.bottomContainer?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        runOnActivity {
            handleActionItemData(it, type?.clickAction)
        }
    }

}
