/*
 * Builds a location header snippet inside a container supplied by the subclass and keeps it
 * current. Subclasses override the small getters to supply texts, colors and listeners. When
 * locationData is null, onViewInflated reads those getters once; otherwise it observes
 * locationData and rebinds the snippet on each emission. A LocationSnippetHelper registered with
 * LocationController retitles the snippet on location changes, LocationTagTracker reports tag
 * clicks, and launchLocationSearch starts the search screen.
 */
package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.snippets.IconSnippetViewHolder
import com.zomato.ui.android.snippets.LocationSnippet
import com.zomato.ui.android.snippets.LocationSnippetData
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.resolveColorData

abstract class LocationFragment : TabFragment() {

    companion object {
        const val DEFAULT_SOURCE_CODE = 0

        /**
         * Maps a search source to the name sent with location-tap tracking; null and unlisted
         * sources take the else branch.
         */
        fun getSearchSourceName(source: LocationSearchSource?): String =
            when (source) {
                LocationSearchSource.ORDER_SEARCH -> "Delivery_Search"
                LocationSearchSource.TAKEAWAY_SEARCH -> "Pickup_Search"
                LocationSearchSource.CONSUMER_SEARCH -> "Consumer_Search"
                LocationSearchSource.CONSUMER_SEARCH_RESULT -> "Consumer_Search_Results"
                LocationSearchSource.ORDER_PROFILE -> "Order_Profile"
                LocationSearchSource.GOLD -> "Gold_Home"
                else -> ""
            }
    }

    /**
     * Created in onViewInflated and null until then, or permanently if the container is missing;
     * applyColorData and the observer both skip work while it is null.
     */
    var snippet: LocationSnippet? = null
    abstract fun getSnippetContainer(): FrameLayout?
    abstract fun getSearchSource(): LocationSearchSource?
    protected open fun getLeftImageData(): ImageData? = null

    /**
     * The default flag is DEFAULT_SOURCE_CODE; it is passed with getLeftImageData to
     * setLocationSnippetFlags on every inflation.
     */
    protected open fun getLocationFlag(): Int {
            LocationFlagConfigHolder.locationDefaultIcon
            return DEFAULT_SOURCE_CODE
        }

    /**
     * When a subclass returns non-null here, the snippet content comes from this LiveData instead
     * of the static getters.
     */
    open val locationData: LiveData<LocationSnippetData>? get() = null

    /**
     * The default listener returns true; a subclass may return null to leave the left action
     * listener unset.
     */
    protected open fun getLeftActionClickListener(): (() -> Boolean)? = { true }

    protected open val leftActionTalkbackText: String
        get() = ResourceHelper.getString(R.string.accessibility_toolbar_back)

    protected open fun getSnippetData2(): LocationSnippetData? = null

