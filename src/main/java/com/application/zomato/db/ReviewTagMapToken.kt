/*
 * Carries the generic type of a string-keyed map of review-tag item lists for Gson.
 */
package com.application.zomato.db

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import java.util.ArrayList
import java.util.HashMap

class ReviewTagMapToken : TypeToken<HashMap<String, ArrayList<ReviewTagItemData>>>() {

}
