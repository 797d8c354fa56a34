/*
 * Factory contract: given an optional Bundle and a fragment, an implementation returns a
 * LocationSearchContract, or null.
 */
package com.library.zomato.ordering.location.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.location.search.ui.LocationSearchContract

interface LocationSearchFragmentFactory {

    /**
     * Function to create search fragment
     */
    fun createSearchFragment(bundle: Bundle?, fragment: Fragment): LocationSearchContract?
}
