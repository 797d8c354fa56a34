/*
 * Hosts a GiftingFragment full screen under a transparent status bar and passes outside input into
 * it. The intent extras become the fragment's arguments. Activity results are forwarded to every
 * added fragment. Message values given to onExtrasUpdated are pushed into the fragment's view
 * model.
 */
package com.library.zomato.ordering.gifting

import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GiftFSEActivity : ToolbarActivity(), BottomSheetInteractionListener {
    companion object {}

    enum class Source {
        O2_CRYSTAL,
        O2_CART,
        DEEPLINK
    }
    private var extras: Bundle? = null
    /**
     * Acts only when the map holds a String under message_text or message_id. Those values go to
     * updateAddress as addressText and addressId. Nothing happens if the fragment in R.id.fragment
     * is not a GiftingFragment.
     */
    override fun onExtrasUpdated(map: LinkedHashMap<*, *>?) {
        val addressText = (map?.get("message_text") as? String)
        val addressId = (map?.get("message_id") as? String)
        if ((addressText != null) || (addressId != null)) {
            val viewModel =
                (supportFragmentManager.findFragmentById(R.id.fragment) as? GiftingFragment)?.viewModel
            viewModel?.updateAddress(addressId, addressText)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwards the same result to each fragment that is currently added to this manager.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gifting_for_someone)

        StatusBarUtils.setTransparentStatusBar(this)
        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)

        extras = intent?.extras
        // After the activity is recreated, the restored fragment keeps this tag, so this check
        // stops a second GiftingFragment from being added on top of it.
        if (supportFragmentManager.findFragmentByTag("GiftingFragment") == null) {
            val fragment = GiftingFragment().apply {
                arguments = extras
            }

            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            fragmentTransaction.add(R.id.fragment, fragment, "GiftingFragment")

            fragmentTransaction.commit()
        }
    }

    /**
     * Bottom sheet action clicks and sheet state changes are ignored here.
     */
    override fun onActionClick(data: ActionItemData) = Unit

    override fun onSheetStateChanged(isDragging: Boolean, data: GenericBottomSheetData?) = Unit

}
