package com.application.zomato.collections.v14.views

import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionsTest {

    @Test
    fun launchedCollectionOpensItsDetailsFragmentWithTheCollection() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = CollectionBundleDataClass().apply { collectionId = "c-9"; source = "DeepLinkRouter" }
        CollectionDetailsActivity.launch(host, data)
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(CollectionDetailsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(fragment is CollectionDetailsFragment)
        val sent = fragment!!.requireArguments().getSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS") as CollectionBundleDataClass
        assertEquals("c-9", sent.collectionId)
    }
}
