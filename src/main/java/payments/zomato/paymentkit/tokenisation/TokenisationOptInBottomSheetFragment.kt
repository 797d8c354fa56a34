/*
 * Shows a bottom sheet asking the user to opt in to card tokenisation. onViewCreated binds the
 * views, reads a TokenisationInitData from the arguments, builds a TokenisationViewModel and asks
 * it for the opt-in content. States from cardTokenisationData come back through handleState, which
 * shows loading or error in the no-content view, or fills the title, subtitle, buttons, banner and
 * icon-and-message rows. States from alertBoxData go to the other handleState overload. The user's
 * answer reaches the OptInCallback picked up in onAttach, and dismissing the sheet finishes the
 * host activity unless the primary button cleared finishOnDismiss first.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.SearchTextUtils.Companion.appendClickableText
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.PostLayoutRunnable
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import payments.zomato.bindTextAndColor
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.paymentszomato.view.ScreenStateObserver
import payments.zomato.paymentkit.tracking.trackEvent
import payments.zomato.ui.android.utils.setAspectRatioHeight
import payments.zomato.ui.android.utils.setPaddingWithAlpha

class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and set to null after the primary button reports, so a later tap reports
     * nothing.
     */
    internal var listener: OptInCallback? = null
    private lateinit var noContentView: PaymentsNoContentView
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var primaryButton: PaymentsButtonWithLoader
    /** The primary button, which the layout names bottomButton1. */
    val bottomButton1: PaymentsButtonWithLoader
        get() = primaryButton
    private lateinit var secondaryButton: ZTextView
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var topImageView: ZRoundedImageView
    private lateinit var contentLayout: LinearLayout
    /**
     * Null until onViewCreated reads the arguments; until then trackEvent gets a null order id and
     * source.
     */
    private var initData: TokenisationInitData? = null
    /**
     * Read by onDismiss: while true, closing the sheet also finishes the host activity.
     */
    internal var finishOnDismiss = true
    internal var viewModel: TokenisationViewModel? = null
    /**
     * Branches: a success with status "success" hides the no-content view and binds the data. A
     * success with any other status, or an error, shows the error state. Loading shows the
     * spinner. Null and any other state change nothing.
     */
    fun handleState(state: TokenisationViewModel.FullPageOptInState?) {
        when (state) {
            is TokenisationViewModel.FullPageOptInState.FullPageOptInSuccess -> {
                noContentView.visibility = View.GONE
                if (state.data.status == "success") {
                    state.data.let { data ->
                        titleView.bindTextAndColor(data.title, null)
                        subtitleView.bindTextAndColor(data.subtitle, null)
                        // The primary button is shown only when the response gives it a title;
                        // inside run, this is that title.
                        data.bottomButton1?.title?.run {
                            primaryButton.visibility = View.VISIBLE
                            primaryButton.setText(this)
                            primaryButton.setOnClickListener {
                                dialog?.dismiss()
                                // Reports isSuccess true, with whatever handleApprovedOrOptedIn
                                // returns for the button's action data, or null when the button
                                // has no click action data.
                                listener?.onAlertBoxResponse(
                                    AlertBoxDataResponse(
                                        isSuccess = true,
                                        data.bottomButton1.clickAction?.actionData?.let { it1 ->
                                            ZTokenisationFullPageOptInFragment.handleApprovedOrOptedIn(it1)
                                        }
                                    ))
                                // Cleared in the same tap that dismisses the dialog, so onDismiss
                                // leaves the host activity running on this path.
                                finishOnDismiss = false
                                listener = null
                            }
                        }

                        data.bottomButton2?.title?.run {
                            secondaryButton.visibility = View.VISIBLE
                            // Makes the secondary title tappable text in grey. Each tap is
                            // tracked, but only a click action of type "close" finishes the
                            // activity, and only while it is neither finishing nor destroyed.
                            appendClickableText(this, secondaryButton, R.color.sushi_grey_500) {
                                trackEvent("SDKSecureSkipForTapped", initData?.orderId, source = initData?.source)
                                if (data.bottomButton2.clickAction?.type == "close") {
                                    activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
                                }
                            }
                        }

                        data.topBannerImage?.run {
                            // Sizes the banner from the display width in pixels with a ratio of
                            // 1.9 before loading the URL; with no banner the image view is hidden.
                            topImageView.setAspectRatioHeight(1.9f, width = context?.resources?.displayMetrics?.widthPixels)
                            ZImageLoader.loadUrlInto(this, topImageView)
                        } ?: run { topImageView.visibility = View.GONE }

                        // Each content entry adds one horizontal row (icon, then message) to
                        // contentLayout, followed by a separator. No rows are built while the
                        // fragment has no context.
                        data.contentList?.forEach { content ->
                            context?.let {
                                val linearLayout = LinearLayout(it)
                                val linearLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                linearLayout.layoutParams = linearLayoutParams
                                linearLayout.orientation = LinearLayout.HORIZONTAL
                                linearLayout.gravity = Gravity.CENTER_VERTICAL

                                val imageView = ZRoundedImageView(it)
                                val iconLayoutParams = LinearLayout.LayoutParams(it.resources.getDimensionPixelSize(R.dimen.size_24), it.resources.getDimensionPixelSize(R.dimen.size_24))
                                // Margins are left, top, right, bottom, so the icon sits between
                                // equal top and bottom space with a page-side gap before the text.
                                iconLayoutParams.setMargins(it.resources.getDimensionPixelSize(R.dimen.dimen_16),
                                    it.resources.getDimensionPixelSize(R.dimen.size19),
                                    it.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                                    it.resources.getDimensionPixelSize(R.dimen.size19))
                                imageView.layoutParams = iconLayoutParams
                                ZImageLoader.loadUrlInto(content.leftImage, imageView)
                                linearLayout.addView(imageView)

                                val textView = ZTextView(it)
                                val textLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                textView.layoutParams = textLayoutParams
                                textView.bindTextAndColor(content.message, null)
                                // The text appearance is applied after binding, and the colour is
                                // set after it, so the grey 800 colour is the one that shows.
                                textView.setTextAppearance(R.style.PaymentsTextAppearance_Payments_Medium_ThirteenSp)
                                textView.setTextColor(it.resources.getColor(R.color.sushi_grey_800))
                                linearLayout.addView(textView)
                                contentLayout.addView(linearLayout)

                                // A separator follows every row, including the last one.
                                val separator = ZSeparator(it)
                                separator.setSeparatorColor(it.resources.getColor(R.color.sushi_grey_200))
                                val separatorLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                separatorLayoutParams.setMargins(it.resources.getDimensionPixelSize(R.dimen.size_20),
                                    it.resources.getDimensionPixelSize(R.dimen.dimen_0), it.resources.getDimensionPixelSize(R.dimen.size_20), it.resources.getDimensionPixelSize(R.dimen.dimen_0))
                                separator.layoutParams = separatorLayoutParams
                                contentLayout.addView(separator)
                            }
                        }

                        // Runs once after all rows are added. It passes the padding size and two
                        // grey colours to setPaddingWithAlpha for contentLayout, and is skipped if
                        // the context is gone.
                        context?.let { ctx ->
                            setPaddingWithAlpha(
                                resources.getDimensionPixelSize(R.dimen.size_12),
                                ContextCompat.getColor(ctx, R.color.sushi_grey_050),
                                ContextCompat.getColor(ctx, R.color.sushi_grey_200),
                                contentLayout
                            )
                        }

                    }
                } else {
                    // A success response whose status is anything but "success" is shown the same
                    // way as an error.
                    showErrorState()
                }
            }
            is TokenisationViewModel.FullPageOptInState.FullPageOptInError -> {
                showErrorState()
            }
            // Loading is a single object, so it is matched by equality, not with is.
            TokenisationViewModel.FullPageOptInState.FullPageOptInLoading -> {
                noContentView.visibility = View.VISIBLE
                noContentView.showLoading()
            }
            else -> {

            }
        }
    }

    /**
     * Shows no snackbar, despite the name the cardTokenisationData observer calls it by: it shows
     * the opt-in request's state on the sheet (loading, error or the opt-in content) through
     * handleState. view is not used.
     */
    private fun TokenisationViewModel.FullPageOptInState.showSnackBar(view: View?) {
        handleState(this)
    }

    /**
     * The alert box request's state (alertBoxData): handled by ScreenStateObserver kind 5, which
     * closes the sheet and reports a success, shows the message of a failure or error and closes
     * the sheet, and puts bottomButton1 in its loading state while loading.
     */
    fun handleState(state: TokenisationViewModel.AlertBoxState?) {
        ScreenStateObserver(this, 5).onChanged(state)
    }

    /**
     * The retry click on this view is wired in onViewCreated to fetch the opt-in content again.
     */
    fun showErrorState() {
        noContentView.visibility = View.VISIBLE
        noContentView.setErrorState(noContentView.context)
    }


    /**
     * Shows the toast only while the activity is neither finishing nor destroyed; otherwise the
     * message is dropped.
     */
    fun showToast(message: String?) {
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { act ->
            Toast.makeText(act, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Style 0 is DialogFragment.STYLE_NORMAL, so onCreate changes only the theme.
         */
        const val DEFAULT_STYLE = 0
    }

    interface OptInCallback {
        fun onAlertBoxResponse(response: AlertBoxDataResponse)
    }

    override fun onAttach(context: Context) {
        // A host that does not implement OptInCallback leaves listener null, so the primary
        // button's answer goes nowhere.
        super.onAttach(context)
        // The callback comes from the parent fragment if there is one, else from the host context
        listener = (parentFragment ?: context) as? OptInCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with PaymentsAppTheme layered over the activity, so the layout's styled views
        // resolve against that theme whatever the host uses.
        val inflaterInChildTheme = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.PaymentsAppTheme))
        val view = inflaterInChildTheme.inflate(R.layout.payments_full_page_opt_in_fragment, container, false)
        // Rounds the bottom corners of data_container with a radius of size_12.
        setBottomRoundOutline(view?.findViewById<ConstraintLayout>(R.id.data_container), resources.getDimension(R.dimen.size_12))
        // The window and post-layout setup run only while the activity is alive and the view was
        // inflated.
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            view?.let { v ->
                dialog?.window?.apply {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    attributes = attributes
                }
                // Posted, so it runs after the view's first layout pass, when its size is known.
                v.post(PostLayoutRunnable(v, 0.85f, 1))
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal is tracked as a close, including the one the primary button starts.
        trackEvent("SDKCloseTapped", initData?.orderId, source = initData?.source)
        if (finishOnDismiss) {
            activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        noContentView = view.findViewById(R.id.payments_ncv)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        primaryButton = view.findViewById(R.id.bottomButton1)
        secondaryButton = view.findViewById(R.id.bottomButton2)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        topImageView = view.findViewById(R.id.topImage)
        contentLayout = view.findViewById(R.id.linear_layout)

        // A missing "init_model" argument, or one of another type, leaves initData null.
        initData = arguments?.getSerializable("init_model") as? TokenisationInitData
        crossButtonContainer.setOnClickListener {
            // Allows state loss, so a tap after the state is saved still closes the sheet instead
            // of throwing.
            dismissAllowingStateLoss()
        }
        // ViewModelProvider keeps one TokenisationViewModel per fragment, so this factory runs
        // only when none exists yet. The context is passed weakly so the view model does not keep
        // it alive.
        val viewModelFactory = ViewModelFactory { TokenisationViewModel(WeakReference(context), initData) }
        viewModel = ViewModelProvider(this, viewModelFactory)[TokenisationViewModel::class.java]

        viewModel?.let { tokenizationViewModel ->
            tokenizationViewModel.cardTokenisationData.observe(viewLifecycleOwner) { action ->
                action?.apply {
                    // Null states are skipped; non-null ones go to handleState.
                    showSnackBar(view)
                }
            }
            tokenizationViewModel.alertBoxData.observe(viewLifecycleOwner) {
                handleState(it)
            }
            // Starts the first request. Its loading, success or error states come back through the
            // cardTokenisationData observer.
            tokenizationViewModel.fetchFullPageOptIn()
        }
        noContentView.paymentsRetryListener = View.OnClickListener {
            // Retry repeats the same request, and its states flow through the same observer.
            viewModel?.fetchFullPageOptIn()
        }
    }
}
