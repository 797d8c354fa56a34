/*
 * Shows a card-settings form built from a page response that arrives as a string in the fragment
 * arguments under "OTP_VERIFIED_RESPONSE", rather than one fetched here. onCreateView binds the
 * views, the lazy adapter and the grid layout. onViewCreated registers the view model observers,
 * then turns that string into an EditionCardSettingsPageResponse and either fills the list,
 * toolbar and submit button or shows an error overlay. A submit click goes to the view model, and
 * its result comes back through getPostResponseLD to open the verification flow or show an error.
 */
package com.zomato.library.editiontsp.cardsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionCardSettingsFragment : BaseFragment() {

    companion object

    /**
     * Set in onAttach only when the host activity implements EditionToolbarView, and cleared in
     * onDetach; while it is null, the page title and toolbar updates in onViewCreated are skipped.
     */
    var interactionListener: EditionToolbarView? = null
    /**
     * View references are filled in onCreateView and used only through safe calls, so any use
     * before that does nothing.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var submitButton: ZButton? = null
    var footerText: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * The provider is scoped to this fragment, so the factory and repository are only used when no
     * view model exists yet; otherwise the existing instance is returned with its state.
     */
    val viewModel: EditionCardSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            EditionCardSettingsViewModel.Companion.EditionCardSettingsViewModelFactory(
                EditionCardSettingsRepository(
                    RetrofitHelper.createEditionTspService(),
                    // The submit url comes with the opener's extras, as on the rewards page.
                    arguments?.getString("url")
                )
            )
        ).get(EditionCardSettingsViewModel::class.java)
    }

    /**
     * Lives as long as the fragment rather than the view, so it keeps its items across view
     * recreation. Row interactions reach EditionCardSettingsFormListener, which is given this
     * fragment.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            EditionSnippetInteractionDelegate(
                CardSettingsPresenter(
                    activity,
                    EditionCardSettingsFormListener(this)
                )
            ).createAllRenderers()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast gives null instead of throwing when the host does not implement the
        // interface.
        interactionListener = context as? EditionToolbarView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerText = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)

        // The submit outcome is not handled here; it comes back through getPostResponseLD, which
        // is observed in onViewCreated.
        submitButton?.setOnClickListener {
            viewModel.onSubmitButtonClicked()
        }
        footerText?.visibility = View.GONE
        recyclerView?.adapter = adapter
        // Span sizes come from EditionCardSettingsItemProvider and spacing from
        // EditionCardSettingsSpacingProvider, and both are given this fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireActivity(),
            itemLookup = EditionCardSettingsItemProvider(this)
        )
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                EditionCardSettingsSpacingProvider(this)
            )
        )

        return view
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for a new view.
        viewModel.getOverlayLD().observe(viewLifecycleOwner, Observer<NitroOverlayData?> {
            EditionTSPHelper.showOverlayFullSize(overlay, it)
        })

        viewModel.getPostResponseLD()
            .observe(viewLifecycleOwner, Observer<EditionGenericFormPostResponse?> {
                // Null emissions are ignored, and only EditionCardSettingsSubmitResponse is
                // handled; other response types fall through the when without any effect.
                if (it == null) return@Observer
                when (it) {
                    is EditionCardSettingsSubmitResponse -> {
                        // The dialog needs an attached, live activity; if the activity is
                        // finishing or destroyed, the response is dropped without showing
                        // anything.
                        if (isAdded) {
                            activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                                ?.also { activity ->
                                    if(it.verificationModel != null) {
                                        // The form values collected in the view model's
                                        // hashmapForm go along with the verification model.
                                        EditionDialogHelper.handleVerificationResult(
                                            activity,
                                            it.verificationModel,
                                            viewModel.hashmapForm
                                        )
                                    } else {
                                        EditionTSPHelper.setOverlayData(
                                            overlay,
                                            EditionTSPHelper.buildEditionErrorOverlayData(
                                                EditionErrorCodes.getErrorMessage(EditionErrorCodes.BROWNIE),
                                                "",
                                                null
                                            ),
                                            5
                                        )
                                    }

                                }
                        }
                    }
                }
            })

        // If this argument is missing, the page is never rendered and only the error overlay below
        // is shown.
        val otpVerifiedResponse = arguments?.getString("OTP_VERIFIED_RESPONSE")
        // This is the fallback message, and it is replaced only by a non-null server message in
        // the failure branch.
        var errorMessage = EditionErrorCodes.getErrorMessage(EditionErrorCodes.BROWNIE)

        if (otpVerifiedResponse != null) {
            val response: EditionCardSettingsPageResponse? =
                ZomatoNetworkHelper.getStoredObject(
                    EditionCardSettingsPageResponse::class.java,
                    otpVerifiedResponse
                ) as EditionCardSettingsPageResponse?
            viewModel.setShouldForceApplyButton(response?.shouldForceApplyButtonEnabled)

            // Only an exact "success" status renders the page; a null response or any other status
            // goes to the error overlay.
            if (response != null && response.status == "success") {
                EditionTSPHelper.showOverlayFullSize(overlay, null)

                val list = EditionSnippetMapper2().mapSnippets(response.snippetItems)
                // Clearing first keeps the adapter, which outlives the view, from showing
                // duplicate rows when the view is rebuilt.
                adapter.clearItems()
                // The mapped list goes to the view model before it reaches the adapter.
                viewModel.insertDefaultValuesToMap(list)
                adapter.appendAll(list)

                response.pageTitle?.also {
                    interactionListener?.setSubmitFooterData(it)
                }
                response.toolbarModel?.also {
                    interactionListener?.setToolbarModel(
                        ZEditionToolbarModel.fromEditionToolbarModel(
                            it
                        )
                    )
                }
                // The view model keeps the same button data that is shown on the button.
                val submitButtonData = response.submitButton
                viewModel.setSubmitButtonData(
                    submitButtonData
                )
                submitButton?.setButtonData(
                    submitButtonData,
                    R.dimen.dimen_0
                )
                // Only a literal true enables the button; if force_apply_button_enabled is false
                // or absent, the button stays disabled.
                submitButton?.isEnabled = response.shouldForceApplyButtonEnabled == true

            } else {
                response?.message?.also { errorMessage = it }
                EditionTSPHelper.setOverlayData(
                    overlay,
                    EditionTSPHelper.buildEditionErrorOverlayData(errorMessage, "", null),
                    5
                )
            }

        } else {
            EditionTSPHelper.setOverlayData(
                overlay,
                EditionTSPHelper.buildEditionErrorOverlayData(errorMessage, "", null),
                5
            )
        }
    }

}
