/*
 * Shows the CVV entry step for a card passed in as a serialized CardRecacheModel, and feeds the
 * typed CVV and the consent choice to CardCVVViewModel. onCreateView inflates the binding. Then
 * onActivityCreated builds the repository, factory and view model and logs the load event. It also
 * binds the LiveData to binding variables, to the host BaseActivity's toolbar and submit button,
 * or to the separate result, payment and consent-popup observers. The OTP field writes each change
 * into inputText, and the consent pop-up's two buttons submit with opposite consent values. A
 * back-press callback registered in onAttach logs a tap event and finishes the host activity.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import payments.zomato.atoms.PaymentsOtpEditText
import payments.zomato.bindTextAndColor
import payments.zomato.molecules.consentbottomsheettype1.TextTextImageGenericBottomSheetData
import payments.zomato.molecules.consentbottomsheettype1.TitleImageGenericBottomSheet
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.databinding.CardCvvBinding
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.ui.android.utils.ColorUtils
import payments.zomato.ui.android.utils.KeyboardUtils
import payments.zomato.utility.helpers.HexDecoder

class CardCVVFragment : Fragment(), AlertBoxFragment.AlertBoxListener {

    lateinit var viewModel: CardCVVViewModel
    lateinit var binding: CardCvvBinding

    /**
     * Dismissing the pop-up neither changes consent nor submits; only its two buttons lead to
     * submitCvv.
     */
    override fun onAlertDismissed() {}

    /**
     * Both buttons submit, and they differ only in the consent flag: the positive button sends
     * false.
     */
    override fun onPositiveButtonClicked(dialog: Dialog) {
        viewModel.consentChecked.value = false
        viewModel.submitCvv()
    }

    /**
     * The negative button submits with consent set to true, the reverse of the positive button.
     */
    override fun onNegativeButtonClicked(dialog: Dialog, data: AlertBoxData) {
        viewModel.consentChecked.value = true
        viewModel.submitCvv()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before onActivityCreated, because every observer set up there
        // writes into it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.payments_card_cvv_fragment, container, false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BaseActivity).setToolbarTitle(resources.getString(R.string.payments_enter_cvv))
        // The host activity must be a BaseActivity; any other host fails at this cast.
        val payment = CardRecacheRepository(PaymentSdkState.globalWincellarService)
        // If the "recache_card_model" argument is missing or of another type, this cast throws; if
        // the fragment has no arguments at all, requireArguments throws.
        val recacheCardModel =
            requireArguments().getSerializable("recache_card_model") as CardRecacheModel
        val viewModelFactory =
            CardRecacheViewModelFactory (
                this,
                recacheCardModel,
                payment,
                requireActivity().application
            )
        // Keyed to this fragment, so an existing CardCVVViewModel is returned on recreation and
        // the factory runs only when there is none.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[CardCVVViewModel::class.java]

        // This is null when zCard or its cardId is null, and it goes unchanged to tracking and to
        // every consent tap.
        var cardId = recacheCardModel.zCard?.cardId?.toString()
        // The load event carries the amount and source from the model, with null in the third
        // slot.
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKEnterCVVLoaded",
            cardId,
            recacheCardModel.amount,
            null,
            recacheCardModel.source
        )
        recacheCardModel.zCard.let {

            binding.viewModel = viewModel
            binding.consentCheckBox.setOnClickListener {
                viewModel.onConsentClicked(cardId)
            }
            // When topBannerData is absent, the elvis branch hides the banner container instead.
            recacheCardModel.zCard.cardCvvDetails?.topBannerData?.let { bannerData ->
                binding.container.visibility = View.VISIBLE
                // The icon is set only when the banner has an icon code, which HexDecoder turns
                // into the default icon glyph.
                bannerData.iconData?.code?.run {
                    binding.backIcon.setIconDataSimple(
                        ZIconData.create(
                            colorRes = R.color.sushi_blue_500,
                            defaultIcon = HexDecoder.decodeHexChar(this)
                        )
                    )
                }
                binding.bannerTv.bindTextAndColor(
                    bannerData.titleData?.text,
                    null
                )
                // The banner gets a bordered background with radius size_8, using fill and border
                // colours parsed from the banner's strings.
                KeyboardUtils.setBorderedBackground(
                    resources.getDimensionPixelSize(R.dimen.size_8),
                    ColorUtils.parseColor(bannerData.bgColor),
                    ColorUtils.parseColor(bannerData.borderColor),
                    binding.container
                )
            } ?: kotlin.run {
                binding.container.visibility = View.GONE
            }

            viewModel.cardTitleMapped.observe(
                viewLifecycleOwner,
                {
                    binding.cvvMetaData = it
                }
            )

            viewModel.cardDataMapped.observe(
                viewLifecycleOwner,
                {
                    binding.cardDetails = it
                }
            )
            // A recache result ends the step (or shows its message); in the tokenisation flow the
            // verification answer that follows it ends the step.
            viewModel.cardRecacheState.observe(viewLifecycleOwner, CardCvvResultObserver(this, 0))
            // This second observer on cardDataMapped runs alongside the binding update above, so
            // each emission reaches both.
            viewModel.cardDataMapped.observe(viewLifecycleOwner, CardCvvPaymentObserver(this, 0))
            // Proceed with the consent box unticked emits the server's pop-up; its buttons submit.
            viewModel.consentPopupData.observe(viewLifecycleOwner, CardCVVObserver(this, 1))

            // Once a card title arrives, it replaces the toolbar title set from the string
            // resource at the start.
            viewModel.cardTitle.observe(
                viewLifecycleOwner,
            ){
                (activity as BaseActivity).setToolbarTitle(it)
            }
            viewModel.cardHeader.observe(
                viewLifecycleOwner,
                {
                    binding.headerData = it
                }
            )

            viewModel.cardConsentToken.observe(
                viewLifecycleOwner,
                {
                    binding.consentChecked = it
                }
            )

            viewModel.cvvLength.observe(
                viewLifecycleOwner,
                {
                    // The field's maximum length follows the latest cvvLength emission, converted
                    // with toInt.
                    binding.otpEditText.setMaxLength(it.toInt())
                }
            )

            // Both callbacks push the text, so inputText follows partial input as well as a complete
            // entry.
            binding.otpEditText.setOtpListener(object : PaymentsOtpEditText.OtpListener {
                override fun onOtpFilled(otp: String) {
                    viewModel.inputText.value = otp
                }

                override fun onOtpChanged(otp: String) {
                    viewModel.inputText.value = otp
                }
            })

            viewModel.cardCvvHelpTitle.observe(
                viewLifecycleOwner,
                {
                    binding.cvvHelpMetaData = it
                }
            )

            viewModel.consentMessage.observe(
                viewLifecycleOwner,
                {
                    binding.consentMeta = it
                }
            )
            // Each emission installs a new click listener on the help text, so a tap opens a sheet
            // built from the most recent popup data.
            viewModel.cvvDetailsPopup.observe(
                viewLifecycleOwner,
                {
                    binding.cvvHelpText.setOnClickListener { view ->
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "BOTTOM_SHEET_DATA",
                            TextTextImageGenericBottomSheetData(
                                (it as CvvDetailsPopup).title,
                                it.subtitle,
                                it.image
                            )
                        )
                        val boldHelpAlertBoxFragment =
                            TitleImageGenericBottomSheet().apply {
                                arguments = bundle
                            }
                        // The sheet is shown through childFragmentManager, so it is tied to this
                        // fragment.
                        boldHelpAlertBoxFragment.show(
                            childFragmentManager,
                            "AlertBoxFragment"
                        )
                    }
                }
            )
            binding.consentCheckBox.setOnClickListener {
                viewModel.onConsentClicked(cardId)
            }

            // The submit button belongs to the host activity, so its state goes through
            // BaseActivity rather than the binding.
            viewModel.cardSubmitButton.observe(
                viewLifecycleOwner,
                {
                    (activity as BaseActivity).updateSubmitButton(it)
                }
            )

            viewModel.cardBottomButton.observe(
                viewLifecycleOwner,
                {
                    binding.buttonData = it
                }
            )

            // Focus goes to the CVV field, and the keyboard is then requested implicitly; if the
            // fragment has no view yet, no request is made.
            binding.otpEditText.requestFocus()
            view?.context?.run {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view,
                    InputMethodManager.SHOW_IMPLICIT)
            }
        }

    }

    /**
     * The callback is registered with this fragment as lifecycle owner, so it is removed when the
     * fragment is destroyed; it is skipped if the activity is already finishing or destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.run {
            if (isFinishing || isDestroyed) return

            onBackPressedDispatcher.addCallback(this@CardCVVFragment,  object : OnBackPressedCallback(true) {
                // Back ends the whole activity rather than only popping this fragment, after
                // logging the card ID and source from the view model.
                override fun handleOnBackPressed() {
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKEnterCVVBackTapped",
                        viewModel.cardReCacheModel.zCard.cardId.toString(),
                        null,
                        null,
                        viewModel.cardReCacheModel.source)
                    finish()
                }
            })
        }
    }

    companion object {
    }
}
