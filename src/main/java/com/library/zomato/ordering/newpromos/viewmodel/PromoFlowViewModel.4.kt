package com.library.zomato.ordering.newpromos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.action.PaymentHandshakeActionData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.newpromos.repo.PaymentFlowState
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoFetchData
import com.library.zomato.ordering.newpromos.repo.model.PromoApiRequestDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoService
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.offerwall.data.PromoParentChildHelper
import com.library.zomato.ordering.utils.viewModelCoroutineScope
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.SnippetItemsProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PromoFlowViewModel : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider, CoroutineScope {
    lateinit var repo: PromoService
    var paymentHandler: PaymentHandler? = null
    private lateinit var additionalInfoRequestList: ArrayList<Voucher>
    private lateinit var promoParentChildMap: MutableMap<String?, PromoParentChildHelper>
    var promoAdditionalInfoFetchConfig: PromoAdditionalInfoFetchData? = null
    lateinit var exceptionCatcher: CoroutineExceptionHandler

    // Specific to v2
    private var isV2Flow = false

    // Call count for batched api calls
    private var totalAdditionalInfoFetchCallCount: Int = 0

    override fun onPromoWallInfoLoaded(promoResponse: PromoResponse) {
        promoAdditionalInfoFetchConfig = promoResponse.additionalInfoFetchDetails

        repo.setResId(promoResponse.postbackParams)
        repo.setRequestDetails(PromoApiRequestDetails(promoResponse.appliedSaltDetails))
        repo.clear()

        // If the singleton or its helper is null, paymentHandler keeps its previous value.
        if (repo.getBusinessType() == PromoActivity.BusinessType.ZOMATO_PAY) {
            PaymentFlowState.getInstance()?.paymentHelper?.let { paymentHelper ->
                paymentHandler = PaymentsClientAdapter(promoResponse.shouldFetchPromoDetails(), paymentHelper)
            }
        } else {
            PromoCheckoutSession.getInstance()?.paymentKit?.let { paymentKit ->
                paymentHandler = PaymentSdkClientAdapter(promoResponse.shouldFetchPromoDetails(), paymentKit)
            }
        }

        if (isV2Flow) {
            promoResponse.results?.forEach { item ->
                val itemData = item.snippetData
                if (itemData is SnippetItemsProvider) {
                    val itemsList = itemData.items
                    // The best child is picked only among children whose additional info is
                    // already fetched. A null saving counts as 0, and the strict comparison keeps
                    // the first of equal savings. If no child saves more than 0, the index stays
                    // -1.
                    var maxChildSavingsAmount = 0.0
                    var maxSavingsIndex: Int? = -1
                    var childCount = 0

                    itemsList?.forEachIndexed { count, value ->
                        val promoData = value.snippetData as? PromoDataInterface
                        promoData?.voucher?.let { voucher ->
                            if (voucher.isAdditionalInfoFetched == true) {
                                childCount++
                                val savings = voucher.savings ?: 0.0
                                if (savings > maxChildSavingsAmount) {
                                    maxChildSavingsAmount = savings
                                    maxSavingsIndex = count
                                }
                            }
                        }
                    }
                    val promoParentChildHelper = PromoParentChildHelper(
                        item,
                        (item.snippetData as? Identifiable)?.id ?: "",
                        childCount,
                        (item.snippetData as? SnippetItemsProvider)?.items?.size,
                        maxChildSavingsAmount,
                        maxSavingsIndex,
                        childCount == (item.snippetData as? SnippetItemsProvider)?.items?.size
                    )
                    (item.snippetData as? SnippetItemsProvider)?.items?.forEach { child ->
                        val promoData = child.snippetData as? PromoDataInterface
                        // Keyed by voucher code, so a duplicate code, or a child with no voucher
                        // (null key), overwrites the entry from an earlier parent.
                        promoParentChildMap.put(promoData?.voucher?.voucherCode, promoParentChildHelper)
                        queueAdditionalInfoRequest(child)
                    }
                } else if (item.snippetData is PromoDataInterface) {
                    queueAdditionalInfoRequest(item)
                }
            }
        } else {
            // The v1 flow queues only vouchers that still need additional info and have not
            // fetched it.
            promoResponse.vouchers?.promoChildVoucherDatas?.forEach { promoDetails ->
                promoDetails?.vouchers?.forEach { voucher ->
                    if (voucher.shouldFetchAdditionalInfo() == true && voucher.isAdditionalInfoFetched != true) {
                        additionalInfoRequestList.add(voucher)
                    }
                }
            }
        }

        val updatedAccordionList = mutableListOf<UniversalRvData>()
        val promoParentChildHelperList: MutableCollection<PromoParentChildHelper> = promoParentChildMap.values
        promoParentChildHelperList.forEach { promoParentChildHelper ->
            val parent = promoParentChildHelper.parent
            val promoData = parent?.snippetData as? AccordionSnippetDataType7
            // Only parents whose children were all fetched are updated and posted.
            if (promoParentChildHelper.childrenProcessed == true) {
                val maxPriceSavingsChild = (parent?.snippetData as? SnippetItemsProvider)?.items?.let { items ->
                    getItemAt(promoParentChildHelper.maxSavingsChildIndex ?: -1, items)
                }

                getPromoSubtitle(maxPriceSavingsChild)?.let { promoSubtile ->
                    promoData?.headerData?.subtitleData = promoSubtile
                }
                promoData?.isAdditionalInfoFetched = true
                promoData?.shouldFetchAdditionalInfo = false
                promoData?.let { updatedAccordionList.add(it) }
            }
        }
        if (updatedAccordionList.isNotEmpty()) {
            updateAccordionAdditionalInfoV2.postValue(updatedAccordionList)
        }

        val placeHolderText = if (isV2Flow) promoResponse.searchBarData?.placeholder else promoResponse.promoTextFiledInputContainer?.title?.text
        val addButtonData = if (isV2Flow) promoResponse.searchBarData?.rightButton else promoResponse.promoTextFiledInputContainer?.applyButton

        updateInputEditTextLD.postValue(Pair(placeHolderText, addButtonData))

        // A missing config or a max item count of zero or less skips every additional-info fetch.
        val intCount = promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0
        if (intCount > 0) {
            if (additionalInfoRequestList.size > promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount!!) {
                // Ceiling division: 25 queued vouchers with a max of 10 per request give 25 / 10 =
                // 2 calls, 2 * 10 = 20 < 25, so the count rises to 3.
                totalAdditionalInfoFetchCallCount = additionalInfoRequestList.size / promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount!!
                if (totalAdditionalInfoFetchCallCount * promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount!! < additionalInfoRequestList.size
                ) {
                    totalAdditionalInfoFetchCallCount++
                }
            } else {
                // A list no larger than the max, including an empty one, is counted as a single
                // call.
                totalAdditionalInfoFetchCallCount = 1
            }

            if (isV2Flow) {
                // One batched request per call count
                for (i in 0 until totalAdditionalInfoFetchCallCount) {
                    if (hasPendingAdditionalInfoFetch() && promoAdditionalInfoFetchConfig != null) {
                        val voucherList = collectVouchersToFetch()
                        // Each batch runs in its own coroutine, so the requests run concurrently
                        // and their failures go to exceptionCatcher.
                        viewModelCoroutineScope().launch(exceptionCatcher) {
                            fetchPromoAdditionalInfoV2(voucherList, this@PromoFlowViewModel)
                        }
                        totalAdditionalInfoFetchCallCount--
                    }
                }
            } else if (hasPendingAdditionalInfoFetch() && promoAdditionalInfoFetchConfig != null) {
                restartAdditionalInfoFetch()
            }
        }
    }

    override fun onVoucherCodeSelected(data: PromoDataInterface) {
        // Any running payment flow is cancelled before the new selection is handled.
        cancelPaymentFlow()
        // The automatic payment flow starts only when the handler is enabled, the voucher asks for
        // payment selection and it carries non-empty SDK data. Otherwise the promo is sent back
        // directly, with an empty code if the voucher has none.
        if (paymentHandler?.isEnabled() == true &&
            data.voucher?.promoPaymentMethodInfo?.shouldStartPaymentSelection == true &&
            !TextUtils.isEmpty(data.voucher?.promoPaymentMethodInfo?.paymentSdkData)
        ) {
            triggerAutoPaymentFlow(
                data,
                PaymentHandshakeActionData(
                    data.voucher?.voucherCode,
                    data.voucher?.promoPaymentMethodInfo?.paymentSdkData
                )
            )
        } else {
            sendSelectedPromoInfoBack(data.voucher?.voucherCode ?: "", data.position, data.voucher?.offerId, false, data.voucher)
        }
    }
}
