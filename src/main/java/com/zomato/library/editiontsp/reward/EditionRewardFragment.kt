/*
 * Shows the rewards page as a grid of snippets whose data comes from EditionRewardViewModel, built
 * on a repository for the "url" argument. onViewCreated attaches observers to the view model's
 * LiveData and to the repository's page response, subscribes to refresh events, and only then
 * starts the fetch. The companion functions take the fragment as an argument and work on its
 * adapter and view model: one replaces the whole list, one splices in a month's items, one asks
 * for a month, and one reloads on a rewards refresh event. The event subscription made in
 * onViewCreated is undone in onDestroyView.
 */
package com.zomato.library.editiontsp.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.dashboard.models.EditionSwitcherModel
import com.zomato.library.editiontsp.dashboard.viewrenderers.EditionSwitcherRenderer
import com.zomato.library.editiontsp.dashboard.viewrenderers.EditionTransactionRenderer
import com.zomato.library.editiontsp.misc.helpers.EditionPageType
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextSnippetType3Renderer
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType6ViewRenderer

/**
 * The rewards page: a snippet list with a month switcher. Switching month reloads only the items
 * below the switcher; a rewards refresh event reloads the whole page. The page's history button
 * goes once to the host through actionListener.
 */
class EditionRewardFragment : BaseFragment() {

    /** Implemented by the host to show the page's toolbar button. */
    interface ActionListener {
        fun onActionButtonClicked(data: ButtonData)
    }

