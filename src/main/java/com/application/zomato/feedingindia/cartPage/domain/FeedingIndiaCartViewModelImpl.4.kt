package com.application.zomato.feedingindia.cartPage.domain

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.Player
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import kotlinx.coroutines.CoroutineScope

/**
 * Adapts the cart screen to BaseSnippetInteractionProvider by passing each snippet callback
 * unchanged to the injected snippetInteractionProvider. No method here checks for null, filters,
 * reorders or adds side effects, so cart snippet behaviour is whatever that provider does. Kotlin
 * requires every abstract member of the interface to be overridden here. A member with a default
 * body that is not overridden runs that default instead of reaching snippetInteractionProvider, so
 * new callbacks need an explicit forwarder.
 */
class FeedingIndiaCartViewModelImpl(
    private val snippetInteractionProvider : BaseSnippetInteractionProvider
) :
    ViewModel(), AeroBarCoolDownEntity, CoroutineScope, BaseSnippetInteractionProvider {

    /**
     * A null data value is passed through as null; handling an absent item is the provider's job.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    /**
     * Both arguments go through in their declared order, and either may be null.
     */
    override fun onInfoRailType3Clicked(
        data: ActionItemData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingInteraction)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }
    /**
     * View events are forwarded like clicks, with no de-duplication, so every report from the view
     * reaches the provider.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * Unlike most callbacks here, this one takes non-null data, so Kotlin rejects a null argument
     * at the call site and the provider never sees null here.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    /**
     * Impressions are forwarded on every call with no de-duplication, so repeated reports for the
     * same item all reach the provider.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    /**
     * Forwarded on every call, so repeated impressions for one item all reach the provider.
     */
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    /**
     * Forwarded on every call, with no de-duplication.
     */
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    /**
     * This callback carries ActionItemData rather than a snippet data type, and it is forwarded as
     * is.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    /**
     * The form field data and the action data are forwarded in this order, and either may be null.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data)
    }

    /**
     * The flag goes through unchanged, whether true or false. This method never decides what a
     * focus change means.
     */
    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }
    /**
     * inputFieldText is non-null while type and view may be null. All three are forwarded in
     * order, and the text is not trimmed or checked for being empty.
     */
    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    /**
     * The four type33 callbacks below take non-null data, so no null reaches the provider through
     * them.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    /**
     * The rail data must be non-null, but the view may be null and is forwarded as null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * The focus flag is forwarded unchanged, with no filtering of repeated values.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * Both the video data and the playback info are non-null and go through together, so the
     * provider gets the playback state the caller passed in.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    /**
     * The override name must match the interface member exactly. This member takes
     * V2ImageTextSnippetDataType10 data.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }
    /**
     * Impressions are forwarded on every call, including repeats for the same item.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    /**
     * The type32, type33 and type34 callbacks from here on take non-null data, so Kotlin rejects
     * null at the call site.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    /**
     * This forwards the bottom container's own data, not the whole type34 snippet.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    // Player events are intentionally ignored here.
    override fun onEvents(player: Player?, events: Player.Events?) {
    }
}
