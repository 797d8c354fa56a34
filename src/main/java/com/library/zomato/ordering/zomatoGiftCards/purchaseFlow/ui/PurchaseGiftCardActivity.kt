/*
 * Hosts the gift card purchase flow and decides once, in onCreate, which fragment goes into its
 * container. An order id extra selects the order summary. Without one, the InitModel serialized
 * under KEY_CONFIG picks customisation or history by its page type, and anything else closes the
 * activity. Each fragment is looked up by tag first, so one restored after recreation is reused.
 * New fragments are added on the back stack, and back finishes the activity once only that first
 * entry remains.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import java.io.Serializable

class PurchaseGiftCardActivity :
    ToolbarActivity(),
    GiftCardCustomisationFragment.TipSelectionListener {
    companion object {
        /**
         * Builds a deeplink intent that carries only KEY_CONFIG and sets no order id, so onCreate
         * routes it by pageType alone.
         */
        fun createIntent(
            context: Context,
            queryParams: HashMap<String, String>?,
            pageType: GiftCardPageType,
        ): Intent {
            val model =
                InitModel(
                    entryPoint = EntryPoint.TYPE_DEEPLINK,
                    pageType = pageType,
                    deeplinkQueryParams = queryParams,
                )
            return Intent(context, PurchaseGiftCardActivity::class.java).apply {
                putExtra("KEY_CONFIG", model)
            }
        }

        enum class EntryPoint {
            TYPE_DEEPLINK,
            TYPE_SIDE_MENU,
        }
    }

    /**
     * Serializable so it can travel as an intent extra and be put into fragment arguments. The
     * HashMap field is Serializable as well.
     */
    class InitModel(
        val entryPoint: EntryPoint = EntryPoint.TYPE_SIDE_MENU,
        val pageType: GiftCardPageType? = null,
        val url: String? = null,
        val postBody: String? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null,
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            com.application.zomato.R.layout.activitiy_send_gift_card,
        )
        window?.let {
            it.statusBarColor =
                ResourceHelper.getColor(
                    com.application.zomato.R.color.sushi_indigo_050,
                )
        }
        val orderId = intent.getStringExtra(GiftCardOrderSummaryFragment.KEY_ORDER_ID)
        // The safe cast yields null when the extra is absent or of another type. The activity then
        // finishes unless an order id was given.
        val config = intent.extras?.get("KEY_CONFIG") as? InitModel
        var fragment: Fragment? = null
        // The order id is checked first, so it takes priority over any pageType in the config.
        if (!orderId.isNullOrEmpty()) {
            // order summary page
            fragment =
                supportFragmentManager.findFragmentByTag(
                    GiftCardOrderSummaryFragment.GIFT_CARD_ORDER_SUMMARY_FRAGMENT_TAG,
                ) as? GiftCardOrderSummaryFragment
            if (fragment == null) {
                fragment = GiftCardOrderSummaryFragment.newInstance(orderId)
                onTipSelected(
                    fragment = fragment,
                    tag = GiftCardOrderSummaryFragment.GIFT_CARD_ORDER_SUMMARY_FRAGMENT_TAG,
                )
            }
        } else if (config?.pageType == GiftCardPageType.CUSTOMISATION) {
            fragment =
                supportFragmentManager.findFragmentByTag(
                    "GiftCardCustomisationFragment",
                ) as? GiftCardCustomisationFragment
            if (fragment == null) {
                // config cannot be null here because its pageType just matched. The let therefore
                // always yields a fragment whose arguments hold the whole InitModel under
                // init_model.
                fragment =
                    config?.let {
                        GiftCardCustomisationFragment()
                            .apply {
                                arguments =
                                    Bundle().apply {
                                        putSerializable(
                                            "init_model",
                                            it,
                                        )
                                    }
                            }
                    }
                onTipSelected(
                    fragment = fragment,
                    tag = "GiftCardCustomisationFragment",
                )
            }
        } else if (config?.pageType == GiftCardPageType.HISTORY) {
            fragment =
                supportFragmentManager.findFragmentByTag(
                    "GiftCardOrderHistoryFragment",
                ) as? GiftCardOrderHistoryFragment
            if (fragment == null) {
                fragment = GiftCardOrderHistoryFragment()
                // Unlike the other two branches, this adds the fragment directly, without slide
                // animations and without hiding the keyboard.
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "GiftCardOrderHistoryFragment").addToBackStack(null).commit()
            }
        } else {
            finish()
        }
    }

    /**
     * Serves as the shared way to add a fragment. It does nothing if the activity is finishing or
     * destroyed. Otherwise it hides the keyboard and adds the fragment under the given tag, with
     * slide animations, on the back stack.
     */
    override fun onTipSelected(
        fragment: Fragment?,
        tag: String?,
    ) {
        val activity =
            if (!isFinishing and !isDestroyed) {
                this@PurchaseGiftCardActivity
            } else {
                null
            }
        activity?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(
                it,
            )
            // A null fragment adds nothing, but the keyboard has already been hidden by this
            // point.
            fragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                    ).apply {
                        add(R.id.fragment_container, fragment, tag)
                        addToBackStack(null)
                        commit()
                    }
            }
        }
    }

    override fun onBackPressed() {
        // The first page is always added with addToBackStack, so a count of 1 means only that page
        // remains. Finishing here avoids popping it and leaving an empty container. With 2
        // entries, back pops only the top one.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
