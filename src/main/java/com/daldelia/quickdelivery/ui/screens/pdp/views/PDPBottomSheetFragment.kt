/*
 * Shows a product detail page inside a bottom sheet that takes 90% of the real screen height, with
 * its content in a recycler list. The product and merchant ids from the fragment arguments form
 * the request parameters. BaseRecyclerViewInitializerImpl loads and renders the page through
 * pdpViewModel and shows progress and errors on the loading overlay. initViews wires the cart
 * strip, the promotion strip, bottom padding, a product-viewed analytics event and the notify-me
 * results. pdpViewModel belongs to this fragment, while variantViewModel belongs to the activity,
 * so variant changes posted here reach other observers in that activity.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

import com.daldelia.quickdelivery.databinding.InformationStripBinding
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.searchListing.views.VariantViewModelFactory
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.CartActionListener
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.common.helpers.StripColorCallback
import com.daldelia.quickdelivery.common.helpers.calculateBottomContentHeight
import com.daldelia.quickdelivery.common.helpers.getBottomContentHeightLiveData
import com.daldelia.quickdelivery.common.helpers.handleInformationStripUpdates
import com.daldelia.quickdelivery.databinding.QdFragmentPdpBaseBinding
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.PdpSpacingProvider
import com.daldelia.quickdelivery.ui.screens.pdp.models.PdpResponse
import com.daldelia.quickdelivery.ui.utils.showCartStrip
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.commons.helpers.ResourceHelper
import com.calvizo.calvizoCommonsKit.base.gms.ViewUtils2
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.interaction.AddSnippetsActionData
import com.application.zomato.R
import java.util.HashMap

/**
 * Acts as the page data provider for its own list and receives strip color changes through
 * StripColorCallback.
 */
