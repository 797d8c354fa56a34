/*
 * Shares a restaurant as plain text. The formatted share_restaurant_menu message with the
 * restaurant name is followed by a link built from the restaurant id, and the text is sent through
 * the system chooser, started for a result.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import com.application.zomato.R
import com.library.zomato.ordering.data.Restaurant
import com.zomato.commons.helpers.ResourceHelper
internal class ShareRestaurantAction(private val fragment: MenuFragment) : (Restaurant) -> Unit {
    override fun invoke(it: Restaurant) {
        var intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The leading space separates the link from the formatted message it is appended to.
        val id = " http://share.example/r/${it.id}"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            ResourceHelper.getFormattedString(R.string.share_restaurant_menu, it.name) + id
        )

        // Wrapping the intent in a chooser titled with toast_share_longpress makes the system ask
        // for a target app each time instead of using a default.
        val intentChooser: Intent =
            Intent.createChooser(intent, ResourceHelper.getString(R.string.toast_share_longpress))

        // 10 is the request code of the share chooser
        fragment.startActivityForResult(intentChooser, 10)
    }
}
