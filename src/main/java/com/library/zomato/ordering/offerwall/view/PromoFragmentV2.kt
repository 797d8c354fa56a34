/*
 * Shows a list of offers and a code field for picking one, then returns the chosen offer to the
 * host activity as the result. The intent model comes from the fragment arguments and feeds
 * PromoViewModelFactory to build a PromoFlowViewModel. onViewCreated binds the widgets and the
 * RecyclerView, then registers observers on the view model's LiveData. These observers drive the
 * header, the input field, the list, the overlay, the loaders, dialogs, outside intents and the
 * final result. Typed codes and list taps reach onPromoSelected, which finds the matching adapter
 * item by voucher code and passes it to the view model. initModel must be assigned before
 * viewModel or adapter is first read, since both lazily depend on it.
 */
package com.library.zomato.ordering.offerwall.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.SnippetRendererFactory.createSnippetRenderers
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.utils.VersionedStrings
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.newpromos.view.PromoDataFinder
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.AlertPopupUtils
import com.library.zomato.ordering.utils.StringResultListener
import com.library.zomato.ordering.utils.CoroutineUtils
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.nitro.editText.PromoEditText
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.zdatakit.utils.AppIntentUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Acts as PromoDetailsFragment.Callback for the details sheet opened from openBottomSheet. Acts as
 * PromoDataFinder, which the factory passes to the view model through a weak reference. Acts as a
 * CoroutineScope for the accordion action consumer.
 */
class PromoFragmentV2 : BaseFragment(), PromoDetailsFragment.Callback, CoroutineScope, PromoDataFinder {
    /**
     * View references stay null until onViewCreated assigns them, and every use below goes through
     * a safe call.
     */
    internal var rootLayout: ConstraintLayout? = null
    private var toolbarBackIcon: ZIconFontTextView? = null
    private var headerTitleView: ZTextView? = null
    private var appBarLayout: AppBarLayout? = null
    private var editTextContainer: FrameLayout? = null
    internal var editText: PromoEditText? = null
    internal var promoSubtitleView: ZTextView? = null
    internal var shadowView: View? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    internal var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Assigned from the arguments in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initModel: PromoActivityIntentModel

    /**
     * Built on first access by a factory that captures initModel and this fragment. With this
     * fragment as owner, later gets return the stored instance instead of calling the factory
     * again.
     */
    internal val viewModel: PromoFlowViewModel by lazy {
        val viewModelFactory = PromoViewModelFactory(initModel, this)
        ViewModelProvider(this, viewModelFactory).get(PromoFlowViewModel::class.java)
    }

