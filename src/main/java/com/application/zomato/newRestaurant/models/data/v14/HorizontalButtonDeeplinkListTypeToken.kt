/*
 * Gson type for TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST items, parsed into DeepLinkButtonListData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class HorizontalButtonDeeplinkListTypeToken :
    TypeToken<DeepLinkButtonListData>()
