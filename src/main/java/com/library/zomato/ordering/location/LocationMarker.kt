package com.library.zomato.ordering.location

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.location.search.LocationSearchSource

/**
 * Supplies what a LocationContainerFragment shows: the child fragment under its tag, the search
 * source, and the default first action.
 */
interface LocationMarker {
    fun getFragmentTag(): String

    fun getLocationSearchSource(): LocationSearchSource?

    fun getDefaultFirstActionText(): String?

    fun getDefaultClickListener(): View.OnClickListener?

    fun createDefaultFragment(): Fragment?
}
