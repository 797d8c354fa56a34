/*
 * Type token that keeps the TagPill element type when parsing TAGS_PILLS lists.
 */
package com.application.zomato.review.display.model

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.display.model.TagPill

class TagPillListType : TypeToken<List<TagPill>>()
