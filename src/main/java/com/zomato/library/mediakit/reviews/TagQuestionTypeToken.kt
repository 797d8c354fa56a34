/*
 * Gives Gson the TagQuestionItemData type used for TAG_QUESTION section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData

class TagQuestionTypeToken : TypeToken<TagQuestionItemData>()
