/*
 * Hosts a full-screen story viewer that either puts a vertical vibes list into a type 4 child or
 * loads a piggyback story and adds a child fragment picked by the type of the first page's data.
 * Arguments are read in onViewCreated, loadPiggybackStory fills the view model's storyLiveData,
 * and handleStoriesResource turns each resource into shimmer, retry or a child fragment. As the
 * interaction listener, it receives calls from the child and forwards most of them to a player
 * callback found on the parent fragment or the context. lastResumeTime is shared by the lifecycle,
 * story-change and visibility hooks and is read by trackStoryEvent to report elapsed milliseconds.
 * shouldStartTimer carries visibility seen before a dismiss-listener child exists into that
 * child's arguments.
 */
package com.library.zomato.ordering.zStories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.isAnimatorEnabled
import com.library.zomato.ordering.zStories.data.SwipeUpContainerData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.library.zomato.ordering.zStories.data.ZStoryType1Data
import com.library.zomato.ordering.zStories.data.ZStoryType2Data
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.library.zomato.ordering.zStories.data.ZVibesList
import com.library.zomato.ordering.zStories.db.ZStoriesDb
import com.library.zomato.ordering.zStories.db.ZStoriesEntity
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.dialogs.ZCustomAlertDialog
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

class ZStoriesParentFragment : BaseFragment(), ZStoryInteractionListener {
    private var childFragmentContainer: FrameLayout? = null
    private var errorText: ZTextView? = null
    private var retryButton: ZButton? = null
    private var retryContainer: LinearLayout? = null
    private var shimmerType3Container: ConstraintLayout? = null
    private var topRightCloseIcon: ZIconFontTextView? = null
    private var topRightCloseIconLl: ZIconFontTextView? = null
    private var loaderContainer: FrameLayout? = null

    /**
     * Looked up in onAttach, with the parent fragment checked before the context. If neither
     * implements the callback interface, it stays null and every forwarded call does nothing.
     */
    private var callback: ZStoryPlayerCallback? = null
    private var vibesList: ZVibesList? = null

    internal var viewModel: ZStoriesViewModel? = null
    private var piggybackData: ZStoryPiggybackData? = null
    /**
     * The single child added to childFragmentContainer. Visibility, dismissal, finish and
     * result-driven resume are passed on to it through casts, so a child that lacks an interface
     * is skipped.
     */
    var currentFragment: BaseFragment? = null
    /**
     * Null means the visibility hint was already handed to a dismiss-listener child. True or false
     * records a hint that arrived while no such child existed, and it is read back when the
     * child's arguments are built.
     */
    private var shouldStartTimer: Boolean? = null

    /**
     * Start of the interval reported as var3 in trackStoryEvent. It is reset on resume, view
     * creation, story start, story change and becoming visible.
     */
    private var lastResumeTime: Long = 0

    internal var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context, so a fragment nested in another story
        // host reports to that fragment rather than the activity.
        callback = (parentFragment ?: context) as? ZStoryPlayerCallback
        // Registered in onAttach because result launchers must be registered before the fragment
        // is created. Whatever the result, the type 4 story resumes, and the launcher is
        // unregistered in onDetach.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            resumeCurrentStory()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lockdown_stories, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (currentFragment as? ZStoryDismissListener)?.onStoryFinished()
        viewModel = null
        piggybackData = null
        currentFragment = null
        shouldStartTimer = null
        childFragmentContainer = null
        errorText = null
        retryButton = null
        retryContainer = null
        shimmerType3Container = null
        topRightCloseIcon = null
        topRightCloseIconLl = null
        callback = null
        vibesList = null
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
        resultLauncher?.unregister()
        resultLauncher = null
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lastResumeTime = System.currentTimeMillis()
        childFragmentContainer = view.findViewById(R.id.childFragmentContainer)
        errorText = view.findViewById(R.id.errorText)
        retryButton = view.findViewById(R.id.retryButton)
        retryContainer = view.findViewById(R.id.retryContainer)
        shimmerType3Container = view.findViewById(R.id.type_3_shimmer)
        val shimmerType4Container = view.findViewById<ViewGroup>(R.id.type_4_shimmer)
        topRightCloseIcon = view.findViewById(R.id.top_right_close_icon)
        topRightCloseIconLl = view.findViewById(R.id.top_right_close_icon_ll)
        loaderContainer = view.findViewById(R.id.fl_loader)

