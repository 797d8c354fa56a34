/*
 * Type token for List<BaseReviewSectionItemData>, used to parse RH_SCORES section data.
 */
package com.application.zomato.review.display.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.BaseReviewSectionItemData

class ReviewSectionItemListType : TypeToken<List<BaseReviewSectionItemData>>()
