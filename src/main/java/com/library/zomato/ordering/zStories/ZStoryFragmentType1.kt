/*
 * Shows one group of story pages as a full-screen card, with a row of segmented progress bars (one
 * per page) and an animated bar for the current page. Setup reads the group from the fragment
 * arguments, asks the parent for the saved position, builds the bars and binds the page through
 * the companion's bindStoryData. bindStoryData also starts an ObjectAnimator whose cancel and end
 * callbacks decide whether to stay, go forward or go back. Tapping the left or right area sets a
 * direction flag and cancels the animator, and a long press pauses it until the finger lifts. A
 * page change fetches the page through the parent on the IO dispatcher and rebinds on the main
 * thread; finishing the last page records the group as watched and saves its state through the
 * parent.
 */
package com.library.zomato.ordering.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.data.ZStoryType1Data
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.library.zomato.ordering.home.SnippetRendererFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.upibind.sushi.data.CoroutineJobHelper

class ZStoryFragmentType1 : BaseFragment(), ZStoryDismissListener {

    var bottomTextView: ZTextView? = null
    var containerLayout: ConstraintLayout? = null
    var descriptionView: ZTextView? = null
    var itemsRecyclerView: ZTouchInterceptRecyclerView? = null
    var leftIconView: ZIconFontTextView? = null
    var leftTapView: View? = null
    var profileImageView: ZCircularImageView? = null
    var progressContainer: LinearLayout? = null
    var rightTapView: View? = null
    var subtitleView: ZTextView? = null
    var titleView: ZTextView? = null
    var itemAdapter: UniversalAdapter? = null
    /**
     * Index of the page on screen; while it is -1 the animator's end callback will not move to
     * another page.
     */
    var currentStoryIndex = -1
    var currentStoryData: ZStoryType1Data? = null
    var piggybackData: ZStoryTypePiggybackData? = null
    /**
     * Set before a cancel that must keep the current page: the cancel callback then resets the bar
     * to zero, and the end callback clears the flag and returns without navigating.
     */
    var isRestartPending = false
    /**
     * The direction flags are set by the tap handlers in bindStoryData and reset to false by the
     * animator's end callback once it acts on them.
     */
    var isGoingForward = false
    var isGoingBackward = false
    var progressAnimator: ObjectAnimator? = null
    /**
     * Only read within this class; the posted animator start in bindStoryData needs both this
     * field and that method's own parameter to be true.
     */
    var shouldStartTimer = true
    /**
     * True only between a long press and the following ACTION_UP, so a plain tap never resumes the
     * animator.
     */
    var isTouchPaused = false

    private val coroutineJob: Job = CoroutineJobHelper.createJob()
    /**
     * Runs on the main dispatcher and is tied to coroutineJob, so cancelling the job in onDestroy
     * stops every coroutine launched here, including fetches still in flight.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)

    /**
     * Called after currentStoryIndex has already moved, so the parent fetches the new page; view
     * work is switched back to the main thread before rebinding.
     */
    private fun advanceStory() {
        coroutineScope.launch(Dispatchers.IO) {
            (parentFragment as? ZStoryInteractionListener)?.fetchStoryPage(
                currentStoryIndex,
                piggybackData?.parentStoryId!!
            )
            withContext(Dispatchers.Main) { rebindCurrentStory() }
        }
    }

    private fun saveCurrentStory() {
        coroutineScope.launch(Dispatchers.IO) {
            (parentFragment as? ZStoryInteractionListener)?.saveStoryState(piggybackData?.parentStoryId!!)
        }
    }

    /**
     * Uses the page at the current index, cast to ZStoryType1Data; a page of another type becomes
     * null and bindStoryData returns at once. It always asks for the timer to start.
     */
    private fun rebindCurrentStory() {
        bindStoryData(
            this,
            piggybackData?.stories?.let { getItemAt(currentStoryIndex, it) }?.storyPageData as? ZStoryType1Data,
            true
        )
    }

    /**
     * Keeps watched group ids as one "#"-joined string in shared preferences. For example, an
     * empty value with id b becomes "b", "a" with id b becomes "a#b", and "a#b" with id b is left
     * unchanged.
     */
    fun markStoryWatched() {
        val watchedIds = SharedPrefs.getString("watched_stories_catch", "")
        var updatedIds = ""
        if (watchedIds.length == 0) {
            updatedIds = piggybackData?.parentStoryId!!
        } else if (watchedIds.split("#").contains(piggybackData?.parentStoryId!!)) {
            return
        } else {
            updatedIds = piggybackData?.parentStoryId!!
            updatedIds = watchedIds + "#" + updatedIds
        }
        SharedPrefs.putString("watched_stories_catch", updatedIds)
    }

