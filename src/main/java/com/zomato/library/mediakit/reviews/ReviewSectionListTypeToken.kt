/*
 * Keeps the full List<ReviewSectionItem> type, which erasure would drop, for Gson.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem

class ReviewSectionListTypeToken : TypeToken<List<ReviewSectionItem>>()
