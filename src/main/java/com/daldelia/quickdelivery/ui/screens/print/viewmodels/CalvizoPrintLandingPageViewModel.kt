/*
 * Backs the print landing screen. The base holder loads a PrintActivityResponse through the
 * repository, and after each load onPostHandleResult reads the first widget's type into
 * isNonAvailable. uploadFile wraps a UriRequestBody in a multipart part and sends it with fileType
 * on an IO coroutine. The response lands in uploadedFile, or uploadExceptionHandler raises
 * isUploadError. Snippet callbacks carry no logic here: every one is handed to
 * snippetInteractionProvider with its arguments in the same order, and any return value comes
 * straight back.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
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
import com.daldelia.quickdelivery.service.api.PrintApi
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.models.UploadFileResponse
import com.daldelia.quickdelivery.ui.screens.print.repositories.PrintLandingRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UriRequestBody
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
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
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import java.lang.ref.WeakReference

/**
 * View model for the print landing page. It also implements BaseCalvizoSnippetInteractionProvider,
 * but every callback is forwarded unchanged to snippetInteractionProvider, so snippets bound to
 * this view model reach whatever provider was passed in. The repository is passed twice to the
 * base class, which takes it in two separate parameters.
 */
class CalvizoPrintLandingPageViewModel(
    private val calvizoLandingPageRepository: PrintLandingRepository,
    val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<PrintActivityResponse>(calvizoLandingPageRepository, calvizoLandingPageRepository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * Created with no initial value, so observers receive nothing until a Uri is set or posted on
     * it.
     */
    val fileUriObserver: MutableLiveData<Uri> = MutableLiveData()
    /**
     * The IO coroutine in uploadFile writes this with postValue, one response per completed
     * upload. It starts empty, so observers attached before any upload see no value, and each
     * later response replaces the previous one.
     */
    val uploadedFile: MutableLiveData<UploadFileResponse> = MutableLiveData()
    /**
     * Passed as the second argument of uploadPrintFile, and null is sent as null. The launched
     * coroutine reads this field only when it starts running, so a change made just after calling
     * uploadFile can still reach that upload.
     */
    var fileType: String? = null

    /**
     * Holds no value until a response arrives whose first object has type 26 or 222. A response
     * that starts with any other type, or has no objects, leaves the previous value in place.
     */
    val isNonAvailable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts at false, so an observer gets a definite value at once. Within this class only
     * uploadExceptionHandler writes it, and only with true, so this class does not move it back to
     * false after a later successful upload.
     */
    val isUploadError: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Launches the upload and returns at once. Callers get the outcome by observing uploadedFile
     * for a response and isUploadError for a failure. Each call launches its own coroutine, so two
     * quick calls make two uploads whose responses may be posted in either order.
     */
    fun uploadFile(contentUriRequestBody: UriRequestBody) : UploadFileResponse? {
        // Dispatchers.IO keeps the network call off the main thread. Adding uploadExceptionHandler
        // to the context is what turns an exception thrown inside this block into the
        // isUploadError flag instead of a failure that propagates.
        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + uploadExceptionHandler) {
            // Read inside the coroutine, not at call time. The type sent is whatever fileType
            // holds when the block starts on the IO thread.
            val type = fileType
            val path: String = contentUriRequestBody.contentUri.path ?: ""
             // Builds a form-data part whose field name is file, whose filename is the path above,
             // and whose body is contentUriRequestBody as passed in.
             val body = MultipartBody.Part.createFormData(
                "file", path, contentUriRequestBody)
            // Suspends until the service returns. If it throws, the postValue below is skipped and
            // the exception handler posts the error flag instead.
            val response = calvizoLandingPageRepository.service.uploadPrintFile(body, type)
            // postValue is needed because this runs on an IO thread, not the main thread. LiveData
            // can merge several posts made before the main thread handles them, so an observer may
            // see only the latest response.
            uploadedFile.postValue(response)
        }
        // This runs before the launched coroutine has done its work, so every call returns null
        // whatever the upload's outcome.
        return null
    }

    /**
     * Declared after uploadFile, but property initializers all run during construction, so the
     * handler exists before any call to uploadFile can be made. Both lambda parameters are
     * ignored: observers learn that an upload failed but not the context or the throwable.
     */
    val uploadExceptionHandler = ExceptionHandlerHelper.createHandler { _, _ ->
        isUploadError.postValue(true)
    }

    /**
     * Runs after the base holder has a load result. Both response and type may be null, and only
     * the response's first object decides the availability flag.
     */
    override suspend fun onPostHandleResult(
        response: PrintActivityResponse?,
        type: ApiRequestType?
    ) {
        // The base handling runs first, so the base holder has processed this response before
        // isNonAvailable is posted. Moving this call below the checks would post the flag before
        // that handling.
        super.onPostHandleResult(response, type)
        // Widget type 26 marks printing as unavailable, 222 as available.
        if(response?.objects?.getOrNull(0)?.type == 26) {
            // An empty or null objects list makes getOrNull(0) return null, so neither branch runs
            // and nothing is posted. postValue is used because this suspend function is not
            // guaranteed to run on the main thread.
            isNonAvailable.postValue(true)
        }
        else if(response?.objects?.getOrNull(0)?.type == 222) {
            // Reached only when the first object's type is 222. The first element alone decides
            // the flag, so a list starting with 222 counts as available even if a later object has
            // type 26.
            isNonAvailable.postValue(false)
        }
    }


    /**
     * The capitalized name must match the interface member exactly for override to compile.
     * Renaming it here would break the override rather than add a new callback.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * isValid goes to the provider unchanged. This view model holds no button state of its own, so
     * the provider's handling alone decides what the bottom button shows.
     */
    override fun changeZInputType4BottomButtonState(isValid: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isValid)
    }

    /**
     * No field of this view model changes here. Any activity reference set up through initActivity
     * is the provider's to release.
     */
    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    /**
     * Both the action and the tracking data may be null and are passed without a check, so null
     * handling is entirely the provider's.
     */
    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(action, trackingData)
    }

    /**
     * The deeplink string is neither parsed nor validated here, and a null deeplink reaches the
     * provider as null.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Hands back the provider's list object itself, with no copy made here. A caller that changes
     * the list changes the same object the provider returned.
     */
    override fun getLatestConfig(): ArrayList<String>? {
        return snippetInteractionProvider.getLatestConfig()
    }

    /**
     * A null from the provider reaches the caller as null; no default URL is supplied in this
     * method.
     */
    override fun getPreviewImageUrl(): String? {
        return snippetInteractionProvider.getPreviewImageUrl()
    }

    /**
     * Accordion type 3 tap data is nullable and goes to the provider without unwrapping; any
     * expand or collapse state lives outside this view model.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    /**
     * Same pattern as the type 3 accordion above, but for the type 5 data class; the two are
     * separate overrides because their parameter types differ.
     */
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    /**
     * The parameter is non-null, so Kotlin callers cannot pass null, and a Java caller that does
     * is stopped by Kotlin's parameter check before the forward runs.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Non-null variant of the click-action path; the nullable single-action and list variants
     * follow as separate members with different names.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * Accepts a null action and passes it on; whether a null is ignored is up to the provider.
     */
    override fun handleClickActionEvent(actionData: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(actionData)
    }

    /**
     * The whole list, whether null, empty or full, is handed over in one call. This method does
     * not iterate it or fire its actions one by one.
     */
    override fun handleClickActionEvents(actionData: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(actionData)
    }

    /**
     * Form field data is non-null here and is passed without reading any of its values.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * Type 16 tap data may be null; stepper increments for the same snippet arrive through a
     * separate callback further down.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    /**
     * The button data comes before the snippet data, and the forward keeps that order. Because the
     * two types differ, swapping them would not compile.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(buttonData: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(buttonData, snippetData)
    }

    /**
     * The activity is passed on and kept in no field of this view model, so this class holds no
     * reference that would keep the activity alive.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    /**
     * Returns Boolean?, so callers must handle null, which passes straight through from the
     * provider.
     */
    override fun isLandscapeMode(): Boolean? {
        return snippetInteractionProvider.isLandscapeMode()
    }

    /**
     * The provider's answer on whether the new value may be selected is returned as is. This
     * method adds no rule of its own and does not change any selection.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newValue)
    }

    /**
     * The type 1 accordion data is non-null here, unlike the nullable type 3 and type 5 taps
     * above.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * The first and second action-item callbacks are distinct members, so the provider can react
     * to each slot separately even though both take the same nullable type.
     */
    override fun onActionItem1Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionData)
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionData)
    }

    /**
     * isChecked is forwarded as received; this view model does not keep a checked state to compare
     * it against.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isChecked: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isChecked)
    }

    /**
     * Action snippet type 3's button data is nullable and forwarded without inspection.
     */
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItemData)
    }

    /**
     * Background action button clicks carry a nullable action that this class does not read.
     */
    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    /**
     * First of four onBottomButtonClicked overloads; Kotlin picks one by the argument's static
     * type. A bare null literal is ambiguous between this one and the
     * V2ImageTextSnippetDataType10? overload, so such a call needs a cast.
     */
    override fun onBottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The non-null CrystalSnippetDataType1 overload forwards to the provider's overload of the
     * same type, which overload resolution picks from the parameter's type.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The nullable V2 type 10 overload; with a typed variable as argument there is no ambiguity
     * with the ActionItemData? overload.
     */
    override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(snippetData)
    }

    /**
     * The SectionHeaderVR.Data overload is non-null, so it is never a candidate for a null
     * argument.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Bottom-container clicks use a separate name from the bottom-button overloads, so no overload
     * resolution is involved.
     */
    override fun onBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    /**
     * The one-argument onButtonClicked; the two-argument overload below additionally carries timer
     * snippet data.
     */
    override fun onButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(buttonData)
    }

    /**
     * Adds the type 2 timer snippet alongside the button data. Both are nullable and keep their
     * order in the forward.
     */
    override fun onButtonClicked(
        buttonData: ActionItemData?,
        snippetData: TimerSnippetDataType2?
    ) {
        snippetInteractionProvider.onButtonClicked(buttonData, snippetData)
    }

    /**
     * The calculation item may be null and is forwarded without reading any amount from it.
     */
    override fun onCalculationItemClick(itemData: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(itemData)
    }

    /**
     * Cancel-order timer data is non-null for button clicks and for the end event below, while the
     * snippet click takes a nullable action instead.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    /**
     * Forwards the timer-end event; nothing in this view model starts, stops or restarts a timer.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    /**
     * The snippet click carries only a nullable action, not the timer data itself.
     */
    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    /**
     * All three arguments, including the tracking interaction, are nullable and are forwarded in
     * their original order.
     */
    override fun onCarouselBottomRightTagClicked(
        buttonData: ActionItemData?,
        snippetData: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(buttonData, snippetData, trackingInteraction)
    }

    /**
     * Close-icon clicks carry the button and gallery data but no tracking interaction, unlike the
     * bottom-right tag callback above.
     */
    override fun onCarouselCloseIconClicked(
        buttonData: ActionItemData?,
        snippetData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(buttonData, snippetData)
    }

    /**
     * snippetData is typed as the broad UniversalRvData, so any row data can arrive; no type check
     * narrows it here.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        buttonData: ActionItemData?,
        snippetData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(buttonData, snippetData)
    }

    /**
     * A single gallery item, not the whole gallery, is forwarded, and it may be null.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * Gallery view events carry the whole gallery data, unlike the single-item click above.
     */
    override fun onCarouselGalleryViewed(actionData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(actionData)
    }

    /**
     * Carries no arguments; any reaction to a carousel touch, such as pausing auto-scroll, is the
     * provider's.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The delivery instruction data is non-null while the accompanying action is nullable; both go
     * on in the same order.
     */
    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionData)
    }

    /**
     * Snippet-level click with only the non-null instruction data and no action.
     */
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    /**
     * The promo strip data may be null; removing a promo goes through onPromoRemoveClicked with
     * the same data type.
     */
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    /**
     * Checkbox state changes arrive as a nullable action, not as a Boolean, so the new state must
     * be read from that action if needed.
     */
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(actionItemData)
    }

    /**
     * Collapsible item data may be null and is forwarded as received.
     */
    override fun onCollapsibleItemClicked(action: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(action)
    }

    /**
     * The colour arrives as a free-form nullable string and is not validated or parsed here.
     */
    override fun onColorSettingClicked(color: String?) {
        snippetInteractionProvider.onColorSettingClicked(color)
    }

    /**
     * Returns the provider's copy count, or null, unchanged. No lower bound such as one copy is
     * applied in this class.
     */
    override fun onCopyDecrementClicked(): Int? {
        return snippetInteractionProvider.onCopyDecrementClicked()
    }

    /**
     * Mirror of the decrement callback; no upper limit on the count is enforced here.
     */
    override fun onCopyIncrementClicked(): Int? {
        return snippetInteractionProvider.onCopyIncrementClicked()
    }

    /**
     * Copy taps on the share snippet are separate from share-button taps, which reach
     * onShareButtonTapped.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    /**
     * The checkbox's new state arrives as a plain Boolean and is forwarded without being stored.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    /**
     * Non-null crystal type 1 data; the left image, right button and bottom button of the same
     * snippet have their own overloads.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * rating is a raw Int with no range check here, so any value the caller passes reaches the
     * provider.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        itemData: PostOrderReviewActionData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(itemData, snippetData, rating)
    }

    /**
     * Same three-argument shape as the star-bar callback, but its first argument is an
     * ActionItemData rather than review action data.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(actionData, snippetData, rating)
    }

    /**
     * The first, mid and second button callbacks of crystal type 2 each get the non-null snippet
     * data, so the provider decides by which method is called, not by a field.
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

    /**
     * Crystal type 6 click; its right-item click below also passes the action that was tapped.
     */
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    /**
     * The action data comes first and the snippet data second, and both are non-null.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        actionData: ActionItemData,
        resButtonData: CrystalSnippetDataType6
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(actionData, resButtonData)
    }

    /**
     * The V2 crystal type 2 click passes only a nullable action, not snippet data.
     */
    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(actionData)
    }

    /**
     * isSelected comes before isVisible; both are Booleans, so swapping them would still compile
     * and go unnoticed.
     */
    override fun onCustomTipTapped(isSelected: Boolean, isVisible: Boolean) {
        snippetInteractionProvider.onCustomTipTapped(isSelected, isVisible)
    }

    /**
     * Forwarding a delete leaves uploadedFile, fileType and isUploadError untouched; any update to
     * this view model's state after a delete must come from elsewhere.
     */
    override fun onDeletePrintClicked(actionData: CartOrderItemData?) {
        snippetInteractionProvider.onDeletePrintClicked(actionData)
    }

    /**
     * Signals that a detail-page animation finished; no state in this class waits on it.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * The edit action may be null and is forwarded without a check.
     */
    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    /**
     * Like the delete callback above, editing a print item does not touch this view model's upload
     * state.
     */
    override fun onEditPrintClicked(actionData: CartOrderItemData?) {
        snippetInteractionProvider.onEditPrintClicked(actionData)
    }

    /**
     * Error-button data is non-null; retrying a load goes through onRetryClicked, not through this
     * method.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Expandable text data may be null; this class does not track whether the text is expanded.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * Favourite toggles on type 38 carry nullable snippet data and are forwarded as is.
     */
    override fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(snippetData)
    }

    /**
     * The focus flag is forwarded; no field here remembers the current focus.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * Footer data is non-null; header clicks use onHeaderClicked with the header data type.
     */
    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter) {
        snippetInteractionProvider.onFooterClicked(data)
    }

    /**
     * inputFieldText is a CharSequence rather than a String, so the provider receives whatever
     * text object the view held. The View may also be null.
     */
    override fun onFormActionButtonClicked(
        actionData: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        view: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(actionData, inputFieldText, view)
    }

    /**
     * Focus on the form's edit text passes only the nullable form data, not the view.
     */
    override fun onFormSnippetEditTextHasFocus(actionData: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(actionData)
    }

    /**
     * Both the video data and the playback info are non-null, so the position to resume from
     * always comes with the request.
     */
    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * Header clicks and right-button clicks on the same header type go to separate callbacks.
     */
    override fun onHeaderClicked(headerData: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onHeaderClicked(headerData)
    }

    /**
     * Header type 6's bottom container button forwards the whole nullable header data.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(
        actionData: HeaderSnippetDataType6?
    ) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(actionData)
    }

    /**
     * A container click on header type 9 forwards the header data, while its right-button click
     * below forwards only the button data.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    /**
     * The header type 2 body click and right-button click pass the same nullable data, so only the
     * method used tells them apart.
     */
    override fun onHeaderType2Clicked(headerData: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(headerData)
    }

    override fun onHeaderType2RightButtonClicked(headerData: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(headerData)
    }

    override fun onHeaderType3Clicked(headerData: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(headerData)
    }

    /**
     * Header type 4 data is non-null, unlike header types 2 and 3.
     */
    override fun onHeaderType4Clicked(headerData: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4Clicked(headerData)
    }

    override fun onHeaderType4RightButtonClicked(headerData: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(headerData)
    }

    /**
     * Share button taps on header type 5 forward the nullable header data.
     */
    override fun onHeaderType5ShareButtonClicked(actionData: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(actionData)
    }

    /**
     * Horizontal list actions have separate click and view callbacks taking the same nullable
     * data.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * The View may be null, so the provider cannot assume it has an on-screen view to measure.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * V2 type 32 has three non-null callbacks, for the action button, the whole snippet and the
     * second image.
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

    /**
     * Type 11 click data may be null.
     */
    override fun onImageTextSnippetType11Click(itemData: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(itemData)
    }

    /**
     * Type 33 has four non-null callbacks: click, cross button, impression and top-right button.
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

    /**
     * Type 10's bottom button click forwards nullable snippet data.
     */
    override fun onImageTextType10BottomButtonClick(itemData: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(itemData)
    }

    /**
     * V2 type 14 impressions are forwarded the same way as its clicks; no de-duplication of
     * repeated impressions happens here.
     */
    override fun onImageTextType14V2Impression(itemData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(itemData)
    }

    override fun onImageTextType14V2RightActionClick(itemData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(itemData)
    }

    /**
     * V2 type 15 has three distinct action callbacks, main, bottom and right, each with the same
     * nullable data.
     */
    override fun onImageTextType15V2ActionClick(itemData: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(itemData)
    }

    override fun onImageTextType15V2BottomActionClick(itemData: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(itemData)
    }

    override fun onImageTextType15V2RightActionClick(itemData: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(itemData)
    }

    /**
     * Type 16 data is non-null here, unlike most image-text clicks.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(itemData: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(itemData)
    }

    /**
     * Type 18 has separate callbacks for the click, the impression and the overlay-image click.
     */
    override fun onImageTextType18Click(itemData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(itemData)
    }

    override fun onImageTextType18Impression(itemData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(itemData)
    }

    override fun onImageTextType18OverlayImageClick(itemData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(itemData)
    }

    /**
     * V1 and V2 type 1 clicks are separate methods with distinct data classes.
     */
    override fun onImageTextType1Click(itemData: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(itemData)
    }

    override fun onImageTextType1V2Click(itemData: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(itemData)
    }

    /**
     * Type 21 click and impression callbacks share the nullable data type.
     */
    override fun onImageTextType21Click(itemData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(itemData)
    }

    override fun onImageTextType21Impression(itemData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(itemData)
    }

    /**
     * Type 22 click and impression callbacks share the nullable data type.
     */
    override fun onImageTextType22Click(itemData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(itemData)
    }

    override fun onImageTextType22Impression(itemData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(itemData)
    }

    override fun onImageTextType23Click(itemData: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(itemData)
    }

    /**
     * Type 25 click data may be null.
     */
    override fun onImageTextType25Click(itemData: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(itemData)
    }

    /**
     * Type 26 uses an ItemClicked name but the same nullable-data pattern as the other image-text
     * clicks.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType2Click(itemData: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(itemData)
    }

    override fun onImageTextType2V2Click(itemData: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(itemData)
    }

    /**
     * Type 30 click data may be null.
     */
    override fun onImageTextType30Click(itemData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(itemData)
    }

    override fun onImageTextType31Click(itemData: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(itemData)
    }

    /**
     * Type 35 click data may be null.
     */
    override fun onImageTextType35Click(itemData: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(itemData)
    }

    override fun onImageTextType3Click(itemData: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(itemData)
    }

    override fun onImageTextType3V2Click(itemData: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(itemData)
    }

    /**
     * Types 41 and 42 each have one nullable click callback.
     */
    override fun onImageTextType41Click(itemData: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(itemData)
    }

    override fun onImageTextType42Click(itemData: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(itemData)
    }

    /**
     * Unlike its neighbours, type 43 forwards an ActionItemData rather than a type-specific
     * snippet class.
     */
    override fun onImageTextType43Click(itemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(itemData)
    }

    /**
     * Types 4 to 9 each have nullable click callbacks; types 6, 7 and 9 also have V2 variants with
     * their own data classes.
     */
    override fun onImageTextType4Click(itemData: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(itemData)
    }

    override fun onImageTextType5Click(itemData: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(itemData)
    }

    override fun onImageTextType6Click(itemData: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(itemData)
    }

    override fun onImageTextType6V2Click(itemData: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(itemData)
    }

    override fun onImageTextType7Click(itemData: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(itemData)
    }

    /**
     * Although named for type 7, this callback takes V2 type 10 data, and it forwards exactly
     * that.
     */
    override fun onImageTextType7V10ActionClick(itemData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(itemData)
    }

    override fun onImageTextType7V2Click(itemData: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(itemData)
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

    /**
     * Info rail type 4 clicks pass only a nullable action.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * The animation start and finish callbacks for info rail type 5 carry the same nullable data;
     * this class keeps no record that an animation is running.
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

    /**
     * Info rail type 9's button passes only button data.
     */
    override fun onInfoRailType9ButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(item)
    }

    /**
     * The listing bottom button carries a non-null action.
     */
    override fun onInstructionListingBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    /**
     * First of two onItemClicked overloads; both are non-null, so the argument's type alone
     * decides which one runs.
     */
    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * The ZMultiScrollViewRvDataItem overload of onItemClicked.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * onLeftImageClicked is overloaded for crystal types 1 and 2, each non-null.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Non-null type 36 overload; the type 38 overload below takes nullable data, so a null
     * argument can only resolve to it.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * The action and the multiline snippet data are both nullable and keep their order.
     */
    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        type: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    /**
     * The bottom-container button passes ButtonData, while the snippet click below passes the
     * whole snippet.
     */
    override fun onMultilineType2BottomContainerButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(item)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    /**
     * The order-history type 1 click, status click and long press share the nullable snippet data
     * type, while the right button passes an action instead.
     */
    override fun onOrderHistoryType1SnippetClicked(actionData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(actionData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(actionData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(actionData)
    }

    /**
     * Snippet data comes first and action data second.
     */
    override fun onOrderHistoryType2ButtonClicked(actionData: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(actionData, data)
    }

    /**
     * rating is passed without bounds checking, next to nullable snippet and action data.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(snippetData, actionData, rating)
    }

    override fun onOrderHistoryType2SnippetClicked(actionData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(actionData)
    }

    /**
     * The top container and the top-right button are separate callbacks, each with nullable data.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(actionData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(actionData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(actionData: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(actionData, data)
    }

    /**
     * The orientation value is a nullable free-form string, forwarded without checking it against
     * any set of allowed values.
     */
    override fun onOrientationSettingClicked(side: String?) {
        snippetInteractionProvider.onOrientationSettingClicked(side)
    }

    /**
     * The View is non-null here while the plan data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * position and maxIndex are not compared here, so a position past maxIndex is forwarded as is.
     */
    override fun onPositionSelected(position: Int, maxIndex: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(position, maxIndex, data)
    }

    /**
     * The know-more data may be null; this class does not open any sheet itself.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    /**
     * Promo apply and promo-code taps share the nullable PromoCardData type.
     */
    override fun onPromoApplyClicked(promoCardData: PromoCardData?) {
        snippetInteractionProvider.onPromoApplyClicked(promoCardData)
    }

    override fun onPromoCodeTapped(promoCardData: PromoCardData?) {
        snippetInteractionProvider.onPromoCodeTapped(promoCardData)
    }

    /**
     * Although the parameter is named promoCardData, its type is CartPromoStripData, and that is
     * what is forwarded.
     */
    override fun onPromoRemoveClicked(promoCardData: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(promoCardData)
    }

    /**
     * The typed promo value is forwarded raw; no trimming or empty check happens here.
     */
    override fun onPromoTextInputApplyClick(promoInputVRData: PromoInputData?, value: String?) {
        snippetInteractionProvider.onPromoTextInputApplyClick(promoInputVRData, value)
    }

    /**
     * The radio button type 3 button click and selection change are separate callbacks, both with
     * nullable data.
     */
    override fun onRadioButtonSnippet3ButtonClicked(itemData: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(itemData)
    }

    override fun onRadioButtonSnippet3SelectedChanged(itemData: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(itemData)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * The restaurant card type 4 data is non-null.
     */
    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4) {
        snippetInteractionProvider.onResCardType4SnippetClicked(data)
    }

    /**
     * Tip data is non-null for a reset; the tip-snippet type 1 reset further down takes ButtonData
     * instead.
     */
    override fun onResetClick(tipData: CartTipSnippetData) {
        snippetInteractionProvider.onResetClick(tipData)
    }

    /**
     * The card data, the click action and the navigation action are forwarded in that order, and
     * all three may be null.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionClickItemData: ActionItemData?,
        navigationItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(data, actionClickItemData, navigationItemData)
    }

    /**
     * No load is restarted by this class here; the retry is entirely the provider's to handle.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * The tip amount arrives as a nullable action, not as a number.
     */
    override fun onRiderTipAmountClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionData)
    }

    /**
     * Right-action clicks on section headers take nullable data, while the bottom-button overload
     * takes non-null data.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    /**
     * onRightButtonClicked has a header overload and a crystal type 1 overload, both non-null.
     */
    override fun onRightButtonClicked(headerData: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onRightButtonClicked(headerData)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The action is non-null for right-text taps.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * The action comes first, then the savings snippet, and both are nullable.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        actionData: ActionItemData?,
        actionSnippet: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionData, actionSnippet)
    }

    /**
     * The scratch card's button and whole-card clicks pass the same nullable data.
     */
    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    /**
     * Search bar data may be null.
     */
    override fun onSearchBarClicked(searchBarData: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(searchBarData)
    }

    /**
     * trackClick is a Unit, so the argument expression is evaluated by the caller before this
     * call, and any tracking side effect has already run. This callback does not call uploadFile.
     */
    override fun onSelectFileClicked(trackClick: Unit, vrData: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, vrData)
    }

    /**
     * Share-button taps are separate from copy taps on the same snippet.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    /**
     * The side setting is a nullable free string, forwarded unchecked like the colour and
     * orientation settings.
     */
    override fun onSideSettingClicked(side: String?) {
        snippetInteractionProvider.onSideSettingClicked(side)
    }

    /**
     * The tag item's action is non-null.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * onSnippetClicked is overloaded for image-text types 12, 15 and 24; only type 12's overload
     * is non-null, so a null argument must be cast to pick between the others.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Dismissal of a type 24 snippet is forwarded; the snippet list in the base holder is not
     * changed here.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    /**
     * Type 32 has separate nullable callbacks for its bottom button, bottom-right button and
     * click.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    /**
     * The action is non-null while the type 37 data is nullable.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    /**
     * The right-button action comes first, then the item data.
     */
    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        itemData: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, itemData)
    }

    /**
     * The timer-end event passes only a nullable action.
     */
    override fun onSnippetType37TimerEnd(timerData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(timerData)
    }

    /**
     * The callback lambda is passed on without being called here, so whether and when it runs
     * depends on the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(
        itemData: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(itemData, callBack)
    }

    /**
     * Staggered item clicks pass only a nullable action.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionData)
    }

    /**
     * The suffix button passes TextData rather than an action.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * The View is non-null and the switch data may be null.
     */
    override fun onSwitchClicked(view: View, vrData: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, vrData)
    }

    /**
     * The new tab position is forwarded with no bounds check.
     */
    override fun onTabLayoutScrolled(newPosition: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(newPosition)
    }

    /**
     * First of two onTabSelected overloads; the data type, TabSnippetData or OOSTabSnippetData,
     * selects which one runs.
     */
    override fun onTabSelected(position: Int, maxIndex: Int, data: TabSnippetData) {
        snippetInteractionProvider.onTabSelected(position, maxIndex, data)
    }

    override fun onTabSelected(position: Int, maxIndex: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(position, maxIndex, data)
    }

    /**
     * index is nullable, so the provider may receive an item with no position.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, index: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, index)
    }

    /**
     * Unselect passes the tab and item but no index.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    /**
     * Tag layout types 1 to 3 each have one nullable callback, and type 3's is for its action.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    /**
     * The button click and the whole-snippet click of text button type 3 are separate callbacks.
     */
    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    /**
     * The View is non-null while the text data may be null.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    /**
     * Text snippet type 10 data is non-null here, unlike types 13 and 3.
     */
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
     * The API-call listener is passed to the provider, not invoked here.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, resetClearCartApiCallRequest: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, resetClearCartApiCallRequest)
    }

    /**
     * rating is forwarded without a range check.
     */
    override fun onTextSnippetType9RatingChanged(snippetData: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(snippetData, rating)
    }

    /**
     * Timeline container and footer callbacks carry button and action data respectively.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    /**
     * Four arguments in fixed order. undoDeleteApiCallRequest is typed as a String? here, not as a
     * listener, and isCheckBoxSelected is a plain Boolean.
     */
    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        actionSnippetData: TimelineDataType1?,
        isCheckBoxSelected: Boolean,
        undoDeleteApiCallRequest: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(actionData, actionSnippetData, isCheckBoxSelected, undoDeleteApiCallRequest)
    }

    /**
     * The timer-finish event passes a nullable action.
     */
    override fun onTimerFinish(timerData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(timerData)
    }

    /**
     * tipCount is forwarded without a sign or range check, along with the nullable pill text.
     */
    override fun onTipPillClick(pillText: String?, tipCount: Int) {
        snippetInteractionProvider.onTipPillClick(pillText, tipCount)
    }

    /**
     * The Boolean is nullable, so a tri-state value reaches the provider.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isChecked)
    }

    /**
     * tipValue is a Double, with no rounding or sign check here. id and isStateChanged follow in
     * that order.
     */
    override fun onTipsClick(
        tipValue: Double,
        cartTipSnippetData: CartTipSnippetData,
        id: Int,
        isStateChanged: Boolean
    ) {
        snippetInteractionProvider.onTipsClick(tipValue, cartTipSnippetData, id, isStateChanged)
    }

    /**
     * The tip-snippet type 1 apply and click callbacks take pill view data; the click also passes
     * adapterPosition as a nullable string.
     */
    override fun onTipsSnippetType1ApplyClicked(vrData: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(vrData)
    }

    /**
     * The checked flag comes first, then the nullable action.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, vrData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, vrData)
    }

    override fun onTipsSnippetType1Click(vrData: ZTipPillViewData?, adapterPosition: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(vrData, adapterPosition)
    }

    /**
     * The custom-tip click passes an action, and the reset passes ButtonData.
     */
    override fun onTipsSnippetType1CustomTipClick(vrData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(vrData)
    }

    override fun onTipsSnippetType1ResetClick(vrData: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(vrData)
    }

    /**
     * The keyboard toggle is a plain Boolean; this class does not show or hide the keyboard
     * itself.
     */
    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(showKeyboard)
    }

    /**
     * The toggle data and the source id are both nullable.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * The left vote button passes an action, while the right one passes the whole vote snippet;
     * both are non-null.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * The bill item and the anchor View are non-null, so the tooltip always has a view to anchor
     * to.
     */
    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        snippetInteractionProvider.onTooltipIconClick(data, anchorView)
    }

    /**
     * Trailing block clicks pass a nullable action.
     */
    override fun onTrailingBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    /**
     * data is Any?, so any object can arrive and no type check narrows it here.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    /**
     * Type 28 item click data may be null.
     */
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    /**
     * Type 29 has one callback for its button action and another for the item's snippet data.
     */
    override fun onType29ButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(buttonData)
    }

    override fun onType29ItemClicked(
        snippetData: ImageTextSnippetDataType29?
    ) {
        snippetInteractionProvider.onType29ItemClicked(snippetData)
    }

    /**
     * isAddButtonClick separates add-button taps from plain item taps in one callback, after the
     * button and snippet data.
     */
    override fun onType36ItemClicked(
        buttonData: ActionItemData?,
        snippetData: ImageTextSnippetDataType36?,
        isAddButtonClick: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(buttonData, snippetData, isAddButtonClick)
    }

    /**
     * Type 36 decrement, increment-failed and increment callbacks each pass nullable data; no
     * count is kept here.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    /**
     * Type 38 has click, decrement and increment-failed callbacks, each with nullable data.
     */
    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(snippetData)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    /**
     * Type 39 info and item clicks share the nullable data type.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The reset listener is passed on, not invoked here.
     */
    override fun onType39RightButtonClicked(
        snippetData: ImageTextSnippetDataType39?,
        resetCartApiCallRequest: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(snippetData, resetCartApiCallRequest)
    }

    /**
     * Only a weak reference to the View is passed on, so the View may already be cleared when the
     * provider reads it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    /**
     * Type 40 item click data may be null.
     */
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    /**
     * The stepper decrease and increase of text type 7 pass the same nullable data; no bounds are
     * checked here.
     */
    override fun onType7SnippetStepperDecrease(vrData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(vrData)
    }

    override fun onType7SnippetStepperIncrease(vrData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(vrData)
    }

    /**
     * Every base product card callback takes non-null item data.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(item)
    }

    override fun onTypeBaseProductCardItemClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(item)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(item)
    }

    /**
     * The analytics list and its elements may each be null, and the list is passed as is.
     */
    override fun onTypeBaseProductCardProductAdded(
        item: BaseProductCardData,
        atcAnalyticsPayloads: List<CalvizoGenericActionData?>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(item, atcAnalyticsPayloads)
    }

    /**
     * The removal callback carries the same payload list shape as the add callback.
     */
    override fun onTypeBaseProductCardProductRemoved(
        item: BaseProductCardData,
        atcAnalyticsPayloads: List<CalvizoGenericActionData?>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(item, atcAnalyticsPayloads)
    }

    override fun onTypeBaseProductCardVariantClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardVariantClicked(item)
    }

    /**
     * The button and icon callbacks share the non-null TextSnippetDataTypeButtonAndIcon type.
     */
    override fun onTypeButtonClicked(item: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeButtonClicked(item)
    }

    /**
     * Cart order item clicks take nullable data, unlike base product cards.
     */
    override fun onTypeCardOrderItemClicked(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeCardOrderItemClicked(item)
    }

    /**
     * Category grid item data may be null.
     */
    override fun onTypeCategoryGridClicked(item: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(item)
    }

    /**
     * The compound button select and unselect callbacks pass the same nullable data.
     */
    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(data)
    }

    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(data)
    }

    /**
     * Grid category card data is non-null.
     */
    override fun onTypeGridCategoryCardClicked(item: ImageTextSnippetDataTypeGridCategoryCard) {
        snippetInteractionProvider.onTypeGridCategoryCardClicked(item)
    }

    override fun onTypeIconClicked(item: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeIconClicked(item)
    }

    /**
     * Pill data is non-null.
     */
    override fun onTypePillClicked(item: TextSnippetDataTypePill) {
        snippetInteractionProvider.onTypePillClicked(item)
    }

    /**
     * The product card callbacks below all take nullable CartOrderItemData, mirroring the non-null
     * base product card set.
     */
    override fun onTypeProductCardDisabledProductAdded(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardDisabledProductAdded(item)
    }

    override fun onTypeProductCardItemClicked(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(item)
    }

    override fun onTypeProductCardNotifyMeClicked(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardNotifyMeClicked(item)
    }

    override fun onTypeProductCardProductAdded(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductAdded(item)
    }

    override fun onTypeProductCardProductRemoved(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductRemoved(item)
    }

    override fun onTypeProductCardVariantClicked(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardVariantClicked(item)
    }

    override fun onTypeProductImageClicked(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductImageClicked(item)
    }

    /**
     * The promise-time click and its subtitle icon click share the nullable data type.
     */
    override fun onTypePromiseTimeClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(item)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(item)
    }

    /**
     * Suggested keyword item data may be null.
     */
    override fun onTypeSuggestedKeywordsItemClicked(item: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(item)
    }

    /**
     * V2 type 59 has four callbacks, for the snippet, the right button and two right icons, each
     * with the same nullable data.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(snippetData)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(snippetData)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(snippetData)
    }

    /**
     * Type 10 stepper increments are forwarded; no count is kept in this class.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(snippetData)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(snippetData)
    }

    /**
     * V2 type 14's click and subtitle-tail button callbacks share the nullable data type.
     */
    override fun onV2ImageTextSnippetType14Clicked(itemData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(itemData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(itemData)
    }

    /**
     * Type 16 stepper increments carry nullable data.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(snippetData)
    }

    /**
     * V2 type 17 item data may be null.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(itemData: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(itemData)
    }

    /**
     * isSelected travels after the snippet data for V2 type 23 button clicks.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        snippetData: V2ImageTextSnippetDataType23?,
        isSelected: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(snippetData, isSelected)
    }

    /**
     * The whole-snippet click of V2 type 23 also carries isSelected.
     */
    override fun onV2ImageTextSnippetType23Clicked(itemData: V2ImageTextSnippetDataType23?, isSelected: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(itemData, isSelected)
    }

    /**
     * Decrement and increment-failed events for V2 type 23 carry only the snippet data.
     */
    override fun onV2ImageTextSnippetType23Decremented(
        snippetData: V2ImageTextSnippetDataType23?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(snippetData)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(
        snippetData: V2ImageTextSnippetDataType23?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(snippetData)
    }

    /**
     * V2 type 30's button passes an action, and its click passes the snippet.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(itemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(itemData)
    }

    override fun onV2ImageTextSnippetType30Clicked(itemData: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(itemData)
    }

    /**
     * V2 type 37's right button and snippet clicks both pass nullable actions.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(itemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(itemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(itemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(itemData)
    }

    /**
     * V2 type 46 click data may be null.
     */
    override fun onV2ImageTextSnippetType46Clicked(itemData: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(itemData)
    }

    /**
     * V2 type 60's click passes snippet data, while its right button passes button data and a
     * listener.
     */
    override fun onV2ImageTextSnippetType60Clicked(snippetData: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(snippetData)
    }

    /**
     * The listener is handed over, not called here.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        apiCallRequest: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, apiCallRequest)
    }

    /**
     * V2 types 63 and 64 each have one nullable click callback.
     */
    override fun onV2ImageTextSnippetType63Clicked(actionData: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(actionData)
    }

    override fun onV2ImageTextSnippetType64Clicked(snippetData: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(snippetData)
    }

    /**
     * V2 type 65 button and snippet clicks pass the action first, then the item data.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionData: ActionItemData?,
        itemData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionData, itemData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        actionData: ActionItemData?,
        itemData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionData, itemData)
    }

    /**
     * The second right action of V2 type 10 passes nullable snippet data.
     */
    override fun onV2ImageTextType10RightAction2Click(itemData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(itemData)
    }

    /**
     * V2 type 13's item click passes snippet data; its right button passes button data plus a
     * nullable string.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, data: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, data)
    }

    /**
     * V2 type 29 item data may be null.
     */
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    /**
     * The video id and title are both nullable and forwarded in that order.
     */
    override fun onVideoCompleted(videoId: String?, videoTitle: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoTitle)
    }

    /**
     * The showcase action comes first, then the showcase data.
     */
    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, vrData: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, vrData)
    }

    /**
     * The threshold event passes a nullable action.
     */
    override fun onVideoThresholdReached(buttonData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(buttonData)
    }

    /**
     * The promo card listener is passed on, not invoked here.
     */
    override fun onViewMoreClick(data: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?) {
        snippetInteractionProvider.onViewMoreClick(data, listener)
    }

    /**
     * The view pager type 6 action comes first, then the snippet data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionData, snippetData)
    }

    /**
     * Input type 3 timer end passes a nullable action.
     */
    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * tabId is non-null here, while the view pager type 2 callbacks further down accept a null
     * tabId.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        tabTitle: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, tabTitle)
    }

    /**
     * The selection callback has the same tabId rule: non-null for the plan widget.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, tabTitle: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, tabTitle)
    }

    /**
     * currentlySelectedPosition is forwarded without a bounds check.
     */
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        currentlySelectedPosition: Int
    ) {
        snippetInteractionProvider.onZRadioButtonChecked(data, currentlySelectedPosition)
    }

    /**
     * The text type 6 button action is non-null.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * Ticker click data may be null.
     */
    override fun onZTickerSnippetType2Click(itemData: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(itemData)
    }

    /**
     * V2 types 18 and 19 each have a nullable click callback; type 19 also has an image click that
     * passes an action.
     */
    override fun onZV2ImageTextSnippetType18Clicked(itemData: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(itemData)
    }

    override fun onZV2ImageTextSnippetType19Clicked(itemData: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(itemData)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(itemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(itemData)
    }

    /**
     * The View is non-null and the type 20 data is nullable; the copy-icon callback below passes
     * only the data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, itemData: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, itemData)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(itemData: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(itemData)
    }

    /**
     * Type 22 click data may be null.
     */
    override fun onZV2ImageTextSnippetType22Clicked(itemData: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(itemData)
    }

    /**
     * Type 27 stepper decrease and increase are forwarded with no count kept here.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(itemData: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(itemData)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(itemData: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(itemData)
    }

    /**
     * The View is non-null and the type 40 data nullable.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    /**
     * Type 45 click data may be null.
     */
    override fun onZV2ImageTextSnippetType45Clicked(itemData: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(itemData)
    }

    /**
     * Type 47 has bottom button, restaurant card and top container callbacks; the restaurant card
     * click passes V2 type 2 data.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(itemData: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(itemData)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(itemData: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(itemData)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(itemData: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(itemData)
    }

    /**
     * V3 type 19 click data may be null.
     */
    override fun onZV3ImageTextSnippetType19Clicked(itemData: V3ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(itemData)
    }

    /**
     * View pager type 1 item clicks pass a nullable action.
     */
    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionData)
    }

    /**
     * The action is non-null, while tabId and tabTitle may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        tabTitle: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, tabTitle)
    }

    /**
     * Both the tab id and the title may be null when a view pager type 2 item is selected.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, tabTitle: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, tabTitle)
    }

    /**
     * The tooltip data is non-null and the position is forwarded unchecked.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    /**
     * Title button data may be null.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * Auto-scroll is toggled by the provider; this class keeps no carousel state.
     */
    override fun toggleCarouselAutoScroll(actionData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionData)
    }

    /**
     * Error tracking passes the non-null video data only.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * The second argument is duration here but timestamp in trackPlay. Both are Long, so a mix-up
     * between them would compile unnoticed.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        duration: Long,
        playbackPosition: Long,
        autoPlay: Boolean,
        muted: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, duration, playbackPosition, autoPlay, muted)
    }

    /**
     * Five arguments in fixed order: video data, timestamp, playback position, then the auto-play
     * and muted flags.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        timestamp: Long,
        playbackPosition: Long,
        autoPlay: Boolean,
        muted: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, timestamp, playbackPosition, autoPlay, muted)
    }

    /**
     * up is the only direction signal and is forwarded with the timestamp.
     */
    override fun trackSoundToggle(
        data: BaseVideoData,
        up: Boolean,
        timestamp: Long
        ) {
        snippetInteractionProvider.trackSoundToggle(data, up, timestamp)
    }

    /**
     * resolution is a non-null string, forwarded without parsing.
     */
    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    /**
     * The tracking list may be null, and snippetPosition is a Long.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, snippetPosition: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, snippetPosition)
    }

    /**
     * The enabled flag is forwarded; this view model holds no button state.
     */
    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    /**
     * isUserInitiated is nullable, so the provider may get no answer on whether the user caused
     * the change.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isUserInitiated: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, isUserInitiated)
    }

    /**
     * The switcher position and the nullable section id are forwarded unchecked.
     */
    override fun updateCurrentSwitcherPosition(position: Int, sectionId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, sectionId)
    }

    /**
     * V2 types 44, 53 and 56 each have one nullable snippet-click callback.
     */
    override fun v2ImageTextSnippetType44SnippetClick(itemData: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(itemData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(itemData: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(itemData)
    }

    override fun v2ImageTextSnippetType56SnippetClick(itemData: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(itemData)
    }

    /**
     * Returns the provider's non-null Boolean unchanged; this class does not track playback
     * itself.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

}
