/*
 * Hosts the booking fragment, reading the init model from the intent extras and passing it to the
 * fragment as a serializable argument.
 */
package com.application.zomato.trBookingFlowV2.view

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.trBookingFlowV2.TrBookingInitModel
import com.zomato.ui.android.baseClasses.BaseActivity

class TrBookingActivity: BaseActivity(), TrBookingFragment.Listener {

    private var initModel: TrBookingInitModel? = null

    /**
     * A refresh request from the fragment is handled by going back, which closes this screen.
     */
    override fun onRefreshRequested() {
        onBackPressed()
    }

    /**
     * Lazy, so the arguments capture initModel on first use, which comes after onCreate has
     * assigned it.
     */
    private val fragment by lazy {
        TrBookingFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TR_BOOKING_INIT_MODEL, initModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.extras?.getSerializable(TR_BOOKING_INIT_MODEL) as? TrBookingInitModel

        setContentView(R.layout.activity_tr_booking)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, TR_BOOKING_FRAG_TAG)
                .commit()
        }
    }

    companion object {
        private const val TR_BOOKING_INIT_MODEL = "init_model"
        private const val TR_BOOKING_FRAG_TAG = "TrBookingFragment"
    }
}
