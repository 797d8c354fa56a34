/*
 * Hosts a location snippet plus one child fragment, and answers every LocationMarker query by
 * delegating to the provider passed to the constructor. The inherited setup first calls findViews,
 * which fills container and topSpace, then builds the snippet inside container; only after that is
 * the child fragment attached. The show and hide actions toggle topSpace and the snippet through
 * the getters exposed here.
 */
package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.location.LocationMarker
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.ui.android.utils.LocationFlagConfigHolder

class LocationContainerFragment(private val locationFragmentDetailProvider: LocationMarker) : LocationFragment(),
    LocationMarker {

    companion object

    /**
     * Set only by findViews; it stays null if the layout lacks the view, and then
     * getSnippetContainer returns null and no snippet is built.
     */
    var container: FrameLayout? = null
        private set

    var topSpace: Space? = null
        private set

    /**
     * Reads the flag from shared config and converts the Number it holds to Int.
     */
    override fun getLocationFlag(): Int {
            LocationFlagConfigHolder.locationDefaultIcon
            return (LocationFlagConfigHolder.fwFragmentFlagsConfig.value as Number).toInt()
        }

    override fun getLayoutResourceId() = R.layout.location_container_fragment

    override fun findViews() {
        container = view?.findViewById(R.id.location_snippet_container)
        topSpace = view?.findViewById(R.id.location_top_space)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // A child already registered under the tag is reused, so a restored fragment is replaced
        // with itself rather than by a fresh one; with neither a tagged nor a default fragment,
        // nothing is attached.
        val fragment =
            childFragmentManager.findFragmentByTag(getFragmentTag()) ?: createDefaultFragment() ?: return
        childFragmentManager.beginTransaction()
            .replace(R.id.fw_fragment_container, fragment, getFragmentTag())
            .commit()
    }

    override fun getFragmentTag() = locationFragmentDetailProvider.getFragmentTag()

    override fun getLocationSearchSource() = locationFragmentDetailProvider.getLocationSearchSource()

    override fun getDefaultFirstActionText(): String? = locationFragmentDetailProvider.getDefaultFirstActionText()

    override fun getDefaultClickListener(): View.OnClickListener? =
        locationFragmentDetailProvider.getDefaultClickListener()

    override fun createDefaultFragment(): Fragment? = locationFragmentDetailProvider.createDefaultFragment()

    /**
     * The first action text, click listener and search source all resolve through the provider's
     * defaults.
     */
    override fun getFirstActionText(): String? = getDefaultFirstActionText()

    override fun getFirstActionClickListener(): View.OnClickListener? = getDefaultClickListener()

    override fun getSearchSource(): LocationSearchSource? = getLocationSearchSource()

    override fun getSnippetContainer(): FrameLayout? = container
}
