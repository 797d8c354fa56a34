/*
 * Gson type for TYPE_TITLE_SUBTITLE_BG_IMAGE items, parsed directly into ResStatusDetailsData with
 * no wrapper.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.ResStatusDetailsData
import com.google.gson.reflect.TypeToken

class TitleSubtitleBgImageTypeToken :
    TypeToken<ResStatusDetailsData>()
