/*
 * Backs the bottom sheet shown when no payment method is eligible, built from one section.
 * NoneEligibleItemMapper turns that section into rows; they are published at once and rebuilt
 * after country details fill in the mapper's defaults. The country-details result comes through a
 * private InitializeSdkLiveData observed with observeForever, so it arrives whether or not a view
 * is observing. A click maps the section's action to a one-shot Event.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItemMapper
import payments.zomato.paymentkit.promoforward.repository.InitializeSdkCallback
import payments.zomato.paymentkit.promoforward.repository.InitializeSdkLiveData
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

/**
 * promoBasedPaymentMethodRequest is read once during setup to seed the mapper's default VPA.
 */
class NoneEligibleViewModel(noneEligibleData: SectionDataItem, bottomSheetData: BottomSheetData?, res: Resources, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest) : ViewModel() {

    /**
     * The mapper holds defaultVpa, defaultWalletId and defaultUpiId as state, and buildItems reads
     * them on each call.
     */
    private val recyclerHelper = NoneEligibleItemMapper(noneEligibleData, res)

    //Mutable live data variables
    val titleLiveData = MutableLiveData<String?>()
    private val actionLiveData = MutableLiveData<Event<PaymentAction>>()
    private val itemsLiveData = MutableLiveData<List<NoneEligibleItem?>?>()

    //Public live data views
    val actionEvents: MutableLiveData<Event<PaymentAction>> = actionLiveData
    val itemsView: MutableLiveData<List<NoneEligibleItem?>?> = itemsLiveData

    //Other properties
    private val noneEligibleSection = noneEligibleData

    private fun setupInitialData(bottomSheetData: BottomSheetData?, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest) {
        val initializeSdkLiveData = InitializeSdkLiveData()

        // The phone is null when paymentMethodRequest is null, and the mapper builds without a
        // default VPA.
        recyclerHelper.defaultVpa = promoBasedPaymentMethodRequest
            .paymentMethodRequest?.phone
        titleLiveData.value = bottomSheetData?.title
        // The first rows use only the VPA default, before the request is sent.
        itemsView.setValue(recyclerHelper.buildItems())

        initializeSdkLiveData.liveResultView.observeForever(
            Observer { resource ->
                val response: CountryData? = resource.data?.response
                // A resource without a response is skipped, leaving the earlier rows in place.
                if (response != null) {
                    recyclerHelper.defaultWalletId = response.countryIsdCode
                    recyclerHelper.defaultUpiId = response.countryFlag
                    itemsLiveData.setValue(recyclerHelper.buildItems())
                }
            }
        )

        // The result is delivered to initializeSdkLiveData, observed above
        PaymentSdkState.paymentService
            .getCountryDetails(FormBody.Builder().build())
            .enqueue(InitializeSdkCallback(initializeSdkLiveData))
    }

    /**
     * argument is forwarded only for "link_wallet"; "add_card" ignores it. Any other action is
     * tracked and publishes nothing.
     */
    fun onSectionClicked(argument: String?) {
        PaymentTrackingHelper.trackEventWithOptionals(
            "SDKPromoPageBottomSheetClicked",
            noneEligibleSection.action
        )

        when (noneEligibleSection.action) {
            "link_wallet" -> actionLiveData.setValue(
                Event(
                    PaymentAction(
                        Actions.LINK_WALLET,
                        noneEligibleSection.paymentMethodObject,
                        argument
                    )
                )
            )
            "add_card" -> actionLiveData.setValue(
                Event(
                    PaymentAction(
                        Actions.ADD_CARD,
                        noneEligibleSection.paymentMethodObject
                    )
                )
            )
        }
    }

    /**
     * Placed after all property declarations, so the mapper and live data are initialized before
     * setup uses them.
     */
    init {
        setupInitialData(bottomSheetData, promoBasedPaymentMethodRequest)
    }
}
