package com.application.zomato.zomatoPayV2.cartPage.view

import android.net.Uri
import android.os.Looper
import com.application.zomato.zomatoPay.ZomatoPayDeeplinkRouter
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// J40: pay a restaurant bill. The pay deep link of a restaurant opens the bill cart for that
// restaurant, which adds its cart page.
@RunWith(RobolectricTestRunner::class)
class J40Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun payLinkOpensCartOfRestaurant() {
        val intent = ZomatoPayDeeplinkRouter.buildIntentFromUri(app, Uri.parse("zomato://pay/restaurant?res_id=12&source=qr"))!!
        assertEquals(ZomatoPayV2CartActivity::class.java.name, intent.component?.className)
        val init = intent.getSerializableExtra("init_data") as ZomatoPayV2InitModel
        assertEquals("12", init.queryMap["res_id"])
        assertEquals("qr", init.queryMap["source"])
        val cart = Robolectric.buildActivity(ZomatoPayV2CartActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cart.supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment") is ZomatoPayV2CartFragment)
    }
}