    open fun onLocationActionClicked(clickAction: ActionItemData) {}

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // findViews must run first because subclasses return views found there from
        // getSnippetContainer. A null container aborts all setup, so no snippet, helper or
        // observer exists.
        findViews()
        val container = getSnippetContainer() ?: return
        val context = view.context
        // The tracker passed here receives the snippet's tag clicks.
        val locationSnippet = LocationSnippet(context, null, 0, 0, LocationTagTracker(this))
        snippet = locationSnippet
        locationSnippet.also { snippet ->
            snippet.setTitle(getLocationName())
            snippet.setSubtitle(getSubtitleText())
            snippet.setLeftActionTalbackText(leftActionTalkbackText)
            // On the static path, each getter that returns null leaves its part of the snippet
            // untouched, so a subclass shows an action only by supplying its text.
            if (locationData == null) {
                getFirstActionText()?.let {
                    snippet.setFirstActionVisibility(true)
                    snippet.action1IconFontView.text = it
                }

                getSecondActionText()?.let {
                    snippet.setSecondActionVisibility(true)
                    snippet.setSecondActionDotVisibility(false)
                    snippet.secondActionIconFont.text = it
                }
                getLeftActionText()?.let {
                    snippet.setLeftActionVisibility(true)
                    snippet.leftActionIconFontView.text = it
                }

                getLeftActionColor()?.let {
                    snippet.setLeftActionColor(it)
                }

                backgroundColor?.let {
                    snippet.setBackGroundColor(it)
                }

                getLeftActionClickListener()?.let { snippet.setLeftActionClickListener(it) }
                getFirstActionClickListener()?.let {
                    snippet.setFirstActionClickListener(it)
                }
                getSecondActionClickListener()?.let {
                    snippet.setSecondActionClickListener(it)
                }
            }
            // Flags and the location click listener apply on both the static path and the LiveData
            // path.
            snippet.setLocationSnippetFlags(getLocationFlag(), getLeftImageData())
            snippet.setLocationClickListener(LocationFragmentClickListener(this))
        }
        container.addView(locationSnippet)
        // The helper registers itself with this fragment's lifecycle and with LocationController,
        // so later location updates retitle the snippet until the fragment is destroyed.
        // shouldShowGpsOffTag decides whether the helper also refreshes the left action talkback
        // text.
        LocationSnippetHelper(this).also {
            val talkbackEnabled = shouldShowGpsOffTag()
            LocationController.instance.addObserver(it)
            it.snippet = locationSnippet
            it.talkbackEnabled = talkbackEnabled
        }
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. The block
        // reruns on every emission, so each branch must set both the shown and the hidden state.
        locationData?.observe(
            viewLifecycleOwner,
            Observer {
                snippet?.let { snippet ->
                    it?.let { data ->
                        data.leftActionIconFont?.let { leftIcon ->
                            snippet.leftActionIconFontView.text = leftIcon.code ?: ""
                            snippet.setLeftActionVisibility(true)
                            getLeftActionClickListener()?.let { snippet.setLeftActionClickListener(it) }
                        }
                        snippet.setLeftImage(data.locationLeftImage)
                        snippet.setTitle(data.locationTitle)
                        snippet.setSubtitle(data.locationSubtitle)
                        data.accessibilityText?.accessibilityTextToRead?.let {
                            snippet.setTitleTalkbackText(it)
                        }
                        // An action stays visible only when both its icon data and its clickAction
                        // exist; for example, icon data without a clickAction is bound and then
                        // hidden again.
                        data.firstActionIconFont?.let { actionData ->
                            snippet.setFirstActionVisibility(true)
                            IconSnippetViewHolder(snippet.action1).bind(actionData, false)
                            actionData.clickAction?.let { clickAction ->
                                snippet.setFirstActionClickListener(
                                    View.OnClickListener {
                                        onLocationActionClicked(clickAction)
                                    }
                                )
                            } ?: snippet.setFirstActionVisibility(false)
                        } ?: snippet.setFirstActionVisibility(false)
                        // Same rule as the first action, except that hiding the second action also
                        // calls onFragmentShown.
                        data.secondActionIconFont?.let { actionData ->
                            snippet.setSecondActionVisibility(true)
                            IconSnippetViewHolder(snippet.action2).bind(actionData, false)
                            actionData.clickAction?.let { clickAction ->
                                snippet.setSecondActionClickListener(
                                    View.OnClickListener {
                                        onLocationActionClicked(clickAction)
                                    }
                                )
                            } ?: run {
                                snippet.setSecondActionVisibility(false)
                                onFragmentShown()
                            }
                        } ?: run {
                            snippet.setSecondActionVisibility(false)
                            onFragmentShown()
                        }
                        snippet.setUnderLineVisibility(data.shouldHideBottomDashLine)
                        // Image data turns the header on, and its click is wired only when the
                        // image has a clickAction; with no image data the header is hidden.
                        data.image?.let { headerImage ->
                            snippet.setHeaderVisibility(true)
                            snippet.setHeaderImage(headerImage.url)
                            snippet.setHeaderImageAccessibilityText(headerImage.contentDescription?.accessibilityTextToRead)
                            headerImage.clickAction?.let {
                                snippet.setHeaderClickListener { onLocationActionClicked(it) }
                            }
                            snippet.setOverlayAnimation(headerImage.overlayAnimation)
                        } ?: snippet.setHeaderVisibility(false)
                        // The left icon size is reset to the sushi_spacing_loose dimension, in
                        // pixels, on every emission.
                        snippet.leftActionIconFontView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            snippet.context.resources.getDimension(R.dimen.sushi_spacing_loose)
                        )
                        backgroundColor?.let { bgColor ->
                            snippet.setBackGroundColor(bgColor)
                        }
                        // The GPS-off tag can appear on at most one emission. With location off,
                        // the tag is set and gpsOffTagSet becomes true; every later emission
                        // clears the tag because the flag is never reset.
                        if (!gpsOffTagSet) {
                            gpsOffTagSet = if (LocationController.isLocationEnabled()) {
                                snippet.setGPSOffTag(null)
                                false
                            } else {
                                snippet.setGPSOffTag(data)
                                true
                            }
                        } else {
                            snippet.setGPSOffTag(null)
                        }
                    }
                }
                // Runs after each emission, even when data is null. A missing container makes the
                // second check false, since null is not equal to 0. With a snippet and a container
                // holding it, childCount is 1 and nothing is sent.
                if (snippet == null || getSnippetContainer()?.childCount == 0) {
                    CustomEventMetric.TrackingEvent().apply {
                        name = "HomeLocationSnippetNotInflated"
                        param1 = (snippet == null).toString()
                        param2 = (getSnippetContainer()?.childCount == 0).toString()
                        send()
                    }
                }
            }
        )
    }

    /**
     * Null when LocationController has no current location.
     */
    open fun getLocationName(): String? {
        return LocationController.getLocation()?.entityName
    }

    open fun getFirstActionText(): String? {
        return null
    }

    open fun getSecondActionText(): String? {
        return null
    }

    protected open fun getLeftActionText(): String? {
        return null
    }

    protected open fun getLeftActionColor(): Int? {
        return null
    }

    protected open fun getSubtitleText(): String? {
        return null
    }

    protected open val backgroundColor: Int?
        get() = null

    /**
     * Its result becomes the helper's talkbackEnabled and is not checked here.
     */
    protected open fun shouldShowGpsOffTag() = false

    protected abstract fun findViews()

    protected open fun getFirstActionClickListener(): View.OnClickListener? {
        return null
    }

    protected open fun getSecondActionClickListener(): View.OnClickListener? {
        return null
    }

    /**
     * The reset happens before the config is built, and the same config.sessionId goes to the tap
     * tracking, so the started search and the tracked tap share one session id.
     */
    open fun launchLocationSearch(forceReset: Boolean) {
        // A forced reset starts a new location session for this search.
        if (forceReset) LocationSession.resetSessionId()
        val config = LocationSearchActivityStarterConfig(
            searchType = SearchType.DEFAULT,
            source = getSearchSource()
        )
        // The search starts only while the fragment is attached to an activity, but the tap is
        // tracked either way.
        activity?.let {
            LocationController.instance.start(it, config)
        }
        CleverTapTracker.sendLocationTapped(getSearchSourceName(getSearchSource()), config.sessionId)
    }

    open fun getFirstActionTalkbackText(): String? {
        return null
    }

    open fun isSnippetVisible() = false

    /**
     * Per-instance flag read only by the observer in onViewInflated.
     */
    private var gpsOffTagSet = false

    /**
     * Call this after onViewInflated, since it returns early while snippet or getSnippetData2 is
     * null.
     */
    protected fun applyColorData() {
        val colorData = getSnippetData2() ?: return
        val snippetLocal = snippet ?: return
        // Colors resolve to null when the fragment is detached or no color is set. The title
        // color, subtitle color and left image are passed to the snippet even when null.
        val titleColor = context?.resolveColorData(colorData.locationTitle?.color)
        val subtitleColor = context?.resolveColorData(colorData.locationSubtitle?.color)
        val leftDrawable = colorData.locationLeftImage
        snippetLocal.setTitleColor(titleColor)
        snippetLocal.setSubtitleColor(subtitleColor)
        snippetLocal.setLeftImage(leftDrawable)
        // The three action colors follow the title color and change only when it resolved.
        if(titleColor != null) {
            snippetLocal.setFirstActionColor(titleColor)
            snippetLocal.setSecondActionColor(titleColor)
            snippetLocal.setThirdActionColor(titleColor)
        }

    }

}
