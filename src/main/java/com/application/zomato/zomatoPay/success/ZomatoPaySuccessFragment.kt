/*
 * Shows the pay-success page as a RecyclerView of snippets fed by a ZomatoPaySuccessViewModel,
 * with a NitroOverlay over it for loading and error states. onCreate reads the starter from the
 * arguments. onViewCreated builds the repository from the starter, wires the adapter, decorations
 * and LiveData observers, then starts the fetch and subscribes to the order event bus, which
 * onDestroy unsubscribes. Clicks from action buttons, secure-verify snippets and the rating view
 * become action items or deep links resolved against the host activity, which must implement
 * TitleListener.
 */
package com.application.zomato.zomatoPay.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.application.zomato.zomatoPay.success.models.ZomatoPayGoldRatingActionData
import com.application.zomato.zomatoPay.success.repo.ZomatoPaySuccessDecorationProvider
import com.application.zomato.zomatoPay.success.repo.ZomatoPaySuccessRepositoryImpl
import com.application.zomato.zomatoPay.success.viewRenderer.ZomatoPayInfoHeaderRenderer
import com.application.zomato.zomatoPay.success.viewRenderer.ZomatoPayRatingData
import com.application.zomato.zomatoPay.success.viewRenderer.ZomatoPayRatingRenderer
import com.application.zomato.zomatoPay.success.viewRenderer.ZomatoPayRatingView
import com.application.zomato.zomatoPay.success.viewRenderer.ZomatoPaySecureVerifyRenderer
import com.application.zomato.zomatoPay.success.viewRenderer.ZomatoPayTextSnippetType3Renderer
import com.application.zomato.zomatoPay.success.viewRenderer.TextLottieSnippetRenderer
import com.application.zomato.infinity.misc.viewrenderers.SpaceRenderer
import com.library.zomato.ordering.dine.commons.snippets.lottieSnippet.LottieSnippetRenderer
import com.library.zomato.ordering.utils.MenuViewModelContract
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.ActionButtonRenderer
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ComposableRvRenderer
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundColorDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.zdatakit.utils.AppIntentUtils