    /**
     * Runs on the IO dispatcher for the parent lookup and switches to the main thread for all view
     * changes.
     */
    private suspend fun setUpView(data: ZStoryTypePiggybackData, shouldStart: Boolean) {
        val position = (parentFragment as? ZStoryInteractionListener)?.getStoryFromDb(piggybackData?.parentStoryId!!)
        // The saved position overrides the one from the arguments: a saved, unwatched index 2
        // resumes at page 2, while a watched group or a missing record restarts at 0.
        currentStoryIndex = if (position != null && !position.isWatched) position.currentStoryIndex else 0
        // If the page at that index is not of this type, no bars are built and nothing is bound.
        val storyData = (data.stories?.get(currentStoryIndex)?.storyPageData as? ZStoryType1Data) ?: return
        withContext(Dispatchers.Main) {
            currentStoryData = storyData
            UIKitDataTrackerProviderImpl.trackAll(storyData, "impression", null, null, null)
            // Clearing first keeps a repeat setup from onPausedChanged from doubling the bars.
            progressContainer?.removeAllViews()
            var index = 0
            data.stories?.forEach {
                val view = layoutInflater.inflate(R.layout.zstory_progress_view, progressContainer, false)
                val progressBar = view as? ProgressBar
                val layerDrawable = progressBar?.progressDrawable as? LayerDrawable
                // Tints the second layer of the bar's drawable, which is the layer the progress
                // value draws.
                layerDrawable?.getDrawable(1)?.setColorFilter(
                    ResourceHelper.getColor(R.color.color_white_trans_eighty),
                    PorterDuff.Mode.SRC_IN
                )
                // Zero width with weight 1 makes every bar take an equal share of the row.
                val params = LinearLayout.LayoutParams(
                    0,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_6),
                    1f
                )
                // Only bars before the last get a right-hand gap; with 3 pages the first two have
                // one and the third has none.
                if (index < data.stories?.size!! - 1) params.setMargins(
                    0,
                    0,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    0
                ) else params.setMargins(0, 0, 0, 0)
                progressBar?.layoutParams = params
                // Pages before the current one are set to the same end value the animator reaches,
                // so they show as complete.
                if (index < currentStoryIndex) progressBar?.progress = 1000000
                progressContainer?.addView(progressBar)
                index++
            }
            bindStoryData(this@ZStoryFragmentType1, storyData, shouldStart)
        }
    }

    /**
     * onViewCreated has already run by now, so the view fields used below are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentStoryIndex = arguments?.getInt("position") ?: 0
        var data = arguments?.getSerializable("zstory_type_1_data") as? ZStoryTypePiggybackData
        val shouldStart = arguments?.getBoolean("should_start_timer") ?: false
        val interactionListener =
            object : SnippetInteractionProvider(activity!!, "key_interaction_source_home") {}
        var rendererFactory = SnippetRendererFactory
        var renderers = rendererFactory.createSnippetRenderers(interactionListener)
        itemAdapter = UniversalAdapter(renderers)

        // Removing existing decorations keeps a repeated call from stacking the spacing between
        // snippets.
        while ((itemsRecyclerView?.itemDecorationCount ?: 0) > 0) itemsRecyclerView?.removeItemDecorationAt(
            0
        )
        itemsRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(), itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                // The grid manager asks the adapter for the item at each position to pick its span
                // settings.
                override fun getItemAtPosition(position: Int): Any? {
                    return itemAdapter!!.getItem(position)
                }
            }).apply { recycleChildrenOnDetach = true }
        itemsRecyclerView?.setHasFixedSize(true)
        itemAdapter?.recycledViewPool = RecyclerView.RecycledViewPool()
        itemsRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                HomeSpacingConfigurationProvider(
                    ResourceHelper.getDimensionPixelSize(
                        R.dimen.snippets_between_spacing
                    ),
                    itemAdapter!!
                )
            )
        )
        itemsRecyclerView?.adapter = itemAdapter
        // The long-press and touch listeners are set once here, while the click listeners that
        // navigate are set on every bind.
        leftTapView?.setOnLongClickListener((longPressListener))
        leftTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener((longPressListener))
        rightTapView?.setOnTouchListener(touchListener)
        // Without data nothing is bound and the progress row stays empty.
        if (data != null) {
            this.piggybackData = data
            coroutineScope.launch(Dispatchers.IO) {
                setUpView(data, shouldStart)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_type1, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineJob.cancel()
    }

    override fun onDismiss() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomTextView = view.findViewById(R.id.bottomText)
        containerLayout = view.findViewById(R.id.container)
        descriptionView = view.findViewById(R.id.description)
        itemsRecyclerView = view.findViewById(R.id.items)
        leftIconView = view.findViewById(R.id.leftIcon)
        leftTapView = view.findViewById(R.id.leftTapView)
        profileImageView = view.findViewById(R.id.profileImage)
        progressContainer = view.findViewById(R.id.progressContainer)
        rightTapView = view.findViewById(R.id.rightTapView)
        subtitleView = view.findViewById(R.id.subtitle)
        titleView = view.findViewById(R.id.title)
    }

    /**
     * Cancels with isRestartPending set, so the bar returns to zero and the page stays put instead
     * of advancing.
     */
    override fun onStoryFinished() {
        if (progressAnimator?.isRunning == true) {
            isRestartPending = true
            progressAnimator?.cancel()
        }
    }

    /**
     * Both branches act through setUpView and onStoryFinished; setUpView re-reads the saved
     * position, so the page shown may change.
     */
    override fun onPausedChanged(isPaused: Boolean) {
        if (isPaused) {
            // Set the story up again and restart its progress bar
            piggybackData?.let {
                piggybackData = it
                coroutineScope.launch(Dispatchers.IO) {
                    setUpView(it, true)
                }
            }
        } else {
            // Stop the running progress bar
            onStoryFinished()
        }
    }

    companion object {

        const val INITIAL_POSITION = 0

        /**
         * Sets up the fragment passed in for one page: it may mark the group watched, it restarts
         * the progress animation if asked, and it fills the card's views.
         */
        fun bindStoryData(
            type1Fragment: ZStoryFragmentType1,
            data: ZStoryType1Data?,
            shouldStartTimer: Boolean
        ) {
            // Stops for null data or a finishing activity before anything else is touched.
            if (data == null || type1Fragment.activity?.isFinishing == true) return
            type1Fragment.currentStoryData = data
            // With 4 pages, binding index 3 marks the group watched right away, before its timer
            // runs out.
            if (type1Fragment.currentStoryIndex == (type1Fragment.piggybackData?.stories?.size
                    ?: 0) - 1
            ) type1Fragment.markStoryWatched()
            if (shouldStartTimer) {
                val item = type1Fragment.currentStoryIndex
                // Child i of the row belongs to page i because setUpView adds one bar per page in
                // order.
                val progressView = type1Fragment.progressContainer?.getChildAt(item)
                if (progressView != null) {
                    // Android's Animator.cancel() calls onAnimationCancel and then onAnimationEnd,
                    // so cancelling here, in the tap handlers or in onStoryFinished is what drives
                    // the listener below.
                    type1Fragment.progressAnimator?.cancel()
                    type1Fragment.progressAnimator =
                        ObjectAnimator.ofInt(progressView, "progress", 0, 1000000)
                    // The page duration is multiplied by 1000 to get milliseconds, so 5 gives a
                    // 5000 ms bar; a missing duration gives 0.
                    type1Fragment.progressAnimator?.duration =
                        1000 * (type1Fragment.currentStoryData?.duration ?: 0L)
                    type1Fragment.progressAnimator?.interpolator = AccelerateInterpolator()
                    type1Fragment.progressAnimator?.addListener(object : Animator.AnimatorListener {
                        // Going back or restarting leaves the bar empty; any other cancel, such as
                        // a forward tap, shows it as finished.
                        override fun onAnimationCancel(animator: Animator) {
                            if (type1Fragment.isRestartPending || type1Fragment.isGoingBackward) {
                                (progressView as? ProgressBar)?.progress = 0
                            } else {
                                (progressView as? ProgressBar)?.progress = 1000000
                            }
                        }

                        // Does nothing if the fragment is detached or its activity is finishing,
                        // since advanceStory and the parent calls need a live fragment.
                        override fun onAnimationEnd(animator: Animator) {
                            if (type1Fragment.activity != null && type1Fragment.activity?.isFinishing != true) {
                                // If a restart was requested and the two tap flags are not both
                                // set, the flag is cleared and no navigation happens.
                                if (type1Fragment.isRestartPending && (!type1Fragment.isGoingForward || !type1Fragment.isGoingBackward)) {
                                    type1Fragment.isRestartPending = false
                                    return  // the animator was stopped on purpose, don't move to another story
                                }

                                if (type1Fragment.isGoingForward) {
                                    type1Fragment.isGoingForward = false
                                    // With 3 pages, index 1 moves to 2 and fetches it, while index
                                    // 2 falls to the else branch.
                                    if (type1Fragment.currentStoryIndex != -1 && (type1Fragment.currentStoryIndex + 1) < (type1Fragment.piggybackData?.stories?.size
                                            ?: 0)
                                    ) {
                                        type1Fragment.currentStoryIndex++
                                        if (type1Fragment.context != null)
                                            type1Fragment.advanceStory()
                                        return
                                    } else {
                                        // On the last page the group is recorded as watched, its
                                        // state is saved through the parent, and the parent is
                                        // muted.
                                        type1Fragment.markStoryWatched()
                                        type1Fragment.saveCurrentStory()
                                        (type1Fragment.parentFragment as? ZStoryInteractionListener)?.setMuted(true)
                                    }
                                } else if (type1Fragment.isGoingBackward) {
                                    type1Fragment.isGoingBackward = false
                                    // Moving back needs index 1 or more; at index 0 the parent is
                                    // only unmuted and the page stays.
                                    if (type1Fragment.currentStoryIndex != -1 && (type1Fragment.currentStoryIndex - 1) >= 0) {
                                        type1Fragment.currentStoryIndex--
                                        if (type1Fragment.context != null)
                                            type1Fragment.advanceStory()
                                        return
                                    } else {
                                        (type1Fragment.parentFragment as? ZStoryInteractionListener)?.setMuted(false)
                                    }
                                } else {
                                    // A natural timeout is handled the same way as a forward tap.
                                    if (type1Fragment.currentStoryIndex != -1 && (type1Fragment.currentStoryIndex + 1) < (type1Fragment.piggybackData?.stories?.size
                                            ?: 0)
                                    ) {
                                        type1Fragment.currentStoryIndex++
                                        if (type1Fragment.context != null)
                                            type1Fragment.advanceStory()
                                        return
                                    } else {
                                        type1Fragment.markStoryWatched()
                                        type1Fragment.saveCurrentStory()
                                        (type1Fragment.parentFragment as? ZStoryInteractionListener)?.setMuted(true)
                                    }
                                }
                            }
                        }

                        override fun onAnimationRepeat(animator: Animator) = Unit
                        override fun onAnimationStart(animator: Animator) = Unit
                    })
                    // Posting to the bar starts the animator after the bar is laid out, on the
                    // main thread.
                    if (type1Fragment.shouldStartTimer) progressView.post {
                        progressView?.let {
                            type1Fragment.progressAnimator?.start()
                        }
                    }
                }
            }

            // Without a context the background is set to null.
            type1Fragment.containerLayout?.background = type1Fragment.context?.let {
                data.gradient?.getLinearGradientColorDrawable(it)
            }
            type1Fragment.profileImageView.loadImageWithDefaults(data.image)
            type1Fragment.leftIconView?.text =
                ResourceHelper.getString(R.string.icon_font_double_quote_up)
            type1Fragment.titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    37,
                    textData = data.title,
                    textColor = R.color.sushi_white
                )
            )
            type1Fragment.subtitleView.bindTextDataWithDefaults(
                ZTextData.create(
                    23,
                    textData = data.subtitle1,
                    textColor = R.color.color_white_trans_forty
                )
            )
            type1Fragment.descriptionView.bindTextDataWithDefaults(
                ZTextData.create(
                    25,
                    textData = data.subtitle2,
                    textColor = R.color.sushi_white
                )
            )
            type1Fragment.bottomTextView.bindTextDataWithDefaults(
                ZTextData.create(
                    32,
                    textData = data.footer
                )
            )
            // The bottom items are curated into snippets and replace whatever the previous page
            // showed.
            type1Fragment.itemAdapter?.replaceItems(SearchSnippetCurator.curateSnippets(data.bottomItems))
            // The handlers set a direction and cancel; the animator's end callback does the actual
            // move.
            type1Fragment.leftTapView?.setOnClickListener {
                type1Fragment.isGoingBackward = true
                type1Fragment.progressAnimator?.cancel()
            }
            type1Fragment.rightTapView?.setOnClickListener {
                type1Fragment.isGoingForward = true
                type1Fragment.progressAnimator?.cancel()
            }
        }
    }

    /**
     * Passes each event to the view's own handler so that long-press detection still works, and
     * returns false.
     */
    private val touchListener by lazy {
        View.OnTouchListener { view, event ->
            view?.onTouchEvent(event)
            // Resumes only if the animator was paused by a long press, so lifting after a normal
            // tap changes nothing.
            if (event.action == MotionEvent.ACTION_UP) {
                if (isTouchPaused) {
                    if (progressAnimator?.isPaused == true) {
                        progressAnimator?.resume()
                    }
                    isTouchPaused = false
                }
            }
            false
        }
    }

    /**
     * Returning true consumes the long click, so lifting the finger does not also fire the tap
     * that changes page.
     */
    private val longPressListener by lazy {
        View.OnLongClickListener {
            isTouchPaused = true
            if (progressAnimator?.isRunning == true) {
                progressAnimator?.pause()
            }
            true
        }
    }
}
