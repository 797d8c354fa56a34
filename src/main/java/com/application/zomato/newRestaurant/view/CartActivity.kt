/*
 * Cart screen built on the menu-cart activity that changes only status bar handling and back
 * navigation. Back from a loaded cart with a known restaurant id opens the menu flow for that
 * restaurant instead of popping back, then ends this activity.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils

class CartActivity : ResMenuCartActivity() {

    override fun setCartVisibility(visibility: Boolean, statusBarColor: Int?) {
        // The visibility flag is not read; a null color means nothing changes.
        statusBarColor?.let {
            ViewUtils.setStatusBarColor2(this, it)
            StatusBarUtils.setLightStatusBar(this)
        }
    }

    override fun onBackPressed() {
        // Both conditions are needed; otherwise back falls through to the parent's default
        // handling.
        if (isMenuLoaded && initModel2?.resId != null) {
            startActivity(
                ResMenuCartActivity.createIntent(
                    this,
                    Bundle(),
                    initModel2?.resId!!,
                    ResMenuInitModel.Flow.MENU,
                    null
                )
            )
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            // Only the topmost fragment is checked; a running cart calculation job is cancelled so
            // it does not keep working after this activity finishes.
            val fragmentList = supportFragmentManager.fragments
            fragmentList.lastOrNull()?.let { currentFragment ->
                if (currentFragment is CartFullPageFragment) {
                    currentFragment.cartFragmentViewModel?.cartRepo?.calculateCartJob?.cancel()
                }
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
