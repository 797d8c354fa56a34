/*
 * Shows the trivia cart page and drives its bottom checkout button from the view model. When the
 * view model emits payment data, the observer creates a PaymentSdkClient and registers the default
 * payment method with TriviaCartPaymentCallbacks, whose results flow back into buttonState. The
 * buttonState observer adjusts each emitted CartButtonData against the currently selected
 * instrument before handing it to a GenericCartButton. onViewCreated pins that button to the
 * bottom of the root view. The view model is built lazily from the page config in the fragment
 * arguments.
 */
package com.zomato.gamification.trivia.cart

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.gamification.GamificationCuratorImpl
import com.zomato.gamification.GamificationSnippetInteractionInterface
import com.zomato.gamification.GamificationSnippetInteractionProvider
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.TriviaGenericPageType
import com.zomato.gamification.trivia.generic.TriviaGenericFragment
import com.zomato.gamification.trivia.generic.TriviaGenericView
import com.zomato.gamification.trivia.generic.TriviaRvItems
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

class TriviaCartFragment: TriviaGenericFragment() {
    companion object {}

    /**
     * Runs on the first access to viewModel, so arguments must already be set by then.
     * ViewModelProvider scoped to this fragment returns the existing instance when there is one,
     * and the factory is used only when none exists yet.
     */
    private val viewModelLazy = lazy {

        // The typed getSerializable overload exists only from API 33 on
        val pageConfig = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("trivia_config_key", TriviaGenericPageConfig::class.java)
        } else {
            arguments?.getSerializable("trivia_config_key") as? TriviaGenericPageConfig
        }) ?: TriviaGenericPageConfig(TriviaGenericPageType.CART, TriviaRouter.triviaCartUrl)
        val service = ZomatoNetworkHelper.createService(TriviaApiService::class.java)
        val repo = TriviaCartRepository(pageConfig, service)

        val activity = GamificationCuratorImpl()
        val factory = TriviaCartViewModel.Companion.TriviaCartViewModelFactory(pageConfig, repo, activity)
        ViewModelProvider(this, factory)[TriviaCartViewModel::class.java]
    }

    /**
     * Stays null until onViewCreated runs; button updates arriving before then are dropped by the
     * safe call.
     */
    private var cartButton: GenericCartButton? = null

    override val viewModel: TriviaCartViewModel by viewModelLazy

    /**
     * Decorations come from TriviaRvItems built over this fragment's own adapter field.
     */
    override fun getItemDecorations(adapter: UniversalAdapter?): List<RecyclerView.ItemDecoration> {
        return TriviaRvItems(activity, this.adapter).buildItems()
    }

    override fun getSnippetInteraction(): GamificationSnippetInteractionInterface {
        return TriviaCartSnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_gamification",
            createGamificationCommunicator()
        )
    }

    /**
     * The anonymous object overrides nothing, so every communicator callback keeps the interface's
     * default body.
     */
    private fun createGamificationCommunicator(): GamificationSnippetInteractionProvider.GamificationCommunicator {
        return object : GamificationSnippetInteractionProvider.GamificationCommunicator {

        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each non-null emission replaces viewModel.paymentSdk with a new client bound to the
        // current activity. The client is skipped if the fragment is detached or the activity is
        // going away.
        viewModel.paymentData.observe(viewLifecycleOwner, Observer {
            it?.let { data ->
                if (isAdded) {
                    val act = activity ?: return@Observer
                    if (act.isDestroyed || act.isFinishing) return@Observer
                    // A null countryID returns from the observer here, so no client is created and
                    // no default method is registered. A null serviceType falls back to
                    // "GAMIFICATION_SERVICE".
                    viewModel.paymentSdk = PaymentSdkClient(
                        context = act,
                        tokenRequest = TokenRequest(
                            serviceType = data.serviceType ?: "GAMIFICATION_SERVICE",
                            countryID = data.countryID?.toString() ?: return@Observer
                        )
                    )

                    // Registers the default payment method using the latest payment data.
                    // TriviaCartPaymentCallbacks then stores the chosen instrument and posts the
                    // matching button state, which the observer below receives. forceActiveCheck
                    // and cityId are always sent as null.
                    viewModel.paymentData.value?.let { data ->
                        viewModel.paymentSdk?.registerDefaultPaymentMethod(
                            TriviaCartPaymentCallbacks(viewModel),
                            DefaultPaymentMethodRequest(
                                amount = data.amount,
                                onlinePaymentsFlag = data.onlinePaymentFlag,
                                paymentMethodId = data.paymentMethodId,
                                paymentMethodType = data.paymentMethodType,
                                criteria = data.criteria,
                                phone = data.userDetails?.phoneNumber,
                                forceActiveCheck = null,
                                creditsUsed = data.zcredits,
                                cityId = null,
                                additionalParams = data.additionalParams,
                                businessS2SFeatures = data.businessFeatures
                            )
                        )
                    }
                }
            }
        })
        // Mutates each emitted CartButtonData before it reaches the button, including the
        // shimmer-only data posted by onStart.
        viewModel.buttonState.observe(viewLifecycleOwner, Observer {
            it?.let {
                val isAmountReceived = true
                // True only for a selected instrument whose status is not the string "0"; with no
                // instrument it is false.
                val isSelPaymentMethod = viewModel.cartState.selection.instrument?.let { inst ->
                    inst.status != "0"
                } ?: false

                it.checkoutCardEnabled = isAmountReceived || !isSelPaymentMethod

                val paymentInstrument = viewModel.cartState.selection.instrument
                // Hidden when there is no instrument or its status is "0". For example, an
                // instrument with status "1" shows the payment row. This matches what
                // updateButtonForInstrument sets for each case.
                it.hidePayment = paymentInstrument == null || paymentInstrument.status == "0"

                cartButton?.setCartButtonData(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom gravity takes effect only when the root view is a FrameLayout. If the root is
        // not a ViewGroup at all, the button is created but never attached.
        cartButton = GenericCartButton(view.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = Gravity.BOTTOM
            }
        }
        cartButton?.let {
            (view as? ViewGroup)?.addView(it)
        }
    }
}
