/*
 * Wraps each booking call on BookingApi (add, cancel, modify, availability check, config and
 * history) in a suspend function that runs on Dispatchers.IO and returns a Resource or null. The
 * only thing the methods share is the injected bookingApiService. They hold no state and need no
 * call order. Each call sends BookingParams.getSourceParams() as its last argument, except
 * history, which builds its map from the request. Any Exception thrown inside a call is caught,
 * and the method returns null instead of a Resource, so callers must handle null separately from
 * an error Resource.
 */
package com.zomato.android.book.repository

import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.ApiStatusResponse
import com.zomato.android.book.models.BookingFormData
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.android.book.models.BookingResponse
import com.zomato.android.book.models.CancelBookingRequest
import com.zomato.android.book.models.CheckAvailabilityRequest
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.models.GetBookingHistoryRequest
import com.zomato.android.book.models.ModifyBookingRequest
import com.zomato.android.book.network.BookingApi
import com.zomato.android.book.repository.BookingResourceMapper.toResource
import com.zomato.android.book.utils.BookingParams
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Stateless repository; bookingApiService is a public constructor property, so callers can reach
 * the raw API directly.
 */
class BookingRepository constructor(val bookingApiService: BookingApi) {

    suspend fun addBooking(bookingFormData: BookingFormData): Resource<AddBookingResponse>? {
        return withContext(Dispatchers.IO) {
            try {
                // The boolean picks one of two literal strings sent as the first API argument; for
                // example, isVerified = true sends "medio".
                val params = if (bookingFormData.isVerified) "medio" else "zmezzo"
                // Arguments are positional, so their order must match BookingApi.addBooking
                // exactly; swapping two fields of the same type would compile yet send values
                // under the wrong parameters.
                val result = bookingApiService.addBooking(
                    params,
                    bookingFormData.cuisineName,
                    bookingFormData.restaurantName,
                    bookingFormData.localityName,
                    bookingFormData.cityName,
                    bookingFormData.addressLine,
                    bookingFormData.guestCount,
                    bookingFormData.maxGuests,
                    bookingFormData.bookingDate,
                    bookingFormData.bookingTime,
                    bookingFormData.bookingSlot,
                    bookingFormData.minGuests,
                    bookingFormData.tableCount,
                    bookingFormData.specialRequest,
                    bookingFormData.occasion,
                    bookingFormData.email,
                    bookingFormData.phoneNumber,
                    bookingFormData.couponCode,
                    bookingFormData.paymentMode,
                    bookingFormData.offerText,
                    bookingFormData.selectedIndex,
                    bookingFormData.selectedPrefs,
                    bookingFormData.userId,
                    bookingFormData.sourceTag,
                    bookingFormData.toggleSnippetMap,
                    BookingParams.getSourceParams()
                )
                // Success needs both a 2xx status and a non-null body; a 200 with no parsed body
                // falls to the error branch with a null message and null data.
                val body = result.body()
                if (result.isSuccessful && body != null) {
                    // Only the inner response object, not the wrapping body, is handed to
                    // toResource, whose result becomes the return value.
                    toResource(body.response)
                } else return@withContext Resource.error(
                    result.body()?.response?.message,
                    result.body()?.response
                )
            } catch (e: Exception) {
                // Network, HTTP-client or parsing failures all end here and make the whole
                // function return null.
                e.message
                null
            }
        }
    }

