/*
 * Renders one tab of the contact-permissions screen from the TabResponse passed in: a snippet
 * list, a bottom button and an empty-state overlay. Switch taps, bottom-button taps and overlay
 * actions all go to the shared Interaction, each with a listener that shows a retry toast on
 * failure; the switch path also redraws its row. The adapter field stays public because
 * SnippetSpacingProvider and SnippetStyleProvider read its items by position, so it must be set
 * before the decorations ask for data.
 */
package com.application.zomato.user.contactPermissions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.contactPermissions.data.TabResponse
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.views.GenericFormErrorView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import okhttp3.Request

/**
 * When response is null the list gets no items and the overlay is hidden, since there is no
 * emptyStateData to show.
 */
class ContactPermissionsTabFragment(
    val response: TabResponse?,
    val interaction: ContactPermissionsPagerAdapter.Interaction
) : BaseFragment() {

    /**
     * Null until onViewCreated; the decoration providers read items through it and the
     * switch-failure handler notifies it.
     */
    var adapter: UniversalAdapter? = null
    private lateinit var itemsRecyclerView: ZTouchInterceptRecyclerView
    private lateinit var bottomButton: ZButton
    private lateinit var customErrorOverlay: GenericFormErrorView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_permissions_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemsRecyclerView = view.findViewById(R.id.itemsRecyclerView)
        bottomButton = view.findViewById(R.id.bottomButton)
        customErrorOverlay = view.findViewById(R.id.customErrorOverlay)

        val snippetRenderers = SnippetRendererFactory.createSnippetRenderers(
            object : SnippetInteractionProvider(requireActivity(), "key_interaction_source_cart") {

                override fun onSwitchClicked(
                    view: View,
                    item: ActionSnippetType4Data?
                ) {
                    // A null item or a missing clickAction returns early, so no action is sent for
                    // that tap.
                    interaction.onItemAction(
                        item?.toggleData?.clickAction ?: return,
                        object : ApiCallActionListener {
                            override fun onSuccess(response: ApiCallActionResponse?) {}
                            override fun onFailure(response: ApiCallActionResponse?, error: Request?) {
                                // Refresh the toggled item so the switch reflects the failed change
                                val itemPosition = if (itemsRecyclerView.layoutManager != null) {
                                    // getPosition maps the tapped switch view back to its adapter
                                    // position; without a layout manager NO_POSITION is used
                                    // instead.
                                    itemsRecyclerView.layoutManager!!.getPosition(view)
                                } else {
                                    RecyclerView.NO_POSITION
                                }
                                adapter?.notifyItemChanged(itemPosition, ActionSnippetType4Data.InstanceHolder)
                                // Shows the same retry message that ToastFailureCallback and
                                // ApiActionToastCallback show.
                                Toast.makeText(
                                    this@ContactPermissionsTabFragment.context,
                                    this@ContactPermissionsTabFragment.context?.getString(R.string.error_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            override fun onStarted() {}
                        }
                    )
                }
            }
        )

        adapter = UniversalAdapter(snippetRenderers)
        // Returning true from supportsPredictiveItemAnimations lets the item animator run
        // predictive animations for inserts, removals and moves.
        itemsRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations() = true
        }
        // Fixed size is turned off so that item changes may alter the list's own size.
        itemsRecyclerView.setHasFixedSize(false)
        // Both decorations look up the adapter's items by position, which works only because
        // adapter is assigned just above.
        itemsRecyclerView.addItemDecoration(SpacingItemDecoration(SnippetSpacingProvider(this)))
        itemsRecyclerView.addItemDecoration(GradientDividerDecoration(SnippetStyleProvider(this)))
        itemsRecyclerView.adapter = adapter
        // Items go through SearchResultCurator before display; a null list is passed straight to
        // it.
        adapter?.setItems(
            SearchResultCurator.curateSnippets(
                snippetList = response?.items
            )
        )

        bottomButton.setButtonData(response?.bottomButton, R.dimen.dimen_0)
        bottomButton.setOnClickListener {
            // A missing clickAction makes the click do nothing; otherwise failures are reported
            // through ApiActionToastCallback.
            interaction.onItemAction(response?.bottomButton?.clickAction ?: return@setOnClickListener, ApiActionToastCallback(this))
        }

        // Show the empty state only when the tab has no items
        (response?.emptyStateData to (response?.items.isNullOrEmpty()))
            .takeIf { it.second }?.first
            ?.let { errorData ->
                customErrorOverlay.visibility = View.VISIBLE
                // Example: empty items with emptyStateData present shows the overlay; non-empty
                // items, or a null emptyStateData, fall through to run and hide it.
                customErrorOverlay.setErrorData(
                    errorData = errorData,
                    actionItemListener = ActionClickListener(this)
                )
            } ?: run { customErrorOverlay.visibility = View.GONE }
    }

    companion object {
        /**
         * Position used by TabSelectionListener when the selected tab is null.
         */
        const val DEFAULT_POSITION = 0
    }
}
