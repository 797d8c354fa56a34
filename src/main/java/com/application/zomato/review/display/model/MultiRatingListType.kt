/*
 * Type token that keeps the List<RestaurantMultiRatingData> element type, which a plain Class
 * cannot carry for Gson.
 */
package com.application.zomato.review.display.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantMultiRatingData

class MultiRatingListType : TypeToken<List<RestaurantMultiRatingData>>()
