/*
 * Four checks run in a fixed order: the host activity must be alive, no fragment may already carry
 * the NoCvvFragment tag, and the container must exist. The container is made visible before the
 * payment kit is checked.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.android.utils.FragmentUtils
import kotlin.jvm.internal.Lambda
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/*
    Opens the no CVV flow in its container, unless it is already shown or the host activity is gone.
 */
internal class NoCvvHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<NoCvvDetailsData, Unit> {
    override fun invoke(data: NoCvvDetailsData) {
        val context = fragment.supportFragmentManager
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?: return
        // The tag lookup stops a second copy from being added while one is already attached.
        if (context.supportFragmentManager.findFragmentByTag("NoCvvFragment") != null) {
            return
        }
        val frameLayout = context.findViewById<FrameLayout>(R.id.no_cvv_flow_container) ?: return
        frameLayout.visibility = View.VISIBLE
        if (fragment.paymentKit == null) {
            return
        }
        // The new fragment is added into the container's id, under the same tag that the earlier
        // lookup checks.
        val fragment = NoCvvFragment.Companion.newInstance(data)
        FragmentUtils.addFragment(
            fragment,
            frameLayout.id,
            context.supportFragmentManager,
            "NoCvvFragment"
        )
    }
}
