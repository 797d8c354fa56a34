/*
 * Hosts ZPLMatchFragment in a full-screen layout that draws behind a transparent status bar. The
 * init model is read from the intent extras in onCreate and passed on to the fragment in its
 * arguments under the same KEY_INIT_MODEL key.
 */
package com.application.zomato.zplv2.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.application.zomato.R
import com.application.zomato.zplv2.data.ZPLMatchInitModel
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils

class ZPLMatchActivity : BaseActivity(), BackPressHandler {

    companion object {
        const val KEY_INIT_MODEL = "init_model"
    }

    var initModel: ZPLMatchInitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = ContextCompat.getColor(this, R.color.color_transparent)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // A missing extra, or one of another type, leaves initModel null, and the fragment then
        // receives null.
        initModel = intent.extras?.getSerializable(KEY_INIT_MODEL) as? ZPLMatchInitModel

        setContentView(R.layout.layout_activity_zpl_match)
        StatusBarUtils.clearLightStatusBar(this@ZPLMatchActivity)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would duplicate it.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                R.id.fragment_container,
                fragment,
                "ZPLMatchFragment",
            )
        }
    }

    override fun handleBackPress(): Boolean {
        return false
    }

    /**
     * Lazy creation delays building the fragment until its first use in onCreate, after initModel
     * has been read. Using it earlier would bundle a null model.
     */
    private val fragment: ZPLMatchFragment by lazy {
        val zplMatchFragment = ZPLMatchFragment()
        val bundle = Bundle()
        bundle.putSerializable(KEY_INIT_MODEL, initModel)
        zplMatchFragment.arguments = bundle
        zplMatchFragment
    }
}
