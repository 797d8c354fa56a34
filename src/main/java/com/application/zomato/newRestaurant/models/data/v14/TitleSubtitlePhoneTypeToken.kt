/*
 * Gson type for TYPE_TITLE_SUBTITLE_PHONE items, parsed into FunctionBookingData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class TitleSubtitlePhoneTypeToken : TypeToken<FunctionBookingData>()
