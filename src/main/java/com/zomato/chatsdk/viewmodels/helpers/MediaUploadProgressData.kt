/*
 * Serializable uploaded and total counts with a mutable failure flag.
 */
package com.zomato.chatsdk.viewmodels.helpers

import java.io.Serializable

class MediaUploadProgressData(
    val uploadedCount: Int,
    val totalCount: Int,
    var isFailed: Boolean
) : Serializable
