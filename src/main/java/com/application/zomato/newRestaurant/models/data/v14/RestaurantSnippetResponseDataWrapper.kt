/*
 * Snippet response that also counts as a restaurant section item.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.JsonAdapter
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Gson deserializes this type through SnippetJsonDeserializerRes rather than by reflection.
 */
@JsonAdapter(SnippetJsonDeserializerRes::class)
open class RestaurantSnippetResponseDataWrapper : SnippetResponseData(), RestaurantSectionItem
