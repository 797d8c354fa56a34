/*
 * Holds one media upload's state: fileId is fixed, while status, uriString, uploadedData and
 * metadata can be reassigned.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import java.io.Serializable

/**
 * Not a data class: equality is identity.
 */
class MediaFileUploadData constructor(
    val fileId: String,
    var status: UploadStatus,
    var uriString: String,
    var uploadedData: MediaUploadedData? = null,
    var metadata: ChatCoreMediaMetadata? = null
): Serializable
