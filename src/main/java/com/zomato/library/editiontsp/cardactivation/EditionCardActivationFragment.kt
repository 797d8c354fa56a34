/*
 * Shows the card activation form, driven by a view model whose LiveData streams feed the overlay,
 * the list rows, the toolbar, the page title, the submit button, toasts and the OTP verification
 * step. The host is reached as EditionToolbarView only between onAttach and onDetach, so toolbar
 * updates made outside that window are dropped. Rows are drawn by a UniversalAdapter whose
 * renderers come from EditionSnippetInteractionDelegate, and all observers are tied to the view
 * lifecycle. An OTP response that holds a reference number starts verification through the dialog
 * helper's listener with request code 9779, which the host activity matches in onActivityResult.
 */
package com.zomato.library.editiontsp.cardactivation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionCardActivationFragment: BaseFragment() {
    /**
     * Built lazily on first use, which is in onViewCreated, so the arguments bundle is already set
     * when the url is read; ViewModelProvider keeps one instance per fragment across configuration
     * changes.
     */
    val viewModel: EditionCardActivationViewModel by lazy {
        ViewModelProvider(
            this,
            EditionCardActivationViewModel.Companion.ViewModelFactory(
                EditionCardActivationRepository(
                    RetrofitHelper.createEditionTspService(),
                    // The page url comes with the opener's extras, as on the rewards page.
                    arguments?.getString("url")
                )
            )
        ).get(EditionCardActivationViewModel::class.java)
    }

    private var listener: EditionToolbarView? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null for a host that is not an EditionToolbarView, and
        // then title and toolbar emissions are silently ignored.
        listener = context as? EditionToolbarView
    }

    private var overlay: NitroOverlay<NitroOverlayData>? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var submitButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        overlay = view.findViewById(R.id.overlay_edition_form)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)

        (view.findViewById<ZTextView>(R.id.tv_edition_form_footer)).setVisibility(View.GONE)

        // Each row is spaced by its own SpacingConfigurationHolder; rows that are not holders get
        // null and no spacing.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(object: SpacingProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    // The first row is always given fixed side and top spacing from sushi
                    // dimensions, whatever item it holds.
                    return if(position == 0) {
                        object : SpacingConfiguration {
                            override val leftSpacing: Int
                                get() = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                            override val topSpacing: Int
                                get() = resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                            override val rightSpacing: Int
                                get() = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                            override val bottomSpacing: Int
                                get() = Int.MIN_VALUE
                        }
                    } else {
                        (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                }
            })
        )

        // Reading adapter here creates it, so the snippet action handler captures the activity
        // attached at this point.
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            context = requireActivity(),
            itemLookup = EditionSnippetsSpanLayoutProvider(this)
        )

        // Submit clicks are dispatched back to this fragment with action id 11 instead of a direct
        // lambda.
        submitButton?.setOnClickListener(
            DispatchingClickListener(target = this, actionId = 11)
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // later recreated view registers fresh ones without duplicates.
        viewModel.overlayLD.observe(
            viewLifecycleOwner,
            Observer<NitroOverlayData?>(::onOverlayDataFetched)
        )

        // Each non-null emission replaces the whole list; a null emission keeps the current rows.
        viewModel.pageListLD.observe(
            viewLifecycleOwner,
            Observer { rv ->
                rv?.let { onCardActivationDataFetched(it) }
            }
        )

        viewModel.pageTitleLD.observe(
            viewLifecycleOwner,
            Observer { title -> title?.let { listener?.setSubmitFooterData(it) } }
        )

        viewModel.toolbarLD.observe(
            viewLifecycleOwner, Observer { toolbar -> toolbar?.let {
            listener?.setToolbarModel(it) } }
        )

        viewModel.submitButtonLD.observe(
            viewLifecycleOwner,
            Observer { submitButton?.setButtonData(it, R.dimen.dimen_0) }
        )

        // Verification runs only while the fragment is added, its activity is neither finishing
        // nor destroyed, and the response carries a verification model.
        viewModel.otpResponseLD.observe(
            viewLifecycleOwner,
            Observer { response ->
                response?.apply {
                    (if (isAdded) this@EditionCardActivationFragment else null)?.let { fragment ->
                        fragment.activity?.also { contextActivity ->
                            if(!contextActivity.isFinishing &&
                                !contextActivity.isDestroyed &&
                                verificationModel != null) {
                                verificationModel?.let { verificationData ->
                                    (contextActivity.takeIf {
                                        !it.isDestroyed && !it.isFinishing
                                    })?.let {
                                        // For OTP Verification
                                        val otpRefNo = verificationData.otpReferenceNumber
                                        // Without a reference number verification cannot start, so
                                        // an error code message is toasted instead.
                                        if (otpRefNo == null) {
                                            Toast.makeText(
                                                contextActivity,
                                                EditionErrorCodes.logErrorCode(EditionErrorCodes.CUSTARD),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            // Missing request and country ids become 0 and a
                                            // missing ISD code becomes an empty string, so the
                                            // call always gets non-null primitives; an unparsable
                                            // country id also falls back to 0.
                                            EditionDialogHelper.verificationListener?.sendAnalyticsEvent(
                                                it,
                                                9779,
                                                "",
                                                verificationData.requestID ?: 0,
                                                verificationData.countryID?.toIntOrNull() ?: 0,
                                                verificationData.countryISDCode ?: "",
                                                5,
                                                otpRefNo,
                                                verificationData.titleData?.text,
                                                verificationData.pageTitle?.text,
                                                null,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )

        // Toasts are shown only while the fragment is added and its activity is alive, so a
        // message arriving during teardown is dropped.
        viewModel.toastLD.observe(
            viewLifecycleOwner,
            Observer { message ->
                message?.let {
                    (if (isAdded) this@EditionCardActivationFragment else null)?.let { fragment ->
                        fragment.activity?.also { contextActivity ->
                            if(!contextActivity.isFinishing &&
                                !contextActivity.isDestroyed) {
                                Toast.makeText(
                                    contextActivity,
                                    it,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        )

        // Loading starts after every observer is registered, so the first emissions reach them; it
        // runs again each time the view is recreated.
        viewModel.getPageDetails()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener keeps no reference to a detached activity.
        listener = null
    }

    /**
     * One adapter lives for the fragment's lifetime and is reused by each recreated view.
     */
    val adapter by lazy {
        UniversalAdapter(
            EditionSnippetInteractionDelegate(
                snippetInteraction = EditionSnippetActionHandler(
                    activity = activity,
                    interaction = FragmentAdapterProvider(this),
                )
            ).createAllRenderers()
        )
    }

    private fun onOverlayDataFetched(model: NitroOverlayData?) {
        EditionTSPHelper.showOverlayFullSize(overlay, model)
    }

    /**
     * Clearing before appending makes each emission a full replacement, not an addition to the old
     * rows.
     */
    private fun onCardActivationDataFetched(list: List<UniversalRvData>) {
        adapter.clearItems()
        adapter.appendAll(list)
    }

    companion object {
        const val TAG = "EditionCardActivation"
        /**
         * Starts with an empty arguments bundle, so the url read by the view model is null unless
         * a caller adds it before the view is created.
         */
        fun newInstance() = EditionCardActivationFragment().apply {
            arguments = Bundle()
        }
    }
}
