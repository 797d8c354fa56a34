/*
 * Sealed set of upload phases (Loading, Success and Failure), so a when expression over them can
 * be exhaustive.
 */
package com.application.zomato.newRestaurant.models

/**
 * The base properties are nullable, but every subclass requires a non-null type; message and
 * payload stay optional.
 */
sealed class UploadState(
    val type: String?,
    val message: String?,
    val payload: Any?
) {
    class Loading(
        type: String,
        message: String?,
        payload: Any?
    ) : UploadState(type, message, payload)

    class Success(
        type: String,
        message: String?,
        payload: Any?
    ) : UploadState(type, message, payload)

    class Failure(
        type: String,
        message: String?,
        payload: Any?
    ) : UploadState(type, message, payload)
}
