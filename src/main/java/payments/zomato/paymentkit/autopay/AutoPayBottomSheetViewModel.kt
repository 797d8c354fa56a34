/*
 * Turns the repository's two LiveData results into UI state for an autopay payment-method sheet.
 * The list MediatorLiveData also hosts both repository sources, so the observers in init run only
 * while the list has an active observer. One observer builds adapter items through the curator and
 * publishes the list, header and loading flag. The other maps the cancel call's outcome onto a
 * popup, a message and a loading flag. cancelAutoPay only starts the request, and selectOption
 * tracks a tap and publishes a SELECT action.
 */
package payments.zomato.paymentkit.autopay

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentListItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class AutoPayBottomSheetViewModel(
    val repository: AutoPayRepository,
    private val curator: PaymentOptionsListCurator
) : ViewModel() {
    /**
     * Each LiveData below is also exposed under a second name that refers to the same object, so
     * values set through either name reach the same observers.
     */
    val paymentMethodsListLiveData = MediatorLiveData<List<PaymentListItem>>()
    val paymentMethodsList = paymentMethodsListLiveData
    val headerLiveData = MutableLiveData<Header?>()
    val header = headerLiveData
    val optionSelectionLiveData = MutableLiveData<PaymentAction?>()
    val optionSelection = optionSelectionLiveData
    val paymentMethodsLoadingLiveData = MutableLiveData<Boolean>()
    val paymentMethodsLoading = paymentMethodsLoadingLiveData
    val cancelLoadingLiveData = MutableLiveData<Boolean>()
    val cancelLoading = cancelLoadingLiveData
    val cancelPopupLiveData = MutableLiveData<Popup?>()
    val cancelPopup = cancelPopupLiveData
    val cancelSuccessLoadingLiveData = MutableLiveData<Boolean>()
    val cancelSuccessLoading = cancelSuccessLoadingLiveData
    val cancelMessageLiveData = MutableLiveData<String?>()
    val cancelMessage = cancelMessageLiveData

    init {
        paymentMethodsListLiveData.addSource(repository.getPaymentMethodsResult(), Observer {
            when (it.status) {
                Resource.Status.LOADING -> paymentMethodsLoadingLiveData.setValue(true)
                Resource.Status.SUCCESS -> {
                    // A SUCCESS with null data only clears the loading flag through the elvis
                    // branch below, and nothing is posted to the list or header.
                    it?.data?.let {
                        cancelLoadingLiveData?.postValue(false)
                        val adapterItems = curator.buildPageItems(it).toMutableList()

                        // Drop a trailing section divider
                        val sectionDividerIndex = adapterItems.lastIndex
                        // lastIndex is -1 for an empty list, so the check skips it. For example,
                        // [header, option, divider] becomes [header, option], while [header,
                        // option] is left as is. Only one divider at the end is removed.
                        if (sectionDividerIndex != -1 && adapterItems[sectionDividerIndex] is PaymentListItem.SectionDividerItem) {
                            adapterItems.removeAt(sectionDividerIndex)
                        }

                        paymentMethodsListLiveData?.postValue(adapterItems)
                        // The header is posted only when the response carries one, so a response
                        // without it keeps the previous header value.
                        it.response?.header?.run {
                            headerLiveData.postValue(this)
                        }
                        PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentMethodsBottomSheetScreenLoaded")
                    } ?: paymentMethodsLoadingLiveData.setValue(false)
                }
                Resource.Status.ERROR -> paymentMethodsLoadingLiveData.setValue(false)
                else -> {}
            }
        })
        paymentMethodsListLiveData.addSource(repository.getCancelAutoPayResult(), Observer {
            when (it.status) {
                Resource.Status.LOADING -> cancelSuccessLoadingLiveData.postValue(true)
                Resource.Status.SUCCESS -> {
                    val response = it?.data
                    // Success requires data, its inner response and a status of exactly "success".
                    // Any other status, including null, takes the else branch.
                    val success = response?.response?.status == "success"
                    if (response != null && response.response != null && success) {
                        // With a popup, only the popup is posted, and the cancel loading flag
                        // keeps the true value set on LOADING. Without one, the flag is cleared
                        // and the message is posted instead.
                        response.response?.popup?.let {
                            cancelPopupLiveData.postValue(it)
                        } ?: run {
                            cancelSuccessLoadingLiveData.postValue(false)
                            cancelMessageLiveData.postValue(response.response?.message)
                        }
                    } else {
                        cancelSuccessLoadingLiveData.postValue(false)
                        // The posted message may be null when the body or inner response is
                        // missing.
                        cancelMessageLiveData.postValue(it?.data?.response?.message)
                    }
                }
                // A network or HTTP failure clears the flag and posts no message.
                Resource.Status.ERROR -> cancelSuccessLoadingLiveData.postValue(false)
                else -> {}
            }
        })
    }

    /**
     * The result arrives through the repository's cancel result, observed in init.
     */
    fun cancelAutoPay() {
        repository.cancelAutoPay()
    }

    /**
     * Every call is tracked with the option title, but only options whose action is "select"
     * produce a SELECT PaymentAction; the others stop after tracking.
     */
    fun selectOption(option: PaymentOption) {
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKPaymentMethodsBottomSheetOptionSelected",
            option.title
        )
        if (option.action == "select") {
            optionSelectionLiveData.value = PaymentAction(Actions.SELECT, option)
        }
    }
}