class PDPBottomSheetFragment : ViewBindingBottomSheetFragment<QdFragmentPdpBaseBinding>(),
    PageDataProvider, StripColorCallback {

    companion object {}

    /**
     * Built on first access, which in initViews is the init() call, so it needs the binding and
     * the activity to exist. Its construction also creates pdpViewModel, and the snippet renderers
     * are built from that view model.
     */
    private val baseRvView: BaseRecyclerViewInitializerImpl<PdpResponse> by lazy {
        BaseRecyclerViewInitializerImpl(
            binding.pdprlv,
            this,
            pdpViewModel,
            SnippetRendererFactory.buildDefaultRenderers(pdpViewModel),
            requireActivity(),
            ::getSpacingConfigProvider,
            binding.loadingErrorOverlay
        )
    }

    /**
     * Missing arguments or missing keys become empty strings, so the parameters always hold both
     * keys, e.g. product_id to "" when no productId was passed.
     */
    override fun getPageData(): ApiParams {
            val productId = arguments?.getString("productId", "") ?: ""
            val merchantId = arguments?.getString("merchantId", "") ?: ""
            return ApiParams(
                mapOf(
                    "product_id" to productId,
                    "merchant_id" to merchantId
                )
            )
        }

    override fun getScreenType(): ScreenType? {
        return ScreenType.PDP
    }

    /**
     * Click handling for snippets on this screen, tagged with the PDP interaction source.
     */
    val snippetInteractionProvider =
        object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PDP) {

            override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
                val actionData = data?.actionData as? AddSnippetsActionData
                // Finds the first adapter item that is a V2ImageTextSnippetDataType10 whose
                // identification id equals the action's snippetId. indexOfFirst returns -1 when
                // nothing matches, and takeIf then leaves the list unchanged.
                baseRvView.adapter.items
                    .indexOfFirst {
                        (((it as? BaseSnippetData) as?
                                V2ImageTextSnippetDataType10)?.identificationData?.id ==
                                actionData?.snippetId)
                    }
                    .takeIf { it >= 0 }
                    ?.let { index ->
                        // Swap the item after the matching snippet for the snippets carried by the action
                        actionData?.itemsToAdd?.let {
                            // Removes exactly one item and inserts the new list at the same
                            // position, e.g. a match at 3 replaces item 4 with the added snippets
                            // starting at 4.
                            baseRvView.adapter.removeAt(index + 1)
                            baseRvView.adapter.insertItems(index + 1, it)
                        }
                    }
            }

            override fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?) {
                super.onTypeProductCardNotifyMeClicked(data)
                // item_id is converted to Long, and a missing order item or id gives null.
                pdpViewModel.sendNotifyMeRequest(data?.orderItem?.item_id?.toLong())
            }

        }

    /**
     * Scoped to this fragment, so it lives as long as the sheet and is not shared with the
     * activity.
     */
    private val pdpViewModel: PdpViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProviderFactory(PdpViewModel::class.java, PdpViewModelFactory(this))
        ).get(PdpViewModel::class.java)
    }

    /**
     * Scoped to the activity, so other screens of the same activity share this instance and see
     * the values posted to notifyMeLiveData.
     */
    private val variantViewModel: VariantViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProviderFactory(VariantViewModel::class.java, VariantViewModelFactory())
        ).get(VariantViewModel::class.java)
    }

    override fun getPageName(): String =
         ScreenEventName.PDP.event

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.AUTO

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentPdpBaseBinding {
        return QdFragmentPdpBaseBinding::inflate
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return PdpSpacingProvider(adapter)
    }

    override fun initViews() {
        with(binding.pdprlv) {
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        binding.pdprlv.itemAnimator = ReuseAllItemAnimator()
        binding.closeButtonContainer.visibility = View.VISIBLE
        binding.closeButtonContainer.setOnClickListener(Type6ClickListener(this, 10))

        // Cart changes come back through bottomStripCallback. That property is initialised when
        // the fragment is constructed, so it is set before this call.
        binding.bottomStrip.showCartStrip(
            this,
            bottomStripCallback,
            pdpViewModel.universalListUpdateEvent
        )
        // First use of baseRvView, which builds the list initializer and pdpViewModel at this
        // point.
        baseRvView.init()

        val windowmanager: WindowManager =
            activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealSize includes the system bars, so the height is that of the whole display.
        val d: Display = windowmanager.getDefaultDisplay()
        val p = Point()
        d.getRealSize(p)
        // With a real height of 2400 px, peek and sheet height are both (2400 * 0.9).toInt() =
        // 2160 px.
        var peekHeightPercent = 0.9
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.isHideable = true
            it.peekHeight = (p.y * peekHeightPercent).toInt()
            // Collapsed state opens the sheet at the peek height, and isHideable lets it be
            // dragged away.
            it.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val bottomSheetHeight = (p.y * peekHeightPercent).toInt()
        ViewUtils2.setViewHeight(bottomSheetHeight, binding.rootCardView)
        // The inner layout is shorter than the card by the size_60 dimension, e.g. 2160 minus that
        // offset in pixels.
        ViewUtils2.setViewHeight(
            bottomSheetHeight - ResourceHelper.getDimensionPixelOffset(R.dimen.size_60),
            binding.pdpConstraintLayout
        )

        InformationStripBinding.bind(binding.promotionStrip).handleInformationStripUpdates(this, null)
        // Each change in the bottom strip flags recomputes the list's bottom padding so its last
        // rows can scroll clear of the bottom content. Top and side padding are set to 0 here.
        getBottomContentHeightLiveData(null).observe(viewLifecycleOwner) { stripFlags ->
            val heightBottomStrip = calculateBottomContentHeight(stripFlags)
            binding.pdprlv.setPadding(0, 0, 0, heightBottomStrip)
        }
        // postValue hands each variant change to the activity-scoped view model, also from
        // background threads.
        pdpViewModel.pdpVariantChangeObservable.observe(viewLifecycleOwner) { model ->
            variantViewModel.notifyMeLiveData.postValue(model)
        }
        // The emitted result is not read. The product comes from the current preTransformationData
        // value, and nothing is tracked while that value or its product is null.
        pdpViewModel.postResponseObservable.observe(viewLifecycleOwner) { result ->
            val pdpResponse = pdpViewModel.preTransformationData.value
            val product = pdpResponse?.data?.product
            product?.let {
                val map = HashMap<String, Any?>()
                map["event_name"] = AnalyticsEvent.ProductViewed.event
                map.putAll(ProductAnalyticsMaps.getProductAnalytics(it, 0))
                // A failure in the cast or the tracking call is logged through the analytics
                // delegate and does not crash the screen. With no delegate set, it is dropped.
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(
                            ActionEvent(
                                eventName as String,
                                map
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }

            }
        }
        // productId becomes null when the argument is missing or not numeric. The item's productId
        // is converted with toInt(). The same model updates this page and is forwarded to the
        // activity-scoped view model.
        pdpViewModel.productNotifyMeLiveData.observe(
            viewLifecycleOwner
        ) { item ->
            val productId =
                arguments?.getString("productId", "")?.toIntOrNull()
            val variantChangeModel = VariantChangeModel(
                productId,
                item.data?.productId?.toInt()
            )
            pdpViewModel.updateVariant(variantChangeModel)
            variantViewModel
                .notifyMeLiveData.postValue(variantChangeModel)

            // A null or empty message falls back to a string resource. The ERROR state uses the
            // generic error text, and every other state uses the notify-me confirmation.
            when (item.state) {
                LoadingErrorState.ERROR -> {
                    context?.let {
                        it.showToast(
                            Toast.LENGTH_SHORT,
                            item.message.takeIf { !it.isNullOrEmpty() }
                                ?: ResourceHelper.getString(R.string.something_went_wrong)
                        )
                    }
                }

                else -> {
                    context?.let {
                        it.showToast(
                            Toast.LENGTH_SHORT,
                            item.message.takeIf { !it.isNullOrEmpty() }
                                ?: ResourceHelper.getString(R.string.qd_notify_me_toast_text)
                        )
                    }
                }
            }
        }
    }

    /**
     * The host activity is told about the dismissal only if it implements DismissListener. This
     * also covers the dismiss() called from checkout.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onSheetDismissed()
    }

    override fun onPause() {
        super.onPause()
        // Binds again to the existing promotion strip view to clear its listener while the sheet
        // is paused.
        InformationStripBinding.bind(binding.promotionStrip).informationStrip.listener = null
    }

    interface DismissListener {
        fun onSheetDismissed()
    }

    /**
     * The color is changed only when the activity exists and is not finishing, the fragment is not
     * detached and it is at least RESUMED. backgroundColor is used as a color resource id for
     * ResourceHelper.getColor.
     */
    override fun onBackgroundColorChanged(backgroundColor: Int) {
        if (activity != null && activity?.isFinishing != true && !isDetached &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            binding.bottomStrip.root.setBackgroundColor(
                ResourceHelper.getColor(
                    backgroundColor
                )
            )
        }
    }

    private val bottomStripCallback = object : CartActionListener {
        override fun onCheckoutClicked() {
            // Closes the sheet when the user goes to checkout.
            this@PDPBottomSheetFragment.dismiss()
        }

        override fun onCartUpdated(cartItems: List<CartItem>) {
            // Any cart change refreshes the variant state through updateVariant() with no
            // arguments.
            pdpViewModel.updateVariant()
        }

        // Loading changes from the cart strip are ignored.
        override fun onLoadingChanged(isLoading: Boolean) {
        }
    }

}
