/*
 * Runs an awards page: it binds a collapsing header and a recycler list, builds a view model over
 * a repository that wraps a Retrofit service, and asks it to load the awards. Each view model
 * LiveData gets an observer built from this fragment and an integer tag, and the same observer
 * class is reused with tags 0 and 1 on different streams. Accordion taps insert or remove their
 * grouped snippet rows directly in the adapter, and isActionInProgress blocks overlapping taps.
 * Vote toggles flip locally and then submit through the view model, or park the vote and launch
 * login, replaying it from userHasLoggedIn. Pull-to-refresh, the location result and a return from
 * a tapped snippet clear or reload the data.
 */
package com.library.zomato.ordering.zomatoAwards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.library.zomato.ordering.zomatoAwards.api.ZomatoAwardsApi
import com.library.zomato.ordering.zomatoAwards.repo.ZomatoAwardsRepositoryImpl
import com.library.zomato.ordering.zomatoAwards.viewModel.ZomatoAwardsViewModel
import com.library.zomato.ordering.zomatoAwards.viewModel.ZomatoAwardsViewModelImpl
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInManager
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionInteraction
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.headers.ExpandedSnippetData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType5Interaction
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleOrTagUpdate
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType39ViewRenderer
import java.io.Serializable
import com.zomato.zdatakit.utils.AppIntentUtils

