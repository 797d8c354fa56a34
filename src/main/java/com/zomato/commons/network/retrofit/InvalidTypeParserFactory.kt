/*
 * Gson adapter factory that wraps the next adapter in line for each type, so that a failure while
 * reading a value is reported to the logging backends. The next pending element is then skipped
 * and null is returned in its place, letting the rest of the document parse. isParsingError sorts
 * each failure first. Parsing errors are logged with device details, the stack trace and, when
 * JSON logging is enabled, a snapshot of the reader's internal state read by reflection, and the
 * communicator is then notified. Other failures get a lighter network event. Writing goes straight
 * to the wrapped adapter.
 */
package com.zomato.commons.network.retrofit

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import com.google.net.cronet.okhttptransport.CronetTimeoutException
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.StackTrace
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.commons.network.utils.NetworkUtils
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.util.Arrays
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Wraps the delegate [TypeAdapter] so that a parsing failure is logged and yields null instead of failing the
 * whole response.
 */
open class InvalidTypeParserFactory(
    val adapterFactoryType: AdapterFactoryTypes,
    val tag: String,
) : TypeAdapterFactory {
    /**
     * final so that subclasses keep this wrapping. getDelegateAdapter skips this factory and
     * returns the adapter Gson would otherwise have chosen, so the wrapper never wraps itself.
     */
    final override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>?): TypeAdapter<T> {
        val delegate: TypeAdapter<T?> = gson.getDelegateAdapter(this, typeToken)

        return object : TypeAdapter<T>() {
            // Consumes the next pending element, if any, recursing into nested arrays and objects,
            // and for a name it also consumes the value that follows. For example, with
            // {"a":[1,2]} pending, the object is opened, "a" is read, the array and both numbers
            // are consumed, and the object is closed, leaving the reader just past it. Numbers are
            // read as strings, so no numeric conversion can fail here.
            private fun skipValue(jsonReader: JsonReader) {
                if (jsonReader.hasNext()) {
                    val peek = jsonReader.peek()
                    when (peek) {
                        JsonToken.STRING -> jsonReader.nextString()
                        JsonToken.BEGIN_ARRAY -> {
                            jsonReader.beginArray()
                            while (jsonReader.hasNext()) skipValue(jsonReader)
                            jsonReader.endArray()
                        }

                        JsonToken.BEGIN_OBJECT -> {
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) skipValue(jsonReader)
                            jsonReader.endObject()
                        }

                        JsonToken.END_ARRAY -> jsonReader.endArray()
                        JsonToken.END_OBJECT -> jsonReader.endObject()
                        JsonToken.BOOLEAN -> jsonReader.nextBoolean()
                        JsonToken.NULL -> jsonReader.nextNull()
                        JsonToken.NUMBER -> jsonReader.nextString()
                        JsonToken.NAME -> {
                            jsonReader.nextName()
                            skipValue(jsonReader)
                        }

                        else -> {}
                    }
                }
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): T? {
                // Any Throwable from the delegate is caught here, errors included, so a bad field
                // becomes null instead of aborting the enclosing object or array.
                try {
                    return delegate.read(jsonReader)
                } catch (throwable: Throwable) {
                    // The reporting has its own try, so a failure while logging is itself only
                    // logged, and the adapter still skips the value and returns null.
                    try {
                        val cause = throwable.cause
                        // Reported as causeClass in both events, and empty when the throwable has
                        // no cause.
                        val causeClassCanonicalName: String? =
                            if (cause != null) cause.javaClass.canonicalName else ""
                        val parsingError =
                            isParsingError(this@InvalidTypeParserFactory, throwable, throwable.message.orEmpty())
                        if (parsingError) {
                            val logJsons = true == NetworkRegistry.communicator?.isJsonLoggingEnabled()
                            // Stays empty unless the reflection below succeeds. It is sent as
                            // param 8 of the PARSING_EXCEPTION event, and its length as param 9.
                            var buffer: String? = ""
                            if (logJsons) {
                                try {
                                    val jsonReaderClass = jsonReader.javaClass
                                    // Tree readers keep pending elements in a private stack array
                                    // instead of a character buffer, so a different private field
                                    // is read for each reader type.
                                    if (jsonReader is JsonTreeReader) {
                                        JumboLogger.logEvent(
                                            CustomEventMetric.TrackingEvent().apply {
                                                eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                                message = "JsonTreeReader"
                                            }.build()
                                        )
                                        val stackField =
                                            jsonReaderClass.getDeclaredField("stack")
                                        stackField.isAccessible = true
                                        // The whole stack is turned into a string first, and that
                                        // string is then replaced by the string of the first entry
                                        // when the array is non-empty.
                                        val stackValue = stackField.get(jsonReader) as Array<Any?>?
                                        buffer = Arrays.toString(stackValue)
                                        val objectValue =
                                            stackField.get(jsonReader) as Array<Any?>?
                                        if (objectValue != null && objectValue.isNotEmpty()) {
                                            buffer = objectValue[0].toString()
                                        }
                                    } else {
                                        JumboLogger.logEvent(
                                            CustomEventMetric.TrackingEvent().apply {
                                                eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                                message = "JsonReader"
                                            }.build()
                                        )
                                        val bufferField =
                                            jsonReaderClass.getDeclaredField("buffer")
                                        bufferField.isAccessible = true
                                        // The whole private character array is converted, so the
                                        // string's length is the array's length, not the amount of
                                        // JSON read so far.
                                        buffer = String(bufferField.get(jsonReader) as CharArray)
                                    }
                                } catch (e: Exception) {
                                    JumboLogger.logEvent(
                                        CustomEventMetric.TrackingEvent().apply {
                                            eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                            message = jsonReader.javaClass.name
                                            errorMessage = Log.getStackTraceString(e)
                                            detail = e.message
                                            stackTrace = throwable.javaClass.canonicalName
                                        }.build()
                                    )
                                    NetworkRegistry.communicator?.logAndPrintException(e)
                                }
                            } else {
                                JumboLogger.logEvent(
                                    CustomEventMetric.TrackingEvent().apply {
                                        eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                        message = jsonReader.javaClass.name
                                        errorMessage = "json_logging_disabled"
                                    }.build()
                                )
                            }
                            // The Gson registered for this tag serializes the stack trace for
                            // errorContext.
                            val gson = GsonHelper.getGson(tag)
                            JumboLogger.logAppError(
                                AppErrorMetric.Builder().apply {
                                    eventName = AppErrorMetric.ErrorType.PARSING_ERROR.name
                                    NetworkRegistry.communicator?.getAppType()
                                    appType = "sample_android_v2"
                                    appVersion = NetworkRegistry.getConfig(tag).appVersion
                                    deviceName = String.format(
                                        "%s %s",
                                        Build.MANUFACTURER,
                                        Build.MODEL
                                    )
                                    osVersion = Build.VERSION.SDK_INT.toString()
                                    networkType = NetworkUtils.getNetworkTypeName()
                                    networkOperator = NetworkUtils.getCarrierName()
                                    errorMessage = throwable.message
                                    errorContext = gson.toJson(
                                        StackTrace(
                                            Log.getStackTraceString(throwable),
                                            "",
                                            0
                                        )
                                    )
                                    // The !! throws when the app context is unset. The outer catch
                                    // then only logs that failure, so the app error, the
                                    // PARSING_EXCEPTION event and onParsingException are all
                                    // skipped for this throwable.
                                    isConnected = NetworkUtils.isNetworkConnected(NetworkKitInitializer.appContext!!)
                                    errorType = AppErrorMetric.ErrorType.PARSING_ERROR
                                }.build(),
                                null
                            )

                            JumboLogger.logEvent(
                                CustomEventMetric.TrackingEvent().apply {
                                    eventName = "PARSING_EXCEPTION"
                                    message = throwable.localizedMessage
                                    errorMessage = throwable.message
                                    detail = adapterFactoryType.name
                                    stackTrace = Log.getStackTraceString(throwable)
                                    exceptionClass = throwable.javaClass.canonicalName
                                    causeClass = causeClassCanonicalName
                                    // Params 7, 8 and 9 carry the device token, the buffer
                                    // snapshot, and the snapshot's length as text.
                                    setParam(
                                        7,
                                        NetworkRegistry.communicator?.getDeviceToken()
                                    )
                                    setParam(8, buffer)
                                    setParam(
                                        9,
                                        buffer?.length?.toString() ?: "null"
                                    )
                                }.build()
                            )

                            // Notified only for parsing errors, after both events have been
                            // logged.
                            NetworkRegistry.communicator?.onParsingException()
                        } else {
                            JumboLogger.logEvent(
                                CustomEventMetric.TrackingEvent().apply {
                                    eventName = "PARSING_NETWORK_EXCEPTION"
                                    message = throwable.localizedMessage
                                    errorMessage = throwable.message
                                    detail = adapterFactoryType.name
                                    stackTrace = Log.getStackTraceString(throwable)
                                    exceptionClass = throwable.javaClass.canonicalName
                                    causeClass = causeClassCanonicalName
                                    setParam(
                                        7,
                                        NetworkRegistry.communicator?.getDeviceToken()
                                    )
                                }.build()
                            )
                        }
                    } catch (e: Exception) {
                        NetworkRegistry.communicator?.logAndPrintException(e)
                    }
                    // Logged whatever the classification, and also after a failure in the
                    // reporting above.
                    NetworkRegistry.communicator?.logAndPrintException(throwable)
                    // Consumes the next pending element. When the delegate failed before consuming
                    // anything, that element is the offending value, such as a string where an
                    // object was expected. An IOException from here is not caught and reaches the
                    // caller.
                    skipValue(jsonReader)
                    // Returned for every T, whatever nullability the target declares.
                    return null
                }
            }

            @Throws(IOException::class)
            override fun write(out: JsonWriter?, value: T?) {
                delegate.write(out, value?:null)
            }
        }
    }

    companion object {
        /**
         * Returns true outright for the listed JSON, state, number and argument exception types,
         * and otherwise for anything that is not one of the excluded transport failures. For
         * example, a SocketTimeoutException is an InterruptedIOException and so counts as a
         * network failure. A plain IOException whose message contains "Connection reset" counts as
         * parsing, because that phrase is excluded only for JsonIOException. A
         * NullPointerException counts as parsing. The message checks are case-sensitive substring
         * matches.
         */
        @JvmStatic
        fun isParsingError(
            factory: InvalidTypeParserFactory,
            throwable: Throwable,
            errorMessage: String,
        ) = throwable is MalformedJsonException
                || throwable is EOFException
                || throwable is JsonSyntaxException
                || throwable is IllegalStateException
                || throwable is NumberFormatException
                || throwable is IllegalArgumentException
                || (throwable !is SSLException
                && throwable !is InterruptedIOException
                && throwable !is SocketException
                && throwable !is CronetTimeoutException
                && throwable !is StreamResetException
                && throwable !is OutOfMemoryError
                && !(
                throwable is IOException && (
                        errorMessage.contains("The request was canceled!") ||
                                errorMessage.contains("Brotli stream decoding failed") ||
                                errorMessage.contains("Exception in CronetUrlRequest")
                        )
                        )
                && !(
                throwable is JsonIOException && (
                        errorMessage.contains("The request was canceled!") ||
                                errorMessage.contains("Brotli stream decoding failed") ||
                                errorMessage.contains("Exception in CronetUrlRequest") ||
                                errorMessage.contains("CronetTimeoutException") ||
                                errorMessage.contains("timeout") ||
                                errorMessage.contains("Connection reset") ||
                                errorMessage.contains("Software caused connection abort") ||
                                errorMessage.contains("stream was reset")
                        )
                        ))
    }
}
