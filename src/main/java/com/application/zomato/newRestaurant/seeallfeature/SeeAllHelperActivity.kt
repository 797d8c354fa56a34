/*
 * Hosts SeeAllHelperFragment either as a full page or, when the intent asks for bottom-sheet mode,
 * without header or action bar. In page mode it fills a header from the intent extras: back arrow,
 * title, restaurant name and a call button for the restaurant phone. The same extras go to the
 * fragment, which is added once and reused after recreation. Back presses first close an animating
 * call popup. Call results dial the number once call-phone permission is granted.
 */
package com.application.zomato.newRestaurant.seeallfeature

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.activities.ActionClickListener
import com.application.zomato.newRestaurant.listeners.ActionResultListener
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import unnamed.ViewBuilderUtils

class SeeAllHelperActivity : BaseActivity(), SeeAllHelperFragment.HelperListener, ActionResultListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Kept so that a restored fragment is reused instead of being added a second time.
     */
    private var helperFragment: SeeAllHelperFragment? = null
    /**
     * When true, the custom header is skipped and the action bar is hidden.
     */
    private var isBottomSheetMode = false
    override fun onBackPressed() {
        var popupFragment: RestaurantCallFragment? = FragmentUtils.getPopupFragment(this) as? RestaurantCallFragment
        // A popup whose animationState is 0 counts as absent, so only a popup in another state
        // consumes the back press.
        popupFragment = popupFragment?.run { takeIf { it.animationState != 0 } }
        if (popupFragment != null) {
            popupFragment.toggleSlideAnimation()
            return
        }

        super.onBackPressed()
    }

    override fun onActionResult(actionId: Int, phoneNum: String) {
        // Uses the non-short-circuit and, so both flags are read. No call is placed once the
        // activity is finishing or destroyed.
        val activity: SeeAllHelperActivity? = if (!isFinishing and !isDestroyed) this else null
        // The permission check comes before the empty-number test, so it still runs when the
        // number is empty.
        if (activity != null && PermissionHelper.ensureCallPhonePermission(activity) && !TextUtils.isEmpty(phoneNum)) {
            PhoneCallHelper(activity, phoneNum, actionId).dialPhone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.see_all_activity)

        val bundle = intent.extras

        // Missing extras leave bottom-sheet mode off.
        bundle?.let { isBottomSheetMode = it.getBoolean("IS_BOTTOM_SHEET_MODE", false) }

        // With no extras, the header is left as the layout defines it.
        if (bundle != null && !isBottomSheetMode) {
            val topframe = findViewById<FrameLayout>(R.id.orp_page_header)
            topframe.visibility = View.VISIBLE
            val toolbar_arrow_back: ZIconFontTextView = topframe.findViewById(R.id.toolbar_arrow_back)
            toolbar_arrow_back.setTextColor(resources.getColor(R.color.sushi_black))
            toolbar_arrow_back.setOnClickListener(ActionClickListener(this, 3))

            topframe.findViewById<ZTextView>(R.id.pageTitle).text = bundle.getString("PAGE_TITLE", "")
            // The subtitle is looked up on the whole activity, not inside the header frame.
            findViewById<ZTextView>(R.id.pageSubTitle).text = bundle.getString("RESTAURANT_NAME", "")

            val rightActionIcon: ZIconFontTextView = topframe.findViewById(R.id.right_action_icon)
            rightActionIcon.text = resources.getString(R.string.icon_font_call_line)
            topframe.findViewById<ZTextView>(R.id.right_action_text).text = resources.getString(R.string.dialog_call)
            val rightActionContainer = findViewById<LinearLayout>(R.id.right_action_container)

            // A missing res_phone hides the call action. res_id reads as 0 when it is absent.
            val phone = bundle.getString("res_phone")
            val resId = bundle.getInt("res_id")
            if (phone != null) {
                rightActionContainer.setOnClickListener(CallClickListener(phone, this, resId))
            } else {
                rightActionContainer.visibility = View.GONE
            }
        }
        // A missing bundle counts as not hidden, so the action bar is set up whenever page mode is
        // on and the flag is not true.
        if (!isBottomSheetMode && bundle?.getBoolean("hide_support_action_bar") != true) {
            supportActionBar?.title = ""
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.elevation = 0f

            StatusBarUtils.clearLightStatusBar(this)
            ViewUtils.setStatusBarColor2(this, -1)
        }
        else {
            supportActionBar?.hide()
        }

        // After recreation the fragment manager already holds the fragment. Returning here avoids
        // stacking a second copy on top.
        if (savedInstanceState != null) {
            helperFragment = supportFragmentManager.findFragmentById(R.id.container) as? SeeAllHelperFragment
            if (helperFragment != null) return
        }

        helperFragment = SeeAllHelperFragment().also {
            // The fragment receives the activity's whole extras bundle, which may be null.
            it.arguments = bundle
        }

        val transaction = ViewBuilderUtils.createTransaction(supportFragmentManager, supportFragmentManager)
        transaction.add(R.id.container, helperFragment!!, null)
        // Adds the fragment synchronously and does not throw if state has already been saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home arrow goes through onBackPressed, so the popup check applies to it
            // as well.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
