/*
 * Hosts the new-user location screen. Callers build the launch intent through createIntent, which
 * stores the init config as an extra. onCreate reads that config back and closes the screen if it
 * is missing. Otherwise it attaches a NewUserLocationFragment that carries the same config as its
 * argument.
 */
package com.library.zomato.ordering.location.newuser.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.application.zomato.R
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.ui.fragments.NewUserLocationFragment
import com.library.zomato.ordering.location.newuser.utils.setupZToolbar
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity

class NewUserLocationActivity : KeyboardAwareActivity() {
    /**
     * Set only in onCreate once the extra has been read; if onCreate finishes early, it stays
     * uninitialized and any read throws.
     */
    lateinit var initConfig: NewUserLocationInitConfig

    companion object {
        fun createIntent(context: Context, initConfig: NewUserLocationInitConfig) =
            Intent(context, NewUserLocationActivity::class.java).apply {
                putExtra("extra_init_model", initConfig)
                // With CLEAR_TOP and SINGLE_TOP, an existing instance is brought forward and the
                // activities above it are cleared, instead of a new copy being stacked.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    /** The name Java callers use for the companion's [createIntent]. */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context, initConfig: NewUserLocationInitConfig): Intent =
            NewUserLocationActivity.createIntent(context, initConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_user_location)

        val initConfigExtra: NewUserLocationInitConfig? =
            intent.getSerializableExtra("extra_init_model") as? NewUserLocationInitConfig
        // A missing extra, or one of another type, ends the screen.
        if (initConfigExtra == null) {
            finish()
            return
        } else {
            initConfig = initConfigExtra
        }
        setupZToolbar("") { finish() }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState != null) return
        val fragment = NewUserLocationFragment()
        fragment.arguments = Bundle().apply { putSerializable("arg_init_config", initConfig) }
        supportFragmentManager.beginTransaction()
            .add(R.id.root, fragment, "NewUserLocationFragment")
            .commit()
    }
}
