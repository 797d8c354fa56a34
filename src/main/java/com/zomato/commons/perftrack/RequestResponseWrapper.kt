/*
 * Pairs an okhttp request with its response, plus an optional failure reason, which is null unless
 * given.
 */
package com.zomato.commons.perftrack

import java.io.Serializable
import okhttp3.Request
import okhttp3.Response

data class RequestResponseWrapper(
    val request: Request,
    val response: Response,
    val failedResponseReason: String? = null
) : Serializable