    /**
     * The reward listeners handle their own snippet types; every other type is rendered by the
     * shared edition renderers.
     */
    val adapter: UniversalAdapter by lazy {
        // Renderers wired to this fragment's own click listeners; these take precedence over the
        // shared renderers for the same types.
        val rewardRenderers = listOf<ScalableViewRenderer<*, *>>(
            EditionSwitcherRenderer(RewardSwitchClickListener(this)),
            EditionTransactionRenderer(RewardTransactionClickListener(this)),
            EditionImageTextSnippetType3Renderer(RewardSnippetClickListener(this)),
            ImageTextSnippetType6ViewRenderer(RewardImageTextType6ClickListener(this)),
            ZMultiScrollViewRenderer(RewardMultiCarouselClickListener())
        )
        // The types the reward renderers cover. A shared renderer of any of these types is
        // filtered out below, so each type ends up with a single renderer.
        val rewardTypes = rewardRenderers.map { it.type }
        val sharedRenderers = EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(
                activity,
                object : EditionSnippetInteractionDelegate.AdapterProvider {
                    // A getter, so the action handler reads the adapter whenever it needs it
                    // rather than getting a value stored during this lazy block.
                    override val adapter: UniversalAdapter get() = this@EditionRewardFragment.adapter
                }
            )
        ).createAllRenderers().map { it as ScalableViewRenderer<*, *> }.filter { it.type !in rewardTypes }
        // The list holds star-projected renderers, while the adapter's constructor takes
        // List<ScalableViewRenderer<out UniversalRvData, *>?>, so it is cast unchecked.
        @Suppress("UNCHECKED_CAST")
        UniversalAdapter((rewardRenderers + sharedRenderers) as List<ScalableViewRenderer<out UniversalRvData, *>?>)
    }

    /**
     * ViewModelProvider reuses an existing view model for this fragment, so the factory and
     * repository built here are used only when none exists yet.
     */
    val viewModel: EditionRewardViewModel by lazy {
        ViewModelProvider(
            this,
            EditionRewardViewModel.Factory(
                EditionRewardRepository(
                    RetrofitHelper.createEditionTspService(),
                    // The page url comes with the opener's extras (the host hands them over as arguments).
                    arguments?.getString("url")
                )
            )
        ).get(EditionRewardViewModel::class.java)
    }

    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var actionListener: ActionListener? = null
    /**
     * Kept so onDestroyView can unsubscribe the same observer instance it subscribed.
     */
    private var refreshObserver: Observer<Event>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement ActionListener leaves this null, and the page's button
        // then reaches no one.
        if (context is ActionListener) {
            actionListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        actionListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_edition_reward, container, false)
        recyclerView = root.findViewById(R.id.rv_edition_reward)
        overlay = root.findViewById(R.id.overlay_edition_reward)
        recyclerView?.adapter = adapter
        // Without an activity this returns the root early, with the adapter set but no layout
        // manager and no spacing decoration.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            activity ?: return root,
            itemLookup = RewardSpanItemProvider(this)
        )
        // Spacing is read through the same adapter the list shows.
        recyclerView?.addItemDecoration(SpacingItemDecoration(EditionRewardSpacingConfiguration(adapter)))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.overlayData.observe(viewLifecycleOwner, AddressViewObserver(this, 9))
        viewModel.pageItems.observe(viewLifecycleOwner, SwitchObserver(this, 8))
        viewModel.monthItems.observe(viewLifecycleOwner, TaggedObserver(this, 26))
        viewModel.requestPayload.observe(viewLifecycleOwner, SwitchingObserver(this, 24))
        // The repository's page response is observed directly, alongside the view model's derived
        // data.
        viewModel.repository.pageResponse.observe(viewLifecycleOwner, ObserverDispatcher<ButtonData?>(this, 2))

        // Pages that changed rewards (e.g. a redeem) post a refresh event under the host's key.
        EditionDialogHelper.verificationListener?.getEventKey()?.let { key ->
            @Suppress("UNCHECKED_CAST")
            val observer = ActivityEventObserver(this, 4) as Observer<Event>
            // Stored before subscribing so teardown can find it.
            refreshObserver = observer
            // One subscription per created view; onDestroyView removes it, so a view rebuilt from
            // the back stack doesn't end up with two.
            EventBus.subscribe(key, observer)
        }

        // The fetch starts only after every observer and the event subscription are in place.
        viewModel.loadPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If no observer was subscribed (no listener or no key), there is nothing to undo.
        val observer = refreshObserver ?: return
        EditionDialogHelper.verificationListener?.getEventKey()?.let { key -> EventBus.unsubscribe(key, observer) }
        refreshObserver = null
    }

    companion object {
        /** Asks for the chosen month; its items replace those below the month switcher. */
        @JvmStatic
        fun onMonthSwitched(fragment: EditionRewardFragment, data: EditionSwitchData?, position: Int) {
            // A null switch data clears the date identifier. Both fields are set before the fetch,
            // which goes to the repository directly rather than through loadPage.
            fragment.viewModel.requestModel.dateIdentifier = data?.id
            fragment.viewModel.isMonthSwitched = true
            fragment.viewModel.repository.getRewardPageData()
        }

        /**
         * Keeps the items up to and including the current month switcher and puts the new page's
         * items after its own switcher below them. Without a switcher on either side the whole
         * list is replaced.
         */
        @JvmStatic
        fun onMonthListChanged(fragment: EditionRewardFragment, list: List<Any?>) {
            // Example: current items [A, S, B, C] with switcher S at index 1, and a new list [S2,
            // D, E] with S2 at 0. This keeps [A, S], appends [D, E] and shows [A, S, D, E]; the
            // new switcher S2 is not used, so the current one stays.
            val switcherIndex = fragment.adapter.items.indexOfFirst { it is EditionSwitcherModel }
            val newSwitcherIndex = list.indexOfFirst { it is EditionSwitcherModel }
            if (switcherIndex == -1 || newSwitcherIndex == -1) {
                onAdapterItemsChanged(fragment, list)
                return
            }
            val kept = fragment.adapter.items.take(switcherIndex + 1)
            // Entries that aren't UniversalRvData are dropped.
            val below = list.drop(newSwitcherIndex + 1).filterIsInstance<UniversalRvData>()
            fragment.adapter.setItems(kept + below, false)
        }

        /** Reloads the page when a refresh event names the rewards page. */
        @JvmStatic
        fun onRefreshEvent(fragment: EditionRewardFragment, event: EventMessage?) {
            // A null event, or data that isn't a refresh model, is ignored.
            val model = event?.data as? EditionRefreshPagesModel ?: return
            // Only a refresh for the rewards page type reloads; other page types are ignored.
            if (model.pageType == EditionPageType.REWARDS.value) {
                fragment.viewModel.loadPage()
            }
        }

        /** A whole page: replaces every item. */
        @JvmStatic
        fun onAdapterItemsChanged(fragment: EditionRewardFragment, items: List<*>?) {
            // A null list leaves the adapter as it is; entries that aren't UniversalRvData are
            // dropped.
            items ?: return
            fragment.adapter.setItems(items.filterIsInstance<UniversalRvData>(), false)
        }
    }
}
