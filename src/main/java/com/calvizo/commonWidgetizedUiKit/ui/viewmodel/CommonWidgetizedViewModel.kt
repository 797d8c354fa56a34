/*
 * Drives one widgetized page: a view model that fetches page data through the shared base data
 * holder, using a PageRepository, and hands its snippet interaction callbacks to an injected
 * provider. The base class reads the initial request parameters from the fragment each time it
 * asks for them. When a page content is processed, its layout details are cast and kept in
 * layoutDetailsList. When a fetch succeeds, the toolbar config is posted to LiveData, and the
 * sticky header and footer snippet data are pushed into the base class's page-level lists. Apart
 * from the two constructor references, layoutDetailsList and the toolbar LiveData are the only
 * state held here.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextSnippetDataTypeGridCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.CwPageLevelToolBarConfig
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.commonWidgetizedUiKit.ui.data.PageContent
import com.calvizo.commonWidgetizedUiKit.ui.model.PageRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * View model for a widgetized page. It loads and holds the page list through
 * CwBaseRvDataHolderImpl, and the same repository fills both of that base class's repository
 * parameters. It also implements BaseCalvizoSnippetInteractionProvider, so it can stand wherever
 * that interface is expected. Every interaction callback below forwards its arguments unchanged to
 * snippetInteractionProvider and returns its result unchanged. All interaction handling therefore
 * lives in the provider, and this class only adds the toolbar config, sticky headers and footers,
 * and layout details. Forwarding is written out per member, so if the interface gains a member
 * without a default body, this class stops compiling until a forwarder is added. Because the class
 * is open and overrides stay open, a subclass can intercept any single callback and call super to
 * keep forwarding.
 */
