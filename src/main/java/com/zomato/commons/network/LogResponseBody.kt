package com.zomato.commons.network

/**
 * Marks a Retrofit method whose calls CurlLoggerInterceptor reports; the response body itself is
 * logged only when [shouldLogResponseBody] is set (and debug logging is on).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class LogResponseBody(val shouldLogResponseBody: Boolean = false)
