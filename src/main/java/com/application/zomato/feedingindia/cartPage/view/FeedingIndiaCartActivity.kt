/*
 * Hosts the Feeding India cart as a dialog fragment, passing along the "init_model" extra that
 * createIntent puts in. onCreate shows the cart straight away when the user is logged in.
 * Otherwise it opens login, and the cart is shown from onActivityResult. Dismissing the cart
 * finishes this activity through CartDismissListener.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils

class FeedingIndiaCartActivity : BaseActivity(), FeedingIndiaCartFragment.CartDismissListener {

    /**
     * The isFinishing check avoids a second finish call if the activity is already closing.
     */
    override fun onCartDismissed() {
        if (!isFinishing) {
            finish()
        }
    }

    fun showCartFragment() {
        // A missing or wrongly typed extra becomes null, and null is then passed on in the
        // fragment arguments.
        val feedingIndiaCartInitModel = intent.getSerializableExtra("init_model")
            as? FeedingIndiaCartInitModel

        val fragment = supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment") as? FeedingIndiaCartFragment

        // The tag lookup stops a second dialog from being added when one with this tag already
        // exists.
        if (fragment == null) {
            val feedingIndiaCartFragment = FeedingIndiaCartFragment()
            val bundleData = Bundle()
            bundleData.putSerializable("init_model", feedingIndiaCartInitModel)
            feedingIndiaCartFragment.arguments = bundleData
            feedingIndiaCartFragment.show(supportFragmentManager, "FeedingIndiaCartFragment")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cart is shown for this request code whatever resultCode is. showCartFragment does
        // not check login again.
        if (requestCode == CART_LOGIN_REQUEST_CODE) {
            showCartFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_generic_fragment_dialog_activity)

        StatusBarUtils.setStatusBarColorCompat(this, R.color.color_transparent)

        if (OrderUtils.isLoggedIn()) {
            showCartFragment()
        } else {
            AppNavigator.openLogin(true, this, null, null)
        }
    }

    companion object {
        /**
         * This code is matched in onActivityResult.
         */
        private const val CART_LOGIN_REQUEST_CODE = 19993
        fun createIntent(context: Context, feedingIndiaCartInitModel: FeedingIndiaCartInitModel?) =
            Intent(context, FeedingIndiaCartActivity::class.java).apply {
                putExtra("init_model", feedingIndiaCartInitModel)
            }
    }

}
