/*
 * Reacts to HomeActivity LiveData updates, choosing the behaviour by observerType. Type 0 fetches
 * home data again through the view model's repository, and type 1 navigates to the home page. Type
 * 2 applies a HomeData response: it stores GPS snapping settings and may start a location fetch,
 * saves the voice-button mic texts in shared preferences, and sizes and schedules the floating
 * video overlay. Any other type rebuilds the floating views from TabFloatingViewData as a gold
 * toggle, a button or an image.
 */
package com.application.zomato.tabbed.home

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.location.gps.validators.FreshAccurateLocationSelector
import com.application.zomato.location.gps.validators.LatestLocationSelector
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationFlags
import com.library.zomato.ordering.location.gps.LocationConfig
import com.library.zomato.ordering.location.gps.LocationSelector
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleViewHolder
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.getViewModelCoroutineScope
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.getScreenHeightPx
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import unnamed.CartButtonStyleables

class HomeObserver(private val activity: HomeActivity, private val observerType: Int) :
    Observer<Any?> {
    /**
     * Created once, on the first toggle update, so later toggle data does not register a second
     * observer on snippetLiveData.
     */
    private var snippetObserver: HomeEventObserver2? = null

    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                // Nothing is fetched while the activity has no view model.
                if (activity.homeViewModel != null) {
                    activity.homeViewModel?.let { model ->
                        model.repository.fetchHomeData(
                            model.requestParams,
                            LocationController.getCityId(),
                            getViewModelCoroutineScope(model)
                        )
                    }
                }
            }
            1 -> {
                AppNavigator.navigate(false, activity, "HomePage", null)
            }
            2 -> {
                // A null payload leaves everything unchanged.
                val data = t as HomeData?
                if (data != null) {
                    // The global snapping config is set even when it is null, but the location
                    // store only receives a non-null one.
                    AppContextualParamsHelper.gpsSnappingConfig = data.location?.gpsSnappingConfig
                    data.location?.gpsSnappingConfig?.let { snappingConfig ->
                        LocationController.getInstance().locationStore.gpsSnappingConfig = snappingConfig
                    }
                    // The snapping config is picked from the home config for the controller's
                    // current accuracy preference; when findSnappingConfig returns null, no GPS
                    // fetch starts.
                    val accuracy = LocationController.getInstance().accuracyPreference.toInt()
                    val config = ZomatoLocation.GPSSnappingConfig.findSnappingConfig(
                        accuracy,
                        data.location?.gpsSnappingConfig?.homeConfig
                    )
                    // A fetch needs location permission, an enabled GPS provider and no fetch
                    // already in progress, so updates that arrive during a fetch do not start
                    // another.
                    if (config != null && LocationController.hasLocationPermission() &&
                        LocationController.isGpsProviderEnabled() && !LocationFlags.isLocationFetchInProgress
                    ) {
                        val locationController = LocationController.getInstance()
                        // The timeout falls back to 10000 when the config gives no time.
                        val fetchTimeout = config.time ?: 10000L
                        val filter = AccuracyLocationFilter(config)
                        val selectors = listOf<LocationSelector>(FreshAccurateLocationSelector(), LatestLocationSelector())
                        // The returned request is kept on the activity, and results go to a
                        // HomeLocationListener built with the same config.
                        activity.gpsSnappingRequest = locationController.fetchLocation(
                            activity,
                            LocationConfig(
                                5, fetchTimeout, 100, 1, filter, selectors,
                                "locationNotFetchedFromSystem", isBackgroundFetch = false
                            ),
                            HomeLocationListener(activity, config)
                        )
                    }
                    // Store the mic text for each voice button placement, or clear it when absent
                    val voiceButtonConfig = data.voiceButtonConfig
                    // prefKeys lines up by index with the config keys: location goes to
                    // micLocation, menu to micMenu and search to micSearch.
                    val prefKeys = listOf("micLocation", "micMenu", "micSearch")
                    listOf("location", "menu", "search").forEachIndexed { index, key ->
                        val text = voiceButtonConfig?.get(key)?.text
                        if (text != null) {
                            // commit writes synchronously on the calling thread.
                            SharedPrefs.prefs.edit().putString(prefKeys[index], text).commit()
                        } else {
                            SharedPrefs.remove(prefKeys[index])
                        }
                    }
                    // The floating view data comes from the view model, not from the HomeData
                    // payload. Only a MediaOverlay goes on to the video setup.
                    activity.tabFloatingViewData = activity.homeViewModel!!.tabFloatingViewData
                    val overlay = activity.homeViewModel!!.tabFloatingViewData?.floatingViewData as? MediaOverlay
                    activity.mediaOverlay = overlay
                    // Only an overlay whose media holds NetworkVideoData gets a floating video;
                    // any other overlay stops here.
                    val videoData = (overlay?.media as? Media)?.mediaData as? NetworkVideoData
                    if (videoData != null) {
                        val collapsedDimenRatio = activity.mediaOverlay?.collapsedData?.collapsedDimenRatio
                        val aspectRatio = videoData.aspectRatio
                        val root = activity.binding.floatingVideoBinding.root
                        // Without a collapsed ratio the video root is hidden, but it is still
                        // stored and the setup task is still scheduled.
                        if (collapsedDimenRatio?.ratio != null) {
                            collapsedDimenRatio.ratio?.let { ratio ->
                                if (collapsedDimenRatio.type == "width") {
                                    val width = ratio * getScreenWidthPx(root.context).toFloat()
                                    root.layoutParams.width = width.toInt()
                                    root.layoutParams.height = (width / aspectRatio).toInt()
                                } else {
                                    // Any other type scales the screen height. For example, ratio
                                    // 0.3 on a 2000 px screen gives height 600, and aspect 0.5625
                                    // then gives width 337.
                                    val height = ratio * getScreenHeightPx(root.context).toFloat()
                                    root.layoutParams.width = (aspectRatio * height).toInt()
                                    root.layoutParams.height = height.toInt()
                                }
                            }
                        } else {
                            root.visibility = View.GONE
                        }
                        activity.floatingPipView = root
                        // Setup runs 200 ms later on the activity's handler, after the layout
                        // params above have been set.
                        activity.handler.postDelayed(FloatingVideoSetupTask(activity, activity, videoData), 200L)
                    }
                }
            }
            else -> {
                // Each update first clears and hides the container, so only the newest button or
                // image is shown; toggle data leaves the container hidden.
                val data = t as TabFloatingViewData?
                activity.binding.floatingViewContainer.removeAllViews()
                activity.binding.floatingViewContainer.visibility = View.GONE
                val floatingData = data?.floatingViewData
                // Toggle data is bound into goldToggleContainer rather than into the cleared
                // floating container.
                if (floatingData is ToggleData) {
                    activity.toggleData = floatingData
                    val toggleView = activity.binding.goldToggleContainer
                    val holder = ToggleViewHolder(toggleView)
                    activity.goldToggleView = holder
                    holder.bind(floatingData, CheckedChangeDispatcher(floatingData, 0, activity))
                    if (snippetObserver == null) {
                        val observer = HomeEventObserver2(activity, 4)
                        snippetObserver = observer
                        activity.snippetLiveData.observe(activity, observer)
                    }
                } else if (floatingData is ButtonData) {
                    activity.binding.floatingViewContainer.visibility = View.VISIBLE
                    activity.binding.floatingViewContainer.addView(ZButton(activity).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setButtonData(floatingData, R.dimen.dimen_0)
                        setOnClickListener(TabActionClickListener(activity, floatingData))
                    })
                } else if (floatingData is ImageData) {
                    activity.binding.floatingViewContainer.visibility = View.VISIBLE
                    activity.binding.floatingViewContainer.addView(ZRoundedImageView(activity).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setImageHeightByAspect(this, floatingData, 2.15f, R.dimen.size_52)
                        loadImageAndToggleVisibilityDefault(floatingData, null)
                        setOnClickListener(ClickDispatcher(floatingData, 9, activity))
                        // Only rounded images get a corner outline and elevation.
                        if (floatingData.type?.name == ImageType.ROUNDED.name) {
                            setOutlineWithRadius(ResourceHelper.getDimension(R.dimen.sushi_spacing_extra), 0, this)
                            elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
                        }
                        // Foreground drawables on plain views need API 23, so older devices get no
                        // ripple overlay.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            foreground = CartButtonStyleables.getDrawable(context, R.drawable.feedback_ripple_white_overlay)
                        }
                    })
                }
            }
        }
    }
}
