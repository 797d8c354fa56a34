/*
 * Hosts ZPayDiningStatusFragment, passing it the ZPayDiningStatusInitModel taken from the
 * launching intent, and closes at once when that model is absent. Back presses go to the
 * fragment's toolbar icon. Through get, the activity hands itself out as the fragment's
 * ActionListener, and a completed action returns the user to HomeActivity.
 */
package com.application.zomato.zomatoPayV2.statusPage

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusInitModel
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.BaseActivity

class ZPayDiningStatusActivity : BaseActivity(), BackPressHandler, ZPayDiningStatusFragment.ActionListener,
    ComponentProvider {
    companion object {}

    /**
     * Returns true only when the fragment added under the tag used in onCreate is present, so the
     * two tag strings must match.
     */
    override fun handleBackPress(): Boolean {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentByTag("ZPayDineoutStatusFragment")
        return if (fragment is ZPayDiningStatusFragment && fragment.isAdded) {
            // Back press is delegated to the fragment's toolbar icon
            fragment.toolbarIcon?.callOnClick()
            true
        } else {
            false
        }
    }

    override fun <T: Any?> get(clazz: Class<T>): T? {
        // Returns this activity when clazz is ActionListener or one of its supertypes, and null
        // for any other class.
        return if (clazz.isAssignableFrom(ZPayDiningStatusFragment.ActionListener::class.java)) {
            this as? T
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)
        val initModel =
            intent.extras?.getSerializable("init_model") as? ZPayDiningStatusInitModel
        if (initModel != null) {
            // After recreation the fragment manager restores the fragment, so adding it again
            // would stack a second copy.
            if (savedInstanceState != null) return
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = ZPayDiningStatusFragment()
            val arguments = Bundle()
            arguments.putSerializable("init_model", initModel)
            fragment.arguments = arguments
            transaction.add(R.id.fragment_holder_container, fragment, "ZPayDineoutStatusFragment")
            transaction.commit()
        } else {
            finish()
        }
    }

    override fun onActionComplete() {
        // With both flags, a HomeActivity already in the task is brought to the front and the
        // activities above it are cleared.
        val intent = Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }
}
