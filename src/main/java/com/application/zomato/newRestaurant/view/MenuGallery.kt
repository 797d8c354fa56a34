/*
 * A photo gallery of a restaurant's menu pages, built on PhotoGalleryBaseActivity. When there is
 * nothing to show, the menu is fetched in the background and flattened into parallel arrays of
 * page URLs and section labels, then shown; an empty result shows a no-data view instead. Error
 * handling opens the ordering menu page, a non-null bottom-button action is tracked and resolved
 * as soon as the button is set up, and non-null RedData starts the unlock flow. Up navigation goes
 * back to HomeActivity.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity
import com.application.zomato.restaurant.MenuFetchTask
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.restaurantkit.newRestaurant.data.Menu
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.view.PhotoGalleryBaseActivity
import com.zomato.ui.atomiclib.data.button.ButtonData

class MenuGallery : PhotoGalleryBaseActivity() {

    companion object {
        const val DEFAULT_INDEX2 = 0
    }

    override fun setupBottomButton(bottomButton: ButtonData?) {
        // A button without a clickAction does nothing, so no tracking event is logged either.
        if (bottomButton?.clickAction != null) {
            com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(bottomButton)
            resolveActionItem(this@MenuGallery, bottomButton.clickAction!!, null)
        }
    }

    override fun showEmptyState() {
        // The fetch runs on the shared thread pool, so several calls can run at the same time.
        object : MenuFetchTask(this, resId) {
            override fun onMenuLoaded(menu: Menu?) {
                // A null menu, a null list or an empty list all lead to the no-data branch.
                if (menu?.menus?.isNotEmpty() == true) {
                    val urlList = ArrayList<String>()
                    val labelList = ArrayList<String>()
                    // Each inner page adds its URL and its section's label, so both arrays stay
                    // the same length: sections A with 2 pages and B with 1 give URLs [a1, a2, b1]
                    // and titles [A, A, B].
                    for (menuSection in menu.menus) {
                        for (innerMenu in menuSection.menus) {
                            urlList.add(innerMenu.url)
                            labelList.add(menuSection.label)
                        }
                    }
                    photos = urlList.toTypedArray<String>()
                    titles = labelList.toTypedArray<String>()
                    showGallery()
                } else {
                    // Hides the progress and pager views and shows the no-data container.
                    findViewById<LinearLayout>(R.id.progress_container).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.view_pager_container).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.no_data_container).visibility = View.VISIBLE
                }
            }

            /**
             * Nothing needs to happen when loading starts.
             */
            override fun onLoadStart() {}
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun showError() {
        // With a resId of 0, no event is logged and no page opens.
        if (resId != 0) {
            JumboLogger.logEvent(CustomEventMetric.builder().apply {
                eventName = "O2Menu"
                restaurantId = this@MenuGallery.resId.toString()
            }.build())
            // Passes the restaurant, subzone and vendor ids with fixed source and flow labels to
            // the order page.
            val mParams = Bundle().apply {
                putString("Source", "RestaurantPage")
                putInt("res_id", this@MenuGallery.resId)
                putInt("subzone_id", this@MenuGallery.subzoneId)
                putInt("vendor_id", this@MenuGallery.vendorId)
                putString("Flow", "RestaurantMenu")
            }
            OrderSDK.openMenuPage(resId, this, mParams, null, "Consumer_Res_Menu_Page")
        }
    }

    /**
     * Left empty, so the base class loads no menu data through this hook.
     */
    override fun loadMenuData() {}

    override fun bindRedData(redData: RedData?) {
        // Null RedData starts nothing.
        redData?.let {
            GoldUnlockActivity.Launcher.startWithRedData(this, redData, null)
        }
    }

    /**
     * Left empty, so no vendor data is loaded here.
     */
    override fun loadVendorData() {}

    override fun navigateBackToHome() {
        val upIntent = Intent(applicationContext, HomeActivity::class.java)
        // When this screen sits in a task without a home screen behind it, a new back stack with
        // HomeActivity is built.
        if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            val taskBuilder = TaskStackBuilder.create(this)
            taskBuilder.addNextIntent(upIntent)
            taskBuilder.startActivities()
        } else {
            // Otherwise the existing home screen is brought to the top with the screens above it
            // cleared, and this gallery finishes.
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(upIntent)
            finish()
        }
    }
}
