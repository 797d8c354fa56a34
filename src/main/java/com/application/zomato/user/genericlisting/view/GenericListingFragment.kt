/*
 * Shows a listing page whose content comes from a server endpoint. It reads the endpoint, query
 * and post-back parameters, body, header and background colour from the fragment arguments. It
 * then builds a view model over a repository and turns that view model's LiveData streams into
 * RecyclerView items, the toolbar, a bottom button, an overlay, dialogs, toasts and a
 * pull-to-refresh banner. In onViewCreated the order matters: the view model is obtained and
 * observed, then the click handler is built, then the adapter that captures it, then decorations,
 * and fetchData runs last. A download-complete receiver is registered only between onResume and
 * onPause, and an EventBus refresh subscription lasts from view creation to view destruction.
 */
package com.application.zomato.user.genericlisting.view

import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.main.DownloadCompleteReceiver
import com.application.zomato.main.DownloadCompleteReceiver.ShareCallback
import com.application.zomato.user.genericlisting.api.GenericListingApi
import com.application.zomato.user.genericlisting.repo.GenericListingRepositoryImpl
import com.application.zomato.user.genericlisting.utils.AdapterUpdateCallback
import com.application.zomato.user.genericlisting.utils.GenericListingActionHandler
import com.application.zomato.user.genericlisting.utils.GenericListingSpacingConfigurationProvider
import com.application.zomato.user.genericlisting.utils.PullToRefreshHolder
import com.application.zomato.user.genericlisting.utils.SnippetDiffCallback
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModel
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModelImpl
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.id
import com.zomato.ui.lib.data.action.isClickable
import com.zomato.ui.lib.data.action.isEnabled
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshData
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType13Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType15ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType35ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType11Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType9ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType13ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer as SnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import okhttp3.Request

/**
 * Of its callback roles, only the ShareCallback does any work here (it starts the share intent);
 * the three ApiCallActionListener methods at the bottom have empty bodies.
 */
class GenericListingFragment : BaseFragment(), ApiCallActionListener, ShareCallback {
    private var headerData: HeaderData? = null
    internal var viewModel: GenericListingViewModel? = null
    /**
     * Default endpoint, kept when the arguments carry no GENERIC_URL string.
     */
    private var genericUrl: String = "v2/generic-listing-page"
    /**
     * This and the next two fields stay null when their argument keys are missing, and they are
     * handed to the repository as they are.
     */
    private var queryParams: String? = null
    private var postBackParams: String? = null
    private var postBody: String? = null
    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    internal var overlay: NitroOverlay<NitroOverlayData>? = null
    var itemClickHandler: GenericListingActionHandler? = null
    private var bottomButton: ZButton? = null
    private var frameLayout: FrameLayout? = null
    var pollingHelper: PullToRefreshHolder? = null
    var ptrViewContainer: FrameLayout? = null
    /**
     * Kept so onDestroyView can remove the same instance; a null value makes the next
     * onViewCreated create a fresh listener and reset scrollOffset to 0.
     */
    private var scrollListener: ScrollVisibilityListener? = null
    var scrollOffset = 0
    /**
     * Read both for the frame background in onViewCreated and as the toolbar colour in showHeader.
     */
    internal var bgColorData: ColorData? = null

