/*
 * Stores a nullable item position as a serializable item marker.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.ui.lib.data.interfaces.ItemMarker
import java.io.Serializable

class ImageTextSnippetType8ExtraData (
    var itemPosition: Int?) : ItemMarker, Serializable