class ZomatoAwardsFragment :
    LazyStubFragment(),
    HeaderSnippetType5Interaction,
    V2ImageTextSnippetInteraction,
    AccordionInteraction,
    ActionItemClickListener,
    ImageTextSnippetType33Interaction,
    ImageTextSnippetType37View.Interaction,
    ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction,
    LoginListener {
    companion object {
        /**
         * Why a load happens: it is written to viewModel.requestType before the reload. NORMAL is
         * set on inflation, REFRESH on pull-to-refresh and RESUME in onResume.
         */
        enum class RequestType {
            TYPE_NORMAL,
            TYPE_REFRESH,
            TYPE_RESUME
        }

        /**
         * Carried in InitModel.type, which the view model factory and the item decoration both
         * receive.
         */
        enum class EntryPoint {
            TYPE_DEEPLINK,
            TYPE_HOME_TAB
        }
    }

    /**
     * Stays null until onViewInflated assigns it, so earlier calls through ?. do nothing.
     */
    var viewModel: ZomatoAwardsViewModel? = null
    var initModel: InitModel? = null
    var adapter: UniversalAdapter? = null
    /**
     * Set true when an accordion tap starts. Header taps are ignored until it is false again. The
     * collapse path clears it at once, and the expand path clears it only when insertSnippetItems
     * runs.
     */
    var isActionInProgress: Boolean? = false
    /**
     * Set when a tap opens another screen. onResume consumes it once to trigger a refresh.
     */
    var shouldRefreshOnResume = false

    var rvDataList = arrayListOf<UniversalRvData>()
    lateinit var animatedImageView: ZLottieAnimationView
    lateinit var collapsingRoot: CollapsingToolbarLayout
    lateinit var header: ZSnippetHeaderType5
    lateinit var headerAppBarLayout: AppBarLayout
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    val nominationIdKey = "nomination_id"

    /**
     * Flips the selection of an enabled toggle.
     * Returns 1 when it became selected, 0 when it became unselected and null when nothing changed.
     */
     fun toggleSelected(
        data: ToggleButtonData?
    ): Int? {
        var toggleSelected: Int? = null
        // A null or disabled toggle matches neither branch, so null is returned and callers skip
        // the vote entirely.
        if (data != null && !data.isSelected && data.isEnabled) {
            data.isSelected = true
            toggleSelected = 1
        } else if (data != null && data.isSelected && data.isEnabled) {
            data.isSelected = false
            toggleSelected = 0
        }
        return toggleSelected
    }
    /**
     * Id of the accordion expanded most recently. Expanding that same id again with no cached
     * groups sends no new fetch.
     */
    var lastExpandedId: String? = null

    /**
     * Serializable so it can travel in the fragment arguments under "init_model". It is then
     * handed to the view model factory and to ZomatoAwardsItemDecoration.
     */
    class InitModel(
        val type: EntryPoint,
        val url: String? = null,
        val postBody: String? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable

    override fun getLayoutResourceId() = R.layout.fragment_zomato_awards

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The lateinit views are bound here, and every method that touches them must run after
        // this point.
        animatedImageView = view.findViewById(R.id.animatedImage)
        collapsingRoot = view.findViewById(R.id.collapsing_root)
        header = view.findViewById(R.id.header)
        headerAppBarLayout = view.findViewById(R.id.header_root)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        // Makes the status bar transparent with light-style icons while this page is shown.
        ViewUtils.setStatusBarColorSafe(
            activity,
            R.color.color_transparent
        )
        activity?.let {
            StatusBarUtils.setLightStatusBar(it)
        }

        // Missing arguments or a value of another type leave initModel null, and that null is
        // passed on as is.
        initModel = arguments?.getSerializable("init_model") as? InitModel
        val zomatoAwardsRepositoryImpl =
            ZomatoAwardsRepositoryImpl(
                RetrofitHelper.createRetrofitService(
                    ZomatoAwardsApi::class.java,
                    "Zomato"
                )
            )
        viewModel?.requestType = RequestType.TYPE_NORMAL
        // ViewModelProvider scoped to this fragment returns the existing instance if one survives.
        // In that case the factory, and the repository built above, go unused.
        viewModel =
            ViewModelProvider(
                this,
                ZomatoAwardsViewModelImpl.Factory(
                    zomatoAwardsRepositoryImpl,
                    initModel
                )
            )[ZomatoAwardsViewModelImpl::class.java]
        // The page's data is requested on every view inflation.
        viewModel?.reloadAwards()

        // Clears the adapter and the view model caches first so the reload starts from an empty
        // list. The request type is set before the reload so the view model sees REFRESH.
        swipeRefreshLayout.setOnRefreshListener({
            resetData()
            viewModel?.requestType = RequestType.TYPE_REFRESH
            viewModel?.reloadAwards()
        })

        // The adapter is created only while attached to an activity. Otherwise it stays null and
        // the list gets no adapter.
        activity?.let {
            adapter =
                UniversalAdapter(
                    SnippetRendererFactory.createSnippetRenderers(
                        object : SnippetInteractionProvider(it, "key_interaction_source_zawards_page") {},
                        listOf(AccordionType6ViewRenderer(this), ViewPagerSnippetType3Renderer(this)),
                        arrayListOf<Any>(V2ImageTextSnippetType39ViewRenderer(this))
                    )
                )
        }
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Both decorations are added once per inflation, and the gradient divider takes its
        // colours from a provider wrapping this fragment.
        recyclerView.addItemDecoration(ZomatoAwardsItemDecoration(initModel))
        recyclerView.addItemDecoration(GradientDividerDecoration(ZomatoAwardsColorProvider(this)))
        isActionInProgress = false

        // Observing with viewLifecycleOwner ties every subscription to the view, so they drop when
        // the view is destroyed.
        viewModel?.headerDataLD?.observe(viewLifecycleOwner, AwardsObserver(this, 0))
        viewModel?.universalRvDataLD?.observe(viewLifecycleOwner, AwardsListObserver(this, 0))
        viewModel?.awardDetailsLD?.observe(
            viewLifecycleOwner,
            AwardsDataObserver(this, 0)
        )
        viewModel?.loadingLiveData?.observe(
            viewLifecycleOwner,
            AwardsLoadObserver(this, 0)
        )
        viewModel?.voteSuccessLD?.observe(viewLifecycleOwner, SwitchingObserver(this, 11))
        viewModel?.closeLiveData?.observe(viewLifecycleOwner, TaggedObserver(this, 11))
        viewModel?.errorLiveData?.observe(viewLifecycleOwner, AwardsObserver(this, 1))
        viewModel?.navigationLiveData?.observe(
            viewLifecycleOwner,
            AwardsListObserver(this, 1)
        )
        viewModel?.voteDataLD?.observe(viewLifecycleOwner, AwardsDataObserver(this, 1))
        viewModel?.nominationIdLD?.observe(
            viewLifecycleOwner,
            AwardsLoadObserver(this, 1)
        )
        // Registers for login events so a parked vote can be replayed. The callback is removed in
        // onDestroy.
        UserLoggedInManager.getInstance().addCallback(this)
    }

    /**
     * Tracks the tap, marks the page for a refresh on resume and then resolves the snippet's click
     * action.
     */
    override fun onSnippetBound(data: V2ImageTextSnippetDataType39) {
        ZomatoAwardsHelper.trackTap(data, null)
        shouldRefreshOnResume = true
        data?.clickAction.resolveActionItemIfPresent(requireActivity(), null, null)
    }

    /**
     * Forwards a stored vote action and its "1"/"0" body to the view model. userHasLoggedIn calls
     * it.
     */
    val postLoginLambda: (ActionItemData?, String?) -> Unit = { data: ActionItemData?, body: String? ->
        viewModel?.submitVoteAction(data, body)
    }

    /**
     * Collapses or expands an accordion in place. A null data or id becomes the string "null", and
     * taps arriving while another action is in progress are dropped.
     */
    override fun onHeaderClick(data: AccordionSnippetType6Data?) {
        val id = data?.id.toString()
        if (isActionInProgress == false) {
            isActionInProgress = true
            val clickActionData = data?.clickAction?.actionData as? ApiCallActionData
            // Counts group headers that carry titleData plus every item in each group's itemList.
            // For example, a titled group with 3 items and an untitled group with 2 items give 5 +
            // 1 = 6, while zero means nothing is cached for this id.
            fun getSnippetCount(id: String): Int {
                val list = viewModel?.groupedSnippets?.get(id)
                var parentHeaderCount = 0
                list?.forEach { item ->
                    val headerSnippet = item.snippetData as? SnippetItemListResponse<*>
                    if (headerSnippet?.titleData != null) {
                        parentHeaderCount++
                    }
                }
                val groupCount =
                    list?.sumBy { snippet ->
                        val items = snippet.snippetData as? SnippetItemListResponse<*>
                        items?.itemList?.size ?: 0
                    } ?: 0
                return groupCount + parentHeaderCount
            }
            val totalSnippets = getSnippetCount(id)
            // The 0 fallback applies only when the adapter is null. An id that is not in the list
            // gives -1 from indexOfFirst.
            val expandedAccordionPosition = indexOfAccordionId(id) ?: 0
            val isExpanded = data?.isExpanded == true
            if (isExpanded) {
                // While a load is running, collapsing only clears the loading flag and leaves the
                // rows as they are.
                val is_loading = viewModel?.loadingLiveData?.value == true
                if (is_loading) {
                    viewModel?.loadingLiveData?.value = false
                } else {
                    // With no cached snippets, only the single row right after the accordion is
                    // removed.
                    if (totalSnippets == 0) {
                        adapter?.removeAt(expandedAccordionPosition + 1)
                    } else {
                        // Removes the items shown below the accordion up to its last group header
                        val parentHeaderPosition = adapter?.items?.indexOfLast { item ->
                            val id1 = (item as? ImageTextSnippetDataType37)?.id
                            id1 == id
                        }
                        val accordionPosition = indexOfAccordionId(id)
                        val count = if (parentHeaderPosition != null && accordionPosition != null) {
                            // For example, with the accordion at 4 and its last matching header at
                            // 9, the count is 5, so rows 5 through 9 go.
                            parentHeaderPosition - accordionPosition
                        } else {
                            0
                        }
                        adapter?.removeRange(indexOfAccordionId(id)!! + 1, count)
                        adapter?.notifyDataSetChanged()
                    }
                    // Deferred until the removal has been laid out. Both the adapter row and the
                    // view model's snippetMap copy are marked collapsed so a rebuilt list keeps
                    // the state. The ToggleUpdate payload redraws only the toggle instead of
                    // rebinding the whole row.
                    recyclerView.runAfterLayout {
                        val accordData = adapter?.getItem(expandedAccordionPosition) as? AccordionSnippetType6Data
                        accordData?.isExpanded = false
                        val renderedData = viewModel?.snippetMap?.get(id)?.snippetData as? AccordionSnippetType6Data
                        renderedData?.isExpanded = false
                        adapter?.notifyItemChanged(
                            expandedAccordionPosition,
                            ToggleOrTagUpdate.ToggleUpdate(false)
                        )
                    }
                }
                isActionInProgress = false
                // var3 records the new expanded state, false here and true on both expand paths.
                ZomatoAwardsHelper.trackTap(
                    data, hashMapOf(
                        "var3" to false
                    )
                )
            } else {
                // Expanding looks for cached groups for this id, fetching them when there are none
                // and inserting them at once when there are.
                val snippetData = viewModel?.groupedSnippets?.get(id)
                if (snippetData.isNullOrEmpty()) {
                    recyclerView.runAfterLayout {
                        val accordData = adapter?.getItem(expandedAccordionPosition) as? AccordionSnippetType6Data
                        accordData?.isExpanded = true
                        val renderedData = viewModel?.snippetMap?.get(id)?.snippetData as? AccordionSnippetType6Data
                        renderedData?.isExpanded = true
                        adapter?.notifyItemChanged(
                            expandedAccordionPosition,
                            ToggleOrTagUpdate.ToggleUpdate(true)
                        )
                    }
                    // Records the url, body and id of this expansion. insertSnippetItems falls
                    // back to this id when the fetched groups carry none.
                    viewModel?.listener = ExpandedState(
                        url = clickActionData?.url,
                        postBody = clickActionData?.postBody,
                        id = id
                    )
                    // A fetch is sent only when this id differs from the last one expanded.
                    val isSameAccordion = lastExpandedId == id
                    if (lastExpandedId.isNullOrEmpty() || isSameAccordion.not()) {
                        viewModel?.fetchAwardDetails(clickActionData?.url, clickActionData?.postBody, id)
                    }
                    lastExpandedId = id
                    ZomatoAwardsHelper.trackTap(
                        data, hashMapOf(
                            "var3" to true
                        )
                    )
                } else {
                    recyclerView.runAfterLayout {
                        val accordData = adapter?.getItem(expandedAccordionPosition) as? AccordionSnippetType6Data
                        accordData?.isExpanded = true
                        val renderedData = viewModel?.snippetMap?.get(id)?.snippetData as? AccordionSnippetType6Data
                        renderedData?.isExpanded = true
                        adapter?.notifyItemChanged(
                            expandedAccordionPosition,
                            ToggleOrTagUpdate.ToggleUpdate(true)
                        )
                    }
                    viewModel?.listener = ExpandedState(
                        url = clickActionData?.url,
                        postBody = clickActionData?.postBody,
                        id = id
                    )
                    // Cached groups are inserted right away, and insertSnippetItems then releases
                    // the action lock.
                    insertSnippetItems(viewModel?.groupedSnippets?.get(id))
                    ZomatoAwardsHelper.trackTap(
                        data, hashMapOf(
                            "var3" to true
                        )
                    )
                }
            }
        }
    }

    override fun onToggleButtonClicked(
        data: ToggleButtonData?,
        postAction: (isVoteInProgress: Boolean) -> Unit
    ) {
        // postAction(true) and the vote run only when the toggle actually flipped.
        val toggleSelectedStatus = toggleSelected(data)
        toggleSelectedStatus?.let {
            postAction(true)
            handleVoteToggle(data, it)
        }
    }

    /**
     * Tracks the tap, marks the page for a refresh on resume and resolves the card's action.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37?) {
        ZomatoAwardsHelper.trackTap(data, null)
        shouldRefreshOnResume = true
        actionData.resolveActionItemIfPresent(activity, null, null)
    }

    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType37?) {
    }

    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        postAction: (isVoteInProgress: Boolean) -> Unit
    ) {
        // Same flow as onToggleButtonClicked, used for toggles on type-37 cards.
        val toggleSelectedStatus = toggleSelected(data)
        toggleSelectedStatus?.let {
            postAction(true)
            handleVoteToggle(data, it)
        }
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {

    }

    /**
     * Sends the new state as the string "1" or "0" and tracks it under var5. An "auth" action
     * unwraps its success action, and "api_call_on_tap" submits directly.
     */
    fun handleVoteToggle(
        data: ToggleButtonData?,
        toggleSelected: Int?
    ) {
        val clickAction = data?.clickAction
        ZomatoAwardsHelper.trackTap(data, hashMapOf("var5" to toggleSelected.toString()))
        if (clickAction?.actionType == "auth") {
            // Vote right away when logged in, otherwise keep the vote and ask the user to log in
            val actionData = clickAction.actionData as? AuthActionData
            val actionItemData = actionData?.successAction
            if (OrderUtils.isLoggedIn()) {
                if (actionItemData?.actionType == "api_call_on_tap") {
                    viewModel?.submitVoteAction(actionItemData, toggleSelected.toString())
                }
            } else {
                // The parked pair waits in the view model until userHasLoggedIn replays it.
                viewModel?.voteApiHelperData = Pair(actionItemData, toggleSelected.toString())
                OrderUtils.launchLoginForAction(context, UserLoggedInAction.CUSTOM)
            }
        } else if (clickAction?.actionType == "api_call_on_tap") {
            viewModel?.submitVoteAction(data?.clickAction, toggleSelected.toString())
        }
    }

    /**
     * Position of the first accordion row with this id. It is -1 when absent and null when there
     * is no adapter.
     */
    fun indexOfAccordionId(id: String?): Int? {
        return adapter?.items?.indexOfFirst { it is AccordionSnippetType6Data && it.id == id }
    }

    /**
     * Takes the parent id from the first group's SnippetItemListResponse id, falling back to the
     * recorded ExpandedState id. It then builds rows through the view model, caches the raw groups
     * under that id only if none are cached, and inserts the rows just below the accordion.
     */
    fun insertSnippetItems(data: List<SnippetResponseData>?) {
        val parentHeaderId = (data?.getOrNull(0)?.snippetData as? SnippetItemListResponse<*>)?.id ?: viewModel?.listener?.id
        val transformData =
            viewModel?.buildSnippetList(id = parentHeaderId, data = data)
        if (transformData.isNullOrEmpty().not()) {
            val groupedValues = viewModel?.groupedSnippets?.get(parentHeaderId.toString())
            if (groupedValues.isNullOrEmpty()) {
                viewModel?.groupedSnippets?.put(parentHeaderId.toString(), data)
            }
            val position = indexOfAccordionId(parentHeaderId)
            if (position != null) {
                adapter?.insertItems(
                    position + 1,
                    transformData
                )
            }
        }
        // Released whether or not any rows were inserted, so the next header tap is accepted.
        isActionInProgress = false
    }

    /**
     * Colours the collapsing header from bgColor, or from sushi_red_500 when no colour resolves.
     * It also shows the shrink image and loads the expanded image, hiding it when there is none.
     */
    fun bindExpandedHeader(expandedSnippetData: ExpandedSnippetData?) {
        context?.let {
            val color =
                resolveColorData(
                    context = it,
                    colorData = expandedSnippetData?.bgColor
                )
            collapsingRoot.setBackgroundColor(
                color
                    ?: ContextCompat.getColor(it, R.color.sushi_red_500)
            )
        }
        header.shrinkImage.visibility = View.VISIBLE
        loadImageAndToggleVisibilityDefault(
            header.expandedImage,
            expandedSnippetData?.expandedImage,
            null
        )
    }

    /**
     * Tracks the bottom button with var3 and hands its click action to ZUtilKT while attached.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        ZomatoAwardsHelper.trackTap(data?.bottomButton, hashMapOf("var3" to "whatsapp"))
        val whatsappClickAction = data?.bottomButton?.clickAction
        context?.let { context -> ZUtilKT.handleActionItemClick(context, whatsappClickAction) }
    }

    /**
     * Takes the share action from the expanded header's bottom container button.
     */
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        ZomatoAwardsHelper.trackTap(data, hashMapOf("var3" to "whatsapp"))
        val whatsappClickAction = data?.expandedSnippetData?.bottomContainer?.button?.clickAction
        context?.let { context -> ZUtilKT.handleActionItemClick(context, whatsappClickAction) }
    }

    /**
     * A null overlay keeps the previous item but hides the overlay. Only overlay types 1 and 3
     * make it visible.
     */
    fun updateOverlay(overlayData: NitroOverlayData?) {
        if (overlayData != null) {
            parentOverlay.setItem(overlayData)
        }
        when (overlayData?.overlayType) {
            1, 3 -> parentOverlay.visibility = View.VISIBLE
            else -> parentOverlay.visibility = View.GONE
        }
    }

    /**
     * Clears the header, the rows and both view model caches, so a later expansion fetches its
     * groups again.
     */
    fun resetData() {
        header.data = null
        adapter?.clearItems()
        viewModel?.snippetMap?.clear()
        viewModel?.groupedSnippets?.clear()
    }

    override fun onViewPagerSnippetType3BannerDismissClick() {}

    /**
     * "change_app_location" launches the location picker with request 111, but only while the
     * activity is neither finishing nor destroyed and a location config exists. Any other action
     * is resolved normally.
     */
    override fun onViewPageSnippetType3ButtonClick(data: ActionItemData?) {
        if (data?.actionType == "change_app_location") {
            val locationConfig = viewModel?.locationConfig
            activity?.let { currentActivity ->
                val activeActivity =
                    if (!currentActivity.isFinishing and !currentActivity.isDestroyed) currentActivity else null
                if (activeActivity != null && locationConfig != null) {
                    LocationController.getInstance().startForResult(activeActivity, locationConfig, 111)
                }
            }
        } else {
            data.resolveActionItemIfPresent(activity, null, null)
        }
    }

    /**
     * Replays the vote parked before login. If nothing was parked, the view model receives null
     * values.
     */
    override fun userHasLoggedIn() {
        postLoginLambda.invoke(viewModel?.voteApiHelperData?.first, viewModel?.voteApiHelperData?.second)
    }

    override fun onResume() {
        super.onResume()
        // Writing true to voteSuccessLD hands the refresh to its observer, and the flag is cleared
        // so it fires only once per return.
        if (shouldRefreshOnResume) {
            viewModel?.requestType = RequestType.TYPE_RESUME
            viewModel?.voteSuccessLD?.value = true
            shouldRefreshOnResume = false
        }
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The location picker's result clears and reloads the page whatever the result code. The
        // request type is left as it was last set.
        if (requestCode == 111) {
            resetData()
            viewModel?.reloadAwards()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onDestroy() {
        // Paired with the addCallback in onViewInflated so the login manager no longer calls this
        // fragment.
        UserLoggedInManager.getInstance().removeCallback(this)
        super.onDestroy()
    }

    /**
     * The url, body and id of the accordion being expanded, stored on the view model's listener.
     */
    data class ExpandedState(var url: String? = null, var postBody: String? = null, var id: String?)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
    }

    /**
     * Resolves the card's click action against the host activity, which must be attached.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        data.clickAction.resolveActionItemIfPresent(requireActivity(), null, null)
    }

    // A snippet's deeplink opens through the app's deeplink handling while the page is attached.
    override fun fireDeeplink(deeplink: String?) {
        val ctx = context ?: return
        AppIntentUtils.openDeepLink(ctx, deeplink, null)
    }

    /**
     * Resolves any generic action item against the current activity.
     */
    override fun onActionItemClicked(actionData: ActionItemData, isUserNestedInteraction: Boolean) {
        actionData.resolveActionItemIfPresent(activity, null, null)
    }
}
