/*
 * Declares Retrofit endpoints for fetching delivery instruction suggestions and uploading a
 * recorded audio instruction, with create() building the implementation through
 * ZomatoNetworkHelper.
 */
package com.library.zomato.ordering.instructions.data

import com.library.zomato.commonskit.ZomatoNetworkHelper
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

interface InstructionServiceApi{
    companion object {
        fun create(): InstructionServiceApi {
            return ZomatoNetworkHelper.createService(InstructionServiceApi::class.java)

        }
    }

    /**
     * Sends the four values as form fields in the POST body, while params are appended as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("order/get_delivery_suggestions")
    fun fetchInstructions(@Field("tab_id") tabId:String, @Field("address_id") address_id: String, @Field("source") source: String, @Field("delivery_instruction") delivery_instruction: String, @QueryMap params: Map<String, String>): Call<InstructionsFetchResponse.Container>
    /**
     * Posts a single multipart part to the same relative path that InstructionRepoImpl uses for
     * audio uploads.
     */
    @Multipart
    @POST(InstructionRepoImpl.UPLOAD_AUDIO_URL)
    fun addNewInstruction(
        @Part file: MultipartBody.Part
    ): Call<SaveAudioInstructionResponse.Container>

}
