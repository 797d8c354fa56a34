/*
 * Wraps whichever Retrofit converter would normally parse a response type, so that a body whose
 * declared length is zero becomes null instead of being handed to the parser.
 */
package com.library.zomato.jumbo2.network

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // This factory is skipped, and Retrofit is asked for the next converter for the same type;
        // the !! calls throw if Retrofit passes a null type or null annotations.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type!!, annotations!!)
        return NullOnEmptyConverter(delegate)
    }

    class NullOnEmptyConverter<T>(private val delegate: Converter<ResponseBody, T>) :
        Converter<ResponseBody, T> {

        @Throws(IOException::class)
        override fun convert(responseBody: ResponseBody): T? {
            // OkHttp reports -1 when the length is unknown, so only an explicitly empty body
            // returns null.
            return if (responseBody.contentLength() == 0L) null else delegate.convert(responseBody)
        }

    }
}
