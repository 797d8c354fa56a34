/*
 * Lets network video data serve as a restaurant section item, adding no members.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.video.NetworkVideoData

class RestaurantVideoData : NetworkVideoData(), RestaurantSectionItem