    /**
     * Lazy, so one receiver object exists per fragment instance; onResume registers and onPause
     * unregisters that same object, since unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private val downloadReceiver: DownloadCompleteReceiver by lazy {
        DownloadCompleteReceiver(this)
    }

    override fun onShareIntent(shareIntent: Intent) {
        // The share intent arrives after a download finishes, possibly after the user has left, so
        // it is started only while the fragment is attached and its activity is neither finishing
        // nor destroyed.
        if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return
        activity?.startActivity(shareIntent)
    }

    /**
     * A null header leaves the toolbar as it was. A missing title becomes "". Only the element at
     * index ZERO_FLAG of buttonList is used: for example, an empty or null list gives menu text ""
     * and a click passes a null action to the handler. Nothing happens unless the host activity is
     * a ToolbarActivity. Called once with the argument header and again on each headerLiveData
     * emission.
     */
    fun showHeader(data: HeaderData?) {
        data ?: return
        val newTitle = data.title?.text ?: ""
        val toolbarMenuText: String =
            data.buttonList?.let { CommonExtensions.getOrNull(ZERO_FLAG, it) }?.text ?: ""
        (activity as? ToolbarActivity)?.apply {
            showTextActionToolbar(
                newTitle,
                toolbarMenuText,
                View.OnClickListener {
                    // The button is looked up again at click time from the captured data, not from
                    // the text computed above.
                    itemClickHandler?.handleActionItem(
                        data.buttonList?.let { CommonExtensions.getOrNull(ZERO_FLAG, it) }?.clickAction
                    )
                },
                View.OnClickListener {
                    this@GenericListingFragment.activity?.onBackPressed()
                },
                bgColorData
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must hold the ids bottom_button, overlay, recycler_view, frame_layout and
        // fl_ptr_view that onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_id_proof, container, false)
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()
        context?.registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomButton = view.findViewById(R.id.bottom_button)
        overlay = view.findViewById(R.id.overlay)
        // 'Try again' on the failed page reloads the listing (FragmentEventObserver type 0).
        overlay?.setOverlayClickInterface(FragmentEventObserver(this, 0)::onChanged)
        recyclerView = view.findViewById(R.id.recycler_view)
        frameLayout = view.findViewById(R.id.frame_layout)
        ptrViewContainer = view.findViewById(R.id.fl_ptr_view)

        // Argument keys are fixed strings; callers must use these exact names or the defaults and
        // nulls apply.
        headerData = arguments?.getSerializable("HEADER_DATA") as HeaderData?
        arguments?.getString("GENERIC_URL")?.apply {
            genericUrl = this
        }
        arguments?.getString("GENERIC_QUERY_PARAMS")?.apply {
            queryParams = this
        }
        postBackParams =
            arguments?.getString("GENERIC_POST_BACK_PARAMS")
        postBody = arguments?.getString("GENERIC_POST_BODY")
        bgColorData = arguments?.getSerializable("BG_COLOR_DATA") as ColorData?
        showHeader(headerData)
        // If bgColorData is null or resolveColorData yields null, the chain ends in null and the
        // frame falls back to sushi_white; otherwise the resolved colour is applied.
        if (bgColorData?.let { context?.resolveColorData(it) }
                ?.let {
                    frameLayout?.setBackgroundColor(it.toInt())
                } == null) {
            frameLayout?.setBackgroundColor(resources.getColor(R.color.sushi_white))
        }

        // Scoped to this fragment, so a view model that already exists is returned as it is and
        // the factory is not used again. The repository built here on later view recreations is
        // then discarded, and the arguments read above do not change the data source.
        viewModel = ViewModelProvider(
            this,
            GenericListingViewModelImpl.GenericListingViewModelFactory(
                GenericListingRepositoryImpl(
                    genericUrl,
                    queryParams,
                    postBackParams,
                    postBody,
                    RetrofitHelper.createRetrofitService(
                        GenericListingApi::class.java,
                        "Zomato"
                    )
                )
            )
        ).get(GenericListingViewModelImpl::class.java)

        // For each blocker item, the view with that id in the fragment's view gets the item's
        // enabled and clickable flags; ids with no matching view are skipped.
        viewModel?.blockerItemsLiveData?.observe(viewLifecycleOwner) {
            it ?: return@observe
            it.forEach { item ->
                this@GenericListingFragment.view?.findViewById<View>(item.id)?.apply {
                    isEnabled = item.isEnabled
                    isClickable = item.isClickable
                }
            }
        }

        viewModel?.infoLiveData?.observe(viewLifecycleOwner) { }

        // Updates the list incrementally. The diff is calculated against the adapter's current
        // list before that list is cleared and refilled in place, and the changes are then
        // dispatched through AdapterUpdateCallback. Emissions are dropped when the list is null,
        // the fragment is detached, the activity is gone, or the adapter is null.
        viewModel?.statusLiveData?.observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe
            if (!isAdded) return@observe
            val currentActivity = activity ?: return@observe
            if (currentActivity.isFinishing || currentActivity.isDestroyed) return@observe
            val diffCallback: UniversalDiffCallback<UniversalRvData> = SnippetDiffCallback()
            val updateCallback = AdapterUpdateCallback(adapter)
            val newItems = list as List<UniversalRvData>
            adapter?.items?.let { items ->
                diffCallback.setItems(items, newItems)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                items.clear()
                items.addAll(newItems)
                diffResult.dispatchUpdatesTo(updateCallback)
            }
        }
        viewModel?.overlayLiveData?.observe(viewLifecycleOwner) {
            overlay?.setItem(it)
        }

        // Unlike statusLiveData, this replaces every item without diffing; a null value clears the
        // list.
        viewModel?.rvLiveData?.observe(viewLifecycleOwner) {
            adapter?.setItems(it.orEmpty())
        }

        viewModel?.headerLiveData?.observe(viewLifecycleOwner) {
            showHeader(it)
        }

        // A null ButtonData hides the bottom button; any other value shows it and binds the data.
        viewModel?.buttonLiveData?.observe(viewLifecycleOwner) {
            bottomButton?.apply {
                if (it == null) {
                    visibility = View.GONE
                    return@observe
                }

                visibility = View.VISIBLE
                setButtonData(it)
            }

        }

        // An "open generic listing" action opens a new listing page for its API call and header
        // (FragmentEventObserver type 1).
        viewModel?.apiCallHeaderLiveData?.observe(viewLifecycleOwner, FragmentEventObserver(this, 1))

        // No dialog is shown if the context is gone. A missing title, message or action item
        // becomes an empty string, so a dialog can appear with blank button labels.
        viewModel?.nativeAlertDialogEventLiveData?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver {
                CustomDialog.CustomDialogBuilder(context ?: return@LiveDataEventObserver).apply {
                    title = it.title.orEmpty()
                    message = it.message.orEmpty()
                    positiveText = it.postivedialogActionItem?.text.orEmpty()
                    negativeText = it.negativedialogActionItem?.text.orEmpty()
                    actionListener =
                        AlertDialogListener(this@GenericListingFragment, it)
                }.show()
            }
        )
        // The button chosen in the alert is routed through the page click handler; the second
        // lambda does nothing.
        viewModel?.alertLiveData?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { alertData ->
                AlertDialogHelper.showAlertDialog(alertData, context, { buttonData: ButtonData? ->
                    itemClickHandler?.handleActionItem(buttonData?.clickAction)
                }, {})
            }
        )

