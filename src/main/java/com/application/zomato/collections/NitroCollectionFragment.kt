/*
 * Hosts the collections list as a lazily inflated recycler fragment. Its view model is a
 * CollectionsActivity built from the fragment's arguments and from callbacks bound back to this
 * fragment.
 */
package com.application.zomato.collections

import android.os.Bundle

import com.application.zomato.tabbed.data.TrackingData
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyRecyclerStubFragment
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class NitroCollectionFragment : LazyRecyclerStubFragment<CollectionsAdapter, CollectionsActivity>() {
    override fun createViewModel(): ViewModel = CollectionsActivity(arguments, NitroCollectionCallbacks(this))

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(extras: Bundle? = null, trackingData: TrackingData? = null) = NitroCollectionFragment().apply {
            // Tracking data, even null, is always stored under the same key; supplied extras are
            // written into and reused, otherwise a new bundle is made.
            arguments = extras?.apply { putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData) }
                    ?: Bundle().apply { putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData) }
        }
    }
}
