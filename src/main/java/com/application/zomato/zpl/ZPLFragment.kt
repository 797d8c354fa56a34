/*
 * Shows a lazily inflated screen of snippets in a grid RecyclerView, filled by a view model built
 * on a repository over a Retrofit service. onViewInflated wires the views, creates the view model
 * with the InitModel from the arguments, starts the landing-page fetch and attaches observers
 * whose handlers live in other classes. After login, if the view model's button click action is an
 * auth action, its success action is rebuilt as a form-encoded API call that carries the selected
 * team id. The companion helper sends loading or idle payloads to the info-rail rows that match
 * the view model's retained item id.
 */
package com.application.zomato.zpl

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.library.zomato.ordering.utils.ZplRefreshEvent
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInManager
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.button.ButtonEvent
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.utils.SnippetRenderer
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import okhttp3.Request
import org.json.JSONObject

/**
 * Registered with UserLoggedInManager as a LoginListener in onViewInflated and removed in
 * onDestroy, so userHasLoggedIn can resume a pending auth action.
 */
class ZPLFragment : LazyStubFragment(), LoginListener {

    // views
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var actionButton: ZButton? = null
    var headerText: ZTextView? = null
    var loaderView : ZLottieAnimationView? = null
    /**
     * Shown only when the fragment is both ready and visible to the user, and cleared in onDetach.
     */
    var contentView : View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    // handlers
    var parentCallback: SnippetRenderer? = null

    // view models
    var viewModel: ZPLViewModel? = null

//    adapter
    var adapter: UniversalAdapter? = null

    var initModel: InitModel? = null

    /**
     * Only the exact value true lets updateLoaderVisibility show the loader, so null acts like
     * false.
     */
    var loaderEnabled: Boolean? = true

    var progressView: ZProgressView? = null

    /**
     * Gates contentView becoming visible, both in setUserVisibleHint and in
     * ZPLRecyclerSelectionHandler.
     */
    var isReady = false

    var userVisible = false

    /**
     * Key under which buildApiAction puts the selected item id into the post parameters.
     */
    val teamIdKey = "team_id"

