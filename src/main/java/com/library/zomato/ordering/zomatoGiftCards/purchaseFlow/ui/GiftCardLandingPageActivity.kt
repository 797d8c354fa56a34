/*
 * Hosts the gift-card landing screen. It sets the layout with a transparent status bar, hands
 * window insets on the root view to WindowInsetsListener, and adds the landing fragment once.
 * Between onCreate and onDestroy it routes tooltip-tracker events from EventBus to a
 * UiEventDispatcher.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils

class GiftCardLandingPageActivity : ToolbarActivity() {
    private val eventDispatcher = UiEventDispatcher(this, 18)
    /**
     * Held in a field so that onDestroy unsubscribes the very instance that onCreate subscribed.
     */
    private val eventReceiver = Observer<Event> { eventDispatcher.onChanged(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activitiy_send_gift_card)
        StatusBarUtils.setTransparentStatusBar(this)
        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        findViewById<View>(R.id.root)?.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        // Looking up the tag first lets a recreated activity keep the fragment the FragmentManager
        // restored, instead of adding a second copy.
        var fragment = supportFragmentManager.findFragmentByTag("GiftCardLandingPageFragment")
        if (fragment !is GiftCardLandingPageFragment) {
            fragment = GiftCardLandingPageFragment()
            val arguments = Bundle()
            arguments.putSerializable("init_model", null)
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "GiftCardLandingPageFragment").commit()
        }
        EventBus.subscribe(TooltipTrackerHelper.instance, eventReceiver)
    }


    override fun onDestroy() {
        // Unsubscribed before super.onDestroy so the bus stops delivering to a dispatcher built
        // with this activity.
        EventBus.unsubscribe(TooltipTrackerHelper.instance, eventReceiver)
        super.onDestroy()
    }


    companion object
}
