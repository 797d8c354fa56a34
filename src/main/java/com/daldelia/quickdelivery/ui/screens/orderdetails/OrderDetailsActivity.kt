/*
 * Shows order details by hosting one OrderDetailsFragment under a toolbar with an up button, and
 * hands the fragment the launching intent's extras as its arguments; OrderDetailModel points at
 * this activity through clazz.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.models.base.QDPageCustomModel
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.databinding.QdActivityOrderDetailsBinding
import com.zomato.commons.helpers.ResourceHelper

class OrderDetailsActivity : ViewBindingActivity<QdActivityOrderDetailsBinding>() {

    companion object {}

    /**
     * clazz is fixed to OrderDetailsActivity, whatever cart or order id the model carries.
     */
    data class OrderDetailModel(
            val cartId: String? = null,
            val orderId: String? = null,
            override var navType: NavigationType?
    ) : QDPageCustomModel() {
        override val clazz: Class<*> get() {
            return OrderDetailsActivity::class.java
        }
    }

    override fun createBinding(): (LayoutInflater) -> QdActivityOrderDetailsBinding =
        QdActivityOrderDetailsBinding::inflate

    override fun initViews() {

        supportActionBar?.title = resources.getString(R.string.qd_order_detail_title)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.elevation = ResourceHelper.getFloatValue(R.dimen.toolbar_elevation)

        // replace swaps out any fragment R.id.container already holds instead of stacking another
        // one on top of it.
        supportFragmentManager.commit {
            val fragment: Fragment = OrderDetailsFragment()
            // Missing extras fall back to an empty Bundle, so the fragment always receives
            // non-null arguments.
            fragment.arguments = intent.extras ?: Bundle()
            replace(
                    R.id.container,
                    fragment
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity, but the return value still comes from super, so the event is
        // not reported as consumed here.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
