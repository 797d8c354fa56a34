/*
 * Hosts the order history screen: it inflates its view binding, sets the toolbar title and click
 * handling, and places a CalvizoOrderHistoryFragment in the container. The toolbar's primary
 * action goes back and its secondary action does nothing. Selecting the home menu item finishes
 * the activity. The companion exposes a page model that carries this activity's class.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.common.bindClickListeners
import com.daldelia.quickdelivery.common.bindTitle
import com.daldelia.quickdelivery.databinding.QdCalvizoActivityOrderHistoryBinding

class CalvizoOrderHistoryActivity : ViewBindingActivity<QdCalvizoActivityOrderHistoryBinding>() {

    companion object {
        /**
         * Builds a new anonymous page model on each call, and its clazz always returns this
         * activity's class.
         */
        fun getModel(): QDPageModel = object : QDPageModel {
            override val clazz: Class<*> get() = CalvizoOrderHistoryActivity::class.java
        }
    }

    /**
     * One listener is created per activity instance and handles both toolbar actions.
     */
    private val toolbarListener = ToolbarListener()

    override fun createBinding(): (LayoutInflater) -> QdCalvizoActivityOrderHistoryBinding =
        QdCalvizoActivityOrderHistoryBinding::inflate

    override fun initViews() {
        binding.includeToolbarSearch.bindTitle(getString(R.string.qd_order_history_title))
        binding.includeToolbarSearch.bindClickListeners(toolbarListener)
        // Adds a new fragment into the container only when none is already there. The
        // fragment gets an empty Bundle, so its arguments are never null.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, CalvizoOrderHistoryFragment().apply {
                    arguments = Bundle()
                })
            }.commit()
        }
    }

    /**
     * Inner class, so onBackPressed acts on the enclosing activity.
     */
    private inner class ToolbarListener : ClickActionsListener {

        override fun onPrimaryClick() {
            onBackPressed()
        }

        override fun onSecondaryClick() {
        }
    }

    /**
     * Home finishes the activity, but the call still falls through to super, so the result comes
     * from the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
