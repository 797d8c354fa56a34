/*
 * Shows an RvDialogContent as a frameless, full-width dialog holding one RecyclerView. The caller
 * must assign contentProvider before the view is created. onCreateView uses it to give the
 * container rounded white corners. onViewCreated builds the adapter from the provider's renderers,
 * fills it with the provider's items and then hands the provider the dismiss callback. If the
 * provider is missing, both steps log a non-fatal exception, dismiss when still possible and stop
 * early.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.library.zomato.ordering.databinding.LayoutRvDialogBinding
import com.library.zomato.ordering.menucart.rv.data.CartSpacingConfigurationProvider
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.InteractionNotInitialisedException
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RvDialogFragment : DialogFragment() {
    companion object

    var binding: LayoutRvDialogBinding? = null

    /**
     * A plain field, not kept in arguments or saved state, so it is null after the system
     * recreates the fragment; that case triggers the soft dismissal below.
     */
    var contentProvider: RvDialogContent? = null

    fun dismissIfNotInitialised() {
        if (contentProvider == null) {
            InteractionNotInitialisedException("Interaction not initialialised, dismissing softly").apply {
                CrashReporter.logException(this)
            }
            activity?.let {
                // Dismisses only while the activity is alive and the fragment is attached;
                // dismissAllowingStateLoss avoids the exception dismiss throws after state is
                // saved.
                if (it.isFinishing.or(it.isDestroyed).not() && isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog window exists, for the style to apply.
        setStyle(STYLE_NO_FRAME, R.style.dialog_transparent_full_width)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutRvDialogBinding.inflate(inflater, container, false)
        dismissIfNotInitialised()
        // The inflated root is still returned so the framework has a view while the dismissal
        // completes.
        if (contentProvider == null) return binding?.root
        binding?.container?.let {
            ViewUtils.setCornerBackground(
                contentProvider!!.getCornerRadius(),
                ResourceHelper.getColor(R.color.sushi_white),
                it
            )
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissIfNotInitialised()
        if (contentProvider == null) return
        val rvDialogProvider = contentProvider!!
        val adapter = UniversalAdapter(rvDialogProvider.createRenderers())
        binding?.recyclerView?.apply {
            val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            addItemDecoration(
                SpacingItemDecoration(
                    CartSpacingConfigurationProvider(
                        padding,
                        adapter
                    )
                )
            )

            // AdapterItemGetter lets the layout manager read each row's data to lay it out.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@RvDialogFragment.requireContext(),
                itemLookup = AdapterItemGetter(adapter)
            ).apply {
                recycleChildrenOnDetach = true
            }

        }
        binding?.recyclerView?.adapter = adapter
        adapter.setItems(rvDialogProvider.buildItems(), false)

        // Registered after the items are set; bottom-button clicks before this do nothing.
        contentProvider?.setBottomButtonCallback(this::dismissDialog)
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, so repeated taps are harmless.
     */
    private fun dismissDialog() {
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            currentDialog.dismiss()
        }
    }

    class AdapterItemGetter(private val adapter: UniversalAdapter) :
        SpanLayoutConfigGridLayoutManager.ItemLookup {
        override fun getItemAtPosition(position: Int): Any? {
            return adapter.getItem(position)
        }
    }

}
