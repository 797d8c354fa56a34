/*
 * Hosts the form fragment: it reads an ApiCallActionData from the "EXTRA_DATA" extra and hands it
 * to the fragment as "INIT_MODEL". If the extra is missing or has another type, the activity
 * closes itself without showing anything.
 */
package payments.zomato.upibind.flows.manage.fragments.form

import android.os.Bundle
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import payments.zomato.upibind.flows.UpiBaseActivity

class UpiGenericFormActivity : UpiBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_fragment_container)
        val model = intent?.getSerializableExtra("EXTRA_DATA") as? ApiCallActionData
        if (model != null) {
            val fragment = UpiGenericFormFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("INIT_MODEL", model)
                }
            }
            // Only a first start adds the fragment; after recreation the fragment manager restores
            // the one already added, and adding again would stack a second copy.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment, "GenericFormFragment")
                commit()
            }
        } else {
            finish()
        }
    }

    companion object {}

}