open class CommonWidgetizedViewModel(
    commonWidgetizedRepository: PageRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private val initialParamsListener: CommonWidgetizedFragment
) : BaseRvDataHolderImpl<CwBasePageResponse>(commonWidgetizedRepository, commonWidgetizedRepository),
        BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider
{
    // Holds the layout details of the page content processed most recently. Each
    // processRvListHolder call replaces it, and it stays null until the first call. Only this
    // class can assign it. The element cast is unchecked, so an element that is not a
    // CwLayoutDetails is not caught when the list is stored; it fails with ClassCastException only
    // when it is read as CwLayoutDetails.
    var layoutDetailsList: List<CwLayoutDetails?>? = null
        private set

    // Private mutable side of the toolbar config, written only by onDataFetchSuccessful through
    // postValue, so the write may come from a background thread. Two posts made before the main
    // thread runs collapse to the last one. A response without a toolbar config posts null, so
    // observers receive null rather than keeping the earlier config.
    private var _toolBarConfig: MutableLiveData<CwPageLevelToolBarConfig> = MutableLiveData()
    // Exposed as read-only LiveData so observers cannot set values. Nothing is emitted until the
    // first successful fetch posts a value, because the backing MutableLiveData is created without
    // one.
    val toolBarConfig: LiveData<CwPageLevelToolBarConfig> get() = _toolBarConfig

    // Read from the fragment on every call and not cached here, so a change to the fragment's
    // pageData before a request is picked up.
    override val initialApiRequestData: ApiParams? get() {
        // Returns whatever the fragment returns, null included. The view model keeps a strong
        // reference to that fragment through initialParamsListener for as long as the view model
        // lives.
        return initialParamsListener.getPageData()
    }

    // Captures the layout details of the page response, then runs the base processing. The
    // argument must be a PageContent: any other PageResponse makes the cast throw
    // ClassCastException, and layoutDetailsList then keeps its previous value. The holder returned
    // is exactly what the base class returns.
    override fun processRvListHolder(rvListHolder: PageResponse): PageResponse {
        // The suppression covers only the unchecked List element cast on the next line; the cast
        // to PageContent is checked at runtime. If layoutDetails is null at runtime, the cast to
        // the non-null List type throws before super runs.
        @Suppress("UNCHECKED_CAST")
        layoutDetailsList = (rvListHolder as PageContent).layoutDetails as List<CwLayoutDetails?>

        // layoutDetailsList is assigned before this call, so it already reflects this response
        // even if the base processing throws.
        return super.processRvListHolder(rvListHolder)
    }

    // Adds page-level components, read from response.pageLevelComponents, to the base success
    // handling. Example: a response with toolbar config T, two header snippets with data and one
    // footer snippet whose data is null posts T, sets two page-level headers and sets an empty
    // footer list.
    override fun onDataFetchSuccessful(responseData: CwBasePageResponse) {
        // Base handling runs first, so the toolbar post and the sticky lists below always come
        // after it. When response or pageLevelComponents is null, null is posted as the toolbar
        // config and neither setPageLevelHeaders nor setPageLevelFooters is called. A null
        // headerSnippets or footerSnippets skips only its own list, and header entries with null
        // data are dropped by mapNotNull.
        super.onDataFetchSuccessful(responseData)
        // Updating toolbar live data with toolbar config.
        _toolBarConfig.postValue(responseData.response?.pageLevelComponents?.toolBarConfig)

        // Updating rv list with page level header and footer
        responseData.response?.pageLevelComponents?.sticky?.let { stickyData ->
            stickyData.headerSnippets?.let { headers ->
                setPageLevelHeaders(headers.mapNotNull { it.data })
            }
            // An empty footerSnippets list still enters this block and sets an empty list of
            // page-level footers; only a null list skips it.
            stickyData.footerSnippets?.let { footers ->
                // Type 43 footer snippets take their spacing from their snippet model.
                footers.forEach {
                    // return@forEach ends only the current element's lambda, so the loop goes on
                    // to the next footer. For footers holding [type-43 data, other data, null
                    // data], only the first one gets a spacing configuration.
                    val data = it.data as? ImageTextSnippetDataType43 ?: return@forEach
                    // The spacing configuration is built from the whole sticky snippet, not just
                    // its data, and is assigned onto the data object itself. That same object is
                    // passed to setPageLevelFooters below, so this loop has to run before that
                    // call for the spacing to be present.
                    data.spacingConfiguration = StickyItemSpacingConfiguration(it)
                }
                // Continuing the example, the list passed on holds the type-43 data and the other
                // data in their original order, and the entry whose data is null is dropped.
                setPageLevelFooters(footers.mapNotNull { it.data })
            }
        }
    }

    // Explicit overrides like this one take precedence over the delegation clause in the class
    // header. An interface member with no override here is still routed to the same
    // snippetInteractionProvider by that clause, so removing one of these overrides keeps calls
    // going to the same provider object.
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    // The enabled flag passes through as given; this view model keeps no button state of its own.
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    // This class holds no activity reference of its own, so whatever initActivity stored is the
    // provider's to release.
    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    // Both the action and the tracking data may be null and reach the provider as received; no
    // tracking event is sent from this class.
    override fun fireAction(
        actionItemData: ActionItemData?,
        trackingData: BaseTrackingData?
    ) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    // A null or blank deep link is not filtered here; the provider sees it as received.
    override fun fireDeeplink(deepLink: String?) {
        snippetInteractionProvider.fireDeeplink(deepLink)
    }

    // The returned list is the same object the provider returned; no copy is made here, and null
    // stays null.
    override fun getLatestConfig(): ArrayList<String>? {
        return snippetInteractionProvider.getLatestConfig()
    }

    // A null URL is returned as null; no fallback image is chosen at this level.
    override fun getPreviewImageUrl(): String? {
        return snippetInteractionProvider.getPreviewImageUrl()
    }

    // The type 3 accordion data may be null; expansion state is not tracked in this class.
    override fun handleAccordionSnippetType3Tap(accordionSnippetDataType: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(accordionSnippetDataType)
    }

    // Like the type 3 handler above, this one takes nullable data, here a type 5 accordion.
    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(accordionSnippetDataType)
    }

    // Takes a non-null action; callers holding a nullable action must check it first or use
    // handleClickActionEvent.
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    // Also non-null; this entry point and handleButtonClickInteraction are separate methods, so
    // the provider can treat button clicks and general clicks differently.
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    // Unlike handleClickAction, this variant accepts null, so a caller without an action can call
    // it without a check.
    override fun handleClickActionEvent(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(clickAction)
    }

    // The list is passed whole: null, empty and lists with repeated actions all reach the provider
    // as they are, and nothing is iterated here.
    override fun handleClickActionEvents(clickActions: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(clickActions)
    }

    // The form field is non-null; this class neither validates nor stores it.
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    // Null snippet data is allowed and is not replaced with a default.
    override fun handleV2ImageTextSnippetType16Tap(
        v2ImageTextSnippetDataType16: ZV2ImageTextSnippetDataType16?
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(v2ImageTextSnippetDataType16)
    }

    // The action comes first and the snippet data second; both may be null independently.
    override fun handleZV2ImageTextSnippetType27ViewClick(
        action: ActionItemData?,
        snippetData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(action, snippetData)
    }

    // Pairs with clearActivity above. Neither method keeps the activity in this view model, so the
    // activity's lifetime depends on the provider.
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    // Returns Boolean? as the provider gives it. Null means no answer, so callers must pick their
    // own default rather than treat it as false.
    override fun isLandscapeMode(): Boolean? {
        return snippetInteractionProvider.isLandscapeMode()
    }

    // The non-null result is the provider's decision on whether the new selected value may be
    // applied; this class adds no condition. Example: if the provider returns false for
    // newSelectedValue true, that false reaches the caller as is.
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(
            newSelectedValue
        )
    }

    // Requires non-null accordion data, unlike the nullable type 3 and type 5 accordion handlers.
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    // Item 1 and item 2 clicks are separate methods taking the same nullable ActionItemData, so
    // the provider tells the items apart only by which method is called.
    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItemData)
    }

    // checkboxState is passed as given; any toggling or inverting is left to the provider.
    override fun onActionItemClicked(actionItemData: ActionItemData, checkboxState: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, checkboxState)
    }

    // The button's action may be null and is not checked here.
    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    // The parameter is named v but is typed ActionItemData?, and it is passed as received.
    override fun onBGActionButtonClicked(v: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(v)
    }

    // onBottomButtonClicked has four overloads, chosen at compile time by argument type. Two of
    // them take nullable types, ActionItemData? here and V2ImageTextSnippetDataType10? below, so a
    // bare null argument is ambiguous and needs a cast to pick one.
    override fun onBottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    // A CrystalSnippetDataType1 argument selects this overload, and it cannot receive null.
    override fun onBottomButtonClicked(
        data: CrystalSnippetDataType1
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    // Receives null only when the caller casts null to V2ImageTextSnippetDataType10?.
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    // Selected by a SectionHeaderVR.Data argument. This overload takes a non-null type, so a
    // nullable value of that type must be checked before the call.
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    // The container's action may be null and reaches the provider unchanged.
    override fun onBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    // Single-argument form. The two-argument form below is chosen by arity, so
    // onButtonClicked(null) resolves here.
    override fun onButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(buttonData)
    }

    // Both the action and the timer snippet data may be null, each independently of the other.
    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, type)
    }

    // Null calculation data is allowed; no calculation is performed in this class.
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    // Cancel-order-timer data is non-null for the button click and for the timer end below; only
    // the snippet click takes a nullable action.
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    // The timer end is reported as a separate call from the click, and this class does not
    // remember whether either has already happened.
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    // Receives only the action of the clicked timer snippet, not the timer data.
    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    // trackingInteraction is handed on without being used here, so any click tracking for this tag
    // happens in the provider.
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, item, trackingInteraction)
    }

    // The close action comes before the gallery data, and both may be null.
    override fun onCarouselCloseIconClicked(
        item: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(item, carouselGalleryRvData)
    }

    // currentData is typed as the general UniversalRvData?, so the provider receives it without
    // any narrowing to a gallery type.
    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        currentData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, currentData)
    }

    // A single gallery item may be null when it is reported.
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    // Impression of the whole gallery; the gallery data may be null.
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    // Takes no arguments, so which carousel was touched is not passed on from here.
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    // The instruction data is non-null and the action is optional; they are passed in that order.
    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        action: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, action)
    }

    // Reports a click on the whole instruction snippet, without an action.
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    // The promo strip data may be null; the strip itself is not changed here.
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    // The checkbox's action may be null; this class keeps no checked state.
    override fun onCheckboxStateChanged(checkboxAction: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(checkboxAction)
    }

    // Collapsible item data may be null and is not expanded or collapsed here.
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    // The color arrives as a String? and is passed on without parsing or validation.
    override fun onColorSettingClicked(color: String?) {
        snippetInteractionProvider.onColorSettingClicked(color)
    }

    // Returns the provider's Int? unchanged. Null is not turned into a count, and no bound on the
    // copy count is applied here; if the provider returns 1 after a decrement, the caller receives
    // 1.
    override fun onCopyDecrementClicked(): Int? {
        return snippetInteractionProvider.onCopyDecrementClicked()
    }

    // Mirror of the decrement above: the provider's Int?, null included, is the caller's result.
    override fun onCopyIncrementClicked(): Int? {
        return snippetInteractionProvider.onCopyIncrementClicked()
    }

    // Share snippet data may be null; nothing is copied to the clipboard from this class.
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    // The checked state is passed as a plain non-null Boolean.
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    // Non-null type 1 crystal data, passed as received.
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    // The rating is an Int with no range check here. It follows the review action and the current
    // snippet data, in that order.
    override fun onCrystalSnippet1RatingStarBarClicked(
        item: PostOrderReviewActionData?,
        currentData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(item, currentData, rating)
    }

    // Same argument order as the star-bar callback above, but the first argument is a general
    // ActionItemData? rather than review action data.
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        currentData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, currentData, rating)
    }

    // The first, middle and second buttons each have their own callback taking the same non-null
    // data, so the provider tells the buttons apart by which method is called, not by the
    // argument.
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    // Non-null type 6 crystal data; clicks on its right item use the next method instead.
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    // The action comes first and the snippet data second, and both are non-null.
    override fun onCrystalSnippetType6RightItemClicked(
        actionItemData: ActionItemData,
        data: CrystalSnippetDataType6
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(actionItemData, data)
    }

    // Receives only the action, not the snippet data.
    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    // isApiCall comes first and isValidInput second; neither flag is checked here.
    override fun onCustomTipTapped(isApiCall: Boolean, isValidInput: Boolean) {
        snippetInteractionProvider.onCustomTipTapped(isApiCall, isValidInput)
    }

    // Delete and edit of a print order item are separate callbacks, each taking nullable
    // CartOrderItemData.
    override fun onDeletePrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onDeletePrintClicked(data)
    }

    // Takes no arguments; no animation state is kept in this class.
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    // The edit action may be null.
    override fun onEditButtonClick(action: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(action)
    }

    override fun onEditPrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onEditPrintClicked(data)
    }

    // The ButtonData is non-null, unlike most button callbacks here, which take nullable data.
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    // The expandable text data may be null; the expanded state is not stored in this view model.
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    // The favorite state is not toggled here; the nullable type 38 data goes to the provider as
    // received.
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    // The focus flag is passed as given; no focus state is kept here.
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    // Footer data is non-null.
    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter) {
        snippetInteractionProvider.onFooterClicked(data)
    }

    // The form data, the field text and a View reach the provider in that order. inputValue is
    // typed View and is passed as received, while the text travels separately as inputFieldText.
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        inputValue: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, inputValue)
    }

    // Reports focus on the form's edit text; the form data may be null.
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    // Both the video data and the playback info are non-null, and the playback info is not read or
    // changed here.
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    // Header data is non-null, matching onRightButtonClicked for the same header type further
    // down.
    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onHeaderClicked(data)
    }

    // Type 6 header bottom-container button; the data may be null.
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    // Clicks on the whole type 9 bottom container and on its right button are separate callbacks;
    // the right button passes only its ButtonData.
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    // A click on the type 2 header and a click on its right button are separate calls with the
    // same nullable data.
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    // The type 4 header data is non-null for both the header click and its right-button click
    // below.
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }

    // Share button on a type 5 header; the data may be null.
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    // Clicks and impressions of the list action are separate methods with the same data type, so
    // the two kinds of events stay apart in the provider.
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    // The rail data must be non-null, while currentData is a View? rather than snippet data.
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, currentData: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, currentData)
    }

    // Type 32 action-button, body and second-image clicks are three methods taking the same
    // non-null data.
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    // The type 11 data may be null.
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    // Clicks on the body, the cross button and the top-right button, and the impression, each have
    // their own method with the same non-null type 33 data.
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

    // The bottom-button click carries the nullable type 10 data.
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    // Impressions and right-action clicks on the V2 type 14 data are separate methods.
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    // V2 type 15 has separate action, bottom-action and right-action callbacks, each with nullable
    // data.
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    // Takes non-null type 16 data, unlike most image-text click callbacks here.
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    // Type 18 click, impression and overlay-image click are three methods with the same nullable
    // data.
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    // Image-text click callbacks from here on take nullable data; a null click is not filtered
    // here.
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    // Type 21 click and impression are separate methods.
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    // Type 22 click and impression are separate methods.
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    // Reports an item click inside the type 26 snippet; the data may be null.
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    // Type 43 clicks carry only the action, not the snippet data, unlike the neighbouring
    // image-text click callbacks.
    override fun onImageTextType43Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(actionData)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    // The argument is V2 type 10 data, passed as received.
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    // Receives only the rail's action, which may be null.
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    // Animation start and finish are separate callbacks; this class does not track whether an
    // animation is running.
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    // Only the button's data is passed, not the rail data.
    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    // The action is non-null.
    override fun onInstructionListingBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    // onItemClicked has two overloads, chosen at compile time by argument type: rail items here
    // and multi-scroll items below. Neither accepts null.
    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    // onLeftImageClicked is overloaded for type 1 and type 2 crystal data; both overloads take
    // non-null arguments.
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    // In a call to onMenuItemDescriptionExpanded(null), only the ImageTextSnippetDataType38?
    // overload below accepts null, so that overload is chosen.
    override fun onMenuItemDescriptionExpanded(leftImageData: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(leftImageData)
    }

    override fun onMenuItemDescriptionExpanded(leftImageData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(leftImageData)
    }

    // The action comes first and the snippet data second; both may be null.
    override fun onMultilineButtonClicked(action: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(action, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    // Only the bottom-container button's data is passed, not the type 2 snippet data.
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    // Order history type 1 has separate callbacks for the snippet, its right button, its status
    // and a long press on its title container.
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    // A long press is reported separately from clicks, with the same nullable snippet data.
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    // The snippet data comes first and the action second, the reverse of several other
    // two-argument callbacks here.
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }

    // The rating is an Int with no range check, passed after the data and the click action.
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickAction, rating)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    // Same argument order as the button callback above: data, then action.
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }

    // The orientation arrives as a String? and is not parsed here.
    override fun onOrientationSettingClicked(orientation: String?) {
        snippetInteractionProvider.onOrientationSettingClicked(orientation)
    }

    // The View is non-null and is not kept after the call.
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    // oldPosition and newPosition arrive in that order, and equal values are not filtered out
    // here.
    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(oldPosition, newPosition, data)
    }

    // The know-more data may be null.
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    // Apply and code-tap on a promo card are separate callbacks with the same nullable data.
    override fun onPromoApplyClicked(data: PromoCardData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }

    override fun onPromoCodeTapped(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    // Promo removal takes promo strip data, not card data.
    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    // text is the raw input, possibly null or blank; no trimming or validation happens here.
    override fun onPromoTextInputApplyClick(item: PromoInputData?, text: String?) {
        snippetInteractionProvider.onPromoTextInputApplyClick(item, text)
    }

    // A button click and a change in selection on the type 3 radio button are separate callbacks
    // with the same nullable data.
    override fun onRadioButtonSnippet3ButtonClicked(zRadioButton3Data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(zRadioButton3Data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(zRadioButton3Data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(zRadioButton3Data)
    }

    // Receives only the rating info action.
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    // Non-null type 4 restaurant card data.
    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4) {
        snippetInteractionProvider.onResCardType4SnippetClicked(data)
    }

    // The tip data is non-null; reset logic lives with the provider.
    override fun onResetClick(tipData: CartTipSnippetData) {
        snippetInteractionProvider.onResetClick(tipData)
    }

    // action1 and action2 are separate nullable actions passed in order; either or both may be
    // null alongside the card data.
    override fun onRestaurantClick(data: ZResCardBaseData?, action1: ActionItemData?, action2: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, action1, action2)
    }

    // Takes no arguments, so what to retry is decided by the provider.
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(clickAction)
    }

    // Takes a nullable SectionHeaderVR.Data, while the matching onBottomButtonClicked overload
    // requires non-null.
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    // onRightButtonClicked is overloaded for header data and type 1 crystal data; neither overload
    // accepts null.
    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    // The action is non-null.
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    // The action comes before the savings snippet data, and both may be null.
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        currentData: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, currentData)
    }

    // Button clicks and snippet clicks on a scratch card are separate callbacks with the same
    // nullable data.
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    // Search bar data may be null; no search is started here.
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    // trackClick is typed Unit, so its value is always Unit; any work in the expression the caller
    // passes has already run before this method is entered.
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    // Share and copy on the share snippet are separate callbacks with the same nullable data.
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    // The side arrives as a String? and is not parsed here.
    override fun onSideSettingClicked(side: String?) {
        snippetInteractionProvider.onSideSettingClicked(side)
    }

    // Despite the name extraData, this is the tag's non-null action.
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSnippet37BottomButtonClicked(
        data: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    // onSnippetClicked has three overloads. Type 12 takes non-null data, while types 15 and 24
    // take nullable data, so a bare null argument is ambiguous between those two and needs a cast.
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    // Dismissal of a type 24 snippet is reported separately from its click; the view is not
    // removed here.
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    // Type 32 bottom-button, bottom-right-button and body clicks are three methods with the same
    // nullable data.
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    // The action is non-null and comes before the nullable type 37 data.
    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData,
        data: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(
        item: ActionItemData?,
        imageTextSnippetType37Data: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(item, imageTextSnippetType37Data)
    }

    // Only the action of the type 37 timer reaches the provider when it ends.
    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    // callBack is handed to the provider and never invoked in this class, so whether and when the
    // toggle result is reported depends on the provider.
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    // Receives only the clicked item's action.
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSuffixButtonClicked(v: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(v)
    }

    // The View is non-null; the switch data may be null.
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    // The scroll state is a raw Int passed without mapping.
    override fun onTabLayoutScrolled(state: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(state)
    }

    // onTabSelected is overloaded for TabSnippetData and OOSTabSnippetData. Both overloads take
    // the same two Int positions first, and neither data type accepts null.
    override fun onTabSelected(position: Int, positionY: Int, data: TabSnippetData) {
        snippetInteractionProvider.onTabSelected(position, positionY, data)
    }

    override fun onTabSelected(position: Int, positionY: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(position, positionY, data)
    }

    // position is an Int?, so null reaches the provider when the caller has no position; no bounds
    // check is made here.
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        data: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, data, position)
    }

    // Unselection has no position argument, unlike the item-click callback above.
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, data: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, data)
    }

    // Type 1, type 2 and type 3 tag layouts each have their own callback with nullable data.
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    // The button inside the type 3 text button and the whole snippet are separate callbacks, each
    // taking only an action.
    override fun onTextButtonType3ButtonClicked(action: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(action)
    }

    override fun onTextButtonType3Clicked(action: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(action)
    }

    // The View is non-null and the renderer data is optional.
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    // Takes non-null type 10 text data, unlike the nullable type 13 data below.
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(textSnippetType13Data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(textSnippetType13Data)
    }

    // Type 2 text snippets pass only an action.
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    // The callback is passed on and not called here; the provider decides when the API result is
    // reported.
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }

    // The rating is an Int with no range check.
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    // The timeline container button passes only its ButtonData, and the footer icon passes only
    // its action.
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    // The four arguments reach the provider in the order received: action, current timeline data,
    // checked state, tag id.
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        currentData: TimelineDataType1?,
        isChecked: Boolean,
        tagId: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            data,
            currentData,
            isChecked,
            tagId
        )
    }

    // Only the action of the finished timer is passed on.
    override fun onTimerFinish(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionData)
    }

    // pillText and position are passed as given; the position is not checked against any list size
    // here.
    override fun onTipPillClick(pillText: String?, position: Int) {
        snippetInteractionProvider.onTipPillClick(pillText, position)
    }

    // isChecked is a Boolean?, so it carries three states, and null is not mapped to false here.
    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isChecked)
    }

    // tip is a Double and reaches the provider without rounding, followed by the data, the
    // position and isApiCall; a tip of 20.0 at position 1 with isApiCall true arrives as exactly
    // those values.
    override fun onTipsClick(tip: Double, data: CartTipSnippetData, position: Int, isApiCall: Boolean) {
        snippetInteractionProvider.onTipsClick(tip, data, position, isApiCall)
    }

    // Type 1 tip snippets have separate apply, checkbox, pill-click, custom-tip, reset and
    // keyboard callbacks.
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, clickAction: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, clickAction)
    }

    // The pill data and the entered text may both be null.
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, text)
    }

    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(clickAction)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    // The show flag is passed as given; no keyboard is opened or closed in this class.
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    // sourceId may be null and is passed after the toggle data.
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    // The left button passes a non-null action, while the right button below passes the whole
    // non-null vote snippet data.
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    // The anchor View is non-null and is passed on for the provider to position the tooltip
    // against; it is not stored here.
    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        snippetInteractionProvider.onTooltipIconClick(data, anchorView)
    }

    override fun onTrailingBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    // data is typed Any?, so the provider receives the object with no type narrowing.
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    // Type 29 button clicks pass only an action, while item clicks pass the snippet data.
    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    // isClickedFromInfoIcon is passed after the action and the data, so the provider can tell
    // info-icon clicks from body clicks.
    override fun onType36ItemClicked(
        item: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isClickedFromInfoIcon: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(item, data, isClickedFromInfoIcon)
    }

    // Decrement, failed increment and increment on type 36 are separate callbacks; no quantity is
    // kept in this class.
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    // Type 38 clicks, decrements and failed increments are separate callbacks with the same
    // nullable data.
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    // Type 39 has info, item and right-button clicks plus a view impression.
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    // The callback is passed on without being invoked here.
    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data, callback)
    }

    // The View is held only through a WeakReference, so the provider may find it already cleared
    // and get null from it.
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    // Stepper decrease and increase are separate callbacks; the count is not changed in this
    // class.
    override fun onType7SnippetStepperDecrease(textSnippetType7Data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(textSnippetType7Data)
    }

    override fun onType7SnippetStepperIncrease(textSnippetType7Data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(textSnippetType7Data)
    }

    // Base product card callbacks take non-null BaseProductCardData.
    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }

    // Null entries inside onAddToCartActions are kept here, unlike the mapNotNull filtering
    // applied to sticky snippets, so the provider receives them.
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData,
        onAddToCartActions: List<CalvizoGenericActionData?>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, onAddToCartActions)
    }

    // The same holds for onRemoveFromCartActions: null entries and a null list both reach the
    // provider.
    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData,
        onRemoveFromCartActions: List<CalvizoGenericActionData?>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(
            data,
            onRemoveFromCartActions
        )
    }

    override fun onTypeBaseProductCardVariantClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardVariantClicked(data)
    }

    // Button and icon taps on the same snippet are separate callbacks with the same non-null data.
    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeButtonClicked(data)
    }

    // Product card callbacks from here take nullable CartOrderItemData, unlike the base product
    // card callbacks above.
    override fun onTypeCardOrderItemClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeCardOrderItemClicked(data)
    }

    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(data)
    }

    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(data)
    }

    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(data)
    }

    override fun onTypeGridCategoryCardClicked(data: ImageTextSnippetDataTypeGridCategoryCard) {
        snippetInteractionProvider.onTypeGridCategoryCardClicked(data)
    }

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeIconClicked(data)
    }

    override fun onTypePillClicked(data: TextSnippetDataTypePill) {
        snippetInteractionProvider.onTypePillClicked(data)
    }

    override fun onTypeProductCardDisabledProductAdded(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardDisabledProductAdded(data)
    }

    override fun onTypeProductCardItemClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }

    override fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardNotifyMeClicked(data)
    }

    // Added and removed products are separate callbacks, and no cart count is updated in this
    // class.
    override fun onTypeProductCardProductAdded(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductAdded(data)
    }

    override fun onTypeProductCardProductRemoved(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductRemoved(data)
    }

    override fun onTypeProductCardVariantClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardVariantClicked(data)
    }

    override fun onTypeProductImageClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductImageClicked(data)
    }

    // A click on the promise time and a click on its subtitle-2 right icon are separate callbacks.
    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(data)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(data)
    }

    // Suggested keyword data may be null.
    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)
    }

    // Type 59 has separate callbacks for the body, its right button and each of its two right
    // icons.
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    // The stepper increment and the top-button click take the same nullable type 10 data.
    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    // A click on the whole V2 type 14 snippet is separate from a click on its subtitle tail
    // button.
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    // Stepper increment on V2 type 16; the count is not held here.
    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(
        data: V2ImageTextSnippetDataType17?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    // isSelected follows the data; the button-click and body-click callbacks take the same pair of
    // arguments.
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isSelected)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isSelected)
    }

    // Decrement and failed increment on V2 type 23 are separate callbacks.
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    // The type 30 button passes only an action, while the body click passes the snippet data.
    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    // Both type 37 callbacks receive only an action.
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    // Type 60 body clicks pass the item data, while right-button clicks pass the ButtonData and a
    // callback.
    override fun onV2ImageTextSnippetType60Clicked(itemData: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        callback: ApiCallActionListener?
    ) {
        // The callback is passed on and not invoked in this class.
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    // The action comes first and the type 65 data second, for both the button and the body
    // callbacks.
    override fun onV2ImageTextSnippetType65ButtonClicked(item: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(item: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(item, data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    // Item clicks pass the V2 type 13 data, while right-button clicks pass the ButtonData and a
    // String?.
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    // The second argument is a String?, not snippet data, and is passed as received.
    override fun onV2Type13RightButtonClicked(rightButtonData: ButtonData?, data: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(rightButtonData, data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    // videoData and message are both String? and are passed in that order.
    override fun onVideoCompleted(videoData: String?, message: String?) {
        snippetInteractionProvider.onVideoCompleted(videoData, message)
    }

    // The action comes before the showcase data, and both may be null.
    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        currentData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, currentData)
    }

    // Only the action reaches the provider when the video threshold is met.
    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    // promoCardListener is handed on and not called here.
    override fun onViewMoreClick(data: PromoCardData?, promoCardListener: PromoCardVH.PromoCardActionListener?) {
        snippetInteractionProvider.onViewMoreClick(data, promoCardListener)
    }

    // The action is passed before the view-pager snippet data.
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }

    // Only the action is passed when the input timer ends.
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    // tabId is a non-null String here, while the view-pager variant further down takes a nullable
    // tabId, so plan-widget callers must supply a tab id.
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        tabTitle: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data,
            tabId,
            tabTitle
        )
    }

    // The same non-null tabId rule applies to item selection on the plan widget.
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, tabTitle: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, tabTitle)
    }

    // adapterPosition is passed as given and is not checked against list bounds here.
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        adapterPosition: Int
    ) {
        snippetInteractionProvider.onZRadioButtonChecked(data, adapterPosition)
    }

    // The action is non-null.
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    // The V2 type 18 and type 19 data may be null.
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    // Receives only the parent's click action, not the snippet data.
    override fun onZV2ImageTextSnippetType19ImageClicked(parentClickAction: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(parentClickAction)
    }

    // The View is non-null and the type 20 data is optional.
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    // A copy-icon click is reported separately from a body click; nothing is copied here.
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(
        data: ZV2ImageTextSnippetDataType22?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    // Stepper decrease and increase on V2 type 27 are separate callbacks with nullable data.
    override fun onZV2ImageTextSnippetType27StepperDecrease(
        item: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(
        item: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    // The View is non-null and is not kept after the call.
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    // The type 47 bottom button, the restaurant card and the top container each have their own
    // callback; the card click passes V2 type 2 data.
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    // The V3 type 19 data may be null.
    override fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(action: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(action)
    }

    // tabId here is nullable, unlike the plan-widget variant above.
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        tabTitle: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            tabTitle
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, tabTitle: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, tabTitle)
    }

    // The tooltip data is non-null, and the position is an Int passed without a bounds check.
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    // The title data may be null.
    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    // Auto-scroll state is not kept in this class; only the action is passed on.
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    // Video tracking calls take non-null BaseVideoData.
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    // position and duration are Longs passed without unit conversion; isMute and isLoop follow in
    // that order, matching trackPlay below.
    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isMute: Boolean,
        isLoop: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, position, duration, isMute, isLoop)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isMute: Boolean,
        isLoop: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, position, duration, isMute, isLoop)
    }

    // The order differs from trackPlay: here the mute flag comes before the duration.
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, duration: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, duration)
    }

    // resolution is a non-null String passed as received.
    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    // The tracking list may be null or empty and is not filtered here.
    override fun trackVideoShowcaseClicked(
        trackingData: List<TrackingData>?,
        videoDuration: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, videoDuration)
    }

    // The enabled flag is passed as given.
    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    // The item id and the auto-scroll flag may both be null.
    override fun updateCarousalGalleryCurrentItemId(
        currentItemId: String?,
        isFromAutoScroll: Boolean?
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(
            currentItemId,
            isFromAutoScroll
        )
    }

    // newPosition comes before switcherId, which may be null.
    override fun updateCurrentSwitcherPosition(newPosition: Int, switcherId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(newPosition, switcherId)
    }

    // V2 types 44, 53 and 56 each have one snippet-click callback with nullable data.
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    // Returns a non-null Boolean straight from the provider; this class does not record whether
    // playback ended.
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

}