        // The same key is read again when the view model is built, so both see the same argument
        // object.
        piggybackData = arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData
        vibesList = arguments?.get("vibes_list") as? ZVibesList

        // In the vertical path no view model is created. The repository-backed suspend methods
        // then do nothing, getStoryFromDb returns null and fetchCurrentStoryIndex returns 0.
        if (vibesList?.orientation == "vertical") {
            val activity = if (isAdded) activity else null
            // Stops setup when the fragment is detached or its activity is finishing or destroyed,
            // so no transaction is committed on a dying host.
            activity?.takeIf { !it.isDestroyed && !it.isFinishing } ?: return

            topRightCloseIconLl?.visibility = View.GONE
            vibesList?.vibesList?.let {
                childFragmentContainer?.visibility = View.VISIBLE
                if (isAdded) {
                    val transaction = childFragmentManager.beginTransaction()
                    val fragment = ZStoryFragmentType4()
                    val bundle = Bundle()
                    // The list is wrapped in a new ZVibesList under the type 4 key. A null inner
                    // list adds no child and leaves the container in its layout state.
                    bundle.putSerializable("z_story_type_4_data", ZVibesList(it))
                    fragment.arguments = bundle
                    currentFragment = fragment
                    transaction.add(R.id.childFragmentContainer, fragment, TAG)
                    transaction.commit()
                }
            }
        } else {
          // Without a context, the host activity is finished and the run block below finishes it
          // as well, so viewModel stays null and loading does nothing.
          context ?: activity?.finish()
          context?.let {
              val zStoriesDataStore = ZStoriesDb.getInstance(it).zStoriesDAO()
              viewModel = ZStoriesViewModel(
                ZStoriesRepository(ZStoriesNetworkService2(), zStoriesDataStore),
                arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData
              )
            } ?: kotlin.run {
              activity?.finish()
            }
          // Bound to viewLifecycleOwner, so resources stop arriving once the view is destroyed,
          // even though the fragment itself may live on.
          viewModel?.storyLiveData?.observe(viewLifecycleOwner, Observer {
            handleStoriesResource(it)
          })

          // Runs once at view creation. The retry button reruns the same load, which shows the
          // shimmer again before a new result arrives.
          loadPiggybackStory()
          retryButton?.setOnClickListener { loadPiggybackStory() }
          topRightCloseIconLl?.setOnClickListener { activity?.finish() }
          topRightCloseIcon?.setOnClickListener { activity?.finish() }
        }
    }

    override fun onStoryStarted() {
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onSwipeUpProgress(data: SwipeUpContainerData?, currentPage: Int, scrollProgress: Float) {
        callback?.onSwipeUpProgress(data, currentPage, scrollProgress)
    }

    override fun onStoryResumed() {
        childFragmentContainer?.visibility = View.VISIBLE
        shimmerType3Container?.visibility = View.GONE
        topRightCloseIconLl?.visibility = View.VISIBLE

        retryContainer?.visibility = View.GONE
        // Resets the error text to the generic message, so a stale error is not shown if the retry
        // container appears again.
        errorText?.text = ResourceHelper.getString(R.string.something_went_wrong_generic)
    }

    override fun onStoryTapped() {
        shimmerType3Container?.visibility = View.GONE
        retryContainer?.visibility = View.GONE
        topRightCloseIconLl?.visibility = View.GONE
        childFragmentContainer?.visibility = View.VISIBLE
    }

    override fun setProgressVisible(visible: Boolean) {
        callback?.setProgressVisible(visible)
    }

    override fun setAutoDismiss(disable: Boolean) {
        // True shows the loader overlay and false hides it. Nothing is forwarded to the callback
        // here.
        if (disable) {
            loaderContainer?.visibility = View.VISIBLE
        } else {
            loaderContainer?.visibility = View.GONE
        }
    }

    override fun setMuted(muted: Boolean) {
        callback?.setMuted(muted)
    }

    override fun getParentStoryId(): String? {
        return piggybackData?.storyId
    }

    // Id of the first vibe when it is a type 4 story
    override fun getStoryId(): String? {
        return (vibesList?.vibesList?.getOrNull(0)?.storyPageData as? ZStoryType4Data)?.id
    }

    override fun getActiveIndex(): Int? {
        return callback?.getActiveIndex()
    }

    override fun setActiveIndex(activeIndex: Int) {
        callback?.setActiveIndex(activeIndex)
    }

    override fun setLoading(loading: Boolean) {
        callback?.setLoading(loading)
    }

    /** The next story's elapsed time for tracked events starts now. */
    override fun onStoryChange() {
        lastResumeTime = System.currentTimeMillis()
    }

    /** Forward moves the host pager on to the next story, as a type 2 page does at its end; back moves it to the previous one. */
    override fun onStoriesEnd(forward: Boolean) {
        if (forward) {
            moveToNextStory()
        } else {
            // Steps the host pager back one, for example from active index 2 to 1. With no
            // callback, getActiveIndex is null and nothing moves.
            getActiveIndex()?.let { setActiveIndex(it - 1) }
        }
    }

    /** The child pauses its own progress and player; this fragment holds no playback state. */
    override fun onStoryPaused() {}

    /** The type 3 shimmer gives way once the story's video shows. */
    override fun onVideoStarted(storyData: ZStoryType3Data?, sessionId: String?) {
        shimmerType3Container?.visibility = View.GONE
    }

    override fun setStoryPaused(paused: Boolean) {
        callback?.setStoryPaused(paused)
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        callback?.setSwipeEnabled(enabled)
    }

    // Moves the host pager on to the story after the active one.
    override fun moveToNextStory() {
        getActiveIndex()?.let { setActiveIndex(it + 1) }
    }

    override suspend fun saveStoryState(parentStoryId: String?) {
        // Removes the stored entry for the given parent story through the repository. With no view
        // model, as in the vertical path, nothing happens.
        viewModel?.lockdownRepository?.deleteStory(parentStoryId)
    }

    override suspend fun getStoryFromDb(parentStoryId: String?): ZStoriesEntity? {
       return viewModel?.lockdownRepository?.getStoryFromDb(parentStoryId)
    }

    override suspend fun fetchStoryPage(currentPageIndex: Int, nextPageIndex: String) {
        viewModel?.lockdownRepository?.fetchStoryPage(currentPageIndex, nextPageIndex)
    }

    override fun trackStoryEvent(data: BaseTrackingData?, storyId: String) {
        // var3 is the time since lastResumeTime. For example, a reset at 10000 ms and an event at
        // 13500 ms sends "3500"; var8 carries the story id.
        val currentTime = System.currentTimeMillis()
        UIKitDataTrackerProviderImpl.trackEvent(
            data,
            "event6",
            mapOf(
                "var3" to (currentTime - lastResumeTime).toString(),
                "var8" to storyId.toString()
            )
        )
    }

    override fun onDismiss() {
        (currentFragment as? ZStoryDismissListener)?.onDismiss()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Becoming visible restarts the elapsed-time clock, so time spent off-screen is not
        // counted in tracked events.
        if (isVisibleToUser) {
            lastResumeTime = System.currentTimeMillis()
        }

        currentFragment?.setUserVisibleHint(isVisibleToUser)
        (currentFragment as? ZStoryDismissListener)?.let {
            it.onPausedChanged(isVisibleToUser)
            shouldStartTimer = null
        } ?: run {
            shouldStartTimer = isVisibleToUser
        }
    }

    private suspend fun fetchCurrentStoryIndex(): Int {
        // Falls back to 0 when there is no view model or the repository yields null.
        return viewModel?.lockdownRepository?.fetchCurrentStoryIndex() ?: 0
    }

    internal fun resumeCurrentStory() {
        (currentFragment as? ZStoryFragmentType4)?.let {
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                it.videoViewModel?.resumePlayback()
                it.progressAnimator?.let {
                    if (it.isPaused) {
                        it.resume()
                    }
                }
            }
        }
    }

    fun loadPiggybackStory() {
        // Nothing to load when story id and post back params are both empty and no deeplink params exist
        val isPostBackEmpty = piggybackData != null &&
            piggybackData?.storyId?.isEmpty() == true &&
            piggybackData?.postBackParams?.isEmpty() == true &&
            piggybackData?.deeplinkParamsMap == null

        // A missing or empty argument shows retry with an error message, but retrying reruns the
        // same check on the same data.
        if (piggybackData == null || isPostBackEmpty) {
            retryContainer?.visibility = View.VISIBLE
            errorText?.text = ResourceHelper.getString(R.string.oops_something_went_wrong);
        } else {
            childFragmentContainer?.visibility = View.GONE
            shimmerType3Container?.visibility = View.VISIBLE
            retryContainer?.visibility = View.GONE

            // With a null story id no load starts, and the shimmer shown just above stays visible.
            piggybackData?.storyId?.let {
                viewModel?.apply {
                    val postBackParams = this@ZStoriesParentFragment.piggybackData?.postBackParams
                    val deeplinkParams = this@ZStoriesParentFragment.piggybackData?.deeplinkParamsMap
                    val actionData = this@ZStoriesParentFragment.piggybackData?.apiCallActionData
                    selectedCollectionId = it
                    // Inside apply, this.piggybackData is the view model's own piggyback data, not
                    // the fragment's field read through this@ZStoriesParentFragment above.
                    var lockdownStoriesWrapper = this.piggybackData?.lockDownStoryData

                    // Preloaded story data skips the network. It is published straight to
                    // storyLiveData as a success with animation settings turned off, so the
                    // remove-animation dialog never shows for it.
                    if (lockdownStoriesWrapper?.id != null) {
                        val piggybackData = ZStoryTypePiggybackData(
                            parentStoryId = lockdownStoriesWrapper.id,
                            stories = lockdownStoriesWrapper.stories,
                            disableAutoDismiss = lockdownStoriesWrapper.disableAutoDismiss == true,
                            activeIndex = lockdownStoriesWrapper.activeIndex,
                            lockDownStoryData = lockdownStoriesWrapper,
                            shouldShowAnimationSettings = false,
                            topContainer = lockdownStoriesWrapper.topContainer
                        )

                        storyLiveData.value = Resource.success(piggybackData)
                    } else {
                        // Without preloaded data, the repository requests the collection using the
                        // story id, the post-back and deeplink params and the API action data.
                        lockdownRepository.performPagedApiCall(it, postBackParams, deeplinkParams, actionData)
                    }
                }
            }
        }
    }

    internal fun handleStoriesResource(it: Resource<ZStoryTypePiggybackData>?) {
        // Returns early on a null resource or a detached, finishing or destroyed activity, so no
        // fragment transaction runs on a dead host.
        val activity = if (isAdded) activity else null
        it ?: return
        activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return

        // When the animation dialog is shown, the resource is consumed and no child or state
        // change follows.
        if (showRemoveAnimationDialog(activity, it)) {
            return
        }

        when (it.status) {
            Resource.Status.SUCCESS -> {
                callback?.onPiggybackDataChanged(it.data)
                // Writes the returned parent id back into the argument data, so getParentStoryId
                // reports the loaded story.
                piggybackData?.storyId = it.data?.parentStoryId
                shimmerType3Container?.visibility = View.GONE
                retryContainer?.visibility = View.GONE
                topRightCloseIconLl?.visibility = View.VISIBLE
                childFragmentContainer?.visibility = View.VISIBLE

                // Only the first page's data type picks the child. Any other type, including null,
                // adds no child while the container is already made visible.
                when (it.data?.stories?.getOrNull(0)?.storyPageData) {
                    is ZStoryType1Data -> {
                        val transaction = childFragmentManager.beginTransaction()
                        val fragment = ZStoryFragmentType1()
                        currentFragment = fragment

                        val bundle = Bundle()
                        bundle.putSerializable("zstory_type_1_data", it.data)
                        // If no visibility hint was remembered, the child starts with its timer
                        // off.
                        bundle.putBoolean("should_start_timer", shouldStartTimer ?: false)
                        fragment.arguments = bundle
                        transaction.add(R.id.childFragmentContainer, fragment, TAG)
                        transaction.commit()
                    }
                    is ZStoryType3Data -> {
                        val transaction = childFragmentManager.beginTransaction()
                        val fragment = ZStoryFragmentType3()
                        val bundle = Bundle()
                        bundle.putSerializable("zstory_type_3_data", it.data)
                        bundle.putBoolean("show_video", shouldStartTimer ?: false)
                        fragment.arguments = bundle
                        currentFragment = fragment

                        // stories is non-null here because its first element matched. Every type 3
                        // page whose media is a network video has its URL pre-cached, not only the
                        // first.
                        val videoNetworkList = it.data?.stories!!.mapNotNull {
                            ((it?.storyPageData as? ZStoryType3Data)?.media?.mediaData as? NetworkVideoData)?.url
                        }

                        ExoPlayerVideoCaching.preCacheVideos(ArrayList(videoNetworkList))
                        transaction.add(R.id.childFragmentContainer, fragment, TAG)
                        transaction.commit()
                    }
                    is ZStoryType2Data -> {
                        val data = it.data?.stories?.getOrNull(0)?.storyPageData as? ZStoryType2Data
                        // The shared close icon is hidden when the page's top container supplies
                        // its own right icon, so two close buttons do not overlap.
                        topRightCloseIconLl?.visibility =
                            if (data?.topContainer?.getRightIconButton() == null) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        val transaction = childFragmentManager.beginTransaction()
                        val fragment = ZStoryFragmentType2()
                        currentFragment = fragment

                        val bundle = Bundle()
                        bundle.putSerializable("zstory_type_2_data", it.data)
                        bundle.putBoolean("should_start_timer", shouldStartTimer ?: false)
                        fragment.arguments = bundle
                        transaction.add(R.id.childFragmentContainer, fragment, TAG)
                        transaction.commit()
                    }

                }
            }
            Resource.Status.ERROR -> {
                childFragmentContainer?.visibility = View.GONE
                shimmerType3Container?.visibility = View.GONE
                topRightCloseIconLl?.visibility = View.VISIBLE

                retryContainer?.visibility = View.VISIBLE
                // The resource's message replaces the text, and the close icon stays visible so
                // the user can leave.
                errorText?.text = it.message
            }
            Resource.Status.LOADING -> {
                childFragmentContainer?.visibility = View.GONE
                shimmerType3Container?.visibility = View.VISIBLE
                retryContainer?.visibility = View.GONE
                topRightCloseIconLl?.visibility = View.GONE
            }
        }
    }

    private fun showRemoveAnimationDialog(activity: Activity, resource: Resource<ZStoryTypePiggybackData>?): Boolean {
        // Only an explicit false from isAnimatorEnabled goes further. True or null means
        // animations are on, and the resource is handled normally.
        if (isAnimatorEnabled(activity) != false) return false

        if (resource?.data?.shouldShowAnimationSettings == true) {
            // Returns true even when the activity is gone, so the resource is dropped rather than
            // handled without a host.
            val currentActivity = (if (isAdded) this else null)?.activity ?: return true
            currentActivity.takeIf { !it.isFinishing && !it.isDestroyed } ?: return true

            ZCustomAlertDialog
                .Builder(currentActivity)
                .apply {
                    extras.putString("message", ResourceHelper.getString(R.string.remove_animation_rationale))
                    setPositiveText(R.string.open)
                    setNegativeText(R.string.drawer_close)
                    // Button actions go to ZStoryDialogActions, which gets both the activity and
                    // this fragment.
                    listener = ZStoryDialogActions(currentActivity, this@ZStoriesParentFragment)
                    show()
                }
            return true
        } else {
            return false
        }
    }

    companion object {
        /**
         * Every child fragment is added under this one tag, whichever story type it shows.
         */
        const val TAG = "FullPageStoriesParentFragment"
    }
}
