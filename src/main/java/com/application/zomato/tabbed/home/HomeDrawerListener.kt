package com.application.zomato.tabbed.home

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * d() sends DrawerClosed and c() sends DrawerOpened. Both go out as the "DrawerState" extra on a
 * local "DrawerFragment" broadcast.
 */
class HomeDrawerListener(val activity: HomeActivity) : DrawerLayout.g() {

    override fun d(drawerView: View) {
        LocalBroadcastManager.getInstance(activity).c(Intent("DrawerFragment").apply { putExtra("DrawerState", "DrawerClosed") })
    }

    override fun c(drawerView: View) {
        LocalBroadcastManager.getInstance(activity).c(Intent("DrawerFragment").apply { putExtra("DrawerState", "DrawerOpened") })
    }
}
