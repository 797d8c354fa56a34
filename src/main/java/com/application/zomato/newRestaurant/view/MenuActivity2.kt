/*
 * Abstract toolbar screen that shows a menu fragment under a custom header with the title, the
 * restaurant name and a call action. Subclasses supply the fragment through getMenuFragment.
 * onPostCreate reuses a MenuSeeAllFragment already registered under "MENU_FRAGMENT_TAG" when there
 * is one. It reads the restaurant name, id and phone from that fragment's
 * "BUNDLE_FOR_MENU_GALLERY" argument bundle, builds the header, then places the fragment in the
 * container. Calls requested through onActionResult are dialed only when the permission check
 * passes, and back presses first go to an open RestaurantCallFragment popup.
 */
package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralClickListener
import com.application.zomato.newRestaurant.listeners.ActionResultListener
import com.application.zomato.newRestaurant.view.fragments.MenuFragment
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

abstract class MenuActivity2 : ToolbarActivity(), ActionResultListener {

    abstract fun getMenuFragment(): MenuFragment?

    override fun onActionResult(kind: Int, phoneNum: String) {
        // A finishing or destroyed activity leaves this null, so the call request is dropped
        // rather than starting a dialer from a dead screen.
        val activity: MenuActivity2? = if (!isFinishing and !isDestroyed) this else null
        if (activity != null) {
            // Dialing needs both a true result from the permission check and a non-empty number;
            // otherwise nothing happens here.
            if (PermissionHelper.ensureCallPhonePermission(activity)) {
                if (!TextUtils.isEmpty(phoneNum)) {
                    PhoneCallHelper(activity, phoneNum, kind).dialPhone()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 909 with RESULT_OK closes this screen and passes RESULT_OK back to the
        // caller; other results leave it open.
        if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        val fragment = FragmentUtils.getPopupFragment(this)
        // While the popup call fragment's animationState is non-zero, back toggles its slide
        // animation instead of leaving the screen.
        if (fragment is RestaurantCallFragment && fragment.animationState != 0) {
            fragment.toggleSlideAnimation()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_new)
        // The title stays empty because the custom header set up in onPostCreate shows the page
        // title instead.
        showTitleToolbarWithIcon("", true, 0, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar home goes through onBackPressed, so the popup check above also applies to it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The safe cast treats a tagged fragment of any other type as absent, so getMenuFragment
        // is asked for a new one.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("MENU_FRAGMENT_TAG") as? MenuSeeAllFragment
        if (fragment == null) {
            fragment = getMenuFragment()
        }

        val menuData: Bundle? = fragment?.arguments?.getBundle("BUNDLE_FOR_MENU_GALLERY")
        // A missing bundle or key gives an empty name, id 0 and a null phone, so the header still
        // builds.
        val restaurantName: String = menuData?.getString("RESTAURANT_NAME", "") ?: ""

        val resId: Int = menuData?.getInt("RESTAURANT_ID") ?: 0
        val phone: String? = menuData?.getString("RESTAURANT_PHONE")

        // The action bar is hidden and orp_page_header is shown in its place.
        supportActionBar?.hide()
        val orp_page_header: FrameLayout = findViewById(R.id.orp_page_header)
        orp_page_header.visibility = View.VISIBLE
        orp_page_header.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).also { back ->
            back.setTextColor(resources.getColor(R.color.sushi_black))
            back.setOnClickListener {
                onBackPressed()
            }
        }
        orp_page_header.findViewById<ZTextView>(R.id.pageTitle).also { pageTitle ->
            pageTitle.text = this.resources.getString(R.string.Menu)
        }
        // Unlike its siblings, pageSubTitle is looked up on the whole activity rather than inside
        // the header.
        findViewById<ZTextView>(R.id.pageSubTitle).also { pageSubTitle ->
            pageSubTitle.text = restaurantName
        }
        orp_page_header.findViewById<ZIconFontTextView>(R.id.right_action_icon).also { icon ->
            icon.text = this.resources.getString(R.string.icon_font_call_line)
        }
        orp_page_header.findViewById<ZTextView>(R.id.right_action_text).also { text ->
            text.text = this.resources.getString(R.string.dialog_call)
        }
        // Without a phone number the call action is removed from the layout rather than left
        // without a click listener.
        findViewById<LinearLayout>(R.id.right_action_container).also { action_container ->
            if (phone != null) {
                action_container.setOnClickListener(BrandReferralClickListener(phone, this, resId))
            }else{
                action_container.visibility = View.GONE
            }

        }

        // fragment!! throws if neither the tag lookup nor getMenuFragment returned a fragment.
        // Registering it under the same tag lets a later onPostCreate find and reuse it.
        supportFragmentManager.beginTransaction().also { transaction ->
            transaction.replace(R.id.fragment_container, fragment!!, "MENU_FRAGMENT_TAG")
            transaction.commit()
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