class ZomatoPaySuccessFragment :
    Fragment(), ActionButtonViewModel.ActionButtonClickListener, ZomatoPaySecureVerifyRenderer.SecureVerifyInteraction, ZomatoPayRatingView.Interaction {
    lateinit var viewModel: ZomatoPaySuccessViewModel
    /**
     * Also read by SnippetDataProvider and ZomatoPaySuccessDecorationProvider, so both decorations
     * rely on this being assigned before the list draws.
     */
    lateinit var adapter: UniversalAdapter
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var rv: ZTouchInterceptRecyclerView
    /**
     * Null when the arguments carry no starter. The repository then gets an empty order id and a
     * null source.
     */
    var starter: ZomatoPaySuccessStarter? = null
    /**
     * Created once per fragment, so the same instance is passed to EventBus.subscribe in
     * onViewCreated and to EventBus.unsubscribe in onDestroy.
     */
    val orderEventListener = LiveDataObserver<com.zomato.commons.events.Event>(this, 16)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(ARG_STARTER) as? ZomatoPaySuccessStarter)?.let {
            starter = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_zomatopay_success, container, false)
    }

    override fun onDestroy() {
        EventBus.unsubscribe(MenuViewModelContract.eventType, orderEventListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val orderId = starter?.orderId ?: ""
        val repository = ZomatoPaySuccessRepositoryImpl(orderId, starter?.source)
        val factory = ZomatoPaySuccessViewModel.ViewModelFactory(repository)
        // Scoped to this fragment, so the view model survives configuration changes. The factory,
        // and the repository just built for it, are used only when no view model exists yet.
        viewModel = ViewModelProvider(this, factory).get(ZomatoPaySuccessViewModel::class.java)

        // The nested ComposableRvRenderer needs its own renderer instances for child items. Rating
        // and spacing items are only handled at the top level. (The blank and spacing renderers,
        // whose families are not in the source, stand in ZomatoPaySuccessFragmentUnheldFamilies.kt.)
        adapter = UniversalAdapter(
            arrayListOf(
                ZomatoPayRatingRenderer(this),
                ZTextViewItemRenderer(),
                SeparatorRenderer2(),
                ActionButtonRenderer(this),
                SpaceRenderer(),
                ZomatoPaySecureVerifyRenderer(this),
                TextLottieSnippetRenderer(),
                ZomatoPayTextSnippetType3Renderer(),
                ZomatoPayInfoHeaderRenderer(),
                LottieSnippetRenderer(),
                ComposableRvRenderer(
                    arrayListOf(
                        ZTextViewItemRenderer(),
                        SeparatorRenderer2(),
                        ActionButtonRenderer(this),
                        SpaceRenderer(),
                        ZomatoPaySecureVerifyRenderer(this),
                        TextLottieSnippetRenderer(),
                        ZomatoPayTextSnippetType3Renderer(),
                        ZomatoPayInfoHeaderRenderer(),
                        LottieSnippetRenderer()
                    )
                )
            )
        )
        overlay = view.findViewById(R.id.overlay)
        rv = view.findViewById(R.id.rv)

        // Starts with the overlayType that the view model gives LOADING, so a loader shows until
        // the first status arrives. Its retry fetches again through the same repository.
        val data = NitroOverlayData().apply {
            overlayType = 2
            sizeType = 1
            progressBarType = 1
            setNcvRefreshClickListener { viewModel.repository.fetchData() }
        }
        overlay.setItem(data)

        // Deep links are opened only while the fragment still has a context.
        viewModel.deepLinkEvents.observe(viewLifecycleOwner, LiveDataEventObserver {
            context?.let { c ->
                AppIntentUtils.openDeepLink(c, it, null)
            }
        })
        // The cast is unchecked, so the host activity must implement TitleListener.
        viewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            activity?.let {
                (it as TitleListener).updateTitle(title)
            }
        }
        // A null status is ignored and the last overlay stays in place.
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            it?.let {
                overlay.setItem(it)
            }
        }
        rv.apply {
            setAdapter(this@ZomatoPaySuccessFragment.adapter)
            setLayoutManager(LinearLayoutManager(this@ZomatoPaySuccessFragment.context))
            addItemDecoration(SpacingItemDecoration(ZomatoPaySuccessDecorationProvider(this@ZomatoPaySuccessFragment.adapter)))
            addItemDecoration(BackgroundColorDecoration(SnippetDataProvider(this@ZomatoPaySuccessFragment)))
        }
        // Runs on every view creation, after the observers above are attached, so the overlay
        // follows the fetch through statusLiveData.
        viewModel.repository.fetchData()
        EventBus.subscribe(MenuViewModelContract.eventType, orderEventListener)
    }

    /**
     * Null data is ignored, and nothing happens while the fragment has no activity.
     */
    override fun handleButtonClickInteraction(data: ActionItemData?) {
        activity?.let {
            resolveActionItem(it, data ?: return, null)
        }
    }

    override fun onActionButtonClicked(
        url: String?,
        title: String?,
        subtitle: String?,
        data: ActionItemData?
    ) {
        // An action item takes precedence over the url. The url is opened as a deep link only when
        // data is null or there is no activity to resolve the item against. For example, if data
        // and url are both present, only the action runs.
        var isHandled = false
        activity?.let { a ->
            data?.let {
                resolveActionItem(a, data, null)
                isHandled = true
            }
        }
        if (!isHandled) {
            context?.let {
                AppIntentUtils.openDeepLink(it, url, null)
            }
        }
    }

    interface TitleListener {
        fun updateTitle(title: String)
    }

    override fun onRatingChanged(data: ZomatoPayRatingData?): Boolean {
        // A missing rating counts as 0, and a missing minRating as Int.MAX_VALUE, which no rating
        // reaches. So rating 4 with minRating 3 is above the threshold, rating 2 with minRating 3
        // is below it, and null data is below it.
        val isAboveThreshold = (data?.rating ?: 0) >= (data?.minRating ?: Int.MAX_VALUE)
        if (!isAboveThreshold) {
            // Below the threshold, the chosen rating is written into the gold action data before
            // the click action is resolved, and false is returned. True is returned instead when
            // there is no data, no click action, or no live activity.
            data?.let { ratingData ->
                ratingData.clickAction?.let { clickAction ->
                    activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let { currentActivity ->
                        (clickAction.actionData as? ZomatoPayGoldRatingActionData)?.rating =
                            ratingData.rating
                        resolveActionItem(currentActivity, clickAction, null)
                        return false
                    }
                }
            }
            return true
        }
        // At or above the threshold, feedback is posted only when there is both a rating and a
        // visit_id in the gold action data. True is returned either way.
        val currentViewModel = viewModel
        data?.rating?.let { rating ->
            (data?.clickAction?.actionData as? ZomatoPayGoldRatingActionData)?.visit_id?.let { visitId ->
                currentViewModel.repository.postFeedback(visitId, rating)
            }
        }
        return true
    }

    companion object {
        /**
         * The same key is used by newInstance to write the starter and by onCreate to read it.
         */
        private const val ARG_STARTER = "extra_starter"

        /**
         * Passes the starter through the arguments, so it is restored with the fragment after
         * recreation.
         */
        fun newInstance(starter: ZomatoPaySuccessStarter): ZomatoPaySuccessFragment {
            val fragment = ZomatoPaySuccessFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_STARTER, starter)
            fragment.arguments = bundle
            return fragment
        }
    }
}
