/*
 * Shows a restaurant's "know more" page as a list in a RecyclerView container and keeps that list
 * in step with a display-event LiveData held by the view model. Each event carries a type plus
 * optional extraData. The observer turns the event into an adapter insert, update or range
 * removal, or finishes the activity. Accordion taps and click actions do not change the adapter
 * themselves; they post events to the same LiveData, so every list change goes through one
 * observer. onViewInflated runs in a fixed order: it binds the views, wires the app bar, attaches
 * the adapter, records the value that will be replayed, starts observing, and then fetches data.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantKnowMoreFragmentBinding
import com.application.zomato.genericHeaderFragmentComponents.GenericHeaderHelper
import com.application.zomato.newRestaurant.uiHelpers.KnowMoreSpacingConfigurationProvider
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayDataType
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreListItemUpdateData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreListItemsAddData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreListItemsRemoveData
import com.application.zomato.newRestaurant.viewmodel.RestaurantKnowMoreFragmentViewModel
import com.application.zomato.newRestaurant.viewrenderers.FooterSnippetType1Renderer
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2Listener
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2Renderer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoAllControlsType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType26ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class RestaurantKnowMoreFragment :
    LazyStubFragment(),
    AccordionType2Listener,
    VideoInteractionListener {

    /**
     * Scoped to this fragment, so events and displayItems outlive a recreated view while the
     * fragment itself lives.
     */
    private val viewModel: RestaurantKnowMoreFragmentViewModel by lazy {
        ViewModelProvider(this)[RestaurantKnowMoreFragmentViewModel::class.java]
    }

    // Properties for views
    private var binding: RestaurantKnowMoreFragmentBinding? = null

    // To perform action on view after offset change
    private val offsetListenerProvider: GenericHeaderHelper = GenericHeaderHelper()

    /**
     * These stay null until onViewInflated looks them up inside the app bar; every use goes
     * through safe calls.
     */
    private var collapseOverlayView: View? = null
    private var collapsedTitle: ZTextView? = null
    private var collapsingRoot: CollapsingToolbarLayout? = null
    private var toolbarArrowBack: ZIconFontTextView? = null

    // Last event already held by the view model when the current view started observing.
    private var replayedDisplayData: RestaurantKnowMoreDisplayData? = null

    /**
     * LiveData hands its current value to a new observer, so without this check a recreated view
     * would apply an old event again, such as inserting the list twice or closing the page. The
     * check compares identity (===), so a new event with equal contents still gets through. Only
     * the first match is dropped, because the field is then cleared.
     */
    private val referralObserver =
        Observer<RestaurantKnowMoreDisplayData?> { it ->
            if (it != null && it === replayedDisplayData) {
                replayedDisplayData = null
                return@Observer
            }
            it?.let {
                // Types with no branch here, such as HANDLE_CLICK_ACTION posted by
                // handleClickAction, do nothing in this observer.
                when (it.displayDataType) {
                    RestaurantKnowMoreDisplayDataType.SHOW_DATA -> {
                        (binding?.container?.adapter as? UniversalAdapter)?.let {
                            // Inserts the view model's whole displayItems list at position 0,
                            // ahead of anything already in the adapter.
                            it.insertItems(0, this.viewModel.displayItems)
                        }
                    }

                    RestaurantKnowMoreDisplayDataType.INSERT_LIST_ITEMS -> {
                        // A null extraData or one of the wrong type is skipped without error; the
                        // same holds in the update and remove branches.
                        val item = it.extraData as? RestaurantKnowMoreListItemsAddData
                        item?.also {
                            (binding?.container?.adapter as? UniversalAdapter)?.let {
                                it.insertItems(item.indexToInsertAt, item.itemToAdd)
                            }
                        }
                    }

                    // Finishes the host activity, not just this fragment.
                    RestaurantKnowMoreDisplayDataType.CLOSE_PAGE -> activity?.finish()

                    RestaurantKnowMoreDisplayDataType.UPDATE_LIST_ITEM -> {
                        val item = it.extraData as? RestaurantKnowMoreListItemUpdateData
                        item?.also {
                            (binding?.container?.adapter as? UniversalAdapter)?.let {
                                it.setItem(item.indexToUpdate, item.itemToUpdate)
                            }
                        }
                    }
                    RestaurantKnowMoreDisplayDataType.REMOVE_LIST_ITEMS -> {
                        val item = it.extraData as? RestaurantKnowMoreListItemsRemoveData
                        item?.also {
                            (binding?.container?.adapter as? UniversalAdapter)?.let {
                                // Takes a start index and a count, not an end index.
                                it.removeRange(item.indexToRemove, item.itemCountToRemove)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }

    /**
     * A "dismiss" action becomes CLOSE_PAGE, which the observer turns into finishing the activity.
     * Every other action is posted as HANDLE_CLICK_ACTION with the action as extraData.
     */
    fun handleClickAction(clickItem: ActionItemData) {
        when (clickItem.actionType) {
            "dismiss" -> {
                viewModel.mutableDisplayData.value =
                    RestaurantKnowMoreDisplayData(
                        displayDataType = RestaurantKnowMoreDisplayDataType.CLOSE_PAGE
                    )
            }

            else -> {
                viewModel.mutableDisplayData.value =
                    RestaurantKnowMoreDisplayData(
                        displayDataType =
                            RestaurantKnowMoreDisplayDataType.HANDLE_CLICK_ACTION,
                        extraData = clickItem
                    )
            }
        }
    }

    override fun onAccordionButtonClicked(data: ActionItemData?) {
        data?.let { handleClickAction(it) }
    }

    /**
     * position is the accordion's place in the adapter, while accordionIndex is its place in the
     * full displayItems list, where its children sit right after it. Example: for an accordion at
     * adapter position 3 with childCount 4, collapsing removes 3 rows starting at position 4.
     * Expanding inserts displayItems[accordionIndex+1, accordionIndex+4), which is also 3 items,
     * at position 4. setValue notifies the observer synchronously, so the UPDATE is applied before
     * the REMOVE or INSERT.
     */
    override fun onAccordionClicked(position: Int, accordion: AccordionType2Data?) {
        accordion ?: return
        val accordionIndex = this.viewModel.displayItems.indexOf(accordion)
        // The flag is changed on the object the adapter row already holds, so the UPDATE event
        // redraws the row with the new state.
        if (accordion.isExpanded) {
            accordion.isExpanded = false

            // Updating the accordion view
            viewModel.mutableDisplayData.value =
                RestaurantKnowMoreDisplayData(
                    displayDataType =
                        RestaurantKnowMoreDisplayDataType.UPDATE_LIST_ITEM,
                    extraData =
                        RestaurantKnowMoreListItemUpdateData(
                            position,
                            accordion
                        )
                )

            // Making this -1 explicitly since we do have an acc item at accordionIndex too
            // which is needed to be retained.
            viewModel.mutableDisplayData.value =
                RestaurantKnowMoreDisplayData(
                    displayDataType =
                        RestaurantKnowMoreDisplayDataType.REMOVE_LIST_ITEMS,
                    extraData =
                        RestaurantKnowMoreListItemsRemoveData(
                            indexToRemove = position + 1,
                            itemCountToRemove = accordion.childCount - 1
                        )
                )
        } else {
            accordion.isExpanded = true

            // Updating the accordion view
            viewModel.mutableDisplayData.value =
                RestaurantKnowMoreDisplayData(
                    displayDataType =
                        RestaurantKnowMoreDisplayDataType.UPDATE_LIST_ITEM,
                    extraData =
                        RestaurantKnowMoreListItemUpdateData(
                            position,
                            accordion
                        )
                )

            // Making this -1 explicitly since we do have an acc item at accordionIndex too which
            // is needed to be retained
            viewModel.mutableDisplayData.value =
                RestaurantKnowMoreDisplayData(
                    displayDataType =
                        RestaurantKnowMoreDisplayDataType.INSERT_LIST_ITEMS,
                    extraData =
                        RestaurantKnowMoreListItemsAddData(
                            indexToInsertAt = position + 1,
                            itemToAdd =
                                this.viewModel.displayItems
                                    .subList(accordionIndex + 1, accordionIndex + accordion.childCount)
                        )
                )
        }
    }

    override fun videoPlaybackEnded(): Boolean = true

    /**
     * If restaurant_id is missing or is not a String, the activity is finished instead of starting
     * a fetch.
     */
    fun fetchData() {
        (arguments?.get("restaurant_id") as? String)?.let {
            viewModel.fetchData(it)
        } ?: run {
            activity?.finish()
        }
    }

    override fun onVideoThresholdReached(videoItem: ActionItemData?) {}

    override fun onFullScreenClicked(
        videoData: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        // Full screen is forced only when both orientation and forceFullScreen are 1. For example,
        // orientation 0 with forceFullScreen 1 passes 0, and a null config also passes 0.
        activity?.let {
            // Forced full screen only applies to videos with orientation 1
            val forceFullScreen =
                videoData.fullScreenVideoConfig?.orientation == 1 &&
                    videoData.fullScreenVideoConfig?.forceFullScreen == 1
            FullScreenVideoPlayer0Activity.start(it, videoData, playbackInfo, -1, 0, if (forceFullScreen) 1 else 0)
        }
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding = viewBinding as RestaurantKnowMoreFragmentBinding?

        collapseOverlayView = binding?.appBarLayout?.findViewById(R.id.collapse_overlay_view)
        collapsedTitle = binding?.appBarLayout?.findViewById(R.id.collapsed_title)
        collapsingRoot = binding?.appBarLayout?.findViewById(R.id.collapsing_root)
        toolbarArrowBack = binding?.appBarLayout?.findViewById(R.id.toolbar_arrow_back)

        // The first lambda shows the collapsed title over a white bar with a light status bar. The
        // second hides the title over a black bar with a dark status bar. The third reports which
        // of the two looks is currently showing.
        binding?.appBarLayout?.addOnOffsetChangedListener(
            offsetListenerProvider.getAppBarLayoutOffsetListener(
                {
                    collapsedTitle?.visibility = View.VISIBLE
                    collapsedTitle?.bringToFront()
                    collapseOverlayView?.visibility = View.VISIBLE
                    binding?.appBarLayout?.background =
                        ResourceHelper.getDrawable(R.color.sushi_white)

                    // If no parent implements StatusBarListener, only the status bar change is
                    // skipped.
                    getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.lightConfig)
                },
                {
                    collapsedTitle?.visibility = View.INVISIBLE
                    collapseOverlayView?.visibility = View.GONE
                    binding?.appBarLayout?.background =
                        ResourceHelper.getDrawable(R.color.sushi_absolute_black)

                    getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.darkConfig)
                },
                {
                    // This is true whenever the title is INVISIBLE or GONE, not only after the
                    // second lambda has run.
                    collapsedTitle?.visibility != View.VISIBLE
                }
            )
        )

        // init adapter
        binding?.container?.let { container ->
            val layoutConfigManager =
                SpanLayoutConfigGridLayoutManager(
                    requireContext(),
                    0,
                    0,
                    ContainerItemProvider(
                        container
                    )
                )
            // When the RecyclerView is detached from the window, its child views go back to the
            // recycled pool.
            layoutConfigManager.recycleChildrenOnDetach = true

            container.layoutManager = layoutConfigManager
            // The accordion and video renderers receive this fragment and report taps back through
            // AccordionType2Listener and VideoInteractionListener.
            val adapter =
                UniversalAdapter(
                    listOf(
                        SnippetConfigSeparatorViewRenderer(),
                        AccordionType2Renderer(this), // accordion
                        VideoAllControlsType1ViewRenderer(this), // video
                        V2ImageTextType26ViewRenderer(),
                        ZTextViewItemRenderer(),
                        FooterSnippetType1Renderer()
                    )
                )

            // The spacing provider is given the same adapter instance that becomes the container's
            // adapter below.
            container.addItemDecoration(
                SpacingItemDecoration(KnowMoreSpacingConfigurationProvider(adapter = adapter))
            )

            container.adapter = adapter
        }

        // This value has to be captured before observe(), so that the check at the top of
        // referralObserver can recognise and drop the value that LiveData replays.
        replayedDisplayData = viewModel.displayData.value
        viewModel.displayData.observe(viewLifecycleOwner, referralObserver)

        // Runs only after observing has started, so the events posted by the fetch reach the
        // adapter.
        fetchData()
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_restaurant_know_more

    /**
     * Lets the grid layout manager look up the item at a position in the container's current
     * adapter. It returns null when that adapter is not a UniversalAdapter.
     */
    private class ContainerItemProvider(private val container: Container) : SpanLayoutConfigGridLayoutManager.ItemLookup {
        override fun getItemAtPosition(position: Int): Any? = (container.adapter as? UniversalAdapter)?.getItem(position)
    }

    companion object
}
