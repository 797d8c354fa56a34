/*
 * Bundles an upload's key, id, content type and completed parts; all fields are non-null.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart

import java.io.Serializable

/**
 * For Java serialization to succeed, every CompleteUploadedPart in uploadedParts must also be
 * Serializable.
 */
data class MediaUploadedData(
    val key: String,
    val uploadId: String,
    val uploadedParts: List<CompleteUploadedPart>,
    val contentType: String
) :Serializable
