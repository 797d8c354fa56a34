/*
 * Hosts a single promo fragment in a plain container layout and hands it the
 * PromoActivityIntentModel. onCreate first reads that model from the intent's "init_model" extra,
 * and only then adds the lazily built fragment, which carries the model in its arguments under the
 * same key. Results from started activities are passed on to every added fragment, and any string
 * result closes the screen through back handling.
 */
package com.library.zomato.ordering.offerwall.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.BaseActivity

class PromoActivityV2 : BaseActivity(), StringResultListener {

    companion object {}

    /**
     * Lazy, so the fragment is built on first access in onCreate, after intentModel has been read
     * from the intent. Touching it earlier would pack a null model into its arguments.
     */
    private val fragment by lazy {
        PromoFragmentV2().apply{
            arguments = Bundle()
            arguments?.putSerializable("init_model", intentModel)
        }
    }

    @JvmField
    var intentModel: PromoActivityIntentModel? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to every fragment that is still added, so the hosted promo fragment
        // receives results for the requests it started.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the keyboard hidden on entry and resizes the window when it does appear.
        val mode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        try {
            // A failure here is only reported, so screen setup continues.
            window.setSoftInputMode(mode)
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }

        // Lets content lay out behind the system bars while keeping insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val intent = intent
        val extras = intent?.extras
        // The safe cast leaves the model null when the extra is missing or has a different type.
        intentModel = extras?.getSerializable("init_model") as? PromoActivityIntentModel

        setContentView(R.layout.activity_fragment_container)
        // Only on first creation. After recreation the fragment manager restores the earlier
        // fragment, and adding one here would stack a duplicate.
        if (savedInstanceState == null) {
            var fragmentTransaction = supportFragmentManager?.beginTransaction()
            fragmentTransaction?.add(R.id.fragment_container, fragment, "PromoFragmentV2")
            fragmentTransaction?.commit()
        }
    }

    override fun onResult(input: String) {
        // The string itself is ignored; any result simply closes the screen.
        onBackPressed()
    }
}