    suspend fun cancelBooking(cancelBookingRequest: CancelBookingRequest): Resource<BookingResponse>? {
        return withContext(Dispatchers.IO) {
            try {
                // Cancel chooses between the same two strings, but from isMedioSupport rather than
                // an isVerified flag.
                val isVerified = if (cancelBookingRequest.isMedioSupport) "medio" else "zmezzo"
                val result = bookingApiService.cancelBooking(
                    isVerified,
                    cancelBookingRequest.orderId,
                    cancelBookingRequest.reasonIds,
                    cancelBookingRequest.reasonText,
                    cancelBookingRequest.userId,
                    BookingParams.getSourceParams()
                )
                // Same rule as addBooking: a 2xx status with a non-null body goes to toResource,
                // and anything else becomes Resource.error carrying the inner response's message
                // when present.
                val body = result.body()
                if (result.isSuccessful && body != null) {
                    toResource(body.response)
                } else return@withContext Resource.error(
                    result.body()?.response?.message,
                    result.body()?.response
                )
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun checkAvailability(checkAvailabilityRequest: CheckAvailabilityRequest): Resource<CheckAvailabilityResponse>? {
        return withContext(Dispatchers.IO) {
            try {
                // The eighth positional argument is always sent as null; every other value comes
                // from the request, with orderId and previousSearchId after it.
                val result = bookingApiService.checkAvailability(
                    checkAvailabilityRequest.resId,
                    checkAvailabilityRequest.guestCount,
                    checkAvailabilityRequest.time,
                    checkAvailabilityRequest.date,
                    checkAvailabilityRequest.sessionName,
                    checkAvailabilityRequest.mappingName,
                    checkAvailabilityRequest.mappingValue,
                    null,
                    checkAvailabilityRequest.orderId,
                    checkAvailabilityRequest.previousSearchId,
                    BookingParams.getSourceParams()
                )
                // Success is decided by the body's own flag, not by the HTTP status
                val response = result.body()
                // Both the success and error branches return the whole body, not an inner response
                // field, so the Resource carries the CheckAvailabilityResponse itself.
                if (response != null && response.isSuccess) {
                    response.toString()
                    return@withContext Resource.success(response)
                } else return@withContext Resource.error(
                    response?.message,
                    response
                )
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }

    suspend fun getBookingConfig(resId: String): Resource<ConfigResponse>? {
        return withContext(Dispatchers.IO) {
            try {
                // Config is fetched by restaurant id plus the shared source params only.
                val result = bookingApiService.getBookingConfig(
                    resId,
                    BookingParams.getSourceParams()
                )
                // When the status is not 2xx or the body is null, this returns Resource.loading()
                // rather than Resource.error, so no message or data reaches the caller.
                if (result.isSuccessful && result.body() != null) {
                    result.toString()
                    // The body was just checked as non-null, so the cast only fails if the API
                    // returns a different type.
                    Resource.success(result.body() as ConfigResponse)
                } else {
                    Resource.loading()
                }
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }

    suspend fun getBookingHistory(getBookingHistoryRequest: GetBookingHistoryRequest): Resource<BookingHistoryResponse>? {
        return withContext(Dispatchers.IO) {
            try {
                // History builds its query map from the whole request with
                // BookingParams.getReviewsParams instead of sending BookingParams.getSourceParams().
                val result = bookingApiService.getUserBookings(
                    getBookingHistoryRequest.userId,
                    BookingParams.getReviewsParams(getBookingHistoryRequest)
                )
                // The extra null check on result covers a null Response from getUserBookings; a
                // null or unsuccessful result yields Resource.loading().
                if (result != null && result.isSuccessful && result.body() != null) {
                    result.toString()
                    // The body is cast to BookingHistoryResponse and wrapped as success without
                    // checking any success flag inside the body.
                    Resource.success(result.body() as BookingHistoryResponse)
                } else {
                    Resource.loading()
                }
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }

    suspend fun modifyBooking(modifyBookingRequest: ModifyBookingRequest): Resource<AddBookingResponse>? {
        return withContext(Dispatchers.IO) {
            try {
                // Same two-string choice as addBooking, driven by the request's isVerified flag.
                val isVerified = if (modifyBookingRequest.isVerified) "medio" else "zmezzo"
                val orderId = modifyBookingRequest.orderId
                // The argument list matches addBooking's, except that orderId comes second and no
                // sourceTag is sent, so the two methods' parameter orders differ and cannot be
                // swapped.
                val result = bookingApiService.modifyBooking(
                    isVerified,
                    orderId,
                    modifyBookingRequest.cuisineName,
                    modifyBookingRequest.restaurantName,
                    modifyBookingRequest.localityName,
                    modifyBookingRequest.cityName,
                    modifyBookingRequest.addressLine,
                    modifyBookingRequest.guestCount,
                    modifyBookingRequest.maxGuests,
                    modifyBookingRequest.bookingDate,
                    modifyBookingRequest.bookingTime,
                    modifyBookingRequest.bookingSlot,
                    modifyBookingRequest.minGuests,
                    modifyBookingRequest.tableCount,
                    modifyBookingRequest.specialRequest,
                    modifyBookingRequest.occasion,
                    modifyBookingRequest.email,
                    modifyBookingRequest.phoneNumber,
                    modifyBookingRequest.couponCode,
                    modifyBookingRequest.paymentMode,
                    modifyBookingRequest.offerText,
                    modifyBookingRequest.selectedIndex,
                    modifyBookingRequest.selectedPrefs,
                    modifyBookingRequest.userId,
                    modifyBookingRequest.toggleSnippetMap,
                    BookingParams.getSourceParams()
                )
                // A 2xx status with a non-null body goes through toResource on the inner response;
                // otherwise an explicitly typed error Resource carries that response's message and
                // data when the body exists.
                val body = result.body()
                if (result.isSuccessful && body != null) {
                    toResource(body.response)
                } else return@withContext Resource.error<AddBookingResponse>(result.body()?.response?.message, result.body()?.response)
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }
}
