/*
 * Hosts the order-for-someone flow as a bottom sheet on a transparent screen. onCreate hands the
 * launch extras unchanged to OrderForSomeOneFragment as its arguments and shows it. When the sheet
 * is hidden, the fragment's callback reaches this activity through DismissCallback and the
 * activity finishes. createIntent builds the launch intent and fixes the extra keys that are
 * passed on.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.ActivityUtils

class OrderForSomeOneActivity : BaseActivity(), OrderForSomeOneFragment.DismissCallback {

    private lateinit var fragmentContainer: CoordinatorLayout
    private var extras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_for_someone)
        fragmentContainer = findViewById(R.id.fragment_container)
        // The same bundle becomes the fragment's arguments; it is null when the intent carries no
        // extras.
        extras = intent?.extras

        // The fragment is shown only when ActivityUtils does not report this activity as invalid.
        if (!ActivityUtils.isActivityInvalid(this)) {
            val orderSomeOneFragment = OrderForSomeOneFragment().apply {
                arguments = extras
            }
            orderSomeOneFragment.show(supportFragmentManager, "OrderForSomeOneFragment")
        }

        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        // Taps on the container around the sheet go to a ClickDispatcher built with this activity
        // and 18.
        fragmentContainer.setOnClickListener(ClickDispatcher(this, 18))
    }

    /**
     * There is one constant, BOTTOMSHEET, and style holds the string bottomSheet.
     */
    enum class PresentationStyle {
        BOTTOMSHEET;
        val style: String = "bottomSheet"
    }

    enum class Source {
        O2_CRYSTAL, O2_CART, DEEPLINK, O2_GIFT
    }

    /**
     * Reached from BottomSheetHiddenCallback once the sheet reaches STATE_HIDDEN.
     */
    override fun onFragmentDismissed() {
        if(ActivityUtils.isActivityInvalid(this).not()){
            finish()
        }
    }

    companion object IntentFactory {
        /**
         * The keys are source, tab_id, res_id, presentation_style and contact_id. data is stored
         * as a Serializable under url_for_fetching_contacts.
         */
        fun createIntent(
            activity: Activity,
            tabId: String?,
            resId: Int,
            source: String,
            presentationStyle: String?,
            contactId: String?,
            data : ActionItemData?,
        ): Intent {
            val extras = Bundle()
            extras.putString("source", source)
            extras.putString("tab_id", tabId)
            extras.putInt("res_id", resId)
            extras.putString("presentation_style", presentationStyle)
            extras.putString("contact_id", contactId)
            extras.putSerializable("url_for_fetching_contacts",data)
            val intent = Intent(activity, OrderForSomeOneActivity::class.java)
            intent.putExtras(extras)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this activity and removes
            // the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
