/*
 * Activity hosting the order-history screen. It sets a container layout and a toolbar titled from
 * order_history, then adds a GenericHistoryFragment that carries the InitModel read from the
 * "KEY_CONFIG" extra. If no usable InitModel is present, the activity finishes at once.
 */
package com.library.zomato.ordering.history.view

import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity

class GenericHistoryActivity : ToolbarActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container_layout)
        val title = ResourceHelper.getString(R.string.order_history)
        showTitleToolbarWithIcon(title, true, 0, null)
        // The safe cast yields null when extras are missing or hold another type, which leads to
        // finish below.
        val initModel = intent.extras?.getSerializable("KEY_CONFIG")
                as? SearchV14Activity.InitModel
        if (initModel != null) {
            var historyFragment =
                supportFragmentManager.findFragmentByTag("GenericOrderHistoryFragment")
            // Looking the fragment up by tag first prevents a second copy being added when the
            // activity is recreated with its fragments restored.
            if (historyFragment !is GenericHistoryFragment) {
                historyFragment = GenericHistoryFragment()
                val args = Bundle()
                // The fragment receives the model under a different key than the one the activity
                // reads it from.
                args.putSerializable("KEY_SEARCH_INITMODEL", initModel)
                historyFragment.arguments = args
                supportFragmentManager.beginTransaction()
                    .add(R.id.frame_layout_container, historyFragment, "GenericOrderHistoryFragment")
                    .commit()
            }
        } else {
            finish()
        }
    }
}
