/*
 * Backs a generic bottom sheet with a ViewModel that turns a QdGenericBottomSheetData into
 * observable content and relays snippet interactions to a CalvizoSnippetInteractionProvider.
 * Content flows one way: loadBottomSheetContent reads the data given to the constructor, flattens
 * its items into pageContent and publishes up to two bottom buttons and a styled bottom text
 * through LiveData that a view observes. Interactions flow the other way: the view calls the on…,
 * handle… and track… methods, and each passes its arguments unchanged to the provider, returning
 * the provider's result where the method has one. Besides the sheet data, the class holds only its
 * LiveData, two button flags and voteApiHelperData. The nested factory builds it so a
 * ViewModelProvider can keep one instance per store and key.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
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
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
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
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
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
import java.util.ArrayList

/**
 * Built from sheet data, which may be null, and the provider that does the interaction work.
 * BaseCalvizoSnippetInteractionProvider is implemented by delegation to that same provider, so any
 * member of it not overridden below also reaches the provider. The explicit overrides take
 * precedence over the generated delegates but call the same object, so behaviour matches either
 * way. A change to one forwarder's body changes only that call. Removing an override of a member
 * of the delegated interface falls back to the delegate rather than breaking the build.
 */
class GenericBottomSheetVMImpl(
    private var bottomSheetData: QdGenericBottomSheetData?,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
) : ViewModel(), BottomSheetDataSource, BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Emits the first bottom button. Only loadBottomSheetContent writes it, and it assigns
     * bottomSheetData's bottomButton even when that is null, so observers may receive null as a
     * real emission.
     */
    override val bottomButtonLD: MutableLiveData<ButtonData?> = MutableLiveData()
    /**
     * Mirrors bottomButtonLD for the second button, filled from bottomButton2 in the same call and
     * likewise able to carry null.
     */
    override val bottomButton2LD: MutableLiveData<ButtonData?> = MutableLiveData()
    /**
     * Starts as a pair of two nulls. As a public var it can be replaced from outside with an
     * ActionItemData and a String, and the pair is swapped as a whole rather than edited in place.
     */
    var voteApiHelperData: Pair<ActionItemData?, String?> = Pair(null, null)
    /**
     * Read-only window on the private bottomSheetData. Each read returns the field's current
     * value, not a snapshot taken at construction.
     */
    val getBottomSheetData: QdGenericBottomSheetData?
        get() = bottomSheetData

    /**
     * Publishes the sheet in a fixed order: button flags, then pageContent, then the two buttons,
     * then the bottom text. It does anything only when both bottomSheetData and its items are
     * non-null. Otherwise it returns without touching a flag or a LiveData, so on a first call
     * observers get nothing at all. It uses LiveData setValue and therefore has to run on the main
     * thread. Calling it again rebuilds the list from scratch and emits every value again.
     */
    override fun loadBottomSheetContent() {
        // items is captured once by let, so the loop walks this list. The button and text reads
        // further down go through bottomSheetData?. again instead of using a local.
        bottomSheetData?.items?.let { items ->
            if (bottomSheetData?.bottomButton != null) {
                // These flags are only ever set to true here. A later call whose data has no
                // button leaves an earlier true in place, because nothing in this class sets them
                // back to false.
                bottomButtonExists = true
            }
            if (bottomSheetData?.bottomButton2 != null) {
                bottomButton2Exists = true
            }
            // List responses are flattened into their items; any other snippet is added as is.
            val data = mutableListOf<UniversalRvData>()
            // The input order is kept: each item's output is appended at the end, so a list
            // response's children appear together at that response's position. Example: items
            // holding a list response with itemList a, b, followed by a plain snippet c, gives a,
            // b, c. An empty items list gives an empty list, and that empty list is still
            // published.
            items.forEach {
                // snippetData is the only field of each item this method reads. Any other item
                // fields have no effect on the published content.
                val snippet = it.snippetData
                // Because of the star projection, the is test checks only the outer type. The
                // element type of the inner list is not checked at this point.
                if (snippet is SnippetItemListResponse<*>) {
                    val snippetList = snippet.itemList
                    // A null itemList adds nothing for that item, so a list response without a
                    // list drops out of the sheet instead of failing. An empty itemList has the
                    // same effect.
                    snippetList?.forEach { item ->
                        data.add(item)
                    }
                } else {
                    // Any other snippet goes through an as cast. A null snippetData, or one of a
                    // type that isn't UniversalRvData, throws here. The exception stops the load
                    // before any LiveData below is set, so observers keep their previous values.
                    data.add(snippet as UniversalRvData)
                }
            }
            // Assigns a new list object on every call, so observers that compare references see a
            // change even when the contents are equal. setValue notifies active observers
            // synchronously, so they receive the content before the button LiveData below is
            // updated.
            pageContent.value = data
            bottomButtonLD.value = bottomSheetData?.bottomButton
            bottomButton2LD.value = bottomSheetData?.bottomButton2
            // The bottom text is wrapped even when bottomText is null. Text type 22 and the
            // themeColor500 attribute are fixed here and not read from the data, so a styling
            // change for this text belongs at this call.
            bottomTextLD.value =
                ZTextData.create(
                    type = 22,
                    textData = bottomSheetData?.bottomText,
                    colorAttr = R.attr.themeColor500
                )
        }
    }

    /**
     * Holds the flattened snippet list and has no value until loadBottomSheetContent gets past its
     * null checks. It is declared after that method, but every property here has an initializer
     * that runs during construction, before any method can be called.
     */
    override val pageContent: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    /**
     * Report whether the last load that had items found a first or second button. Both start
     * false, and as public vars they can also be changed from outside this class.
     */
    override var bottomButtonExists: Boolean = false
    override var bottomButton2Exists: Boolean = false
    /**
     * Carries the styled text built at the end of loadBottomSheetContent. Like the other LiveData
     * in this class, it has no value before that call.
     */
    override val bottomTextLD: MutableLiveData<ZTextData?> = MutableLiveData()
    /**
     * Forwarders from here on pass their arguments to snippetInteractionProvider unchanged and add
     * no logic of their own: no null checks, no tracking and no change to this ViewModel's state.
     * A null argument therefore reaches the provider as null.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * Type 29 item taps and button taps arrive on separate methods. The item tap passes the
     * snippet data, while the button tap passes only the ActionItemData.
     */
    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    /**
     * Both the action and the multiline snippet are passed, in the same order they arrive.
     */
    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data,type)
    }

    /**
     * One of two onTabSelected overloads. Kotlin picks this one when the third argument is
     * OOSTabSnippetData and the other when it is TabSnippetData, and each calls the matching
     * provider overload. index and subIndex are forwarded without range checks.
     */
    override fun onTabSelected(
        index: Int,
        subIndex: Int,
        data: OOSTabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(index, subIndex, data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Only the provider hears about this state change. Neither bottom button LiveData is touched
     * by it.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    /**
     * Paired with initActivity. The activity handed over there is never stored in this ViewModel,
     * so holding that reference and releasing it are both left to the provider.
     */
    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    /**
     * The tracking data travels beside the action and is neither read nor changed here.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Returns the provider's ArrayList itself. No copy is made in this method, so the caller gets
     * the same instance the provider returned.
     */
    override fun getLatestConfig(): ArrayList<String> {
        return snippetInteractionProvider.getLatestConfig()
    }

    /**
     * A null from the provider comes back to the caller as null.
     */
    override fun getPreviewImageUrl(): String? {
        return snippetInteractionProvider.getPreviewImageUrl()
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    /**
     * Unlike most forwarders, this one takes a non-null ActionItemData. Kotlin callers cannot pass
     * null, and a null from Java fails the generated parameter check before anything is forwarded.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(data: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(data)
    }

    /**
     * The whole list, or null, goes to the provider in one call. It is not iterated here or split
     * into one call per element.
     */
    override fun handleClickActionEvents(list: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(list)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        type: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, type)
    }

    /**
     * The activity goes straight to the provider. This ViewModel can outlive configuration
     * changes, and it keeps no activity reference of its own.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    /**
     * The nullable Boolean passes through untouched, so callers have to handle null as well as
     * true and false.
     */
    override fun isLandscapeMode(): Boolean? {
        return snippetInteractionProvider.isLandscapeMode()
    }

    /**
     * The provider's answer is the whole result. This class adds no rule of its own on whether a
     * new selection is allowed.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * shouldTrack is forwarded exactly as given.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, shouldTrack: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, shouldTrack)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * First of four onBottomButtonClicked overloads, taking ActionItemData?,
     * CrystalSnippetDataType1, V2ImageTextSnippetDataType10? and SectionHeaderVR.Data. The
     * argument's static type picks the overload. A bare null literal matches both nullable ones
     * and will not compile without a cast. This class does not link any of them to bottomButtonLD.
     */
    override fun onBottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    /**
     * Overload of onButtonClicked that also carries the timer snippet. The one-argument version
     * above sends only the action.
     */
    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, type)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    /**
     * The button press and the timer end are separate callbacks. This ViewModel runs no timer of
     * its own, so for both it only relays the event.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    /**
     * The optional AtomicTrackingInteraction is relayed together with the action and the gallery
     * data, in the order they arrive.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        interaction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, galleryData, interaction)
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        itemData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, itemData)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * Impression events like this one, and the Viewed and Impression methods further down, are
     * forwarded the same way as clicks. Nothing here filters out repeated views of the same data.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionItemData)
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }


    /**
     * The color, orientation and side settings each arrive as a nullable String. They are
     * forwarded without parsing or validation.
     */
    override fun onColorSettingClicked(color: String?) {
        snippetInteractionProvider.onColorSettingClicked(color)
    }

    /**
     * Decrement and increment both return the provider's Int?, which may be null. No count is kept
     * in this ViewModel.
     */
    override fun onCopyDecrementClicked(): Int? {
        return snippetInteractionProvider.onCopyDecrementClicked()
    }

    override fun onCopyIncrementClicked(): Int? {
        return snippetInteractionProvider.onCopyIncrementClicked()
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    /**
     * The checkbox state is forwarded as given and is not recorded here.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * position is forwarded without a bounds check, along with the review action and the snippet.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, position)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, position)
    }

    /**
     * The three CrystalSnippetDataType2 button callbacks take the same argument and differ only in
     * which provider method they call. The method, not the data, identifies the button that was
     * pressed.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    /**
     * Both arguments are non-null here, unlike the nullable ones in most neighbouring forwarders.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData,
        type: CrystalSnippetDataType6
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    /**
     * isChecked and isApplied are both Boolean and are passed in this order. Swapping them at a
     * call site would still compile.
     */
    override fun onCustomTipTapped(isChecked: Boolean, isApplied: Boolean) {
        snippetInteractionProvider.onCustomTipTapped(isChecked, isApplied)
    }

    /**
     * Delete and edit on a print item take the same nullable CartOrderItemData and reach different
     * provider methods.
     */
    override fun onDeletePrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onDeletePrintClicked(data)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEditPrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onEditPrintClicked(data)
    }

    /**
     * Takes a non-null ButtonData and forwards it as is.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter) {
        snippetInteractionProvider.onFooterClicked(footer)
    }

    /**
     * inputFieldText is forwarded as the same CharSequence object, not converted to a String. The
     * view, which may be null, is passed along with it.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
       snippetInteractionProvider.onFormActionButtonClicked(type,inputFieldText, view)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * Both the video data and the PlaybackInfo are non-null and are forwarded together in one
     * call.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onHeaderClicked(header: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onHeaderClicked(header)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    /**
     * Type 2 header taps are split into whole-header and right-button methods that take the same
     * argument.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    /**
     * The type 4 header callbacks require non-null SectionHeaderType4Data.
     */
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * The View may be null and is passed through as received. This ViewModel makes no calls on
     * views itself.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Three callbacks for V2ImageTextSnippetDataType32 cover the action button, the whole snippet
     * and the second image. ImageTextSnippetDataType32 further down is a different type with its
     * own callbacks.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * ImageTextSnippetDataType33 has four separate callbacks: click, cross button, impression and
     * top-right button. Each one takes the non-null snippet data.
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

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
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

    /**
     * Type 16 clicks require non-null data, while the other numbered image-text clicks around it
     * accept null.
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

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    /**
     * Each numbered image-text click forwarder below calls only the provider method of the same
     * name. A tap routed to the wrong type is therefore decided by the caller, not here.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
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

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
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

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    /**
     * Type 43 passes only an ActionItemData, with no snippet data.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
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

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    /**
     * Takes V2ImageTextSnippetDataType10 and forwards it to the provider method of the same name.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * Animation start and finish arrive as separate calls with the same data. Nothing here checks
     * that a finish follows a start.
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

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onInstructionListingBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    /**
     * Two onItemClicked overloads, one for RailItemsData and one for ZMultiScrollViewRvDataItem.
     * Each is chosen by the argument's static type.
     */
    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * onLeftImageClicked is overloaded for the Type1 and Type2 crystal snippets. Both overloads
     * take non-null data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * onMenuItemDescriptionExpanded is overloaded too: this one takes a non-null
     * ImageTextSnippetDataType36, and the next takes a nullable ImageTextSnippetDataType38.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    /**
     * A long press on the title container is its own callback and is not folded into the snippet
     * click above.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }

    /**
     * The action and the position are forwarded with the order snippet, and no range check is
     * applied to the position.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        position: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionItemData, position)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }

    override fun onOrientationSettingClicked(orientation: String?) {
        snippetInteractionProvider.onOrientationSettingClicked(orientation)
    }

    /**
     * The tapped view comes first and must be non-null. The snippet data that follows may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    override fun onPositionSelected(index: Int, subIndex: Int, data: ZTvSwitchDataWithEndText) {
       snippetInteractionProvider.onPositionSelected(index, subIndex, data)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    /**
     * Apply and tap take PromoCardData, while removal, below, takes CartPromoStripData.
     */
    override fun onPromoApplyClicked(data: PromoCardData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }

    override fun onPromoCodeTapped(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    /**
     * The typed text is forwarded untrimmed and unchecked, so an empty or null string reaches the
     * provider as given.
     */
    override fun onPromoTextInputApplyClick(data: PromoInputData?, text: String?) {
        snippetInteractionProvider.onPromoTextInputApplyClick(data, text)
    }

    /**
     * Works alongside isRadioButtonSnippet3NewSelectedValueAllowed above. This class keeps no
     * radio selection of its own.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onResCardType4SnippetClicked(type: V2RestaurantCardDataType4) {
        snippetInteractionProvider.onResCardType4SnippetClicked(type)
    }

    override fun onResetClick(tipData: CartTipSnippetData) {
        snippetInteractionProvider.onResetClick(tipData)
    }

    /**
     * The two actions keep their order: actionItemData first, then secondActionItemData.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        secondActionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData, secondActionItemData)
    }

    /**
     * Retry does not call loadBottomSheetContent, so the sheet's published content is not rebuilt
     * by this call.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    override fun onRightButtonClicked(header: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onRightButtonClicked(header)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    /**
     * trackClick has type Unit and carries no information. Any expression written for it at the
     * call site has already run before this method is entered.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onSideSettingClicked(side: String?) {
        snippetInteractionProvider.onSideSettingClicked(side)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Three onSnippetClicked overloads, for types 12, 15 and 24. Only the type 12 overload
     * requires non-null data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    /**
     * Dismissing a type 24 snippet does not remove it from pageContent. No forwarder changes the
     * list that loadBottomSheetContent published.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    /**
     * The action here is non-null and comes first, while the right-button method below takes a
     * nullable action.
     */
    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData,
        data: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is not invoked in this class. It is handed to the provider, so any caller
     * waiting on it depends on the provider calling it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * The view is required and comes first, while the ActionSnippetType4Data may be null.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onTabSelected(
        index: Int,
        subIndex: Int,
        data: TabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(index, subIndex, data)
    }

    /**
     * position is a nullable Int and reaches the provider as null when the caller has none.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position )
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        item: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
       snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    /**
     * The view is non-null, while the renderer data may be null.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The ApiCallActionListener is passed along and never called here, so its callbacks fire only
     * if the provider calls them.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, listener)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, position: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, position)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
       snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * Four arguments are forwarded in order: action, timeline data, the isSelected flag and the
     * text.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isSelected: Boolean,
        text: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, isSelected, text)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTipPillClick(pillText: String?, position: Int) {
        snippetInteractionProvider.onTipPillClick(pillText, position)
    }

    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isChecked)
    }

    /**
     * amount is a Double forwarded without rounding or range checks, so a negative or fractional
     * value reaches the provider as given. isCustom comes last.
     */
    override fun onTipsClick(amount: Double, data: CartTipSnippetData, position: Int, isCustom: Boolean) {
        snippetInteractionProvider.onTipsClick(amount, data, position,  isCustom)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, text)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * Keyboard visibility is reported to the provider only. This ViewModel changes no state of its
     * own.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isVisible)
    }

    /**
     * sourceId may be null and is forwarded with the toggle data.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * The left vote button passes a non-null ActionItemData, while the right button below passes
     * the whole ToggleVoteSnippetData.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
       snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * The anchor view is non-null and is handed over with the bill item data.
     */
    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        snippetInteractionProvider.onTooltipIconClick(data, anchorView)
    }

    override fun onTrailingBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    /**
     * Accepts Any?, so the compiler checks nothing about the item. The provider receives whatever
     * object the caller passed.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        isSelected: Boolean
    ) {
       snippetInteractionProvider.onType36ItemClicked(data, type, isSelected)
    }

    /**
     * Decrement, increment-failed and increment are three separate type 36 calls. No quantity is
     * tracked here.
     */
    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
       snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
       snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(type, listener)
    }

    /**
     * The view arrives in a WeakReference and is forwarded still wrapped, so this ViewModel never
     * holds a strong reference to it. The referent may already be cleared by the time the provider
     * reads it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }

    /**
     * The action list is nullable and so are its elements. Both are forwarded without filtering.
     */
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData,
        list: List<CalvizoGenericActionData?>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, list)
    }
    /**
     * Mirrors the add path above, with the same nullable action list.
     */
    override fun onTypeBaseProductCardProductRemoved(data: BaseProductCardData, list :List<CalvizoGenericActionData?>? ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, list)
    }

    override fun onTypeBaseProductCardVariantClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardVariantClicked(data)
    }

    override fun onTypeButtonClicked(icon: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeButtonClicked(icon)
    }

    override fun onTypeCardOrderItemClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeCardOrderItemClicked(data)
    }

    override fun onTypeCategoryGridClicked(grid: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(grid)
    }

    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(type)
    }

    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(type)
    }

    override fun onTypeGridCategoryCardClicked(card: ImageTextSnippetDataTypeGridCategoryCard) {
        snippetInteractionProvider.onTypeGridCategoryCardClicked(card)
    }

    override fun onTypeIconClicked(icon: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeIconClicked(icon)
    }

    override fun onTypePillClicked(pill: TextSnippetDataTypePill) {
        snippetInteractionProvider.onTypePillClicked(pill)
    }

    /**
     * These product-card callbacks take a nullable CartOrderItemData, unlike the
     * BaseProductCardData ones above, which require non-null data.
     */
    override fun onTypeProductCardDisabledProductAdded(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardDisabledProductAdded(data)
    }

    override fun onTypeProductCardItemClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }

    override fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardNotifyMeClicked(data)
    }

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

    override fun onTypePromiseTimeClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(time)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(time)
    }

    override fun onTypeSuggestedKeywordsItemClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(keywords)
    }

    /**
     * V2ImageTextSnippetDataType59 has four callbacks: click, right button, and two right icons.
     * Only the method name tells them apart.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * isSelected is forwarded alongside the type 23 data. The button callback and the snippet
     * callback take the same pair of arguments.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isSelected: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isSelected)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isSelected: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isSelected)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The listener goes to the provider with the ButtonData, and either one may be null.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, listener)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * Button and snippet clicks on type 65 both pass the action first and the snippet second.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /**
     * function1 is a String? and is passed through unchanged after the ButtonData.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, function1: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, function1)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    /**
     * The video id and event name go through as nullable strings without checks.
     */
    override fun onVideoCompleted(videoId: String?, eventName: String?) {
       snippetInteractionProvider.onVideoCompleted(videoId, eventName)
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        showcaseData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, showcaseData)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    /**
     * The PromoCardVH listener is forwarded, not called.
     */
    override fun onViewMoreClick(data: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?) {
        snippetInteractionProvider.onViewMoreClick(data, listener)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, snippetData)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * tabId is a non-null String here, while the ViewPager type 2 callbacks below accept null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        text: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, text)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, text: String?) {
       snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, text)
    }

    /**
     * position is forwarded as given, with no bounds check.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
       snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    /**
     * The view comes first and is non-null for both the type 20 and type 40 clicks.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
       snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV3ImageTextSnippetType19Clicked(type: V3ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        text: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, text)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, text: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, text)
    }

    /**
     * The tooltip data and position are forwarded. No tooltip is shown by this ViewModel itself.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
       snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    /**
     * Only the video data is passed, with no position.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * positionMs and durationMs are forwarded as milliseconds exactly as received, with no
     * clamping, so a position past the duration is not corrected here. trackPlay below takes the
     * same five arguments in the same order.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        positionMs: Long,
        durationMs: Long,
        isMuted: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, positionMs, durationMs, isMuted, isAutoPlay)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        positionMs: Long,
        durationMs: Long,
        isMuted: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, positionMs, durationMs, isMuted, isAutoPlay)
    }

    /**
     * The argument order differs from trackPlay and trackPause: isMuted comes before positionMs
     * here.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, positionMs: Long) {
       snippetInteractionProvider.trackSoundToggle(data, isMuted, positionMs)
    }

    /**
     * resolution is a non-null String and is forwarded with the lag position.
     */
    override fun trackVideoLag(data: BaseVideoData, positionMs: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, positionMs, resolution)
    }

    /**
     * The tracking list may be null and is forwarded with the position.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, positionMs: Long) {
       snippetInteractionProvider.trackVideoShowcaseClicked(list, positionMs)
    }

    /**
     * Changes neither bottomButtonLD nor bottomButton2LD. The enabled flag goes only to the
     * provider.
     */
    override fun updateButtonState(enabled: Boolean) {
        snippetInteractionProvider.updateButtonState(enabled)
    }

    /**
     * Both the item id and the selection flag are nullable and are forwarded as received.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, isSelected)
    }

    override fun updateCurrentSwitcherPosition(position: Int, text: String?) {
       snippetInteractionProvider.updateCurrentSwitcherPosition(position, text)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    /**
     * The provider's Boolean is the result, unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Lets a ViewModelProvider build this ViewModel with constructor arguments, which the bare
     * NewInstanceFactory cannot supply. It keeps the data and provider it was given and passes the
     * same two references to every instance it creates.
     */
    class GenericBottomSheetVMFactory(
        private val bottomSheetData: QdGenericBottomSheetData?,
        private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and returns a new GenericBottomSheetVMImpl cast to T.
         * ViewModelProvider calls create only when its store has no instance for the key. After a
         * configuration change, the existing ViewModel, still holding its original data, is
         * reused, and a factory built with fresh data is not consulted.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenericBottomSheetVMImpl(bottomSheetData,
                snippetInteractionProvider) as T
        }
    }

}
