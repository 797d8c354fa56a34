/*
 * Converts an image-text snippet into an order promo and shows its details as a
 * PromoDetailsFragment in the activity's support fragment manager.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.utils.toOrderPromo
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

internal class PromoSheetLambda(private val data: ImageTextSnippetDataType11?) : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {
        data?.let { type ->
            val promo: OrderPromo? = type.toOrderPromo()
            // Null data, or a snippet that toOrderPromo cannot turn into a promo, shows nothing.
            if (promo != null) {
                val initModel = PromoDetailsFragment.InitModel(promo)
                val fragment: PromoDetailsFragment = PromoDetailsFragment.newInstance(initModel)
                // The tag lets the shown fragment be found again by name.
                fragment.show(it.supportFragmentManager, "PromoDetailsFragment")
            }
        }
    }
}
