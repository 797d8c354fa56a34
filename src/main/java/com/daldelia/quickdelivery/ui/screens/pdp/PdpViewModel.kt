/*
 * Backs the product detail screen. The base holder fetches the page through the repository, and
 * processRvListHolder flags the card of the product named by the "product_id" path parameter for
 * the slider. Add, remove and click callbacks on product cards first run the delegated provider,
 * then post a VariantChangeModel and keep it in currentSelectedVariant. updateVariant reads that
 * stored model (or an explicit one) together with the raw response in preTransformationData, and
 * emits a PdpAdapterDecorator with that variant's images and attribute groups. Notify-me requests
 * check login, record the id in ProductIdRegistry and report results through
 * productNotifyMeLiveData.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.product.ProductAttribute
import com.calvizo.calvizoCommonsKit.models.product.ProductAttributes
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.utils.product.ProductIdRegistry
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository
import com.daldelia.quickdelivery.ui.screens.pdp.models.PdpResponse
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeDataModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeRequestModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeResponseModel
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The same PdpRepository type fills two roles: one instance is kept as apiPageFetcher, whose
 * service sends the notify-me call, and the other goes only to the base class as transformer.
 * Snippet interactions not overridden here go straight to snippetInteractionProvider.
 */
class PdpViewModel(
    private val apiPageFetcher: PdpRepository,
    dataTransformer: PdpRepository,
    private val initialParams: ApiParams,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<PdpResponse>(apiPageFetcher, dataTransformer),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    // region ------------- overrides -------------
    override val initialApiRequestData: ApiParams
        get() = initialParams

    override val loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType
        get() = LoadingErrorOverlaySizeType.FULL_SCREEN

    override fun isEmptyResponse(responseData: PdpResponse): Boolean {
        // When objects is present, emptiness depends only on that list; the product check applies
        // only when objects is null. For example, objects = [] gives true even when data.product
        // is set, and objects = null with product = null also gives true.
        return responseData.objects?.isEmpty() ?: (responseData.data?.product == null)
    }

    override val screenType: ScreenType
        get() = ScreenType.PRODUCT_DETAIL
    // endregion

    // region ---------- private members ---------
    private var currentSelectedVariant: VariantChangeModel? = null
    /**
     * Written with postValue, so any thread may emit; observers that attach later get only the
     * latest model.
     */
    private val variantChangeLiveData = MutableLiveData<VariantChangeModel>()
    private val onPostResponseLiveData = MutableLiveData<ApiRequestType>()
    // endregion

    // region ***** public vars & vals ******
    val pdpVariantChangeObservable: LiveData<VariantChangeModel> = variantChangeLiveData
    val postResponseObservable: LiveData<ApiRequestType> = onPostResponseLiveData
    var sliderImages: List<String>? = null
    // endregion

    override suspend fun onPostHandleResult(response: PdpResponse?, type: ApiRequestType?) {
        super.onPostHandleResult(response, type)
        // Emitted after the base handling has run, so observers see the request type once the
        // response has been processed.
        onPostResponseLiveData.postValue(type)
    }

    // region ------------ Product notify me vars --------------------
    val _productNotifyMeLiveData: MutableLiveData<ProductNotifyMeResponseModel> =
        SingleEventLiveData()
    /**
     * Read-only view of _productNotifyMeLiveData, which holds a SingleEventLiveData.
     */
    val productNotifyMeLiveData: LiveData<ProductNotifyMeResponseModel>
        get() = _productNotifyMeLiveData
    // endregion

    override fun processRvListHolder(rvListHolder: PageResponse): PageResponse {
        val finalList = mutableListOf<UniversalRvData>()
        // Items keep their original order. A CartOrderItemData is flagged only when its item_id,
        // as a string, equals the path parameter: item_id 123 matches "123". If pathParamsMap is
        // null, get yields null and nothing is flagged.
        rvListHolder.items?.map {
            if (it is CartOrderItemData) {
                if (it.orderItem.item_id.toString() ==
                    initialParams.pathParamsMap?.get("product_id")) {
                    it.showSliderVisible = true
                }
            }
            finalList.add(it)
        }
        // The rebuilt list is returned wrapped in PagedItems in place of the incoming holder.
        return PagedItems(finalList)
    }

    /**
     * Cart removal is handled by the delegate first. The analytics payload is built from the main
     * product in the raw response at position 1, whichever card was removed.
     */
    override fun onTypeProductCardProductRemoved(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductRemoved(data)
        val pdpResponse = preTransformationData.value

        pdpResponse?.data?.product?.apply {
            val analyticsPayloadMap = ProductAnalyticsMaps.getProductClickedAnalytics(this, 1)
            analyticsPayloadMap["event_name"] =
                AnalyticsEvent.ProductRemoved.event
            // Any exception from building or tracking the event is logged through the analytics
            // delegate, if one is set, so the variant update below still runs.
            try {
                val eventName = analyticsPayloadMap["event_name"]
                if (eventName != null) {
                    AnalyticsManager.track(ErrorEvent(eventName as String, analyticsPayloadMap))
                }
            } catch (e: Exception) {
                CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
            }
        }

        val model = VariantChangeModel(
            data?.productId,
                data?.orderItem?.item_id
        )
        // Add and remove only store the model. The decorator is rebuilt later, when updateVariant
        // is called with no argument.
        variantChangeLiveData.postValue(model)
        currentSelectedVariant = model
    }

    override fun onTypeProductCardProductAdded(data: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductAdded(data)
        val pdpResponse = preTransformationData.value

        pdpResponse?.data?.product?.apply {
            val analyticsPayloadMap = ProductAnalyticsMaps.getProductClickedAnalytics(this, 1)
            analyticsPayloadMap["event_name"] =
                AnalyticsEvent.ProductAdded.event
            try {
                val eventName = analyticsPayloadMap["event_name"]
                if (eventName != null) {
                    AnalyticsManager.track(ErrorEvent(eventName as String, analyticsPayloadMap))
                }
            } catch (e: Exception) {
                CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
            }
        }

        val model = VariantChangeModel(
            data?.productId,
            data?.orderItem?.item_id
        )
        variantChangeLiveData.postValue(model)
        currentSelectedVariant = model
    }

    override fun onTypeCardOrderItemClicked(data: CartOrderItemData?) {
        val model = VariantChangeModel(
            data?.productId,
            data?.orderItem?.item_id
        )
        variantChangeLiveData.postValue(model)
        currentSelectedVariant = model
        // A click rebuilds the list at once. updateVariant clears the stored model again when it
        // finishes.
        updateVariant(model)
    }

    /**
     * Chooses images and attribute groups for the selected variant from the raw response and
     * publishes them with the current cart contents.
     */
    fun updateVariant(variantChangeModel: VariantChangeModel? = null) {
        // Snapshot of the cart at call time, or an empty list if the cart LiveData has no value
        // yet.
        val cartItems =  QuickDeliveryLib.cartDBManager.cartItems.value ?: listOf()
        // An explicit argument wins over the stored selection. With neither, the call returns
        // before any update.
        val selectedVariant = variantChangeModel ?: currentSelectedVariant ?: return

        var attributeCollection : List<ProductAttribute>? = null
        val productId =
            preTransformationData.value?.data?.product?.productId
        // A variant id equal to the main product's id takes the main product's sliding images and
        // attribute collection.
        if (productId == selectedVariant.variantProductId) {
            // this is for main product
            val pdpResponse = preTransformationData.value
            sliderImages = pdpResponse?.data?.product?.slidingImage
            attributeCollection = pdpResponse?.data?.product?.attributeCollection
        } else {
            preTransformationData.value?.apply {
                // Otherwise variantsInfo is scanned, and the last matching entry wins. If none
                // matches, sliderImages keeps its previous value while attributeCollection stays
                // null.
                data?.variantsInfo?.forEach {
                    if (it.productId == selectedVariant.variantProductId) {
                        sliderImages = it.slidingImage
                        attributeCollection = it.attributeCollection
                    }
                }
            }
        }
        // sliderEnabled is true only when variantsInfo exists and is non-empty; a null list gives
        // false.
        universalListUpdateEvent.value = PdpAdapterDecorator(
            cartItems = cartItems,
            imageUrls = sliderImages,
            productVariant = selectedVariant,
            productGroups = attributeCollection,
            sliderEnabled = preTransformationData.value?.data?.variantsInfo?.isNotEmpty() == true
        )
        // Clearing the selection makes a second argument-less call return early instead of
        // repeating the update.
        currentSelectedVariant = null
    }

    /**
     * A null id ends the call with no request and no emission.
     */
    fun sendNotifyMeRequest(productId: Long?) {
        productId ?: return
        // Only an explicit true counts as logged in. False or null takes the else branch.
        if (ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() == true) {
            // The id is registered before the request is sent and unregistered if it fails.
            // toInt() truncates ids outside the Int range.
            ProductIdRegistry.productIds.add(productId.toInt())
            // On failure the handler removes the id from the registry and posts an ERROR response
            // that carries the exception message.
            val exceptionHandler = ExceptionHandlerHelper.createHandler(
                notifyMeCustomExceptionHandling(productId))
            // Runs on the IO dispatcher, so the result is delivered with postValue. On success the
            // server response is posted unchanged and the id stays registered.
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                _productNotifyMeLiveData.postValue(
                    apiPageFetcher.service.submitProductNotifyMe(
                        body = ProductNotifyMeRequestModel(
                            productId = productId)))
            }
        } else {
            // Logged-out users get a local ERROR response with the login prompt string, and no
            // network call is made.
            _productNotifyMeLiveData.postValue(
                ProductNotifyMeResponseModel(
                    data = ProductNotifyMeDataModel(
                        productId = productId
                    ),
                    message = ResourceHelper.getString(R.string.qd_login_text_notify_me),
                    state = LoadingErrorState.ERROR))
        }
    }

    // Reports a failed notify-me request for the given product to the observers
    private fun notifyMeCustomExceptionHandling(productId: Long): (CoroutineContext, Throwable) -> Unit = { _, it ->
        ProductIdRegistry.productIds.remove(productId.toInt())
        _productNotifyMeLiveData.postValue(
            ProductNotifyMeResponseModel(
                data = ProductNotifyMeDataModel(
                    productId = productId
                ),
                message = it.message,
                state = LoadingErrorState.ERROR))
    }

    /**
     * Created once, when the companion is first initialised, so every PdpViewModel in the process
     * shares one sessionUuid.
     */
    companion object {
        val sessionUuid: String = UUID.randomUUID().toString()

        /**
         * Produces one V2ImageTextSnippetDataType10 per attribute, in input order; an empty input
         * gives an empty list. The title comes from attributes.title and the subtitle from
         * attributes.value, shown in up to 20 lines, with fixed colours, fonts and spacing dimens.
         */
        fun buildAttributeSnippets(attrsList: List<ProductAttributes>): ArrayList<V2ImageTextSnippetDataType10>{
            val attrType10Snippets = arrayListOf<V2ImageTextSnippetDataType10>()
            for (attributes in attrsList){
                val snippetData = V2ImageTextSnippetDataType10(
                    titleData = TextData(
                        text = attributes.title,
                        color = ColorData("black","900"),
                        font = TextSizeData("medium", "400")
                    ),
                    subtitleData = TextData(
                        text = attributes.value,
                        color = ColorData("grey","500"),
                        font = TextSizeData("medium", "200"),
                        maxLines = 20
                    ),
                    layoutConfig = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_mini,
                        paddingStart = R.dimen.sushi_spacing_micro,
                        paddingEnd = R.dimen.sushi_spacing_micro)
                )
                attrType10Snippets.add(snippetData)
            }
            return attrType10Snippets
        }
    }
}
