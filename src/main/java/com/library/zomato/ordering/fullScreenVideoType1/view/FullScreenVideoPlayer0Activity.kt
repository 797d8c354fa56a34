/*
 * Shows one full-screen video fragment in an immersive, screen-on window and hands the fragment's
 * playback intent back to the caller when it closes. The Launcher packs the video, playback info,
 * a snapshot of the autoplay preference, the page type and the variant id into a Parcelable
 * FullScreenVideoPageData extra. onCreate reads that extra into pageData and passes it to a single
 * fragment added under FRAGMENT_TAG. The fragment reports playback events through
 * TrackingListener, which this activity forwards to SneakPeekTracker, and it can ask to close
 * through the StringResultListener that get() returns.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import com.application.zomato.R
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class FullScreenVideoPlayer0Activity : ToolbarActivity(), FullScreenVideoPlayer0Fragment.TrackingListener, ComponentProvider, StringResultListener {

    /**
     * Set only in onCreate from the intent extra; if the extra is missing it stays null, and every
     * tracker call then falls back to variant 0 and page type -1.
     */
    var pageData: FullScreenVideoPageData? = null

    override fun <T> get(clazz: Class<T>): T? {
        // isAssignableFrom matches StringResultListener and any of its supertypes, so such
        // requests get this activity and all other types get null.
        return if (clazz.isAssignableFrom(StringResultListener::class.java)) this as T else null
    }

    companion object Launcher {
        private const val FRAGMENT_TAG = "fragment_tag"

        fun createIntent(context: Context?,
                         videoData: BaseVideoData?,
                         playbackInfo: PlaybackInfo?,
                         previousPageType: Int,
                         resId: Int,
                         forceLandscapeMode: Int): Intent {
            val activityIntent = Intent(context, FullScreenVideoPlayer0Activity::class.java)
            val pageData = FullScreenVideoPageData()
            pageData.videoData = videoData
            // A null playbackInfo is replaced with a fresh PlaybackInfo, so the fragment always
            // receives a non-null one.
            pageData.playbackInfo = playbackInfo ?: PlaybackInfo()
            // Snapshot of autoplay at launch (1 on, 0 off); on exit it is used to switch autoplay
            // back off if it was off here but turned on during playback.
            pageData.previousSoundState = if (VideoPreferences.autoPlay) 1 else 0
            pageData.previousPageType = previousPageType
            pageData.resId = resId
            pageData.forceLandscapeMode = forceLandscapeMode // 0=>Auto orientation, 1=> Force Landscape
            activityIntent.putExtra("FullScreenVideoPageData", pageData)
            return activityIntent
        }

        fun start(context: Context?, videoData: BaseVideoData?, playbackInfo: PlaybackInfo?, previousPageType: Int = 3, resId: Int, forceLandscapeMode: Int = 0): Unit? {
            // Returns null and launches nothing when context is null.
            return context?.startActivity(createIntent(context, videoData, playbackInfo, previousPageType, resId, forceLandscapeMode))
        }
    }


    override fun onBackPressed() {
        // In landscape with auto orientation, back does not finish: onClose locks the screen to
        // portrait, and a later back press takes the finishing path below.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            if(pageData?.forceLandscapeMode == 0) {
                onClose();
                return;
            }
        }
        if (VideoPreferences.autoPlay && pageData?.previousSoundState == 0) {
            VideoPreferences.setAutoPlay(false)
        }

        // If the fragment is not found, the intent is null and the result carries no data.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? FullScreenVideoPlayer0Fragment
        val intent = fragment?.buildPlaybackIntent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Hides the status and navigation bars with sticky immersive mode; the same flags are
        // applied again in onWindowFocusChanged whenever focus returns.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)


        setContentView(R.layout.activity_full_screen_video_player0)

        val bundle = intent?.getParcelableExtra<FullScreenVideoPageData?>("FullScreenVideoPageData")
        pageData = bundle
        // Locks to landscape before the fragment is added, so the fragment starts in the forced
        // orientation.
        if (pageData?.forceLandscapeMode == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val supportFragmentManager = supportFragmentManager
        // The tag check stops a second fragment being added when the activity is recreated,
        // because the fragment manager restores the earlier one itself.
        if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val fragmentManager = supportFragmentManager.beginTransaction()
            val newFragment = FullScreenVideoPlayer0Fragment()
            val arguments = Bundle()
            arguments.putParcelable("FullScreenVideoPageData", pageData)
            newFragment.arguments = arguments
            fragmentManager.add(R.id.fragment_holder_container, newFragment, FRAGMENT_TAG)
            fragmentManager.commit()
        }

    }

    override fun onResume() {
        super.onResume()

        val fragment = supportFragmentManager?.findFragmentByTag(FRAGMENT_TAG) as? FullScreenVideoPlayer0Fragment
        if (fragment != null) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                // On each resume, a view model that reports the video as not paused has its flag
                // set to paused.
                if (!viewModel.isVideoPaused) {
                    Handler().postDelayed({
                    }, 500)
                    viewModel.isVideoPaused = true
                }
            }

        }

    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

    }

    override fun trackError(data: BaseVideoData) {
        // Every tracker method builds the same context: variant from resId (default 0), page type
        // from previousPageType (default -1), and the URL, or an empty string if it is null.
        val variant = pageData?.resId ?: 0
        val url = data.url ?: ""
        SneakPeekTracker.trackError(variant, pageData?.previousPageType ?: -1, url)
    }

    override fun trackPause(videoData: BaseVideoData, position: Long, playTime: Long, isOnViewTrigger: Boolean, isSoundOn: Boolean) {
        val variant = pageData?.resId ?: 0
        val url = videoData.url ?: ""
        // A negative position is sent as 0, and a negative play time is sent as an empty string;
        // for example, playTime -1 becomes "" and 4200 becomes "4200".
        val lastPausedTime = if (position < 0) 0L else position
        val playTimeString = if (playTime < 0) "" else playTime.toString()
        // isOnViewTrigger selects the auto event over the manual one, and only the manual call
        // passes the extra true flag.
        if (isOnViewTrigger) {
            SneakPeekTracker.trackAutoPause(pageData?.previousPageType ?: -1, variant, url, lastPausedTime, isSoundOn, playTimeString)
        } else {
            SneakPeekTracker.trackManualPause(pageData?.previousPageType ?: -1, variant, url, lastPausedTime, isSoundOn, playTimeString, true)
        }
    }

    override fun trackPlay(videoData: BaseVideoData, position: Long, playTime: Long, isOnViewTrigger: Boolean, isSoundOn: Boolean) {
        val variant = pageData?.resId ?: 0
        val url = videoData.url ?: ""
        val lastPlayedTime = if (position < 0) 0L else position
        val playTimeString = if (playTime < 0) "" else playTime.toString()
        if (isOnViewTrigger) {
            SneakPeekTracker.trackAutoPlay(pageData?.previousPageType ?: -1, variant, url, lastPlayedTime, isSoundOn, playTimeString)
        } else {
            SneakPeekTracker.trackManualPlay(pageData?.previousPageType ?: -1, variant, url, lastPlayedTime, isSoundOn, playTimeString, true)
        }

    }

    override fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, position: Long) {
        val variant = pageData?.resId ?: 0
        val url = data.url ?: ""
        // trackSound takes the URL before the page type, which is a different argument order from
        // the other tracker calls.
        SneakPeekTracker.trackSound(variant, url, pageData?.previousPageType ?: -1, true, isMute, position)
    }

    override fun trackVideoLag(data: BaseVideoData, lagTimeInMillis: Long, resolution: String) {
        val variant = pageData?.resId ?: 0
        val url = data.url ?: ""
        // trackLag takes the page type and lag time before the URL and resolution.
        SneakPeekTracker.trackLag(variant, pageData?.previousPageType ?: -1, lagTimeInMillis, url, resolution)
    }

    override fun onResult(message: String) {
        // Only the FRAGMENT_TAG message closes the page; any other message is ignored. This path
        // matches the back press but skips its landscape check.
        if(message == FRAGMENT_TAG) {
            if (VideoPreferences.autoPlay && pageData?.previousSoundState == 0) {

                VideoPreferences.setAutoPlay(false)
            }

            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? FullScreenVideoPlayer0Fragment
            val intent = fragment?.buildPlaybackIntent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    override fun onClose(){
        // Flips and locks the orientation instead of finishing: portrait becomes landscape, and
        // any non-portrait orientation becomes portrait.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
