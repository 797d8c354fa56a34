package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.ViewModelProvider
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GenericListingTest {

    @Test
    fun listingPageWhoseRequestFailsShowsTheErrorOverlay() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = GenericListingActivity.createIntent(ctx, "v2/generic-listing-page", "a=1", null, null, null)
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("IdProofFragment") as GenericListingFragment
        val viewModel = ViewModelProvider(fragment).get(GenericListingViewModelImpl::class.java)

        val end = System.currentTimeMillis() + 15000
        while (viewModel.overlayLiveData.value?.overlayType != 1 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
        }
        assertEquals(1, viewModel.overlayLiveData.value?.overlayType)
    }
}
