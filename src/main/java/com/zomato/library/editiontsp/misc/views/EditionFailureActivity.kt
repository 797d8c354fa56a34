package com.zomato.library.editiontsp.misc.views

import android.os.Bundle
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarListener
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel

/**
 * Hosts EditionFailureFragment. The intent's extras are handed to the fragment as its arguments
 * (it reads "key_param"), and the toolbar model the fragment loads is bound to the toolbar.
 */
class EditionFailureActivity : EditionBaseActivity(), EditionToolbarListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        toolbar?.interaction = EditionFailureToolbarListener(this)
        toolbar?.showBackIcon()

        val extras = intent.extras
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fl_edition_container,
                EditionFailureFragment().apply { arguments = extras ?: Bundle() }
            )
        }.commit()
    }

    override fun onToolbarModelChanged(model: ZEditionToolbarModel?) {
        model ?: return
        toolbar?.bindData(model, this)
    }
}
