/*
 * Gson type for TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST items, parsed into
 * TitleSubtitleImageAlertData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

public class TitleSubtitleImageAlertListTypeToken : TypeToken<TitleSubtitleImageAlertData>()
