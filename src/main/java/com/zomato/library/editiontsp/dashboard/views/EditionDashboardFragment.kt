package com.zomato.library.editiontsp.dashboard.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.camera.camera2.internal.MultiListenerAdapter
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.EditionDashboardViewModel
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.dashboard.models.EditionSwitcherModel
import com.zomato.library.editiontsp.dashboard.viewrenderers.EditionSwitcherRenderer
import com.zomato.library.editiontsp.dashboard.viewrenderers.EditionTransactionRenderer
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionPageType
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import com.zomato.ui.lib.utils.SnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType12ViewRenderer

/**
 * The dashboard page: a pull-to-refresh snippet list with a month switcher. Switching month
 * reloads the items from the switcher down; while they load, monthFrame covers that part of the
 * list. A dashboard refresh event reloads the whole page.
 */
class EditionDashboardFragment : BaseFragment() {

    /**
     * The dashboard listeners handle their own snippet types; every other type is rendered by the
     * shared edition renderers.
     */
    val adapter: UniversalAdapter by lazy {
        val dashboardRenderers = listOf<ScalableViewRenderer<*, *>>(
            EditionSwitcherRenderer(EditionDashboardSwitchListener(this)),
            EditionTransactionRenderer(EditionDashboardTransactionClickListener(this)),
            EditionImageTextVerticalRenderer(interaction = EditionDashboardButtonClickListener(this)),
            ImageTextSnippetType12ViewRenderer(EditionDashboardSnippetClickListener())
        )
        val dashboardTypes = dashboardRenderers.map { it.type }
        val sharedRenderers = EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(
                activity,
                object : EditionSnippetInteractionDelegate.AdapterProvider {
                    override val adapter: UniversalAdapter get() = this@EditionDashboardFragment.adapter
                }
            )
        ).createAllRenderers().map { it as ScalableViewRenderer<*, *> }.filter { it.type !in dashboardTypes }
        @Suppress("UNCHECKED_CAST")
        UniversalAdapter((dashboardRenderers + sharedRenderers) as List<ScalableViewRenderer<out UniversalRvData, *>?>)
    }

    /** The same adapter, under the name the refresh listener uses. */
    val listAdapter: UniversalAdapter
        get() = adapter

    @get:JvmName("viewModelLazy")
    val viewModel: EditionDashboardViewModel by lazy {
        ViewModelProvider(this).get(EditionDashboardViewModel::class.java)
    }

    fun getViewModel(): EditionDashboardViewModel = viewModel

    fun getDashboardViewModel(): EditionDashboardViewModel = viewModel

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var monthFrame: FrameLayout? = null
    var interactionListener: EditionToolbarView? = null
    var parentCallback: SnippetRenderer? = null
    private var refreshObserver: Observer<Event>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Title updates are dropped when the host does not implement EditionToolbarView.
        interactionListener = if (context is EditionToolbarView) context else null
        parentCallback = getFromParent(SnippetRenderer::class.java)
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
        parentCallback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_edition_dashboard, container, false)
        swipeRefreshLayout = root.findViewById(R.id.srl_edition_dashboard)
        recyclerView = root.findViewById(R.id.rv_edition_dashboard)
        monthFrame = root.findViewById(R.id.fl_edition_dashboard_month)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(activity ?: return root)
        swipeRefreshLayout?.setOnRefreshListener(MultiListenerAdapter(this, 23))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.genericListResponse = arguments?.getSerializable(EditionDashboardActivity.SHEET_DATA) as? EditionGenericListResponse
        viewModel.payloadLD.observe(viewLifecycleOwner, ActivityEventObserver(this, 2))
        viewModel.retryLD.observe(viewLifecycleOwner, AddressViewObserver(this, 7))
        viewModel.dashboardAPIRespondedAPILD.observe(viewLifecycleOwner, EditionDashboardListObserver(this, 0))
        viewModel.shimmerDashboardDetailsLD.observe(viewLifecycleOwner, EditionDashboardVisibilityObserver(this, 1))
        viewModel.dashboardItemsLD.observe(viewLifecycleOwner, EditionDashboardListObserver(this, 1))

        // Pages that change the dashboard (e.g. a redeem) post a refresh event under the host's key.
        EditionDialogHelper.verificationListener?.getEventKey()?.let { key ->
            @Suppress("UNCHECKED_CAST")
            val observer = UiEventDispatcher(this, 29) as Observer<Event>
            refreshObserver = observer
            EventBus.subscribe(key, observer)
        }

        viewModel.refreshDashboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val observer = refreshObserver ?: return
        EditionDialogHelper.verificationListener?.getEventKey()?.let { key -> EventBus.unsubscribe(key, observer) }
        refreshObserver = null
    }

    /**
     * Sets isDisabled on the month switchers' actions and redraws them. The list holds no card
     * switcher item, so disableCardSwitch changes nothing yet.
     */
    fun setSwitchesDisabled(disableMonthSwitch: Boolean, disableCardSwitch: Boolean) {
        adapter.items.forEachIndexed { index, item ->
            if (item is EditionSwitcherModel) {
                item.leftAction?.isDisabled = disableMonthSwitch
                item.rightAction?.isDisabled = disableMonthSwitch
                adapter.notifyItemChanged(index)
            }
        }
    }

    /** Reloads the page when a refresh event names the dashboard. */
    fun handleRefreshEvent(event: EventMessage?) {
        val model = event?.data as? EditionRefreshPagesModel ?: return
        if (model.pageType == EditionPageType.DASHBOARD.value) {
            listAdapter.clearItems()
            getDashboardViewModel().refreshDashboard()
        }
    }

    companion object {
        val size54Px = ResourceHelper.getDimensionPixelSize(R.dimen.size_54)
        val size52Px = ResourceHelper.getDimensionPixelSize(R.dimen.size_52)

        /**
         * Both values travel in the arguments under the activity's extra keys. A null sheetData is
         * not written.
         */
        @JvmStatic
        fun newInstance(showCardDetail: Boolean, sheetData: EditionGenericListResponse?): EditionDashboardFragment {
            val args = Bundle()
            args.putBoolean(EditionDashboardActivity.LAUNCH_FROM_DASHBOARD, showCardDetail)
            sheetData?.let { args.putSerializable(EditionDashboardActivity.SHEET_DATA, it) }
            val fragment = EditionDashboardFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Asks for the chosen month; the items from the switcher's position down are replaced by
         * the new ones.
         */
        @JvmStatic
        fun applySwitch(fragment: EditionDashboardFragment, switchData: EditionSwitchData?, position: Int) {
            fragment.viewModel.selectedIndex = position
            fragment.viewModel.payload.id = switchData?.id
            fragment.viewModel.refreshDashboard()
        }

        /**
         * Drops everything while the fragment is detached or its activity is finishing or
         * destroyed. A plain action goes to the verification listener; otherwise the edition
         * action, if any, is handled.
         */
        @JvmStatic
        fun handleAction(fragment: EditionDashboardFragment, action: ActionItemData?, editionAction: EditionActionItemData?) {
            val activity = fragment.takeIf { it.isAdded }?.activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            if (action != null) {
                EditionDialogHelper.verificationListener?.performAction(activity, action, true)
            } else {
                EditionTSPHelper.handleEditionAction(activity, editionAction)
            }
        }
    }
}
