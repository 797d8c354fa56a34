/*
 * Shows alternatives in a bottom sheet backed by a recycler view, with a close button that
 * dismisses it. The view model is built lazily through a factory whose supplier reads this sheet's
 * arguments. The recycler setup is built lazily from the binding, so both must first be touched
 * after the view exists, as initViews does. initViews wires two LiveData observers: cart changes
 * hand the adapter to the count updater, and pre-transformation responses send widget impressions.
 * Dismissal notifies a hosting DismissListener activity and then tracks a close click.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.views

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.QdAlternativesBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.alternatives.AlternativesViewModel
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesResponse
import com.daldelia.quickdelivery.base.rv.updater.CartCountUpdater

class AlternativesBottomSheet : ViewBindingBottomSheetFragment<QdAlternativesBottomSheetBinding>() {

    /**
     * Created on first access, not at construction; the factory calls
     * AlternativesViewModelSupplier, which captures this sheet so later page-data requests read
     * its arguments.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProviderFactory(AlternativesViewModel::class.java, AlternativesViewModelSupplier(this))).get(AlternativesViewModel::class.java)
    }

    /**
     * Public so AlternativesListObserver can hand it the current recycler adapter.
     */
    val updater =  CartCountUpdater()
    /**
     * Shared with the view model through the supplier, tagged with the alternatives interaction
     * source.
     */
    val snippetInteractionProvider = object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.ALTERNATIVES) {}

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.AUTO

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdAlternativesBottomSheetBinding = QdAlternativesBottomSheetBinding::inflate

    /**
     * Lazy because it needs binding and requireActivity, which fail before the view and activity
     * are attached; initViews builds it before the cart observer reads its adapter.
     */
    val baseRvView by lazy {
        BaseRecyclerViewInitializerImpl<AlternativesResponse>(
            binding.qdRv,
            this,
            viewModel,
            SnippetRendererFactory.buildDefaultRenderers(viewModel),
            requireActivity(),
            { adapter -> getSpacingConfigProvider(adapter) },
            binding.loadingErrorOverlay
        )
    }

    override fun initViews() {
        baseRvView.init()
        binding.closeButtonContainer.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                dismiss()
            }
        }
        // Registered after baseRvView.init, so each cart update finds the adapter already built.
        QuickDeliveryLib.cartDBManager.cartItems.observe(viewLifecycleOwner, AlternativesListObserver<Any>(this) )
        viewModel.preTransformationData.observe(viewLifecycleOwner, AlternativesWidgetShownObserver<Any>())
    }

    override fun getPageName(): String = ScreenEventName.Alternatives.event

    override fun getScreenType(): ScreenType = ScreenType.AlternativesScreen

    override fun onDismiss(dialog: DialogInterface) {
        // The activity is told only if it implements DismissListener; any other host is skipped
        // without error.
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onDismissed()
        // Track the close click; tracking failures are only logged
        val map = hashMapOf<String, Any>(
            "event_name" to AnalyticsEvent.AlternativesBottomSheetClicked.event,
            "click_source" to "close"
        )
        try {
            val eventName = map["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, map))
            }
        } catch (e: Exception) {
            // With no delegate set, the exception is dropped without being logged.
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    override fun getAttributes(): HashMap<String, Any>? = null

    override fun getTheme(): Int = com.application.zomato.R.style.QDCustomBottomSheetDialogTheme

    companion object {}

    interface DismissListener {
        fun onDismissed()
    }
}
