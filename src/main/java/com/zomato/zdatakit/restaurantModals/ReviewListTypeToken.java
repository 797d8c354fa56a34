/*
 * Captures the generic type ArrayList<ServerReviewTagResponse> so Gson can deserialize a JSON
 * array into that list type.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ReviewListTypeToken extends TypeToken<ArrayList<ServerReviewTagResponse>> {

    public ReviewListTypeToken()
    {

    }

}
