/*
 * Hosts a screen that lists the user's saved cards for tokenisation, with a header and an error
 * view, and runs the verification flow for a chosen card. onViewCreated binds the views, builds a
 * TokenisationViewModel from the arguments' init data and a weak context, and wires its LiveData
 * to the views before the first fetch. Card clicks go through CardClickEvent, which receives this
 * fragment, and the card field supplies the card id used for tracking and payment requests.
 * onActivityResult chains two activity results: the payment response of request 10 stores the
 * popup texts and launches the flow for request 11, whose outcome picks the success or failure
 * popup before the list is fetched again.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import payments.zomato.bindImage
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.flowfactory.helper.FlowRouter
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import java.lang.ref.WeakReference

class CardTokenisationFragment : Fragment(), AlertBoxType2Fragment.Listener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var noContentView: PaymentsNoContentView
    lateinit var titleView: ZTextView
    lateinit var subtitleView: ZTextView
    lateinit var imageView: ZRoundedImageView
    lateinit var icon: ZIconFontTextView
    lateinit var recyclerView: RecyclerView
    var viewModel: TokenisationViewModel? = null
    internal var adapter: TokenisationAdapter? = null
    private var initData: TokenisationInitData? = null
    /**
     * Set from the request-10 payment response and read again when the request-11 result arrives,
     * so the popups shown there depend on that earlier step having run.
     */
    private var popupWrapper: TokenisationPopupWrapper? = null
    /**
     * Internal so other classes in the module can set it; when it is null, tracking and the
     * payment request use an empty card id.
     */
    internal var card: ZCard? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 10: result of the tokenisation payment, 11: result of the verification flow started from it
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // Nothing happens unless the extras hold a MakePaymentResponse under this key; a
                // value of any other type fails the safe cast and is dropped.
                data?.extras?.getSerializable("make_payment_response")?.let {
                    val response = it as? MakePaymentResponse
                    if (response != null) {
                        popupWrapper = response.tokenisationPopup
                        context?.apply {
                            // Any status other than "failed", including null, continues to the
                            // verification flow.
                            if (response.status != "failed") {
                                val paymentRequest = PaymentRequest(
                                    serviceType = PaymentSdkState.serviceType,
                                    cityId = PaymentSdkState.countryId,
                                    cardId = (card?.cardId ?: "").toString()
                                )
                                val flowRouter = FlowRouter(this, response, paymentRequest)
                                // Inside apply the receiver is a Context, which has no
                                // startActivityForResult, so this resolves to the fragment's
                                // method and the result comes back to this method as request 11.
                                startActivityForResult(
                                    flowRouter.resolveFlowIntent()!!,
                                    11
                                )
                            } else {
                                PaymentTrackingHelper2.trackEventWithOptionals(
                                    "SDKVerifiedFailLoaded",
                                    (card?.cardId ?: "").toString(),
                                    "deeplink"
                                )
                                PopupAlertHelper.showAlertBox(
                                    childFragmentManager,
                                    popupWrapper?.failureState,
                                    false
                                )
                                // Every handled outcome, on both requests, ends with a refetch so
                                // the list is rebuilt from fresh data.
                                viewModel?.fetchData()
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 11) {
            // Result codes other than OK and CANCELED are ignored, with no popup and no refetch.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val status = data?.extras?.getString("status")
                    // Only the exact string "success" counts; a missing status or any other value
                    // shows the failure popup.
                    if (status == "success") {
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKVerifiedSuccessLoaded",
                            (card?.cardId ?: "").toString(),
                            "deeplink"
                        )
                        PopupAlertHelper.showAlertBox(
                            childFragmentManager,
                            popupWrapper?.successState,
                            false
                        )
                    } else {
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKVerifiedFailLoaded",
                            (card?.cardId ?: "").toString(),
                            "deeplink"
                        )
                        PopupAlertHelper.showAlertBox(
                            childFragmentManager,
                            popupWrapper?.failureState,
                            false
                        )
                    }
                    viewModel?.fetchData()
                }

                Activity.RESULT_CANCELED -> {
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKVerifiedFailLoaded",
                        (card?.cardId ?: "").toString(),
                        "deeplink"
                    )
                    PopupAlertHelper.showAlertBox(
                        childFragmentManager,
                        popupWrapper?.failureState,
                        false
                    )
                    viewModel?.fetchData()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payments_fragment_card_tokenisation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        noContentView = view.findViewById(R.id.ncv)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        imageView = view.findViewById(R.id.image)
        icon = view.findViewById(R.id.icon)
        recyclerView = view.findViewById(R.id.rv)
        initData = arguments?.getSerializable(
            "init_data"
        ) as? TokenisationInitData

        // Retry simply repeats the same fetch that onViewCreated starts.
        noContentView.setRetryClickListener { viewModel?.fetchData() }
        icon.setOnClickListener {
            activity?.finish()
        }
        adapter = TokenisationAdapter(CardClickEvent(this))
        recyclerView.adapter = adapter

        // The factory lambda runs only when no TokenisationViewModel exists yet for this fragment,
        // so after recreation the existing one, with its first context and init data, is reused.
        val viewModelFactory = ViewModelFactory {
            TokenisationViewModel(
                WeakReference(context), initData
            )
        }
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(TokenisationViewModel::class.java)?.also { vm ->
            vm.items.observe(viewLifecycleOwner, Observer { itemsList ->
                adapter?.submitList(itemsList)
            })
            vm.popup.observe(viewLifecycleOwner, Observer {
                PopupAlertHelper.showAlertBox(childFragmentManager, it, false)
            })
            vm.headerData.observe(viewLifecycleOwner, Observer {
                titleView.text = it?.title
                subtitleView.text = it?.subtitle
                imageView.bindImage(it?.image)
            })
            vm.errorMessage.observe(viewLifecycleOwner, Observer { noContentView.setErrorMessage(it) })
            vm.hasError.observe(viewLifecycleOwner, Observer {
                noContentView.visibility = if (it == true) View.VISIBLE else View.GONE
            })
            // The list is hidden while loading and shown otherwise; a null value counts as not
            // loading.
            vm.isLoading.observe(viewLifecycleOwner, Observer {
                recyclerView.visibility = if (it == true) View.GONE else View.VISIBLE
            })
        }

        // Runs on every view creation, including a return from the back stack, so the data is
        // reloaded each time.
        viewModel?.fetchData()
    }

    override fun onDismissed(data: AlertBoxType2Data?) {
        // Only popups whose data asks for it close the hosting activity; null data leaves the
        // activity open.
        if (data?.shouldFinishActivity == true) {
            activity?.finish()
        }
    }
}