        // Only activities implementing GenericListingCallback are told; any other host gets no
        // notice.
        viewModel?.dismissLiveData?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver {
                (activity as? GenericListingCallback)?.notifyChanged()
            }
        )

        viewModel?.toastLiveData?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { message ->
                Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            })

        // The repository's action (e.g. the result of a document delete) goes through the page's
        // click handler.
        viewModel?.actionItemLiveData?.observe(viewLifecycleOwner) { action ->
            action ?: return@observe
            itemClickHandler?.handleActionItem(action)
        }

        // Each emission first empties the container. If the holder's data is a UniversalRvData,
        // the adapter's own renderer for that class builds and binds a full-width view here. Null
        // or other data leaves the container empty and starts no animation.
        viewModel?.pullToRefreshLiveData?.observe(viewLifecycleOwner) { ptrHolder ->
            val group = ptrViewContainer ?: return@observe
            group.run {
                removeAllViews()
                (ptrHolder?.data as? UniversalRvData)?.let {
                    val viewType = adapter?.getRendererIndex(it::class.java) ?: -1
                    val viewRenderer = adapter?.renderers?.get(viewType)
                    viewRenderer?.run {
                        val holder = createViewHolder(group)
                        bindView(it, holder)
                        val v = holder.itemView
                        v.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        group.addView(v)

                        // The height is read in a one-shot pre-draw listener because
                        // measuredHeight is only valid after layout. The recycler view is then
                        // slid down from 0 by exactly that height, so the banner sits above the
                        // list.
                        OneShotPreDrawListener.add(group, Runnable {
                            val initialY = 0f
                            val finalY = group.measuredHeight.toFloat()
                            ObjectAnimator.ofFloat(recyclerView, View.TRANSLATION_Y, initialY, finalY).start()
                        })
                    }
                }
            }
        }

        // A polling update resets data only while no pull-to-refresh data is shown; while a banner
        // is present the update is ignored.
        viewModel?.pollingModelLiveData?.observe(viewLifecycleOwner) { pollingModel ->
            pollingModel ?: return@observe
            if (viewModel?.pullToRefreshLiveData?.value == null) {
                viewModel?.resetData()
            }
        }

        // Pair.first is an id matched against Identifiable items, and Pair.second is the action to
        // resolve. For example, with items A (id "x") and B (id "y"), the pair ("y", action) gives
        // index 1, and that index goes to ApiCallLoadingCallback. With no match or a null action
        // nothing happens.
        viewModel?.actionPairLiveData?.observe(viewLifecycleOwner) { pair ->
            val first = pair.first
            val second = pair.second
            if (!isAdded) return@observe
            val currentActivity = activity ?: return@observe
            if (currentActivity.isFinishing || currentActivity.isDestroyed) return@observe
            val item = adapter?.items?.firstOrNull {
                (it as? Identifiable)?.id?.equals(first) == true
            }
            val index = item?.let { adapter?.items?.indexOf(it) } ?: -1
            if (index != -1 && second != null) {
                resolveActionItem(currentActivity, second, ApiCallLoadingCallback(this@GenericListingFragment, index))
            }
        }

        // Must be assigned before the adapter is built, because every interactive renderer
        // captures this handler. The cast holds because the provider above always returns
        // GenericListingViewModelImpl.
        itemClickHandler =
            GenericListingActionHandler(
                activity,
                viewModel as GenericListingViewModelImpl
            )

        // add renderers (three registrations whose snippet families are not in the source stand in
        // GenericListingFragmentUnheldFamilies.kt)
        adapter = UniversalAdapter(
            arrayListOf(
                ZImageTextSnippetType10ViewRenderer(
                    interaction = itemClickHandler,
                ),
                ImageTextSnippetType13ViewRenderer(
                    interaction = itemClickHandler
                ),
                ZImageTextSnippetType35ViewRenderer(
                    itemClickHandler
                ),
                ErrorType1Renderer(),
                ActionSnippetViewRenderer(itemClickHandler),
                ZTextSnippetType9ViewRenderer(itemClickHandler),
                PullToRefreshSnippetType1ViewRenderer(),
                VideoSnippetType7ViewRenderer(itemClickHandler!!, this),
                CounterSnippetViewRenderer(itemClickHandler),
                TextSnippetType13Renderer(itemClickHandler),
                TextSnippetType15ViewRenderer(
                    itemClickHandler
                ),
                SnippetHeaderType4V2ViewRenderer(
                    interaction = itemClickHandler
                ),
                SeparatorRenderer2(),
                ZTextSnippetType11Renderer(itemClickHandler),
                EmptySnippetViewRenderer()
            )
        )

        // The non-null assertion on adapter depends on the adapter having been built just above.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                    GenericListingSpacingConfigurationProvider(
                        ResourceHelper.getDimensionPixelSize(
                            R.dimen.sushi_spacing_base
                        ), adapter!!
                    )
            )
        )
        // Span sizes come from ItemAtPositionProvider, which receives this fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = ItemAtPositionProvider(this)
        ).apply {
            // Lets a detached RecyclerView hand its child views back to the recycled pool.
            recycleChildrenOnDetach = true
        }
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                SpacingConfigProvider(this)
            )
        )
        recyclerView?.addItemDecoration(
            BorderDecoration(
                BorderDecorationProvider(this)
            )
        )
        recyclerView?.addItemDecoration(
            GradientDividerDecoration(
                BackgroundRadiusProvider(this)
            )
        )
        // The adapter is attached before fetchData so that results already have an adapter and
        // decorations to land in.
        recyclerView?.adapter = adapter
        viewModel?.fetchData()

        // Any event on this channel refetches the page. The subscription uses the lazy
        // refreshObserver and is removed in onDestroyView.
        EventBus.subscribe(ChatPathResolver.INSTANCE, refreshObserver)
        // Built after fetchData, on every view creation.
        pollingHelper = PullToRefreshHolder(GenericListingRefreshListener(this))

        // scrollListener
        if (scrollListener == null) {
            scrollOffset = 0
            scrollListener = ScrollVisibilityListener(this)
        }
        scrollListener?.let { recyclerView?.addOnScrollListener(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what onViewCreated set up. scrollListener is nulled so the next view creation
        // builds a fresh listener and restarts scrollOffset at 0.
        EventBus.unsubscribe(ChatPathResolver.INSTANCE, refreshObserver)
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
    }

    /**
     * Lazy, so subscribe and unsubscribe get the same Observer instance; a new instance would not
     * match and would stay subscribed.
     */
    private val refreshObserver: Observer<EventMessage> by lazy {
        Observer<EventMessage> {
            viewModel?.fetchData()
        }
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
    }

    override fun onFailure(response: ApiCallActionResponse?, error: Request?) {
    }

    override fun onStarted() {
    }

    companion object {
        /** Read by Java observers that only touch the class. */
        const val INITIAL_VALUE = 0

        /**
         * Used as the list index when showHeader reads the header's buttonList.
         */
        const val ZERO_FLAG = 0
    }
}
