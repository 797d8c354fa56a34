/*
 * Shows one EverydayCookData item full screen: a video or an image sized to the screen width, with
 * a title, a description, a share button and dismiss and mute controls. onViewCreated first binds
 * the views, then reads the item from the arguments and builds the UI. For a video, it also builds
 * a video view model whose player callbacks fade out the thumbnail and drive an optional
 * progress-bar animator. Touches on the video pause the video and the animator until release.
 * Impressions are tracked on dismiss, on root taps and on a repeated first-frame render. The mute
 * choice persists in SharedPrefs and feeds the VideoPreferences autoplay flag.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

import com.application.zomato.R
import com.application.zomato.data.EverydayCookData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class MediaShowCaseFragment : BaseFragment() {

    lateinit var everydayMediaContainer: ConstraintLayout
    lateinit var cookProgressBar: ZProgressBar
    lateinit var cookName: ZTextView
    lateinit var imageVideoContainer: FrameLayout
    lateinit var everydayCookImage: ZRoundedImageView
    lateinit var everydayCookVideo: PlayerView
    lateinit var bufferingIcon: ProgressBar
    lateinit var topGradientView: View
    lateinit var shareContainer: LinearLayout
    lateinit var shareText: ZTextView
    lateinit var dishContainer: LinearLayout
    lateinit var dishHeader: ZTextView
    lateinit var dishDetailsLayout: ZTextView
    lateinit var dismissIcon: ZIconFontTextView
    lateinit var volumeIcon: ZIconFontTextView
    lateinit var muteIcon: ZIconFontTextView
    /**
     * Stays null unless the media type is "video" and the media data is NetworkVideoData; every
     * use is a safe call, so image items skip all playback work.
     */
    var videoViewModel: NonContainerVideoAllControlsType1VM? = null
    /**
     * Exists only when shouldShowProgressBar is true; its duration stays unset until the first
     * rendered frame copies the player's duration into it.
     */
    var progressAnimator: ObjectAnimator? = null
    /**
     * Guards the animator so it starts at most once, even if a first-frame callback arrives again.
     */
    var progressStarted: Boolean = false
    /**
     * The first onRenderedFirstFrame call only sets this flag; any later call is treated as the
     * video having been watched to the end.
     */
    var firstFrameRendered: Boolean = false
    /**
     * Read once when the fragment is constructed; toggleMute flips it and writes it back under the
     * same key.
     */
    var isMuted: Boolean = SharedPrefs.getBoolean(
        "is_muted",
        false
    )
    var mediaCornerRadius: Float = 30F
    var shareCornerRadius: Float = 25F
    var gestureDetector: GestureDetectorCompat? = null
    var cookData: EverydayCookData? = null
    /**
     * Reference point for the time-on-screen value in trackImpression; it is set at the end of
     * onViewCreated.
     */
    var startTime: Long = 0

    @SuppressLint("ClickableViewAccessibility")
    var touchListener = TouchListener()

    /**
     * Forwards each event to the view's own handling first, then applies hold-to-pause: DOWN
     * pauses the video and the progress animator, UP resumes both.
     */
    inner class TouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            view?.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                videoViewModel?.resumeVideo()
                progressAnimator?.resume()
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Pause playback and progress while the video is held down
                videoViewModel?.pauseVideo()
                progressAnimator?.pause()
            }
            // The result is true only when the gesture detector exists and handles the event; a
            // null detector (no context when the view was set up) always yields false.
            return gestureDetector?.onTouchEvent(event) == true
        }
    }

    /**
     * Sends nothing unless the item has a tracking data list. Example: startTime 1000 and a
     * current time of 6500 give var3 "5500". var4 is the view model's current position, or an
     * empty string for images. var5 says whether the full video was seen.
     */
    fun trackImpression(finishedFullView: Boolean) {
        cookData?.trackingDataList?.let { trackingData ->
            val timeInScreen = System.currentTimeMillis() - (startTime)
            val map = HashMap<String, String>()
            map["var3"] = timeInScreen.toString()
            map["var4"] = (videoViewModel?.getCurrentPosition()?.toString() ?: "")
            map["var5"] = finishedFullView.toString()
            UIKitDataTrackerProviderImpl.trackAll(cookData, "impression", map, null, null)
        }
    }

    /**
     * setAutoPlay gets the value from before the flip. Example: isMuted false shows muteIcon,
     * hides volumeIcon, calls setAutoPlay(false), then stores isMuted true.
     */
    fun toggleMute() {
        VideoPreferences.setAutoPlay(isMuted)
        if (isMuted) {
            muteIcon.visibility = View.GONE
            volumeIcon.visibility = View.VISIBLE
        } else {
            muteIcon.visibility = View.VISIBLE
            volumeIcon.visibility = View.GONE
        }
        isMuted = !isMuted
        SharedPrefs.putBoolean("is_muted", isMuted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.everyday_cook_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewElements(view)
        // A missing argument, or one that is not an EverydayCookData, returns here after the views
        // are bound, so no content, listeners or startTime are set up.
        val data = arguments?.getSerializable(KEY_DATA) as? EverydayCookData ?: return
        cookData = data
        cookName.setMarkdownTextDataWithDefaults(
            ZTextData.create(36, data.title, null, null, null, null, null, 0, R.color.sushi_white)
        )
        topGradientView.setGradientBackground(
            intArrayOf(
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.color_black_alpha_eighty)
            ),
            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
        )
        // Usable media width in pixels: the screen width minus one loose spacing dimension. It is
        // also used for the gradient overlay.
        val screenWidth = getScreenWidth() - ResourceHelper.getDimension(R.dimen.sushi_spacing_loose)
        var containerHeight: Float
        // The comparison is case-sensitive, and a null type compares unequal, so a null, "Video"
        // or any other type takes the image branch.
        if (cookData?.media?.type.equals("video", ignoreCase = false)) {
            (cookData?.media?.mediaData as? NetworkVideoData)?.let { videoData ->
                videoData.thumbnail?.url?.let {
                    everydayCookImage.visibility = View.VISIBLE
                    everydayCookImage.loadImageAndToggleVisibility(ImageData(it, aspectRatio = videoData.thumbnail?.aspectRatio))
                }

                // The anonymous subclass hooks player callbacks into this fragment's views. It is
                // added as a lifecycle observer so the view model sees the fragment's lifecycle
                // events.
                videoData.let { itData ->
                    videoViewModel =
                        object : NonContainerVideoAllControlsType1VM(null) {
                            override fun onPlayerStateChanged(
                                playWhenReady: Boolean,
                                playbackState: Int
                            ) {
                                super.onPlayerStateChanged(playWhenReady, playbackState)
                                when (playbackState) {
                                    // Once ready, the thumbnail fades out over 300 ms and is then
                                    // removed from layout, the player fades in over 500 ms,
                                    // progress resumes and the buffering spinner hides.
                                    Player.STATE_READY -> {
                                        everydayCookImage.animate()
                                            ?.alpha(0F)
                                            ?.setDuration(300)
                                            ?.withEndAction(Runnable {
                                                everydayCookImage.visibility = View.GONE
                                            })
                                            ?.start()
                                        everydayCookVideo.animate()?.alpha(1F)
                                            ?.setDuration(500)
                                            ?.withEndAction { }
                                            ?.start()
                                        progressAnimator?.resume()
                                        bufferingIcon.visibility = View.GONE
                                    }

                                    // Buffering freezes the progress bar, so it keeps in step with
                                    // what has actually played.
                                    Player.STATE_BUFFERING -> {
                                        progressAnimator?.pause()
                                        bufferingIcon.visibility = View.VISIBLE
                                    }
                                }
                            }

                            override fun onRenderedFirstFrame() {
                                super.onRenderedFirstFrame()
                                if (firstFrameRendered) {
                                    trackImpression(true)
                                    activity?.onBackPressed()
                                }
                                firstFrameRendered = true
                                // The animator starts only after playback has moved past zero. Its
                                // duration is the player's duration, clamped at 0 because an
                                // unknown duration is negative; with no player it falls back to 0.
                                if ((videoViewModel?.getCurrentPosition() ?: 0L) > 0 && !progressStarted) {
                                    progressAnimator?.duration =
                                        everydayCookVideo.player?.duration?.coerceAtLeast(0L) ?: 0

                                    // Deferring the start to the progress bar's message queue runs
                                    // it after the current callback returns.
                                    cookProgressBar.post {
                                        progressAnimator?.start()
                                    }
                                    progressStarted = true
                                }
                            }
                        }.also { owner ->
                            lifecycle.addObserver(owner)
                        }

                    itData.let {
                        // Autoplay stays on only if it was already on and the user is not muted.
                        // Example: autoPlay true with isMuted true turns it off.
                        if (VideoPreferences.autoPlay && !isMuted) {
                            VideoPreferences.setAutoPlay(true)
                        } else VideoPreferences.setAutoPlay(false)

                        // A fresh PlaybackInfo means the player is set up with default playback
                        // info rather than restored state.
                        videoViewModel?.let { videoVM ->
                            videoVM.setupPlayer(
                                everydayCookVideo,
                                VideoAllControlsType1Data().apply { setFrom(it) },
                                PlaybackInfo()
                            )
                        }
                    }
                }
            }
            // Height follows the media's aspect ratio. Example: a width of 1000 px with an aspect
            // ratio of 0.5625 gives about 1777 px; with no ratio the media is square.
            containerHeight = screenWidth / ((cookData?.media?.mediaData as? NetworkVideoData)?.aspectRatio ?: 1F)
        } else {
            // Images force the image view visible and hide the player, since no view model exists
            // to do the crossfade.
            everydayCookImage.visibility = View.VISIBLE
            everydayCookVideo.visibility = View.GONE
            everydayCookImage.loadImageAndToggleVisibilityDefault(cookData?.media?.mediaData as? ImageData, null)
            containerHeight = screenWidth / ((cookData?.media?.mediaData as? ImageData)?.aspectRatio
                ?: 1F)
        }
        val layoutParams = FrameLayout.LayoutParams(
            screenWidth.toInt(),
            containerHeight.toInt(),
        )
        imageVideoContainer.layoutParams = layoutParams
        // The gradient overlay covers the top fifth of the media. Example: a container height of
        // 1777 gives a gradient 355 px tall.
        topGradientView.layoutParams = FrameLayout.LayoutParams(
            screenWidth.toInt(),
            (containerHeight * 0.2).toInt()
        )

        cookName.setBackgroundColor(
            ResourceHelper.getColor(
                R.color.color_transparent
            )
        )
        dishHeader.setMarkdownTextDataWithDefaults(
            ZTextData.create(36, cookData?.descriptionHeader, null, null, null, null, null, 0, R.color.sushi_white)
        )
        dishDetailsLayout.setMarkdownTextDataWithDefaults(
            ZTextData.create(36, cookData?.itemDescription, null, null, null, null, null, 0, R.color.sushi_white)
        )
        dishDetailsLayout.setPaddingFromDimens(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
        )
        shareText.setMarkdownTextDataWithDefaults(
            ZTextData.create(14, cookData?.bottomContainer?.title, null, null, null, null, null, 0, R.color.sushi_white)
        )
        activity?.window?.statusBarColor = ResourceHelper.getColor(R.color.color_black_alpha_eighty)
        val backgroundColor = ResourceHelper.getColor(R.color.color_transparent)
        everydayMediaContainer.setSolidBackgroundWithRadius(mediaCornerRadius, backgroundColor)
        shareContainer.setSolidBackgroundWithRadius(
            shareCornerRadius,
            ResourceHelper.getColor(R.color.black)
        )
        // Clipping to the outline keeps the image and video inside the rounded stroked background
        // set next.
        imageVideoContainer.clipToOutline = true
        ViewUtils.setStrokedBackground(
            imageVideoContainer,
            ResourceHelper.getColor(R.color.color_transparent),
            mediaCornerRadius,
            ResourceHelper.getColor(R.color.sushi_grey_700),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        everydayCookVideo.clipToOutline = true
        everydayCookVideo.setOutlineWithRadius(mediaCornerRadius, 0)
        ViewUtils.setStrokedBackground(
            dishContainer,
            ResourceHelper.getColor(R.color.sushi_black),
            mediaCornerRadius,
            ResourceHelper.getColor(R.color.sushi_grey_700),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        // The animator is built after the video setup, so player callbacks that arrive before this
        // line find it null and do nothing.
        if (cookData?.shouldShowProgressBar == true) {
            cookProgressBar.visibility = View.VISIBLE

            // Cancels any animator left from an earlier view of this fragment before replacing it.
            progressAnimator?.cancel()
            // Animates the bar's progress property linearly from 0 to 10000 over whatever duration
            // the first frame later supplies.
            progressAnimator = ObjectAnimator.ofInt(
                cookProgressBar,
                "progress"
                , 0, 10000
            )

            progressAnimator?.interpolator = LinearInterpolator()
            progressAnimator?.addListener(PlaybackAnimationListener(this))

        } else {
            cookProgressBar.visibility = View.GONE
        }
        // A tap on the root view only logs a partial impression; it does not close the screen.
        this.view?.setOnClickListener {
            trackImpression(false)
        }
        // Setting even a null listener makes the container clickable, so taps on it are consumed
        // and do not reach the root view's tracking listener.
        everydayMediaContainer.setOnClickListener(null)
        shareContainer.setOnClickListener {
            val mediaData = cookData?.media?.mediaData
            // Shares the image URL, or for videos the thumbnail URL. If neither exists, the text
            // extra is null.
            val shareUrl = (mediaData as? ImageData)?.url ?: (mediaData as? NetworkVideoData)?.thumbnail?.url
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareUrl)
            startActivity(Intent.createChooser(shareIntent, null))
        }
        // The detector needs a context. Without one it stays null, and the touch listener then
        // never consumes events.
        gestureDetector = context?.let { GestureDetectorCompat(it, MediaTapListener(this)) }
        everydayCookVideo.setOnTouchListener(touchListener)
        dismissIcon.setOnClickListener {
            trackImpression(false)
            activity?.onBackPressed()
        }
        muteIcon.setOnClickListener {
            toggleMute()
        }
        volumeIcon.setOnClickListener {
            toggleMute()
        }
        // Set last, so the measured time on screen starts once the UI is fully built.
        startTime = System.currentTimeMillis()
    }

    /**
     * Must run before any other code touches the lateinit views; a missing id here makes the first
     * later access throw.
     */
    private fun bindViewElements(view: View) {
        everydayMediaContainer = view.findViewById(R.id.everyday_media_container)
        cookName = view.findViewById(R.id.cook_name)
        imageVideoContainer = view.findViewById(R.id.image_video_container)
        everydayCookImage = view.findViewById(R.id.everyday_cook_image)
        everydayCookVideo = view.findViewById(R.id.everyday_cook_video)
        bufferingIcon = view.findViewById(R.id.buffering_icon)
        topGradientView = view.findViewById(R.id.top_gradient_view)
        shareContainer = view.findViewById(R.id.share_container)
        shareText = view.findViewById(R.id.share_text)
        dishContainer = view.findViewById(R.id.dish_container)
        dishHeader = view.findViewById(R.id.dish_header)
        dishDetailsLayout = view.findViewById(R.id.dish_details_layout)
        cookProgressBar = view.findViewById(R.id.cook_progressbar)
        dismissIcon = view.findViewById(R.id.dismiss_icon)
        volumeIcon = view.findViewById(R.id.volume_icon)
        muteIcon = view.findViewById(R.id.mute_icon)
    }

    companion object {
        /**
         * Callers must put a Serializable EverydayCookData under this key, or onViewCreated stops
         * early.
         */
        private const val KEY_DATA: String = "data"
    }
}
