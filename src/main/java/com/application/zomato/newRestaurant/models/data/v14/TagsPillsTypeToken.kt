/*
 * Gson type for TYPE_TAGS_PILLS items, parsed into ResturantSectionTagPillsData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class TagsPillsTypeToken :
    TypeToken<ResturantSectionTagPillsData>()
