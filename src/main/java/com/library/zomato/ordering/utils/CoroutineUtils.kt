package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.JumboHost
import com.zomato.commons.events.EventKeyProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class CoroutineUtils : EventKeyProvider, JumboHost {

    override fun getKey(): String {
        return CoroutineUtils::class.java.canonicalName
    }

    companion object {

        @JvmField
        val INSTANCE = CoroutineUtils()

        @JvmField
        var sharedInstance = CoroutineUtils()

        @JvmField
        val FLAG_SUPPLIER = CoroutineUtils()

        /**
         *  Creates a new supervisor job without a parent: a failed child does not cancel the scope,
         *  so the callers' exception handlers can still launch their error UI in it.
         */
        @JvmStatic
        fun createCoroutineJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob(null)

        /**
         * Throws an [IllegalStateException] with the formatted message when [expression] is false.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean, format: String, vararg args: Any?) {
            // The message is formatted only when the check fails, so a passing check does no
            // formatting work.
            if (!expression) {
                throw IllegalStateException(String.format(format, *args))
            }
        }

        /**
         *  Returns the last element of the progression from [from] to [end] with the given [step].
         */
        @JvmStatic
        fun coerceInStep(from: Int, end: Int, step: Int): Int {
            // This returns the last value reached from from toward end. For example, from 0 to 10
            // with step 3 gives 9, and from 10 to 0 with step -3 gives 1. An empty progression
            // returns end.
            return when {
                step > 0 -> if (from < end) {
                    // Remainders are moved into 0 until step, so negative bounds work too. For
                    // example, -7 % 3 is -1 and becomes 2.
                    val endMod = (end % step).let { if (it < 0) it + step else it }
                    val fromMod = (from % step).let { if (it < 0) it + step else it }
                    // The difference is how far end lies past the last reachable value. For
                    // example, endMod 1 and fromMod 0 take 1 off 10, giving 9.
                    val difference = (endMod - fromMod) % step
                    end - (if (difference < 0) difference + step else difference)
                } else end
                step < 0 -> if (from > end) {
                    val stepSize = -step
                    val fromMod = (from % stepSize).let { if (it < 0) it + stepSize else it }
                    val endMod = (end % stepSize).let { if (it < 0) it + stepSize else it }
                    val difference = (fromMod - endMod) % stepSize
                    // For a falling progression, the offset is added, so the result stays at or
                    // above end.
                    end + (if (difference < 0) difference + stepSize else difference)
                } else end
                else -> throw IllegalArgumentException("Step is zero.")
            }
        }

        /**
         *  Forwards [exception] to the [CoroutineExceptionHandler] of [context]. Without a handler,
         *  or when the handler itself throws, the exception (merged with the handler's failure)
         *  goes to the default handling.
         */
        @JvmStatic
        fun handleCoroutineException(
            exception: Throwable,
            context: CoroutineContext
        ) {
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    // A handler in the context takes over completely, and the default handling is
                    // skipped.
                    handler.handleException(context, exception)
                    return
                }
            } catch (handlerException: Throwable) {
                var toReport = exception
                // If the handler rethrows the same exception, it is reported as is rather than
                // wrapped.
                if (exception !== handlerException) {
                    val runTimeException = RuntimeException(
                        "Exception while trying to handle coroutine exception",
                        handlerException
                    )
                    // The original exception is kept as suppressed, so both stack traces survive
                    // in the report.
                    runTimeException.addSuppressed(exception)
                    toReport = runTimeException
                }
                Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, toReport) }
                return
            }
            Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, exception) }
        }

        /**
         * Reads the system property [property] as a long. Returns [defaultValue] when it is unset
         * or cannot be read, and throws an [IllegalStateException] when it is not a number or
         * lies outside [min]..[max].
         */
        @JvmStatic
        fun getSystemPropertyLong(
            property: String,
            defaultValue: Long,
            min: Long,
            max: Long
        ): Long {
            // A SecurityException counts the same as an unset property.
            val propertyValue: String? = try {
                System.getProperty(property)
            } catch (e: SecurityException) {
                null
            }
            if (propertyValue == null) {
                return defaultValue
            }
            val parsed = propertyValue.toLongOrNull()
                ?: throw IllegalStateException(
                    "System property '$property' has unrecognized value '$propertyValue'"
                )
            // Both bounds are inclusive.
            if (parsed !in min..max) {
                throw IllegalStateException(
                    "System property '$property' should be in range $min..$max, but is '$parsed'"
                )
            }
            return parsed
        }

        /**
         * Reads the system property [property] as an int within [min]..[max] through
         * [getSystemPropertyLong], falling back to [defaultValue] when it is unset.
         */
        @JvmStatic
        fun getSystemPropertyInt(
            property: String,
            defaultValue: Int,
            min: Int = 1,
            max: Int = Int.MAX_VALUE
        ): Int {
            // toInt cannot truncate, because the parsed value lies within Int bounds min..max. The
            // default min of 1 rejects zero and negatives, while defaultValue itself is returned
            // without a range check.
            return getSystemPropertyLong(
                property,
                defaultValue.toLong(),
                min.toLong(),
                max.toLong()
            ).toInt()
        }
    }
}
