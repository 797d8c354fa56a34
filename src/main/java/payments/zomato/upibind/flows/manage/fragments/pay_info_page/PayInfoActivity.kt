/*
 * Hosts PayInfoPageFragment in a single container and hands it a PayInfoPageInitModel built from
 * an optional VPA and OpenPayActionItem. createIntent stores the model in the intent under
 * "init_model". onCreate reads it back and passes it to the fragment in its arguments under the
 * same key. If the extra is missing or is not a PayInfoPageInitModel, the activity finishes right
 * away.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.flows.manage.data.OpenPayActionItem
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageInitModel

class PayInfoActivity : UpiBaseActivity() {

    companion object {
        fun createIntent(context: Context, ctaItem: OpenPayActionItem? = null, vpa: String? = null)
            = Intent(context, PayInfoActivity::class.java).apply {
            // onCreate reads this back with getSerializable, so the model has to travel as a
            // Serializable extra. Both of its fields may be null.
            putExtra("init_model", PayInfoPageInitModel(vpa, ctaItem))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_fragment_container)

        (intent.extras?.getSerializable("init_model") as? PayInfoPageInitModel)?.let {
            // After a configuration change the fragment manager restores the fragment under this
            // tag. Looking it up first reuses it instead of stacking a second copy on top.
            val fragment = supportFragmentManager.findFragmentByTag("PayInfoPageFragment")
                ?: PayInfoPageFragment().apply {
                    arguments = Bundle().apply { putSerializable("init_model", it) }
                }
            // Only a newly built fragment is unattached. A restored one is already added and skips
            // the transaction.
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, "PayInfoPageFragment")
                    .commit()
            }
        } ?: finish()
    }
}
