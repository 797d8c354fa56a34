/*
 * Declares the Retrofit endpoints for saving, editing and deleting bookmarks and collections. Each
 * method returns a Call that the caller must enqueue or execute. Five methods build form fields
 * from their String arguments, and the two FormBody methods send a body the caller assembles.
 * Paths resolve against the base URL of the Retrofit instance that creates the service.
 */
package com.application.zomato.bookmarks.repo

import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.UserCollectionResponse

import okhttp3.FormBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BookmarkCollectionApi {
    @FormUrlEncoded
    @POST("zomarks/save_collection_modal.json")
    fun saveCollectionModal(@Field("res_id") resId: String, @Field("source") source: String): Call<NextPageBookmarkCollectionData>

    @FormUrlEncoded
    @POST("zomarks/remove_restaurant_from_collections")
    fun removeRestaurantFromCollection(@Field("res_id") resId: String, @Field("collection_id") collectionId: String): Call<UserCollectionResponse>

    @FormUrlEncoded
    @POST("zomarks/delete_all_inside_collection.json")
    fun clearCollection(@Field("collection_id") collectionId: String): Call<UserCollectionResponse>

    @POST("zomarks/manage_restaurant_collections.json")
    fun manageRestaurantCollections(@Body body: FormBody?): Call<CreateUserCollectionResponse>

    @POST("zomarks/add_collection.json")
    fun addCollection(@Body body: FormBody?): Call<CreateUserCollectionResponse>

    @FormUrlEncoded
    @POST("zomarks/delete_bookmark.json")
    fun deleteBookmark(@Field("res_id") resId: String): Call<UserCollectionResponse>

    @FormUrlEncoded
    @POST("zomarks/delete_collection.json")
    fun deleteCollection(@Field("collection_id") collectionId: String): Call<UserCollectionResponse>
}
