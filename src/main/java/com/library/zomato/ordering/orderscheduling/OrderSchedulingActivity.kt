/*
 * Hosts a scheduling selector shown as a dialog fragment and configured from a serializable init
 * model in the launching intent. It also forwards activity results to its added fragments. When
 * the intent has no usable model under KEY_CONFIG, the activity finishes.
 */
package com.library.zomato.ordering.orderscheduling

import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.utils.getActivity

class OrderSchedulingActivity : ToolbarActivity() {

    companion object {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every added fragment receives every result, so each fragment has to ignore request codes
        // that are not its own.
        for (f in supportFragmentManager.fragments) {
            if (f.isAdded) {
                f.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_for_someone)
        StatusBarUtils.setTransparentStatusBar(this)
        // A missing extra, or one of another type, becomes null through the safe cast and leads to
        // the finish branch.
        val initModel = intent.extras?.getSerializable("KEY_CONFIG") as? OrderScheduleSelectorFragment.InitModel

        if (initModel != null) {
            if (!this.isFinishing and !this.isDestroyed) {
                OrderScheduleSelectorFragment.newInstance(initModel)
                    .show(
                        supportFragmentManager,
                        "OrderSchedulingSelectorFragment"
                    )

            }
        } else {
            this.getActivity()?.finish()
        }
    }

}
