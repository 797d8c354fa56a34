/*
 * Holds one media upload's ids, URI, MIME type and key. It is not a data class, so equals compares
 * identity.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

class UploadMediaQueueData(
    val inputID: String,
    val fileId: String,
    val uriString: String,
    val mimeType: String,
    val key: String
): Serializable
