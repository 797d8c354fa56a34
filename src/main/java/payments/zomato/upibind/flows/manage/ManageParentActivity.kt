/*
 * Hosts the UPI account management screen: createIntent packs an optional action item and deeplink
 * into an Intent, onCreate reads them back into a ManageBaseInitModel and attaches a
 * ManageParentFragment, and onActivityResult forwards results to that fragment. The tag
 * "ManageParentFragment" links all three steps and must match wherever it is used.
 */
package payments.zomato.upibind.flows.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageBaseInitModel
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment

class ManageParentActivity : UpiBaseActivity() {

    companion object {
        fun createIntent(
            context: Context,
            actionItemData: ActionItemData? = null,
            deeplink: String? = null
        ): Intent {
            val intent = Intent(context, ManageParentActivity::class.java).apply {
                // The popup extra is always written as null here, so the AlertData read in
                // onCreate is non-null only when another sender fills that key.
                putExtra("popup", null as Serializable?)
                putExtra("action_data", actionItemData)
                putExtra("deeplink", deeplink)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_fragment_container)

        // Each extra is read with a safe cast, so a missing key or a value of another type gives
        // null instead of throwing.
        val popUpData =
            intent.extras?.getSerializable("popup") as? AlertData

        val deeplink =
            intent.extras?.getSerializable("deeplink") as? String

        val actionData =
            intent.extras?.getSerializable("action_data") as? ActionItemData


        // When the tagged fragment already exists, this model is built but never passed on.
        val initModel = ManageBaseInitModel(popUpData, deeplink, actionData, false, false)

        // A fragment the manager already holds under this tag is reused; a new one is built and
        // added only when none is found.
        var fragment = supportFragmentManager.findFragmentByTag("ManageParentFragment")
        if (fragment == null) {
            fragment = ManageParentFragment.createInstance(initModel)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment!!, "ManageParentFragment")
            }.commit()
        }

    }

    /**
     * Results reach only a fragment found under the tag that is a ManageParentFragment; otherwise
     * they stop after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("ManageParentFragment") as? ManageParentFragment)?.apply {
            handleActivityResult(requestCode, resultCode, data)
        }
    }

}
