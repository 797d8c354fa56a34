/*
 * Runs a full-screen video page. onCreate reads the serialized page data from the intent, gets the
 * page view model through PageViewModelFactory and registers it as a lifecycle observer. It then
 * wires LiveData observers that switch the container, header, player resize mode, gradients and
 * share button. Visibility follow-ups and bottom-sheet display are delayed through a Handler with
 * PlayerRunnable, which holds the activity only weakly, and onDestroy clears anything still
 * queued. The bottom sheet is built once, shown and later removed under the tag
 * "bottomSheetFragmentTag". Leaving goes through finishWithResult, which returns the tv show
 * detail page data as RESULT_OK.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1Binding
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.WatchUtils
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setFullScreenFlags
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference

class FullScreenVideoPlayer1Activity : BaseActivity() {
    /**
     * Set in onCreate before any PlayerRunnable is posted; PlayerRunnable reads it with !!, so it
     * must be inflated first.
     */
    internal var binding: LayoutFullScreenVideoPlayer1Binding? = null
    var viewModel: FullScreenVideoPlayer1PageVM? = null
        private set
    internal var pageData: FullScreenVideoPlayer1PageData? = null
    /**
     * Built lazily by showBottomSheet and kept after dismissal, so a later showBottomSheet shows
     * the same instance again.
     */
    internal var bottomSheetFragment: TvShowDetailBottomSheetFragment? = null
    /**
     * Created in onCreate; every delayed post from the observers and showBottomSheet goes through
     * it, so onDestroy can drop them all at once.
     */
    private var handler: Handler? = null

    // Deferred work: type 0 unclips the player's parent, any other type shows the bottom sheet.
    private class PlayerRunnable(activity: FullScreenVideoPlayer1Activity, private val type: Int) :
        Runnable {
        /**
         * If the activity has been collected before the post runs, run() does nothing.
         */
        val currentActivity: WeakReference<FullScreenVideoPlayer1Activity> =
            WeakReference(activity)

        override fun run() {
            val currentActivity = currentActivity.get()
            if (currentActivity != null) {
                when (type) {
                    0 -> {
                        (currentActivity.binding!!.layoutVideoBaseIncludeId.playerView.parent as? ViewGroup)?.apply {
                            clipChildren = false
                            clipToPadding = false
                        }
                    }

                    else -> if (currentActivity.bottomSheetFragment?.isAdded != true) {
                        currentActivity.bottomSheetFragment?.showNow(
                            currentActivity.supportFragmentManager,
                            "bottomSheetFragmentTag"
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The data travels under "page_data" and onCreate reads it back with getSerializableExtra,
         * so it has to be Serializable; null data yields a null pageData.
         */
        fun start(context: Context, data: FullScreenVideoPlayer1PageData?) {
            val starter = Intent(context, FullScreenVideoPlayer1Activity::class.java)
                .putExtra("page_data", data)
            context.startActivity(starter)
        }

        /**
         * Shares the current media's sharable text, and the callback records the share with the
         * chosen platform, the player's progress and the current parent item's tracking lists.
         */
        fun share(activity: FullScreenVideoPlayer1Activity) {
            val data =
                activity.viewModel?.currentMediaData?.value
            WatchUtils.share(
                activity,
                data?.shareData?.sharableText
            ) { platform ->
                VideoV14EventsTracker.trackShare(
                    activity.viewModel?.playerVM?.progressState,
                    platform,
                    activity.viewModel?.getCurrentParentData()?.trackingDataList,
                    activity.viewModel?.getCurrentParentData()?.cleverTapTrackingDataList,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar styling and full-screen flags are applied before super.onCreate;
        // onWindowFocusChanged applies the same block again whenever focus returns without a
        // visible bottom sheet.
        ViewUtils.setStatusBarColorSafe(this, R.color.sushi_black)
        StatusBarUtils.clearLightStatusBar(this)
        window?.run {
            setFullScreenFlags(this)
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
        binding = LayoutFullScreenVideoPlayer1Binding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The safe cast leaves pageData null when the extra is missing. In that case landscape is
        // never forced, and a back press in landscape finishes instead of rotating.
        pageData = intent?.getSerializableExtra(
            "page_data"
        ) as? FullScreenVideoPlayer1PageData
        if (pageData?.forceLandscape == true) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        handler = Handler()
        binding?.crossButton?.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.scale_animator)
        binding?.crossButton?.setOnClickListener {
            finishWithResult()
        }
        binding?.exoPlay?.setCircleStrokeBackground(
            resources.getColor(R.color.color_black_alpha_forty_four),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
        )

        binding?.shareButton?.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.scale_animator)
        binding?.shareButton?.setOnClickListener {
            share(this)
        }
        binding?.browseButtonX?.setOnClickListener {
            showBottomSheet()
        }

        binding?.videoTitleX?.setOnClickListener {
            showBottomSheet()
        }

        binding?.videoDescriptionX?.setOnClickListener {
            showBottomSheet()
        }

        val factory = PageViewModelFactory(this)
        // ViewModelProvider returns the same instance after a configuration change, so the view
        // model survives the rotations requested by toggleOrientation.
        viewModel = ViewModelProvider(this, factory)[FullScreenVideoPlayer1PageVM::class.java]
        lifecycle.addObserver(viewModel!!)

        viewModel?.previousMediaData?.observe(this) {
            binding?.run {
                controlsShowHideTouchView.setOnClickListener(null)
                controlsShowHideTouchView.setOnTouchListener(null)
                // A null previous item with a visible container hides the container as INVISIBLE,
                // which keeps its layout space, and unclips the player's parent 500 ms later;
                // otherwise only the player view is hidden, and only when it already has a player.
                if (it == null && containerLayout.visibility == View.VISIBLE) {
                    containerLayout.alpha = 1.0f
                    containerLayout.visibility = View.INVISIBLE
                    handler?.postDelayed(PlayerRunnable(this@FullScreenVideoPlayer1Activity, 0), 500L)
                    return@run
                } else {
                    if (layoutVideoBaseIncludeId.playerView.player != null) {
                        layoutVideoBaseIncludeId.playerView.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Observe the tv show detail data to control resize of player view
        viewModel?.tvShowDetail?.observe(this) {
            binding?.run {
                // ZOOM fills the view and crops, while FIXED_WIDTH keeps the width and derives the
                // height from the video's aspect ratio.
                if (it?.thumbnail == null) {
                    layoutVideoBaseIncludeId.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                } else {
                    layoutVideoBaseIncludeId.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                }
            }
        }

        viewModel?.currentMediaData?.observe(this) {
            binding?.run {
                // This reverses the hide at the previousMediaData observer: a non-null item makes
                // an INVISIBLE container visible again, then unclips after 1000 ms.
                if (it != null && containerLayout.visibility == View.INVISIBLE) {
                    containerLayout.visibility = View.VISIBLE
                    handler?.postDelayed(PlayerRunnable(this@FullScreenVideoPlayer1Activity, 0), 1000L)
                }
            }
        }

        // Each new media item is handed to the player (VideoDataObserver creates it on the first one).
        viewModel?.currentMediaData?.observe(this, VideoDataObserver(this, 0))

        viewModel?.parentDataLiveData?.observe(this) {
            binding?.run {
                // Each qualifying emission replaces the full-screen listener; the click passes the
                // player's current video data with a fresh PlaybackInfo.
                if (it != null && containerLayout.visibility == View.VISIBLE) {
                    // Setting up the fullscreen listener on the child
                    binding?.btnFullScreen?.setOnClickListener {
                        viewModel?.playerVM?.videoData?.let { data -> viewModel?.onFullScreenClicked(data, PlaybackInfo()) }
                    }
                }
            }
        }

        viewModel?.videoConfigLiveData?.observe(this) {
            // A null config or an isLiked that is not true hides the share button.
            binding?.shareButton?.visibility = if (it?.isLiked == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Initialize the player listeners
        viewModel?.trackingDataLiveData?.observe(this) {
            val arrayRes = intArrayOf(
                R.color.channel_colour_7,
                R.color.color_purple_gradient,
                R.color.channel_colour_6,
                R.color.color_pink_gradient,
            )
            val array = IntArray(arrayRes.size)
            // Each colour resource is resolved through the root context; with no binding, 0 (fully
            // transparent) is used instead.
            for (i in arrayRes.indices) array[i] = binding?.root?.context?.getColor(arrayRes[i]) ?: 0
            // The played part of the seekbar takes the first colour.
            binding?.seekBar?.setPlayedColor(array[0])
            setGradient(binding?.bottomGradient, GradientDrawable.Orientation.BOTTOM_TOP,
                binding?.root?.context?.getColor(R.color.color_black_twenty_five),
                binding?.root?.context?.getColor(R.color.color_black_alpha_one)
            )
            setGradient(binding?.topGradient, GradientDrawable.Orientation.TOP_BOTTOM,
                binding?.root?.context?.getColor(R.color.color_black_twenty_five),
                binding?.root?.context?.getColor(R.color.color_black_alpha_one)
            )
            // The tracking data emitted here is handed to the control view once the seekbar and
            // gradients are styled.
            binding?.exoControlView?.initPlayerListeners(it)
        }

        // Control header visibility
        viewModel?.headerLiveData?.observe(this) {
            binding?.run {
                containerLayout.alpha = 1.0f
                // Both branches make the container visible and reset alpha to 1; a null header
                // additionally hides headerInverter.
                if (it != null) {
                    containerLayout.visibility = View.VISIBLE
                } else {
                    containerLayout.visibility = View.VISIBLE
                    headerInverter.visibility = View.GONE
                }
            }
        }

        viewModel?.indexChangedEvent?.observe(this) {
            // The two checks are complementary: portrait paints both gradients solid black, and
            // landscape hides title, description and browse button while keeping their space.
            if (!isLandscape()) {
                setGradient(binding?.bottomGradient, GradientDrawable.Orientation.BOTTOM_TOP,
                    binding?.root?.context?.getColor(R.color.sushi_black_solid),
                    binding?.root?.context?.getColor(R.color.sushi_black_solid)
                )
                setGradient(binding?.topGradient, GradientDrawable.Orientation.TOP_BOTTOM,
                    binding?.root?.context?.getColor(R.color.sushi_black_solid),
                    binding?.root?.context?.getColor(R.color.sushi_black_solid)
                )
            }
            if (isLandscape()) {
                binding?.videoDescriptionX?.visibility = View.INVISIBLE
                binding?.videoTitleX?.visibility = View.INVISIBLE
                binding?.browseButtonX?.visibility = View.INVISIBLE
            }
        }

        viewModel?.fullScreenClickEvent?.observe(this) {
            toggleOrientation()
        }

        viewModel?.dismissEvent?.observe(this) {
            dismissBottomSheet()
        }

        viewModel?.thresholdReached?.observe(this) {
            showBottomSheet()
        }

        // A global preference that finishWithResult may turn back off when the page was opened
        // muted.
        VideoPreferences.autoPlay = true

        // A creation in landscape, including recreation after a rotation, clears any bottom sheet
        // the fragment manager restored.
        if (isLandscape()) {
            dismissBottomSheet()
        }
    }

    /** Paints view with a two-colour gradient (start to end along orientation). */
    private fun setGradient(view: View?, orientation: GradientDrawable.Orientation, start: Int?, end: Int?) {
        // A null colour becomes 0, so that end of the gradient is fully transparent.
        view?.background = GradientDrawable(orientation, intArrayOf(start ?: 0, end ?: 0))
    }

    fun isLandscape() =
        resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Title, description and browse button stay hidden in landscape (as on an index change). */
    fun shouldHideDetails() = isLandscape()

    override fun onStart() {
        super.onStart()
        // Posted on the decor view, not the handler, so it runs on the UI thread after the current
        // work and is not cleared by onDestroy.
        window.decorView.post(PlayerRunnable(this, 0))
    }

    /**
     * Order matters: a visible sheet is closed first; next, landscape without forceLandscape
     * rotates back; otherwise the page finishes. With forceLandscape true, a back press with no
     * sheet open finishes directly.
     */
    override fun onBackPressed() {
        if (bottomSheetFragment != null && bottomSheetFragment!!.isVisible) {
            dismissBottomSheet()
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && pageData != null && !pageData!!.forceLandscape) {
                toggleOrientation()
            } else {
                finishWithResult()
            }
        }
    }

    fun toggleOrientation() {
        viewModel?.let {
            // The orientation in effect before the change is saved. For example, from portrait it
            // stores PORTRAIT, then requests LANDSCAPE, which triggers a configuration change.
            it.repository.orientation = resources.configuration.orientation
        }
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun finishWithResult() {
        // Restores autoPlay to false only when it is still true and the page data says the video
        // was muted before.
        if (VideoPreferences.autoPlay) {
            pageData?.let {
                if (it.isMutedPreviously) {
                    VideoPreferences.autoPlay = false
                }
            }
        }
        viewModel?.trackVideoProgress()

        val intent = Intent()
        intent.putExtra(
            "tv_show_page_data",
            viewModel?.let {
                // The page data is read before the current parent item is changed in place, with
                // bgColor cleared and isSelected reset; without a view model the extra is null.
                val tvShowDetailPageData = it.repository.pageData?.tvShowDetailPageData
                it.getCurrentParentData()?.apply {
                    bgColor = null
                    isSelected = false
                }
                tvShowDetailPageData
            }
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // While the sheet is visible, the status bar styling and full-screen flags are left
            // alone.
            if (bottomSheetFragment?.isVisible == true) return
            ViewUtils.setStatusBarColorSafe(this, R.color.sushi_black)
            StatusBarUtils.clearLightStatusBar(this)
            window?.run {
                setFullScreenFlags(this)
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    fun showBottomSheet() {
        // Skip if player is in landscape mode
        if (isLandscape()) return

        // The flag is set before playback is paused. The progress listener is then invoked with
        // the current video data to close the running watch-time span, and progress updates and
        // auto-hide are cancelled.
        viewModel?.resumeBlocked = true
        viewModel?.playerVM?.let {
            it.playerHelper?.pausePlayback()
            it.cancelProgressUpdates()
            it.videoData?.let { data -> it.getOnProgressListener()?.invoke(data) }
            it.cancelAutoHide()
        }

        if (bottomSheetFragment == null) {
            // Sheet data comes from the intent's page data, falling back to the repository's page
            // data; the view model is given as a weak dismiss listener.
            var bottomSheetData =
                pageData?.tvShowDetailPageData?.bottomSheetData
                    ?: viewModel?.repository?.pageData?.tvShowDetailPageData?.bottomSheetData
            bottomSheetFragment =
                TvShowDetailBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("bottomSheetData", bottomSheetData)
                    }
                    dismissListener = WeakReference(viewModel)
                }
        }

        if (bottomSheetFragment?.isAdded == true) return
        // The sheet is shown through PlayerRunnable type 1 after 50 ms, and that runnable checks
        // isAdded again before showing it.
        handler?.postDelayed(PlayerRunnable(this, 1), 50L)
    }

    fun dismissBottomSheet() {
        try {
            val fragmentManager: FragmentManager? = supportFragmentManager
            val fragment =
                (fragmentManager?.findFragmentByTag("bottomSheetFragmentTag") as? DialogFragment)
            // The dialog is dismissed only while it is showing. Exceptions are swallowed, and
            // removeBottomSheet runs in every case.
            if (fragment?.dialog != null && fragment.dialog?.isShowing == true) {
                fragment.dismiss()
            }
        } catch (_: Exception) {

        } finally {
            removeBottomSheet()
        }
    }

    fun removeBottomSheet() {
        try {
            val fragmentManager: FragmentManager? = supportFragmentManager
            // The fragment is found by its tag and removed with commit, which runs asynchronously;
            // failures are ignored.
            fragmentManager?.let { fm ->
                fm.findFragmentByTag("bottomSheetFragmentTag")?.let { fragment ->
                    fm.beginTransaction().remove(fragment).commit()
                }
            }
        } catch (_: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending PlayerRunnable posts of both types so none run after destruction.
        handler?.removeCallbacksAndMessages(null)
    }
}
