package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * This ViewModel is itself a BaseSnippetInteractionProvider and wraps another one, so it can be
 * handed anywhere a provider is expected. Every forwarded call goes to the single instance given
 * in the constructor, which is held for the ViewModel's whole life. A ViewModel survives
 * configuration changes, and so does this reference.
 */
class ResMenuViewModelImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) :
    ViewModel(),
    ResMenuViewModel,
    BaseSnippetInteractionProvider,
    BookmarkStateListener {

    // Pass-through callbacks that forward header, image-text, info-rail and item
    // events to the snippet interaction provider.
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * Clicks and views of the same horizontal-list action go to separate provider methods, and
     * each accepts a null action.
     */
    override fun onHorizontalListActionClicked(action: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(action)
    }

    override fun onHorizontalListActionViewed(action: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(action)
    }

    /**
     * Only the horizontal list data is required. The subview may be null and is passed on as it
     * is, so the provider has to handle an impression that has no view.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, subview: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, subview)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(data)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    /**
     * This parameter is non-null, as are the parameters of the other V2 type 32, 33 and 34
     * callbacks and the ImageTextSnippetDataType33 and type 16 ones. Kotlin checks non-null
     * parameters of public functions on entry, so a null from Java fails here and not inside the
     * provider.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)

    }

    override fun onImageTextSnippetType11Click(itemData: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(itemData)
    }

    /**
     * The click, cross-button, impression and top-right-button callbacks for
     * ImageTextSnippetDataType33 all take the same data object. The provider tells them apart only
     * by which method is called.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(itemData: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(itemData)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(itemData: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(itemData)
    }

    override fun onImageTextType1V2Click(itemData: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(itemData)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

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

    override fun onImageTextType2Click(itemData: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(itemData)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType31Click(itemData: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(itemData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onImageTextType3Click(itemData: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(itemData)
    }

    override fun onImageTextType3V2Click(itemData: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(itemData)
    }

    override fun onImageTextType41Click(itemData: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(itemData)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType43Click(action: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(action)
    }

    override fun onImageTextType4Click(itemData: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(itemData)
    }

    override fun onImageTextType5Click(itemData: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(itemData)
    }

    override fun onImageTextType6Click(itemData: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(itemData)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(itemData: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(itemData)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(itemData: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(itemData)
    }

    override fun onImageTextType9Click(itemData: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(itemData)
    }

    override fun onImageTextType9V2Click(itemData: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(itemData)
    }

    override fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(itemData)
    }

    /**
     * The tracking interaction travels with the action in the same call, so the provider sees both
     * together. Either one may be null.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, extraData: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, extraData)
    }

    /**
     * The animation start and finish events share one data type and are forwarded separately.
     * Ordering between them depends only on the order of the incoming calls.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(itemData: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(itemData)
    }

    /**
     * Both arguments go through unchanged. A null button or a null motionPropagate value reaches
     * the provider as null, because nothing is defaulted here.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, motionPropagate: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, motionPropagate)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    /**
     * The params string is forwarded untouched. A null or empty value is not filtered out at this
     * layer.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    /**
     * Unlike the surrounding callbacks, this one is not forwarded. Loading-state changes end here
     * and never reach the snippet interaction provider, so adding a forward would change what the
     * provider receives.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Playback-state changes are also dropped here rather than passed to the provider, the same as
     * onIsLoadingChanged.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * There are three onItemClicked overloads, and they differ only in the static parameter type.
     * A call with a bare null literal is ambiguous between this overload and the
     * V3ImageTextSnippetDataType2 one, because both accept null. Such a caller must give the
     * argument an explicit type.
     */
    override fun onItemClicked(itemData: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(itemData)
    }

    /**
     * This is the only onItemClicked overload with a non-null parameter. Kotlin rejects null here
     * at compile time. A Java caller that passes null gets a NullPointerException from the
     * parameter check on entry, before the provider is reached.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * The promo data and the row data are passed together as given. Either may be null, and
     * neither is checked here.
     */
    override fun onKnowMoreClicked(promoData: PromoDataInterface?, universalRvData: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(promoData, universalRvData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The deprecation message is empty, so Kotlin callers get a warning with no replacement hint.
     * The override keyword shows a supertype still declares this method, so it has to stay. Like
     * onIsLoadingChanged, it does nothing.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

}
