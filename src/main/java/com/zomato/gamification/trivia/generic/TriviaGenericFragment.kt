/*
 * Provides the shared screen for generic trivia pages: a recycler list, an overlay and a bottom
 * container with a loader button. onViewCreated binds the views, builds the adapter and grid
 * layout from subclass hooks, then subscribes to the view model's four LiveData streams before
 * asking it to fetch. Those streams feed the overlay, replace the list items, drive the host's
 * toolbar through the listener found in onAttach, and fill or hide the bottom container.
 * Subclasses supply the view model, snippet interaction and item decorations.
 */
package com.zomato.gamification.trivia.generic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.gamification.GamificationSnippetInteractionInterface
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.GamificationVRList
import com.zomato.gamification.trivia.lobby.TriviaBottomContainer
import com.zomato.gamification.trivia.models.TriviaNavigationListener
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButtonWithHLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

abstract class TriviaGenericFragment() : BaseFragment() {

    /**
     * View references stay null until onViewCreated fills them, and every use in this class goes
     * through a safe call, so earlier calls leave the views unchanged. adapter and genericListener
     * are public because the item lookup and scroll listener read them.
     */
    var parentLayout: FrameLayout? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    var adapter: UniversalAdapter? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var genericListener: TriviaNavigationListener? = null
    private var bottomContainer: LinearLayout? = null
    var titleBottom: ZTextView? = null
    var subTitleBottom: ZTextView? = null
    private var buttonContainer: FrameLayout? = null
    var bottomButton: ZButtonWithHLoader? = null

    /*
        Dispatches the click action of the bottom button
     */
    open fun onLoaderButtonClick(data: ButtonWithHLoaderData?) {
        // Clicks arriving after the fragment is detached, or while its activity is finishing or
        // destroyed, do nothing; a null activity also skips the dispatch.
        if (!isAdded) {
            return
        }
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            GamificationUtils.dispatchActionItemClick(
                activity,
                data?.clickAction,
                null
            )
        }
    }

    open fun onViewReady() {
        /*
            To be extended
         */
    }

    abstract val viewModel: TriviaGenericView

    /*
        Snippet interaction interface used
        to build the recycler view's VR list
     */
    abstract fun getSnippetInteraction():
            GamificationSnippetInteractionInterface

    open fun updateBottomContainer(bottomContainerData: TriviaBottomContainer?) {
        // Uses the same guards as onLoaderButtonClick, so late LiveData updates leave a finishing
        // screen untouched.
        if (!isAdded) {
            return
        }
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // Non-null data shows the container and paints the button area, title and subtitle
            // with one color: bgColor when it resolves, otherwise sushi_white. Null data hides the
            // whole container.
            if (null != bottomContainerData) {
                bottomContainer?.visibility = View.VISIBLE
                val color = activity.resolveColorData(bottomContainerData.bgColor)
                    ?: ContextCompat.getColor(activity, R.color.sushi_white)
                buttonContainer?.setBackgroundColor(color)
                bottomButton?.setData(bottomContainerData.buttonLoaderData)
                titleBottom?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(24, bottomContainerData.titleData)
                )
                titleBottom?.setBackgroundColor(color)
                subTitleBottom?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(13, bottomContainerData.subTitleData)
                )
                subTitleBottom?.setBackgroundColor(color)
                bottomButton?.setLoaderProgress(100f)
            } else {
                bottomContainer?.visibility = View.GONE
            }
        }
    }

    open fun setupObservers() {
        // All observers are bound to viewLifecycleOwner, so this must run after the view exists,
        // and they stop with the view rather than with the fragment.
        viewModel.getOverlayLD().observe(viewLifecycleOwner) {
            overlay?.setItem(it)
        }
        viewModel.getRetryLiveData().observe(viewLifecycleOwner) {
            // A null list is ignored, keeping the current items; a non-null list replaces all of
            // them and replays the fall layout animation set in onViewCreated.
            it?.let {
                adapter?.replaceItems(it as List<UniversalRvData>)
                recyclerView?.scheduleLayoutAnimation()
            }
        }
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) {
            // The toolbar data stream goes to the host, where null hides the toolbar.
            genericListener?.showToolbar(it)
        }
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
            updateBottomContainer(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement TriviaNavigationListener leaves this null, and toolbar
        // updates and elevation changes then do nothing.
        genericListener = context as? TriviaNavigationListener
    }

    /**
     * Final, so every subclass shares fragment_trivia_generic and the view ids looked up in
     * onViewCreated.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_trivia_generic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentLayout = view.findViewById(R.id.fl_parent)
        recyclerView = view.findViewById(R.id.rvGamification)
        bottomContainer = view.findViewById(R.id.ll_bottom_container)
        titleBottom = view.findViewById(R.id.tv_title_bottom)
        subTitleBottom = view.findViewById(R.id.tv_sub_title_bottom)
        buttonContainer = view.findViewById(R.id.fl_button_container)
        bottomButton = view.findViewById(R.id.button_bottom)
        // The renderer list is built from the subclass's snippet interaction, so
        // getSnippetInteraction must be usable once the view is created.
        adapter = UniversalAdapter(GamificationVRList(getSnippetInteraction()).getVRList() as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
        recyclerView?.adapter = adapter
        bottomButton?.setOnTouchListener(GamificationUtils.getButtonTouchListener())
        bottomButton?.interaction = ButtonLoaderListener(this)
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = ItemAtPositionProvider(this)
        )
        getItemDecorations(adapter).forEach { recyclerView?.addItemDecoration(it) }
        recyclerView?.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall)
        recyclerView?.addOnScrollListener(ScrollListener(this))
        // Looked up before setupObservers, whose overlay observer writes into it.
        overlay = view.findViewById(R.id.overlay_trivia_generic)
        // Subscriptions and the subclass's onViewReady hook run before fetchData starts the page
        // request.
        setupObservers()
        onViewReady()
        viewModel.fetchData()
    }

    /*
        Item decorations to be added
        to the recycler view
     */
    abstract fun getItemDecorations(adapter: UniversalAdapter?): List<RecyclerView.ItemDecoration>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
