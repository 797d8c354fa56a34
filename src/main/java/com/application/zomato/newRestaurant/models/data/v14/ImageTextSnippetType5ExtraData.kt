/*
 * Holds a nullable item position as an item marker that Java serialization can carry.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.ui.lib.data.interfaces.ItemMarker
import java.io.Serializable

class ImageTextSnippetType5ExtraData (
    var itemPosition: Int?
) : ItemMarker, Serializable
