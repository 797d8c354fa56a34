/*
 * Shows the UPI management home screen inside the base toolbar shell by adding a
 * ManageParentFragment set up for the HOME page type.
 */
package payments.zomato.upibind.flows

import android.os.Bundle
import androidx.fragment.app.commit
import com.application.zomato.R
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageBaseInitModel
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManagePageType
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment

class UpiDashboardActivity : UpiBaseActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upi_dashboard)
        // The rooted flag defaults to true when the extras or the key are missing, and EXTRA_DATA
        // becomes null if it is not a String.
        val fragment = ManageParentFragment.createInstance(
            ManageBaseInitModel(
                null,
                null,
                null,
                true,
                true,
                ManagePageType.HOME,
                intent.extras?.getBoolean("ROOTED_BUNDLE_KEY", true) ?: true,
                intent.extras?.getSerializable("EXTRA_DATA") as? String
            )
        )
        // On recreation the fragment manager restores the fragment it already had, so a new one is
        // added only on the first creation.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.fragment_container, fragment, "ManageParentFragment")
        }
    }
}
