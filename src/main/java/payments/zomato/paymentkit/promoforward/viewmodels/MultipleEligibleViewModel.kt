/*
 * Backs a bottom sheet that lists eligible payment options. PaymentOptionsBuilder turns the
 * sections into rows. Two repository streams, UPI collect and SDK initialization, are attached as
 * sources of the sections mediator. Construction sets the title, registers both sources and
 * publishes the first rows. It then sends a country-details request whose callback feeds the
 * repository's live data, which brings the results back here. Option clicks and successful VPA
 * additions are published as one-shot Event actions, while loading, progress and error text have
 * their own live data.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.InitializeSdkCallback
import payments.zomato.paymentkit.paymentmethodsv2.PaymentMethodsRepository
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.PaymentOptionsBuilder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

/**
 * sections and bottomSheetData are used only to build rows and the title. repo must expose the
 * upiCollect and initializeSdk live data that setup subscribes to.
 */
class MultipleEligibleViewModel(
    val sections: List<SectionDataItem?>?,
    bottomSheetData: BottomSheetData?,
    private val app: Application,
    internal val repo: PaymentMethodsRepository
) : AndroidViewModel(app) {

    /**
     * The builder keeps subtitleText and titleText as state, so calling buildPaymentOptions again
     * after changing them returns updated rows.
     */
    private val eligibleHelper: PaymentOptionsBuilder =
        PaymentOptionsBuilder(sections, bottomSheetData, app)

    //Mutable live data variables
    val titleLiveData = MutableLiveData<String?>()
    /**
     * Each public view below is the same instance as its private field, so a value set here
     * reaches observers of the view.
     */
    private val actionLiveData = MutableLiveData<Event<PaymentAction>>()
    private val sectionsLiveData = MediatorLiveData<List<MultipleEligibleItem?>?>()
    private val loadingLiveData = MutableLiveData<Boolean?>()
    private val progressLiveData = MutableLiveData<Boolean?>()
    private val errorMessageLiveData = MutableLiveData<String>()

    //Public live data views
    val actionEvents: MutableLiveData<Event<PaymentAction>> = actionLiveData
    val sectionsView: MediatorLiveData<List<MultipleEligibleItem?>?> = sectionsLiveData
    val loadingView: MutableLiveData<Boolean?> = loadingLiveData
    val progressView: MutableLiveData<Boolean?> = progressLiveData
    val errorMessageView: MutableLiveData<String> = errorMessageLiveData

    /**
     * Sources are registered before the initial rows and the request, so the first country-details
     * result goes to an observer that is already attached.
     */
    private fun setupInitialData(bottomSheetData: BottomSheetData?) {
        titleLiveData.value = bottomSheetData?.title

        // A MediatorLiveData observes its sources only while it has an active observer. The
        // loading, progress, error and action updates below therefore happen only while something
        // observes sectionsView.
        sectionsView.addSource(
            repo.upiCollect,
            Observer { resource ->
                when (resource.status) {
                    // Loading is set to true only here. The SUCCESS and ERROR branches reset
                    // progress alone.
                    Resource.Status.LOADING -> {
                        loadingLiveData.value = true
                        progressLiveData.value = true
                    }
                    Resource.Status.SUCCESS -> {
                        progressLiveData.value = false
                        val response = resource.data?.response
                        // Any of three conditions counts as failure: no response, a status other
                        // than exactly "success", or a missing upiCollect. A status of "failed"
                        // with a message shows that message. A null response or a null message
                        // falls back to the string resource.
                        if (response == null || "success" != response.status || response.upiCollect == null) {
                            errorMessageLiveData.value = response?.message
                                ?: app.getString(R.string.payments_failed_to_add_upi_id)
                            PaymentTrackingHelper.trackEventWithOptionals(
                                "SDKAddVpaFailure"
                            )
                        } else {
                            PaymentTrackingHelper.trackEventWithOptionals(
                                "SDKAddVpaSuccess"
                            )
                            // Wrapping the result in Event lets the screen handle the ADD_VPA
                            // action once, even when the value is delivered again to a new
                            // observer.
                            actionLiveData.value =
                                Event(PaymentAction(Actions.ADD_VPA, response.upiCollect))
                        }
                    }
                    // A transport or server error never shows a server message; it always uses the
                    // generic string.
                    Resource.Status.ERROR -> {
                        progressLiveData.value = false
                        errorMessageLiveData.value =
                            app.getString(R.string.payments_failed_to_add_upi_id)
                        PaymentTrackingHelper.trackEventWithOptionals(
                            "SDKAddVpaFailure"
                        )
                    }
                }
            }
        )

        sectionsView.addSource(
            repo.initializeSdk,
            Observer { resource ->
                val response = resource.data?.response
                // LOADING or ERROR resources usually carry no data. They are ignored and the rows
                // already on screen stay.
                if (response != null) {
                    eligibleHelper.subtitleText = response.countryIsdCode
                    eligibleHelper.titleText = response.countryFlag
                    // The rows are rebuilt from scratch with the country fields applied to the
                    // builder.
                    sectionsLiveData.setValue(eligibleHelper.buildPaymentOptions())
                }
            }
        )
        // Rows are published immediately, so the list is not empty while country details are
        // pending.
        sectionsView.setValue(eligibleHelper.buildPaymentOptions())

        // The result is delivered to the repository, whose live data is observed above
        PaymentSdkState.paymentService
            .getCountryDetails(FormBody.Builder().build())
            .enqueue(InitializeSdkCallback(repo))
    }

    /**
     * Every click is tracked with its action. Only "select" and "add_card" publish an action; any
     * other value, including null, is tracked and nothing else happens.
     */
    fun onOptionClicked(option: PaymentOption) {
        PaymentTrackingHelper.trackEventWithOptionals(
            "SDKPromoPageBottomSheetClicked",
            option.action
        )

        when (option.action) {
            "select" -> actionLiveData.setValue(
                Event(
                    PaymentAction(
                        Actions.SELECT,
                        option
                    )
                )
            )
            "add_card" -> actionLiveData.setValue(
                Event(
                    PaymentAction(
                        Actions.ADD_CARD,
                        option
                    )
                )
            )
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block comes
     * after every field, so eligibleHelper and all live data exist when setup runs.
     */
    init {
        setupInitialData(bottomSheetData)
    }
}