    companion object {
        /**
         * Walks every adapter item and sends partial-change payloads, so matching rows can toggle
         * their loading state without a full rebind.
         */
        fun refreshInfoRailLoading(fragment: ZPLFragment, showLoading: Boolean) {
            val adapter = fragment.adapter
            adapter?.items?.forEachIndexed { index, item ->
                val data = item as? UniversalRvData
                when (data) {
                    is ZCarouselGalleryRvData -> {
                        // In a carousel, only the first type_8_info_rail snippet whose id equals
                        // retainedPositionItemId is sought; if found, the carousel position gets a
                        // typed event with that id and type.
                        data.data?.firstOrNull { snippet ->
                            snippet.type == "type_8_info_rail" &&
                                    (snippet.data as? InfoRailType8Data)?.id?.equals(fragment.viewModel?.retainedPositionItemId) == true
                        }?.let {
                            fragment.adapter?.notifyItemChanged(index, ButtonEvent.TypedEvent(fragment.viewModel?.retainedPositionItemId, showLoading, "type_8_info_rail"))
                        }
                    }
                    is InfoRailType8Data -> {
                        // A standalone info rail is notified with a plain boolean event, without
                        // checking its id.
                        fragment.adapter?.notifyItemChanged(index, ButtonEvent.BooleanEvent(showLoading))
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parent renderer is resolved on attach and dropped again in onDetach.
        parentCallback = getFromParent(SnippetRenderer::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // eventListener is a property initialiser, so it is already set when onCreate runs; the
        // same instance is unsubscribed in onDestroy.
        EventBus.subscribe(
            ZplRefreshEvent, eventListener
        )
    }

    override fun onDestroy() {
        UserLoggedInManager.getInstance().removeCallback(this)
        EventBus.unsubscribe(ZplRefreshEvent, eventListener)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the parent and view references so they are not held after detach.
        parentCallback = null
        contentView = null
        actionButton = null
        headerText = null
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_zpl

    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // views
        nitroOverlay = inflatedView.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
        recyclerView = inflatedView.findViewById(R.id.rv)
        swipeRefreshLayout = inflatedView.findViewById(R.id.swipe_refresh_layout)
        loaderView = inflatedView.findViewById<ZLottieAnimationView>(R.id.zprogressviewpage)

        // UI set up

        ViewUtils.setStatusBarColorSafe(activity, R.color.color_transparent)

        // A missing argument or one of another type yields null, which is passed as is to the view
        // model factory.
        initModel = arguments?.getSerializable("init_model") as? InitModel
        val apiService = RetrofitHelper.createRetrofitService(
            ZPLApiService::class.java, "Zomato"
        )
        val repo = ZPLRepository(apiService)
        val interactionProvider = object : SnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_home"
        ) {}
        // A ViewModelProvider scoped to this fragment returns the existing ZPLViewModelImpl on
        // recreation, so the factory's repo and provider are used only the first time.
        viewModel =
            ViewModelProvider(
                this@ZPLFragment, ZPLViewModelImpl.ViewModelFactory(
                    repo, interactionProvider, initModel)
            )
                .get(ZPLViewModelImpl::class.java)

        // Pull-to-refresh reruns the same fetch as the first load.
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel?.fetchLandingPageApiData()
        }

        // The fetch starts before the observers below are attached; LiveData hands the latest
        // value to each observer once it becomes active.
        viewModel?.fetchLandingPageApiData()

        UserLoggedInManager.getInstance().addCallback(this)

        if (activity != null) {
            adapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    viewModel!!,
                    listOf(
                        EmptySnippetViewRenderer()
                    )
                )
            )
        }
        // ZPLItemPositionProvider, given this fragment, supplies the span lookup for each item.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(), itemLookup = ZPLItemPositionProvider(this)
            )
        // The spacing config reads the adapter, so the adapter must be created before this line.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                HomeSpacingConfigV2(adapter = adapter!!)
            )
        )
        recyclerView?.adapter = adapter

        // observers

        viewModel?.getLandingPageApiDataLD()?.observe(viewLifecycleOwner,ZPLDataObserver(this, 0))
        // Like the landing-page observer, every observer here is tied to viewLifecycleOwner, so it
        // is removed when the view is destroyed even if the fragment lives on.
        viewModel?.deselectItemIdLD?.observe(viewLifecycleOwner, ZPLSelectionObserver(this, 0))
        viewModel?.enableButtonLD?.observe(viewLifecycleOwner, LiveDataObserver(this, 17))
        viewModel?.overlayLD?.observe(viewLifecycleOwner,ZPLOverlayObserver(this, 0))
        viewModel?.loadingStateLD?.observe(viewLifecycleOwner) { updateLoaderVisibility(it) }
        viewModel?.getUpdateButtonState()?.observe(viewLifecycleOwner,
            androidx.camera.view.g(this, 20)
        )

        viewModel?.predictTeamLD?.observe(viewLifecycleOwner, ZPLDataObserver(this, 1)  )
        viewModel?.onV2Type71ButtonClick?.observe(viewLifecycleOwner,ZPLSelectionObserver(this, 1))
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    // Stores visibility, then shows contentView only if the fragment is visible and isReady; every
    // other combination hides it.
    this.userVisible = isVisibleToUser
        if (isVisibleToUser && isReady) {
            contentView?.visibility = View.VISIBLE
        } else {
            contentView?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the given action as an API call with the selected team id and runs it only when a
     * view model with button data exists. buildApiAction always yields ApiCallActionData, so the
     * branch is always taken; a null action does nothing.
     */
    val onAuthSuccess: (ActionItemData?) -> Unit = { action ->
        action?.let {
            val apiAction = buildApiAction(it)
            when (apiAction.actionData) {
                is ApiCallActionData -> {
                    if (viewModel != null && viewModel?.buttonData != null)
                        executeApiAction(apiAction.actionData as ApiCallActionData)
                }
            }
        }
    }

    /**
     * Takes the url from APICallMultiActionData (null for any other data type) and keeps the
     * action type. The post body is the helper's params map with team_id set to selectedItemId;
     * for example, a selected id of 5 adds team_id 5 alongside the helper's own entries.
     */
    fun buildApiAction(action: ActionItemData): ActionItemData {
        val apiAction = (action.actionData as? APICallMultiActionData)

        val params = ZUtilKT.buildParamsMap(null) as HashMap<Any?, Any?>
        params[teamIdKey] = viewModel?.selectedItemId
        return ActionItemData(
            actionType = action.actionType,
            actionData = ApiCallActionData(url = apiAction?.url, postParams = JSONObject(params).toString())
        )
    }

    /**
     * Results go to a ZPLActionResponseCallback built for this fragment.
     */
    fun executeApiAction(action: ApiCallActionData) {
        // Not a JSON body: the request is sent form-encoded.
        ApiCallHelper.callApi(
            action,
            ZPLActionResponseCallback(this),
            isFormEncoded = true
        )
    }

    /**
     * Called by UserLoggedInManager after login; only when the button's click action is
     * AuthActionData is its successAction passed to onAuthSuccess.
     */
    override fun userHasLoggedIn() {
        (viewModel?.buttonData?.clickAction?.actionData as? AuthActionData)?.apply {
            onAuthSuccess(successAction)
        }
    }

    /**
     * Held as one property so subscribe and unsubscribe get the same instance.
     */
    val eventListener = ZPLOverlayObserver(this, 1)

    /**
     * Maps the API call lifecycle to the info-rail loader: onStarted shows loading, and both
     * success and failure clear it.
     */
    val apiCallback = object: ApiCallActionListener  {
        override fun onFailure(
            callActionResponse: ApiCallActionResponse?,
            error: Request?
        ) {
            refreshInfoRailLoading(this@ZPLFragment,false)
        }

        override fun onStarted() {
            refreshInfoRailLoading(this@ZPLFragment,true)
        }

        override fun onSuccess(callActionResponse: ApiCallActionResponse?) {
            refreshInfoRailLoading(this@ZPLFragment,false)
        }
    }

    /**
     * The animation asset is set again on each show; for example, true with loaderEnabled true
     * shows the loader, while null or false in either hides it.
     */
    fun updateLoaderVisibility(showLoading: Boolean?) {
        if(showLoading == true && loaderEnabled == true) {
            loaderView?.setAnimation("zpl_loader_fifa.json")
            loaderView?.visibility = View.VISIBLE
        } else {
            loaderView?.visibility = View.GONE
        }
    }
    /**
     * Serializable so it can travel in the fragment arguments under init_model, where
     * onViewInflated reads it back.
     */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
        val apiData: ApiCallActionData? = null,
        val subTabTrackId: String? = null
    ) : Serializable
}