    /**
     * The renderers are created from viewModel, so the first read of the adapter also creates the
     * view model.
     */
    val adapter: UniversalAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UniversalAdapter(createSnippetRenderers(viewModel))
    }

    /**
     * Combines a job with the main dispatcher, so coroutines launched from this fragment run on
     * the main thread.
     */
    override val coroutineContext: CoroutineContext = CoroutineUtils.createCoroutineJob() + Dispatchers.Main

    init {
        // The transition set is built here but not kept.
        val transitionSet = TransitionSet()
        transitionSet.addTransition(androidx.transition.ChangeBounds())
        transitionSet.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        transitionSet.setDuration(300L)
    }

    /**
     * An offset of 0 means the app bar is fully expanded and the shadow is hidden. Any other
     * offset, such as -12 after a small scroll, shows it.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        shadowView?.visibility = if (verticalOffset == 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Scans the adapter items in order and returns the first whose voucher code exactly equals
     * code, case included. With a null code, the first item without a voucher code matches, and
     * the result is null unless that item is a PromoDataInterface.
     */
    override fun findPromoData(code: String?): PromoDataInterface? {
        return adapter.items.find { (it as? PromoDataInterface)?.voucher?.voucherCode == code }
                as? PromoDataInterface
    }

    /**
     * A code with no matching list item, or a blocked apply, does nothing here.
     */
    override fun onPromoSelected(code: String?) {
        findPromoData(code)?.let {
            if (viewModel.isPromoApplyAllowed()) {
                viewModel.onVoucherCodeSelected(it)
            }
        }
    }

    // ------------------------------------------------------------------
    // PromoDetailsFragment Callback Interface
    // ------------------------------------------------------------------
    override fun onPromoActionClicked(actionData: ActionItemData?, title: String?) {
        // Forwards to the view model's action resolution with a null first argument.
        viewModel.resolveAction(null, actionData, title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 980 are wrapped in ActivityResult2 and handled by the view
        // model; all others go to the default handling.
        if (requestCode == 980) {
            viewModel.onActivityResult(ActivityResult2(requestCode, resultCode, data))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.layout_promos_fragment_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.rootLayout = view.findViewById(R.id.root)
        this.toolbarBackIcon = view.findViewById(R.id.toolbar_arrow_back)
        this.headerTitleView = view.findViewById(R.id.header_title)
        this.appBarLayout = view.findViewById(R.id.app_bar_layout)
        this.editTextContainer = view.findViewById(R.id.edit_text_container)
        this.editText = view.findViewById(R.id.edit_text)
        this.promoSubtitleView = view.findViewById(R.id.promo_subtitle)
        this.shadowView = view.findViewById(R.id.shadow)
        this.recyclerView = view.findViewById(R.id.recycler_view)
        this.overlay = view.findViewById(R.id.overlay)

        // Pads the root by the top window inset so content sits below the status bar. The same
        // insets are returned, so they are not marked consumed.
        this.view?.setOnApplyWindowInsetsListener { _, insets ->
            rootLayout?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }

        // The model is read under KEY_INIT_MODEL. When it is missing or of another type, only a
        // message is reported and initModel stays unassigned.
        val model = (arguments?.getSerializable(KEY_INIT_MODEL) as? PromoActivityIntentModel)
        if (model == null) {
            get(StringResultListener::class.java)?.onResult("Init model is missing")
        } else {
            initModel = model
        }

        activity?.window?.statusBarColor = resources.getColor(R.color.sushi_white)

        toolbarBackIcon?.setOnClickListener { activity?.onBackPressed() }

        appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)

        // The hint is one of two strings, picked by VersionedStrings.
        editText?.setHint(VersionedStrings.getVersionedString(
                R.string.payment_enter_promo_code,
                R.string.payment_enter_coupon_code))

        // The apply label is upper-cased with the device locale. The same label is restored when
        // the loader hides.
        editText?.setRightActionText(ResourceHelper.getString(R.string.apply).uppercase(Locale.getDefault()))
        editText?.setLeftIconVisibilty(false)
        editText?.setSubtextViewVisibility(false)
        editText?.setRightButtonSize(2)
        editText?.setRightButtonColor(false)
        editText?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                resources.getDimensionPixelOffset(R.dimen.dimen_0))

        // Draws a filled, rounded, outlined background behind the code field.
        editTextContainer?.let { editTextContainerSafe ->
            ViewUtils.setStrokedBackground(
                editTextContainerSafe,
                resources.getColor(R.color.sushi_indigo_050),
                resources.getDimension(R.dimen.sushi_spacing_base),
                resources.getColor(R.color.sushi_indigo_100),
                resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
        }

        // The apply button and the keyboard Done action both submit the current text. Returning
        // true for Done marks the action as handled; other actions fall through to the default
        // behaviour.
        editText?.setOnRightActionClickListener { onPromoSelected(editText?.text?.toString()) }
        editText?.finalHolder?.etFinal?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPromoSelected(editText?.text?.toString())
                true
            } else {
                false
            }
        }
        editText?.setTextWatcher(PromoTextWatcher(this))

        recyclerView?.adapter = adapter

        // Lets the grid layout manager read the item at each position to decide its span
        // configuration.
        val dataProvider = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
            override fun getItemAtPosition(position: Int): Any? = adapter.getItem(position)
        }

        recyclerView?.apply {
            // Change animations are off, so the notifyItemChanged calls from the loader and
            // accordion observers rebind rows in place without a crossfade.
            itemAnimator = PromoItemAnimator().apply {
                supportsChangeAnimations = false
            }
        }

        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
                context = requireContext(),
                itemLookup = dataProvider,
        )

        recyclerView?.setHasFixedSize(true)

        // Two spacing decorations are stacked, and RecyclerView adds the offsets each one reports
        // for an item.
        val spacingConfigV2 = HomeSpacingConfigV2(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                adapter)

        recyclerView?.addItemDecoration(SpacingItemDecoration(spacingConfigV2))

        recyclerView?.addItemDecoration(SpacingItemDecoration(
            PromoSpacingProvider(this)))

        activity?.window?.statusBarColor =
                ResourceHelper.getColor(R.color.sushi_white)

        // Runs only while the activity is neither finishing nor destroyed. For example,
        // finishing=false and destroyed=false gives false.or(false).not(), which is true.
        activity?.let {
            if (it.isFinishing.or(it.isDestroyed).not()) {
                StatusBarUtils.setLightStatusBar(it)
            }
        }

        // The item to remove is found by equality among the current adapter items.
        viewModel.startTransitionLD.observe(viewLifecycleOwner) { itemToBeRemoved ->
            itemToBeRemoved?.let {
                val index = adapter.items.indexOf(itemToBeRemoved)
                adapter.removeAt(index)
            }
        }

        viewModel.headerLD.observe(viewLifecycleOwner) { data ->
            headerTitleView?.let {
                it.setTextData(
                    ZTextData.create(
                        36,
                        data?.title,
                        colorRes = R.color.sushi_grey_900
                )) }
        }

        // first supplies the hint and second supplies the apply button text.
        viewModel.updateInputEditTextLD.observe(viewLifecycleOwner) { pair ->
            editText?.setHint(pair.first)
            editText?.setRightActionText(pair.second?.text)
        }

        // A non-null list replaces every adapter item. A null list shows a retry overlay whose
        // action requests the data again.
        viewModel.rvItemsLD.observe(viewLifecycleOwner) { items ->
            if (items != null)
                adapter.replaceItems(items)
            else
                overlay?.setItem(DineUtils.createRetryOverlayData {
                    viewModel.getPromosV2Data()
                })
        }

        viewModel.nitroOverlayLD.observe(viewLifecycleOwner) {
            overlay?.setItem(it)
        }

        // On selection, hides the keyboard, sets RESULT_OK with the chosen offer in the extras,
        // and finishes the host activity. Voucher extras are added only when a code exists, and
        // payment extras only when a payment instrument exists. maxDiscountValue, or 0 when null,
        // goes under promocodeid. For example, a voucher with a code but no offer type yields
        // voucher, promocode, promotyped, promocodeid and promo_offer_type "promo". A null value
        // still finishes with only promo_offer_type "promo".
        viewModel.onPromoCodeSelected.observe(viewLifecycleOwner) { voucherData ->
            KeyboardPaddingHelper.hideKeyboardForActivity(activity)
            val resultIntent = Intent()
            val bundle = Bundle()
            if (voucherData != null && voucherData.voucherCode != null) {
                bundle.putSerializable("voucher", voucherData.voucher)
                bundle.putString("promocode", voucherData.voucherCode)
                bundle.putBoolean("promotyped", voucherData.isAutoApplied)
                bundle.putInt("promocodeid", voucherData.maxDiscountValue ?: 0)
            }
            if (voucherData?.paymentInstrument != null) {
                bundle.putSerializable("payment_method", voucherData.paymentInstrument)
                bundle.putString("payment_change_source", voucherData.titleText)
                bundle.putString("payment_change_sub_source", voucherData.subtitleText)
            }
            voucherData?.actionItemData?.let {
                bundle.putSerializable("promo_custom_action", it)
            }
            val voucherOfferType = voucherData?.voucher?.offerType
            if (voucherOfferType != null) {
                bundle.putString("promo_offer_type", voucherOfferType)
            } else {
                bundle.putString("promo_offer_type", "promo")
            }
            resultIntent.putExtras(bundle)
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        }

        // A null or empty message leaves the subtitle as it is; a non-empty message is shown.
        viewModel.showPromoErrorMessageLD.observe(viewLifecycleOwner) { message ->
            if (!TextUtils.isEmpty(message)) {
                if (!message.isNullOrEmpty()) {
                    promoSubtitleView?.visibility = View.VISIBLE
                    promoSubtitleView?.text = message
                } else
                    promoSubtitleView?.visibility = View.GONE
            }
        }

        // While loading, the apply button is swapped for a progress view. When loading ends, the
        // field returns to a single line and the blue upper-case apply action comes back.
        viewModel.showLoaderLD.observe(viewLifecycleOwner) { show ->
            if (show) {
                editText?.finalHolder?.rightActionButton?.visibility = View.GONE
                editText?.finalHolder?.progressView?.visibility = View.VISIBLE
            } else {
                editText?.apply {
                    finalHolder.etFinal.maxLines = 1
                    val applyText = ResourceHelper.getString(R.string.apply).uppercase(Locale.getDefault())
                    setRightAction(ResourceHelper.getColor(R.color.sushi_blue_500), applyText)
                }
                editText?.finalHolder?.progressView?.visibility = View.GONE
            }
        }

        // Rebinds only the row for the given promo. A promo not in the list is ignored.
        viewModel.showLoaderOnPromoLD.observe(viewLifecycleOwner) { promo ->
            val index = adapter.items.indexOf(promo as? UniversalRvData)
            if (index != -1) adapter.notifyItemChanged(index)
        }

        // Does nothing once the host activity is gone. Otherwise the voucher is converted to an
        // order promo with the V2 flag set, and the details sheet is shown through the child
        // fragment manager.
        viewModel.openBottomSheet.observe(viewLifecycleOwner) {
            if (AppIntentUtils.isActivityGone(activity)) return@observe
            it?.let { data ->
                data.voucher?.let { voucherData ->
                    val promo = PromoActivity.toOrderPromo(voucherData).apply {
                        isV2Enabled = true
                    }
                    val model = PromoDetailsFragment.InitModel(promo, null, null,
                            ResourceHelper.getString(R.string.coupon_details))
                    PromoDetailsFragment.newInstance(
                            model
                    ).show(childFragmentManager, "PromoDetailsFragment")
                }
            }
        }

        // Copies the tapped voucher's code to the clipboard together with the copy-confirmation
        // string.
        viewModel.promoCodeTapped.observe(viewLifecycleOwner) {
            AppIntentUtils.copyToClipboard(context, it?.voucher?.voucherCode,
                    ResourceHelper.getString(R.string.toast_copy_couponcode))
        }

        // Starts the payment selection flow only when descriptionText is non-empty and a context
        // is available.
        viewModel.triggerAutoPaymentFlowLD.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it.descriptionText)) {
                context?.let { context -> viewModel.triggerAutoPaymentMethodSelectionFlow(context, it) }
            }
        }

        // The intent is started only while the fragment is added, the host activity is alive and a
        // request code is given. Its result comes back through onActivityResult.
        viewModel.triggerIntentFlow.observe(viewLifecycleOwner) { (intent, requestCode) ->
            if (isAdded) {
                val hostActivity = activity
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed &&
                        requestCode != null) {
                    startActivityForResult(intent, requestCode)
                }
            }
        }

        // Events whose actionData is not AlertData are dropped. The tag is compared ignoring case.
        // "custom_alert_type_2" opens an AlertPopupUtils popup with a PromoActionResolver,
        // "custom_alert" opens an OfferPopupHelper popup, and any other tag shows nothing.
        viewModel.showAlertLiveEvent.observe(viewLifecycleOwner) { data ->
            val tag = data?.actionType

            val alertData = data?.actionData as? AlertData ?: return@observe
            when {
                tag.equals("custom_alert_type_2", true) -> {
                    AlertPopupUtils.showAlertPopup(
                            activity,
                            alertData,
                            PromoActionResolver(this)
                    )
                }
                tag.equals("custom_alert", true) -> {
                    OfferPopupHelper.showAlertPopup(
                            context,
                            activity,
                            alertData,
                            null)
                }
            }
        }

        // The adapter list is not replaced here. Each matched row is notified as changed, with the
        // old item passed as the payload so it can rebind partially.
        viewModel.updateAccordionAdditionalInfoV2.observe(viewLifecycleOwner) { items ->
            items?.let { items ->
                if (items.isNotEmpty()) {
                    val oldItems = adapter.items

                    // Each new item is matched to the first old item with the same id. Items that
                    // are not Identifiable compare as null ids.
                    items.forEach { newItem ->
                        val oldItem = oldItems.firstOrNull {
                            (it as? Identifiable)?.id == (newItem as? Identifiable)?.id
                        }
                        val oldItemIndex = oldItems.indexOf(oldItem)
                        adapter.notifyItemChanged(oldItemIndex, oldItem)
                    }

                }
            }
        }

        // Reads accordion actions on the main thread until the channel closes or the scope is
        // cancelled. The empty handler swallows any thrown exception, which ends the loop without
        // crashing.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            for (actionData in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.handleActionDataForAdapter(actionData, adapter)
            }
        }

        // Requested last, after every observer above is registered.
        viewModel.getPromosV2Data()
    }

    companion object {
        /**
         * Argument key under which the PromoActivityIntentModel is stored.
         */
        const val KEY_INIT_MODEL: String = "init_model"
    }
}
