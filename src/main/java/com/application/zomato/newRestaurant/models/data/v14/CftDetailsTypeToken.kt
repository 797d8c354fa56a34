/*
 * Gson type for TYPE_CFT_DETAILS items, parsed directly into CFTDetailsData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class CftDetailsTypeToken : TypeToken<CFTDetailsData>()
