/*
 * Wraps several CompleteUploadedFile entries under one files key so one request body completes
 * them all.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompleteUploadedFileBody(
    @SerializedName("files") @Expose val files: List<CompleteUploadedFile>
) : Serializable
