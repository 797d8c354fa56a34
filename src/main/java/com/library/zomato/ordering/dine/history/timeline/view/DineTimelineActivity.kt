/*
 * Hosts the dine timeline screen: it reads a DineTimelineInitModel from its launch intent, passes
 * it to a DineTimelineFragment through the fragment's arguments, and acts as that fragment's
 * TitleListener, so page headers from the fragment's view model appear in this activity's title
 * view.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class DineTimelineActivity : BaseActivity(), ComponentProvider, DineTimelineFragment.TitleListener {

    companion object {
        const val INTENT_EXTRA_SERIALIZABLE = "init_model"
    }

    private var initModel : DineTimelineInitModel? = null
    override fun setPageTitle(data: ZTextData?) {
        findViewById<ZTextView>(R.id.pageTitle).bindTextDataWithDefaults(data)
    }

    // Exposes this activity to child fragments asking for a TitleListener
    override fun <T : Any?> get(clazz: Class<T>): T? {
        // isAssignableFrom matches when clazz is TitleListener or one of its supertypes, so a
        // request for TitleListener returns this activity, while a request for an unrelated type,
        // or for DineTimelineActivity itself, gets null.
        return if (clazz.isAssignableFrom(DineTimelineFragment.TitleListener::class.java)){
            this as T
        }
        else{
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_timeline)
        initModel = intent.getSerializableExtra(INTENT_EXTRA_SERIALIZABLE) as? DineTimelineInitModel
        findViewById<View>(R.id.backButton)?.setOnClickListener { onBackPressed() }
        // After recreation the fragment manager has already restored the tagged fragment, so it is
        // reused here and the isAdded check below keeps it from being added twice.
        val fragment = supportFragmentManager.findFragmentByTag(DineTimelineFragment.TAG) as? DineTimelineFragment
            ?: DineTimelineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DineTimelineFragment.INTENT_EXTRA_SERIALIZABLE, initModel)
                }
            }

        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, DineTimelineFragment.TAG).commit()
    }

}
