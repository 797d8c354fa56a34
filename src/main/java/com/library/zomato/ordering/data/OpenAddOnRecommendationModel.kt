/*
 * Serializable holder of the settings for opening add-on recommendations: the items to show, cart
 * items grouped under string keys, bottom buttons and flags. Filtering is on and the page type is
 * type_paid_add_on unless changed.
 */
package com.library.zomato.ordering.data

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class OpenAddOnRecommendationModel : Serializable {
    var headerTitle: String? = null
    var items: ArrayList<RecommendationData>? = null
    var cartItems: HashMap<String, ArrayList<OrderItem>>? = null
    var bottomButtonDataList: List<BottomButtonData>? = null
    var shouldAddToCartDirectly: Boolean = false
    var shouldFilterRecommendations: Boolean = true
    var resId: String? = null
    var parentItemId: String? = null
    var shouldDisableCustomisation: Boolean = false
    var pageRecommendationType: String = "type_paid_add_on"
    var minimumRequiredItemCount: Int? = null
}
