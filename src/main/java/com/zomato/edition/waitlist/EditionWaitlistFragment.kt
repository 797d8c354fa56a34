/*
 * Shows the waitlist page as a grid list. The view model and adapter are built lazily, and
 * onCreateView wires the list and the overlay. onViewCreated then subscribes to the view model's
 * overlay, list and popup data, sets the request body and starts the first page load.
 * AdapterProvider and ItemAtPositionProvider read the same adapter through this fragment. The
 * companion creates instances that carry the first-visit argument, and it shows alert dialogs
 * whose button actions run through EditionDialogHelper.
 */
package com.zomato.edition.waitlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.reward.EditionRewardSpacingConfiguration
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import org.json.JSONObject

class EditionWaitlistFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives configuration changes. The
     * factory builds it over a repository backed by EditionApiService.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EditionWaitlistViewModel.Companion.Factory(
                EditionGenericListRepository(
                    ZomatoNetworkHelper.createService(EditionApiService::class.java),
                    true
                )
            )
        ).get(EditionWaitlistViewModel::class.java)
    }

    val adapter by lazy {
        UniversalAdapter(
            EditionSnippetInteractionDelegate(
                EditionSnippetActionHandler(activity, AdapterProvider(this))
            ).createAllRenderers()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edition_waitlist, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_waitlist)
        overlay = view.findViewById(R.id.overlay_edition_waitlist)
        recyclerView?.apply {
            // The layout manager asks ItemAtPositionProvider for the item at each position, and
            // that item comes from the same adapter set on the next line.
            layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = ItemAtPositionProvider(this@EditionWaitlistFragment))
            adapter = this@EditionWaitlistFragment.adapter
            addItemDecoration(SpacingItemDecoration(EditionRewardSpacingConfiguration(this@EditionWaitlistFragment.adapter)))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.overlayLD.observe(viewLifecycleOwner, ActivityEventObserver(this, 1))
        viewModel.pageListLD.observe(viewLifecycleOwner, AddressViewObserver(this, 6))
        viewModel.popupDialogLD.observe(viewLifecycleOwner, SwitchObserver(this, 4))
        // Bundle.getBoolean returns false for a missing key, so first_visit is in the body
        // whenever arguments exist. For example, getInstance(false) leaves the bundle empty and
        // still produces {"first_visit":false}. Only a null bundle leaves the map empty.
        viewModel.requestParams = (
            try {
                JSONObject(
                    HashMap<String, Any>().apply {
                        arguments?.getBoolean(KEY_IS_FIRST_VISIT)?.let { isFirstVisit ->
                            put(KEY_IS_FIRST_VISIT, isFirstVisit)
                        }
                    }
                ).toString()
            } catch (e: NullPointerException) {
                "{}"
            }
        )
        // Started only after requestParams is assigned, so that value is in place for the first
        // load.
        viewModel.getPageDetails()
    }

    companion object {
        const val EDITION_WAITLIST_PAGE = "EditionWaitlistPage"
        const val KEY_IS_FIRST_VISIT = "first_visit"

        /**
         * The flag is stored only when it is true. A false call gives an empty bundle, and the
         * request body treats that the same as false.
         */
        fun getInstance(isFirstVisit: Boolean) = EditionWaitlistFragment().apply {
            arguments = Bundle().apply {
                if (isFirstVisit) {
                    putBoolean(KEY_IS_FIRST_VISIT, isFirstVisit)
                }
            }
        }

        @JvmStatic
        fun showAlertDialog(fragment: EditionWaitlistFragment, data: EditionAlertDialogData?) {
            // Returns early on a null payload and on a missing, finishing or destroyed activity,
            // because Android cannot show a dialog on those.
            if (data == null || fragment.activity == null || fragment.activity?.isFinishing == true || fragment.activity?.isDestroyed == true) {
                return
            }
            // If the callback passes a ButtonData that has a clickAction, that action is performed
            // with the same activity.
            fragment.activity?.let { activity ->
                EditionDialogHelper.verificationListener?.showAlertDialog(activity, data) { buttonData ->
                    (buttonData as? com.zomato.ui.atomiclib.data.button.ButtonData)?.clickAction?.let {
                        EditionDialogHelper.verificationListener?.performAction(activity, it, true)
                    }
                }
            }
        }
    }
}
