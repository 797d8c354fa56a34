/*
 * Carries a nullable item position and item type as a serializable item marker.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.ui.lib.data.interfaces.ItemMarker
import java.io.Serializable

class ImageTextSnippetType4ExtraData (
    var itemPosition: Int?,
    var itemType: Int?
) : ItemMarker, Serializable
