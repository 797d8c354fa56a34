/*
 * JSON body for the delete call, carrying the document id as document_id.
 */
package com.application.zomato.user.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteDocumentRequest(
        @Expose
        @SerializedName("document_id")
        val documentId : String?
)
