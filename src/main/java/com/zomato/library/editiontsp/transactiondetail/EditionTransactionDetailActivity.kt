/*
 * Builds the transaction detail screen in one pass: it inflates the generic edition layout, wires
 * the toolbar with a back icon, then puts a new detail fragment into the container.
 */
package com.zomato.library.editiontsp.transactiondetail

import android.os.Bundle
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarListener
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel

/**
 * Hosts EditionTransactionDetailFragment. The deeplink's "payload" extra reaches the fragment as
 * its "payload" argument, and the toolbar model the fragment loads is bound to the toolbar.
 */
class EditionTransactionDetailActivity : EditionBaseActivity(), EditionToolbarListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = ToolbarActionHandler(this)
        toolbar?.showBackIcon()

        // getStringExtra gives null when the extra is absent, and that null is passed on unchanged
        // as the fragment's argument.
        val payload = intent.getStringExtra("payload")
        // This runs on every onCreate, so after recreation a new fragment replaces the one
        // restored in the container.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fl_edition_container,
                EditionTransactionDetailFragment().apply {
                    arguments = Bundle().apply { putString("payload", payload) }
                }
            )
        }.commit()
    }

    override fun onToolbarModelChanged(model: ZEditionToolbarModel?) {
        // A null model is ignored, so the toolbar keeps whatever it was last bound with.
        model ?: return
        toolbar?.bindData(model, this)
    }
}
