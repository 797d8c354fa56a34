/*
 * Hosts the awards fragment in a toolbar activity and styles the status bar. onCreate builds the
 * fragment only when none is registered under its tag. It passes the InitModel from the intent's
 * KEY_CONFIG extra as the "init_model" argument. Without a valid InitModel, no fragment is added.
 * onActivityResult runs the base handling and then forwards the same result to each added
 * fragment.
 */
package com.library.zomato.ordering.zomatoAwards

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class ZomatoAwardsActivity : ToolbarActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var toolbarArrowBack: ZIconFontTextView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments currently added are forwarded the result, so fragments that are detached
        // or being removed are skipped.
        for (frag in supportFragmentManager.fragments) {
            if (frag.isAdded) {
                frag.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zomato_awards)

        toolbarArrowBack = findViewById<View>(R.id.toolbar_arrow_back) as ZIconFontTextView
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarColorCompat(this, R.color.sushi_white)

        // Checking the tag first stops a fragment restored by the fragment manager from being
        // replaced by a second copy.
        if (supportFragmentManager.findFragmentByTag("ZomatoAwardsFragment") !is ZomatoAwardsFragment) {
            val initModelObj = intent.extras?.get("KEY_CONFIG")
            // A missing extra or a value of another type yields null here through the safe cast.
            val initModel = initModelObj as? ZomatoAwardsFragment.InitModel
            val frag = if (initModel != null) {
                ZomatoAwardsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("init_model", initModel)
                    }
                }
            } else {
                null
            }

            frag?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.zomato_awards_fragment_container, it, "ZomatoAwardsFragment")
                // commitNow runs the transaction synchronously. The state-loss variant lets it go
                // ahead even if the activity's state was already saved.
                transaction.commitNowAllowingStateLoss()
            }
        }

        toolbarArrowBack.setOnClickListener(ClickDispatchListener(this, 17))
    }
}
