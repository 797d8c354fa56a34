/*
 * Retrofit calls for the print flow: load the landing page, request a preview, upload a file as
 * multipart, and update a print by id. The landing page and the preview both return a
 * PrintActivityResponse.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.models.PrintPreviewRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintResponse
import com.daldelia.quickdelivery.ui.screens.print.models.UploadFileResponse

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PrintApi {
    @GET("v1/print/landing_page")
    suspend fun getPrintLandingPage(): PrintActivityResponse

    @POST("v1/print/print_preview")
    suspend fun getPrintPreview(@Body printPreviewRequest: PrintPreviewRequest?): PrintActivityResponse

    /**
     * The file travels as a multipart part and its type as a file_type header; Retrofit omits the
     * header when fileType is null.
     */
    @Multipart
    @POST("v2/printing/upload")
    suspend fun uploadPrintFile(@Part file: MultipartBody.Part, @Header("file_type") fileType: String?): UploadFileResponse

    /**
     * Retrofit throws if printId is null, because path values must not be null.
     */
    @PATCH("v1/printing/print/{print_id}")
    suspend fun updatePrint(@Path ("print_id") printId:Int?, @Body body: PrintRequest): PrintResponse
}
