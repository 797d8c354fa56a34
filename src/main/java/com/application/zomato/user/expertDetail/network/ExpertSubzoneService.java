/*
 * Retrofit interface for the subzone expert endpoint; both calls hit the same path with the same
 * query keys and differ only in the type the response body is parsed into.
 */
package com.application.zomato.user.expertDetail.network;

import com.application.zomato.app.GsonParser;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ExpertSubzoneService {
    /**
     * Parsed as the full subzone container; ExpertDetailRepository adds type=all to the params map
     * for this call.
     */
    @GET("subzoneexpert.json")
    Call<ExpertSubzone.Container> fetchExpertSubzone(@Query("subzone_id") int subzoneId,
                                                     @Query("user_id") int userId,
                                                     @Query("hash") String expertHash,
                                                     @QueryMap Map<String, String> params);

    /**
     * Parsed as a plain review container; the repository adds type=reviews and a start offset when
     * paging.
     */
    @GET("subzoneexpert.json")
    Call<GsonParser.ReviewContainer> fetchSubzoneReviews(@Query("subzone_id") int subzoneId,
                                                         @Query("user_id") int userId,
                                                         @Query("hash") String expertHash,
                                                         @QueryMap Map<String, String> params);
}
