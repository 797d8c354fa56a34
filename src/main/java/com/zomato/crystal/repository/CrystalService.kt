/*
 * Declares Retrofit endpoints for uploading an audio instruction file and fetching delivery
 * suggestions. Each method returns a Call that the caller must enqueue or execute; invoking the
 * method alone sends nothing.
 */
package com.zomato.crystal.repository

import com.zomato.crystal.data.InstructionsFetchResponse
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CrystalService {

    @Multipart
    @POST
    fun uploadAudioInstruction(
        @Url url: String,
        @Part file: MultipartBody.Part
    ) : Call<SaveAudioInstructionResponse.Container>

    /**
     * The four named values are form-encoded fields in the body, while params are appended as
     * query parameters.
     */
    @POST("order/get_delivery_suggestions")
    @FormUrlEncoded
    fun fetchInstructions(
        @Field("tab_id") tabId: String, @Field("address_id") addressId: String,
        @Field("source") source: String,
        @Field("delivery_instruction") deliveryInstruction: String,
        @QueryMap params: Map<String,String>
    ) : Call<InstructionsFetchResponse.Container>

}
