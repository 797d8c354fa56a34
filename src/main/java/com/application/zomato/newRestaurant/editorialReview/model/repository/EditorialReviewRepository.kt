/*
 * Holds the state of the editorial review screen and loads it from the network. Bundle arguments
 * seed the restaurant id, an optional review passed in ahead of time and the entry-page flag.
 * fetchEditorialReview then sizes the images from the screen and resources and enqueues the GET,
 * and EditorialReviewCallback writes the reply back into these fields and signals the listener.
 */
package com.application.zomato.newRestaurant.editorialReview.model.repository

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.network.EditorialReviewApi
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class EditorialReviewRepository(args: Bundle?) : DataRepository<EditorialReviewRepository.EditorialReviewView>(args) {

    var editorialReview: EditorialReview? = null
    var resId = 0
    /** Content id reported by the sneak-peek share event: the restaurant id, as on the other page-2 sneak-peek events. */
    val trackingData: Int
        get() = resId
    var restaurant: RestaurantCompact? = null
    var fromRestaurantPage = false
    var isReviewPending = true

    init {
        // A missing bundle or key leaves resId at 0, which is still sent as the path id.
        resId = if (args != null && args.containsKey("res_id")) args.getInt("res_id") else 0
        // A stored value that is not an EditorialReview becomes null through the safe cast.
        editorialReview = if (args != null && args.containsKey("editorial_review")) {
            args.getSerializable("editorial_review")
                .let { it as? EditorialReview }
        } else null
        fromRestaurantPage = if (args != null && args.containsKey("FROM_RESTAURANT_PAGE")) {
            args.getBoolean("FROM_RESTAURANT_PAGE")
        } else false
    }

    fun fetchEditorialReview() {
        // A review taken from the bundle that no network reply has replaced yet makes the listener
        // get onDismiss before onRefresh.
        if(editorialReview != null && isReviewPending) {
            listener?.onDismiss()
        }
        listener?.onRefresh()
        val width = ViewUtils.getScreenWidth() - (2 * ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding))
        val height = ResourceHelper.getDimensionPixelSize(R.dimen.showcase_image_height)
        // Two half-width images share the full width with one gap between them; for example, a
        // width of 1000 and a gap of 16 give 492 each.
        val singleWidth = (width - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_8)) / 2
        val productImageHeight = ViewUtils.dpToPx(ResourceHelper.getDimension(R.dimen.new_padding_size_18))
        val headers = NetworkUtils.getLocaleParams()
        RetrofitHelper.createRetrofitService(EditorialReviewApi::class.java, "Zomato").getEditorialReview(resId, width, height, singleWidth, height, productImageHeight, headers).enqueue(EditorialReviewCallback(this))
    }

    interface EditorialReviewView: DataRepository.ActionListener {
        fun showReviewContent()
        fun showMerchantAction(action: Int)
    }

    companion object {

    }
}
