package com.application.zomato.tabbed.home

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * onDrawerClosed() sends DrawerClosed and onDrawerOpened() sends DrawerOpened. Both go out as the "DrawerState" extra on a
 * local "DrawerFragment" broadcast.
 */
class HomeDrawerListener(val activity: HomeActivity) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerClosed(drawerView: View) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("DrawerFragment").apply { putExtra("DrawerState", "DrawerClosed") })
    }

    override fun onDrawerOpened(drawerView: View) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("DrawerFragment").apply { putExtra("DrawerState", "DrawerOpened") })
    }
}
