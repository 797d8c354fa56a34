/*
 * Hosts the promotions screen inside one activity. initViews sets the toolbar title, routes the
 * toolbar's two click actions through toolbarListener, and puts a PromotionsFragment into
 * R.id.container. The primary click and the up button both go back, while the secondary click
 * opens the search listing. PromotionsModel points page navigation at this activity through its
 * clazz.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.common.bindClickListeners
import com.daldelia.quickdelivery.common.bindTitle
import com.daldelia.quickdelivery.databinding.QdActivityPromotionsBinding
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getActivity
import java.io.Serializable

class PromotionsActivity : ViewBindingActivity<QdActivityPromotionsBinding>() {

    /**
     * Serializable so the model can be carried in an Intent or Bundle; the cart id is optional and
     * defaults to null.
     */
    data class PromotionsModel(val cartId: String? = null) : QDPageModel, Serializable {
        override val clazz: Class<*>
            get() = PromotionsActivity::class.java
    }

    override fun createBinding(): (LayoutInflater) -> QdActivityPromotionsBinding =
        QdActivityPromotionsBinding::inflate

    override fun initViews() {
        val searchToolbar = binding.includeToolbarSearch

        searchToolbar.bindTitle(ResourceHelper.getString(R.string.qd_promotions_title))

        searchToolbar.bindClickListeners(toolbarListener)

        // No fragment is added when the manager already holds one tagged promotions_fragment, for
        // example one restored after the activity is recreated.
        if (supportFragmentManager.findFragmentByTag("promotions_fragment") == null) {
            supportFragmentManager.showFragment(
                PromotionsFragment().apply { arguments = Bundle() },
                R.id.container
            )
        }
    }

    /**
     * A property initialiser, so it is set at construction and already exists when initViews later
     * uses it, even though it is declared below initViews.
     */
    private val toolbarListener = object : ClickActionsListener {
        override fun onPrimaryClick() {
            onBackPressed()
        }

        override fun onSecondaryClick() {
            startActivity(Intent(this@PromotionsActivity.getActivity(), SearchListingActivity::class.java))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
