/*
 * Hosts one CrystalFragmentV2 in the activity's fragment container and passes it the launching
 * intent's extras, or an empty Bundle, as its arguments. initViews hides the keyboard, adds the
 * fragment, then requests a stable fullscreen layout. TrackOrderModel is a serializable page model
 * whose clazz points back to this activity, and fromMap builds one from a map of extras.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.databinding.QdActivityCrystalV2Binding
import com.zomato.commons.helpers.KeyboardPaddingHelper
import java.io.Serializable

class CrystalActivityV2 : ViewBindingActivity<QdActivityCrystalV2Binding>() {

    override fun createBinding(): (LayoutInflater) -> QdActivityCrystalV2Binding = QdActivityCrystalV2Binding::inflate

    override fun initViews() {
        KeyboardPaddingHelper.hideKeyboardForActivity(this)

        // The empty-Bundle fallback means the fragment never gets null arguments.
        val args: Bundle = if (intent.extras != null) {
            intent.extras!!
        } else {
            Bundle()
        }

        val fragment = CrystalFragmentV2()
        fragment.arguments = args

        supportFragmentManager
            .beginTransaction()
            .apply {
                add(binding.fragmentContainer.id, fragment, "CrystalFragment")
            }
            .commit()

        // Lets content draw behind the status bar while keeping layout insets stable.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    data class TrackOrderModel(
        val cartId: String?,
        val orderId: String?,
        val source: String?,
        val isFromCheckout: Boolean?
    ) : Serializable, QDPageModel {
        override val clazz: Class<*> get() = CrystalActivityV2::class.java
    }

    /**
     * is_from_checkout must be a String: "true" gives true, but a Boolean true stored in the map
     * fails the cast and yields false.
     */
    companion object {
        // Values that are missing or not strings become null; a missing checkout flag means false.
        fun fromMap(extras: LinkedHashMap<*, *>) = TrackOrderModel(
            extras["cart_id"] as? String,
            extras["order_id"] as? String,
            extras["source"] as? String,
            (extras["is_from_checkout"] as? String)?.toBoolean() ?: false
        )
    }
}
