/*
 * Hosts the table review fragment and relays its callbacks. The init model arrives as the
 * "init_model" extra, both at creation and on each new intent, and goes to a newly created
 * fragment through its arguments. The fragment reaches this activity as its Listener through get,
 * then asks it to finish or to set the page title and subtitle.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class DineTableReviewActivity :
    BaseActivity(), ComponentProvider, DineTableReviewFragment.Listener {

    var initModel: DineTableReviewInitModel? = null

    companion object {
        /**
         * Wraps the init model as a serializable extra. FLAG_ACTIVITY_CLEAR_TOP clears any
         * activities above an existing instance in the task.
         */
        fun createIntent(
            context: Context,
            initModel: DineTableReviewInitModel
        ): Intent {
            return Intent(context, DineTableReviewActivity::class.java).apply {
                putExtra("init_model", initModel)
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
        }
    }

    override fun onViewModelEvent() {
        finish()
    }

    override fun onHeaderTextChanged(
        headerTitle: ZTextData?,
        headerSubtitle: ZTextData?,
    ) {
        // Missing views are skipped, so on a layout without these ids the call does nothing.
        findViewById<ZTextView>(R.id.pageTitle)?.let { it.bindTextDataWithDefaults(headerTitle) }
        findViewById<ZTextView>(R.id.pageSubtitle)?.let {
            it.bindTextDataWithDefaults(
                headerSubtitle
            )
        }
    }

    /**
     * Returns this activity for Listener or any of its supertypes; every other request gets null.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(DineTableReviewFragment.Listener::class.java)) {
            return this as T
        }
        return null
    }

    override fun onBackPressed() {
        (if (isFinishing or isDestroyed) null else this)?.apply {
            OrderSDK.getInstance().orderSdkListener?.registerListener(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drop the saved fragment state so the fragment is created again from the intent
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_table_review)

        // A missing or mismatched extra leaves initModel null, and the fragment then receives
        // null.
        initModel = intent.getSerializableExtra("init_model") as? DineTableReviewInitModel

        showTableReviewFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads from the intent passed in, not from the activity's stored intent.
        initModel = intent.getSerializableExtra("init_model") as? DineTableReviewInitModel
        showTableReviewFragment()
    }

    /**
     * Each call rebinds the back button and replaces the container's fragment with a new one, so
     * any state in the previous fragment is lost.
     */
    fun showTableReviewFragment() {
        findViewById<View>(R.id.backButton)?.setOnClickListener(ClickActionListener(this, 2))
        val fragment: Fragment = DineTableReviewFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("init_model", initModel)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "DineTableReviewFragment")
            .commit()
    }
}
