/*
 * Base for bottom-sheet dialogs that show a server-driven list in a grid RecyclerView above a
 * submit area. Subclasses supply the view model, renderers, optional spacing, page key, request
 * parameters and any preloaded data. onCreateView wires the views, adapter, layout manager, item
 * spacing and dialog window. onViewCreated then subscribes to the view model's LiveData and starts
 * loading. The values flow into the adapter, overlay, submit button and footer, or are stored back
 * on the view model (close button, submit button, submit payload) for click handlers to read
 * later. The sheet dismisses itself with an error toast when it has neither a page key nor
 * preloaded data.
 */
package com.zomato.library.editiontsp.misc.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetter
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionPageView
import com.zomato.edition.confirmaddress.ViewClickDispatcher
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Radio resetting and field error display are delegated to a single RadioGroupResetterImpl.
 */
abstract class EditionGenericBottomSheet : BaseBottomSheetProviderFragment(), RadioGroupResetter {
    companion object

    var sheetContainer: FrameLayout? = null
    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    val adapterHelper = RadioGroupResetterImpl()
    /**
     * createViewModel is called once, on first access in onViewCreated, so subclasses must be able
     * to build it by then.
     */
    val viewModel: EditionPageView by lazy {
        createViewModel()
    }
    /**
     * getRenderers is called once, when onCreateView first sets the adapter, so the renderer list
     * is fixed for the fragment's lifetime.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(getRenderers())
    }
    var submitButton: ZButton? = null
    var footerText: ZTextView? = null
    var submitLayout: LinearLayout? = null

    abstract fun createViewModel(): EditionPageView
    /**
     * A non-null result makes the sheet render this data instead of fetching page details.
     */
    abstract fun getPreloadedData2(): EditionGenericListResponse?
    abstract fun getPageKey(): String?
    abstract fun getRequestParams(): String
    /**
     * Returning null falls back to EditionSpacingProvider.
     */
    abstract fun getItemDecorationConfig(): SpacingItemDecoration.SpacingProvider?
    abstract fun getRenderers(): List<ScalableViewRenderer<out UniversalRvData, *>?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the dialog uses this theme.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are inflated with the app theme, not the dialog's bottom-sheet theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        return LayoutInflater.from(contextThemeWrapper).inflate(R.layout.sheet_edition_generic, container).also { checkedView ->
        sheetContainer = checkedView.findViewById(R.id.fl_edition_generic_sheet)
        recyclerView = checkedView.findViewById(R.id.rv_edition_generic_sheet)
        overlay = checkedView.findViewById(R.id.overlay_edition_generic_sheet)
        submitButton = checkedView.findViewById(R.id.btn_submit)
        footerText = checkedView.findViewById(R.id.tv_submit_footer)
        submitLayout = checkedView.findViewById(R.id.ll_submit)
        // Tapping the container area itself closes the sheet.
        sheetContainer?.setOnClickListener { dismiss() }
        submitButton?.setOnClickListener(ViewClickDispatcher(this@EditionGenericBottomSheet, 10))
        recyclerView?.adapter = adapter
        // Span sizes for each row come from EditionSpanLayoutConfigProvider, which is given this
        // sheet.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireActivity(),
            itemLookup = EditionSpanLayoutConfigProvider(this@EditionGenericBottomSheet)
        )
        // Subclasses may supply their own spacing, otherwise the default one is used
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(getItemDecorationConfig() ?: EditionSpacingProvider(this@EditionGenericBottomSheet))
        )

        // Skipped when the dialog has no window; ADJUST_RESIZE makes the window shrink for the
        // keyboard so list inputs stay reachable.
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Dim the background behind the sheet
            attributes = attributes.apply {
                // The modified attributes are assigned back to the window, because assigning them
                // is what applies the change.
                dimAmount = 0.7f
                windowAnimations = R.style.DialogAnimationCart
    }
}
} }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list is ignored, keeping the current items.
        viewModel.pageListLD.observe(viewLifecycleOwner, Observer { it?.let { list -> adapter.setItems(list, false) } })
        viewModel.overlayLD.observe(viewLifecycleOwner, Observer { EditionTSPHelper.showOverlayFullSize(overlay, it) })
        viewModel.closeButtonLD.observe(viewLifecycleOwner, Observer {
        // Kept for the close tap (DispatchingClickListener kind 15), as SwitchObserver kind 7 does.
        viewModel.closeButtonData = it
    })
        viewModel.submitButtonLD.observe(viewLifecycleOwner, Observer {
        // No submit button hides the whole submit area, including the footer; a button shows it.
        // ViewClickDispatcher kind 10 reads submitButtonData on the submit tap.
        viewModel.submitButtonData = it
        submitButton?.setButtonData(it)
        // A null button hides the whole submit area.
        if(it == null)
            submitLayout?.visibility = View.GONE
        else
            submitLayout?.visibility = View.VISIBLE
    })

        viewModel.submitFooterLD.observe(
        viewLifecycleOwner,
        Observer { textData ->
        footerText?.setTextData(ZTextData.Companion.create(13, textData))
    })

        // Kept for the submit post, as ObserverDispatcher kind 0 does; a null value keeps the old one.
        viewModel.submitPayloadLD.observe(viewLifecycleOwner, Observer { it?.let { dispatcher ->
        viewModel.submitAPIData = dispatcher
    } })

        // A form without a position is ignored, as is a missing RecyclerView.
        viewModel.validationFormLD.observe(viewLifecycleOwner, Observer { it?.let { form ->
        // Points the user at the failing field, as the additional form does (SwitchObserver kind 0).
        form.position?.let { position -> recyclerView?.let { adapterHelper.showErrorAtPosition(position, it, form.errorMessage) } }
    } })

        // Nothing happens when EditionDialogHelper has no verification listener.
        viewModel.nextActionLD.observe(
        viewLifecycleOwner,
        Observer { EditionDialogHelper.verificationListener?.performAction(requireActivity(), it, true) }
        )

        // Shown only while attached to an activity that is neither finishing nor destroyed; null
        // or empty messages are dropped.
        viewModel.showToastLD.observe(viewLifecycleOwner, Observer { if (isAdded) {
        val checkIsAdded = activity
        if (checkIsAdded != null && !checkIsAdded.isFinishing && !checkIsAdded.isDestroyed && !it.isNullOrEmpty()) {
        Toast.makeText(checkIsAdded, it, Toast.LENGTH_SHORT).show()
    }
    }})

        /**
         * Without a page key and without preloaded data there is nothing to show
         */
        viewModel.preloadedData = getPreloadedData2()

        // Checked after preloadedData is set: a key of "" with no preloaded data aborts, while a
        // key of "" with preloaded data still goes ahead.
        val key = getPageKey()
        if (key.isNullOrEmpty() && viewModel.preloadedData == null){
            // The error code is logged and the value returned by logErrorCode is what the toast
            // shows.
            Toast.makeText(activity, EditionErrorCodes.logErrorCode(EditionErrorCodes.TIRAMISU), Toast.LENGTH_SHORT).show()
            dismiss()
            // Returns before requestParams is set and before any loading starts.
            return
        }
        /**
         * Uses the preloaded data if present, otherwise loads the page details
         */
        viewModel.requestParams = getRequestParams()
        // Preloaded data wins even when a page key is present.
        if (viewModel.preloadedData != null)
            viewModel.setPreloadedDataToPage()
        else
            viewModel.getPageDetails()
    }
    override fun clearRadioSelection(selectedPos: Int, id: String?, adapter: UniversalAdapter) {
        adapterHelper.clearRadioSelection(selectedPos, id, adapter)
    }
    /**
     * Looks up the material bottom-sheet frame inside the dialog and forces it to the expanded
     * state; nothing happens when the dialog or that frame is missing.
     */
    fun expandBottomSheet() {
        val bottomSheet = this.dialog?.findViewById(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        val view = this.dialog?.findViewById(R.id.design_bottom_sheet) as FrameLayout?
        if (view == null) return
        // The relayout and redraw are posted, so they run after the state change has been handled
        // in the current message.
        view.post(Runnable {
            view.requestLayout()
            view.invalidate()
        })
    }
}
