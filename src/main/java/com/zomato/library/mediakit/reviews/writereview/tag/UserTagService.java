/*
 * Retrofit endpoint that searches users by name, sending the text as the q query parameter to
 * usersearch.json.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.library.mediakit.model.UsersTagContainer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserTagService {

    @GET( "usersearch.json" )
    Call< UsersTagContainer > searchUsers(
            @Query( "q" ) String name);
}
