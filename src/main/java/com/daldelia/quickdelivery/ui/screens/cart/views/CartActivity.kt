/*
 * Hosts the cart screen: sets up the toolbar, puts a CartFragment into the container, and reloads
 * the cart through that fragment's view model whenever an alternatives or product-detail bottom
 * sheet reports a dismissal. It also answers ServiceLocator lookups with a snippet interaction
 * provider tied to this activity. The toolbar's primary action goes back and its secondary action
 * opens SearchListingActivity.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.common.bindClickListeners
import com.daldelia.quickdelivery.common.bindTitle
import com.daldelia.quickdelivery.databinding.QdActivityCartCalvizoBinding
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getActivity

class CartActivity :
    ViewBindingActivity<QdActivityCartCalvizoBinding>(),
    ServiceLocator,
    AlternativesBottomSheet.DismissListener,
    PDPBottomSheetFragment.DismissListener {

    /**
     * Set in initViews; both dismissal callbacks reload the cart only while this holds a
     * CartFragment.
     */
    var currentFragment: Fragment? = null

    val toolbarListener =
        object : ClickActionsListener {
            override fun onPrimaryClick() {
                onBackPressed()
            }

            override fun onSecondaryClick() {
                startActivity(Intent(getActivity(), SearchListingActivity::class.java))
            }
        }

    override fun onSheetDismissed() {
        if (currentFragment is CartFragment) {
            (currentFragment as CartFragment).viewModel.loadCart()
        }
    }

    /**
     * Ignores clazz and, on every call, returns a new provider for the TRACK_ORDER source bound to
     * this activity, cast to whatever type the caller asks for.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? =
        CalvizoSnippetInteractionProvider(CalvizoInteractionSources.TRACK_ORDER).apply {
            initActivity(this@CartActivity)
        } as T


    override fun onDismissed() {
        if (currentFragment is CartFragment) {
            (currentFragment as CartFragment).viewModel.loadCart()
        }
    }

    override fun createBinding(): (LayoutInflater) -> QdActivityCartCalvizoBinding = QdActivityCartCalvizoBinding::inflate

    override fun initViews() {
        setSupportActionBar(binding.includeToolbarSearch.toolbar)
        binding.includeToolbarSearch.run {
            bindTitle(ResourceHelper.getString(R.string.qd_cart_title))
            bindClickListeners(toolbarListener)
        }
        // A fragment already in the container is reused, so a recreated activity keeps it instead
        // of creating another.
        currentFragment = supportFragmentManager.findFragmentById(binding.container.id)
        if (currentFragment == null) {
            // The activity's intent extras become the fragment's arguments, with an empty Bundle
            // when there are none.
            val b = intent.extras
            currentFragment = CartFragment().apply { arguments = b ?: Bundle() }
            currentFragment?.let { supportFragmentManager.showFragment(it as ViewBindingFragment<*>, binding.container.id) }
        }
    }

    /**
     * Up navigation behaves like the toolbar's back action and is reported as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {}
}
