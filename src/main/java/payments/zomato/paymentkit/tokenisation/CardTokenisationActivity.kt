/*
 * Hosts the card tokenisation fragment full screen in a placeholder layout, with the status bar
 * made transparent and content drawn behind it. The activity's intent extras become the fragment's
 * arguments, and the fragment is looked up by tag so recreation reuses it rather than adding a
 * second one.
 */
package payments.zomato.paymentkit.tokenisation

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.application.zomato.R
import payments.zomato.paymentkit.base.BaseActivity

class CardTokenisationActivity : BaseActivity() {

    companion object {

        const val AC_FRAGMENT_TAG = "CardTokenisationFragment"

    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_placeholder)

        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // From API 23 the light status bar flag is added so the bar's icons stay readable;
            // both branches lay content out full screen.
            decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = Color.TRANSPARENT
        }

        var fragment = supportFragmentManager.findFragmentByTag(AC_FRAGMENT_TAG)
        // A new fragment is added only when none with the tag exists or it is of another type, so
        // after a configuration change the restored fragment is kept.
        if (fragment == null || !(fragment is CardTokenisationFragment)) {
            fragment = CardTokenisationFragment()

            fragment.arguments = intent.extras

            supportFragmentManager.beginTransaction().apply {
                add(R.id.root, fragment, AC_FRAGMENT_TAG)
                commit()
            }
        }
    }

}
