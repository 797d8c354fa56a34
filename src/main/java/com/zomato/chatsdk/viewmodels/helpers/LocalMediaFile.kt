/*
 * Serializable holder of a file id, URI string and optional upload status.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus

import java.io.Serializable

class LocalMediaFile(
    val fileId: String,
    val uriString: String,
    val uploadStatus: MediaUploadStatus? = null
) : Serializable
