package com.library.zomato.ordering.searchv14.viewmodels

import android.view.View
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

// Forwards snippet and carousel interaction callbacks to the snippet interaction provider
// held in the field below; player callbacks are ignored.
class AutoSuggestViewModel :
    BaseFilterViewModel(),
    AutoSuggestActionButtonListener,
    BaseSnippetInteractionProvider,
    ResponseCallback<AutoSuggestAPIResponse> {

    /**
     * An expression body returns whatever the provider returns, so the return type of each "="
     * forward follows the provider's signature. A null view is passed on unchecked.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListData,
        view: View?,
    ) = snippetInteractionProvider.onHorizontalRailImpression(
        horizontalRvData,
        view,
    )

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) =
        snippetInteractionProvider.onImageTextType25Click(type)

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) =
        snippetInteractionProvider.onImageTextType26ItemClicked(type)

    /**
     * The button data is non-null by type, so an error button tap always carries its button.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) =
        snippetInteractionProvider.onErrorButtonClicked(buttonData)

    /**
     * There is no argument, so the provider learns only that a touch happened, not where.
     */
    override fun onCarouselTouch() = snippetInteractionProvider.onCarouselTouch()

    /**
     * These player callbacks stop here. Their bodies are empty, so cue updates are never forwarded
     * to the snippet interaction provider, unlike the snippet callbacks around them.
     */
    override fun onCues(cues: List<*>?) {}

    /**
     * Device info changes are dropped the same way, and nothing in this view model reacts to them.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {}

    /**
     * Volume and mute are neither stored nor range-checked, because nothing here reads them.
     */
    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    ) {
    }

    /**
     * Player and events may both be null but are never touched, so no null handling is needed.
     */
    override fun onEvents(
        player: Player?,
        events: Player.Events?,
    ) {
    }

    /**
     * Block-bodied forwards like this one return Unit. A null snippet still reaches the provider,
     * so null handling is the provider's job.
     */
    override fun onImageTextSnippet55RightButtonClicked(
        type: ZV2ImageTextSnippetDataType55?,
    ) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(
        type: ZV2ImageTextSnippetDataType55?,
    ) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        // This uses a block body with an explicit return, but it still yields the provider's
        // result, exactly like the expression-bodied forwards.
        return snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionViewed(listActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(listActionData)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) =
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)

    override fun onCopyTapped(type: ZShareSnippetDataType1?) =
        snippetInteractionProvider.onCopyTapped(type)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) =
        snippetInteractionProvider.onExpandCollapseTriggered(data)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) =
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)

    /**
     * The click action is non-null while the offer data may be null. The provider receives both in
     * the same order.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) =
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) =
        snippetInteractionProvider.onCollapsibleItemClicked(data)

    /**
     * Type 32 data is non-null by type, so this click, the image-2 click and the action button
     * click never pass null.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) =
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) =
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) =
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) =
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) =
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)

    override fun onHorizontalListActionClicked(listActionData: ZHorizontalListActionData?) =
        snippetInteractionProvider.onHorizontalListActionClicked(listActionData)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) =
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) =
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) =
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) =
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) =
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) =
        snippetInteractionProvider.onCheckboxClick(data)

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) =
        snippetInteractionProvider.onFavoriteIconClicked(type)

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) =
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        snippetInteractionProvider.onCarouselGalleryViewed(data)

    /**
     * The action and the row data are forwarded in their original order. Swapping them would not
     * compile only if the provider's parameter types differ, so keep the order as is.
     */
    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, data: UniversalRvData?) =
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(clickAction, data)

    /**
     * The close-icon action comes first and the gallery data second, matching the provider's
     * parameters.
     */
    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, rvData: ZCarouselGalleryRvData?) =
        snippetInteractionProvider.onCarouselCloseIconClicked(clickAction, rvData)

    /**
     * Filter pill taps are swallowed by this override. The action JSON is never parsed and the
     * tracking data is never sent, so a pill tap routed here has no effect.
     */
    override fun onFilterPillClicked(actionJson: String?, trackingData: AtomicTrackingInteraction?) {}

    /**
     * Every override that is not empty calls this one provider, so replacing it changes how all
     * snippet clicks, impressions and focus events from the auto-suggest list are handled. This
     * class adds no filtering, mapping or null checks of its own on top of it.
     */
    private val snippetInteractionProvider: BaseSnippetInteractionProvider

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Impression(type)

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18Click(type)

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) =
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3Click(type)

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) =
        snippetInteractionProvider.onImageTextType3V2Click(type)

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) =
        snippetInteractionProvider.onImageTextType30Click(type)

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Impression(type)

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) =
        snippetInteractionProvider.onImageTextType22Click(type)

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Impression(type)

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) =
        snippetInteractionProvider.onImageTextType21Click(type)

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) =
        snippetInteractionProvider.onImageTextType17Click(type)

    /**
     * The parameter name differs from its neighbours, but the value is forwarded the same way.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) = snippetInteractionProvider.onImageTextType16Click(dataType16)

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) =
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) =
        snippetInteractionProvider.onImageTextType14V2Impression(type)

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) =
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) =
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) =
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1Click(type)

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) =
        snippetInteractionProvider.onImageTextType1V2Click(type)

    override fun onCheckboxStateChanged(data: ActionItemData?) =
        snippetInteractionProvider.onCheckboxStateChanged(data)

    /**
     * All four arguments keep their order. Any of them may be null, so the provider must cope with
     * a missing pill, page type or API call listener.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        pill: ImageTextCheckBox3Data?,
        pageType: String?,
        apiCallListener: ApiCallActionListener?,
    ) = snippetInteractionProvider.onCheckboxInstructionPillClicked(data, pill, pageType, apiCallListener)

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        clickBehaviour: ActionItemData?,
    ) = snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, clickBehaviour)

    /**
     * The focus flag is forwarded as given, without de-duplication. Two identical values in a row
     * both reach the provider.
     */
    override fun onFormFieldType2FocusClear(containsFocus: Boolean) =
        snippetInteractionProvider.onFormFieldType2FocusClear(containsFocus)

    /**
     * Both arguments are non-null by type, so a full-screen request always carries player data and
     * playback info. Both go to the provider untouched.
     */
    override fun onFullScreenClicked(
        playerData: BaseVideoData,
        playbackInfo: PlaybackInfo,
    ) = snippetInteractionProvider.onFullScreenClicked(playerData, playbackInfo)

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    /**
     * This one-line form behaves exactly like the multi-line forwards below it.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = snippetInteractionProvider.onImageTextSnippetType33Impression(data)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) =
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)

    override fun onImageTextSnippetType33CrossButtonClicked(
        data: ImageTextSnippetDataType33,
    ) = snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)

    override fun onImageTextSnippetType33TopRightButtonClicked(
        data: ImageTextSnippetDataType33,
    ) = snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)

    /**
     * There is no data with this call; only the completion itself is signalled.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onEditButtonClick(clickAction: ActionItemData?) = snippetInteractionProvider.onEditButtonClick(clickAction)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) =
        snippetInteractionProvider.onExpandableTextClicked(data)

    override fun onFooterType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(clickAction)
    }

    /**
     * The input text is non-null by type and is passed as the same CharSequence reference. It is
     * not trimmed or copied here, so an empty field arrives as an empty sequence.
     */
    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?,
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) = snippetInteractionProvider.onCrystalSnippet1Clicked(data)

    /**
     * The index is forwarded unchanged with no range check. A negative or out-of-range value
     * reaches the provider exactly as the rating view reported it.
     */
    override fun onCrystalSnippet1RatingViewClicked(type: ActionItemData?, data: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(type, data, index)
    }

    /**
     * This follows the same rule as the rating view click: the index is not checked, and the
     * review action data may be null.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(type: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(type, data, index)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * This has the same pass-through behaviour as the form field focus callback: each call is
     * forwarded, even if the flag has not changed.
     */
    override fun onFocusChange(containsFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(containsFocus)
    }

    override fun onHeaderType2Clicked(type: SnippetHeaderType2Data?) = snippetInteractionProvider.onHeaderType2Clicked(type)

    override fun onHeaderType2RightButtonClicked(type: SnippetHeaderType2Data?) =
        snippetInteractionProvider.onHeaderType2RightButtonClicked(type)

    override fun onHeaderType3Clicked(type: SnippetHeaderType3Data?) = snippetInteractionProvider.onHeaderType3Clicked(type)

    override fun onHeaderType4Clicked(type: SnippetHeaderType4DataV2?) =
        snippetInteractionProvider.onHeaderType4Clicked(type)
}
