/*
 * Wraps common operations on the Job held in a coroutine context: create it, cancel it, cancel and
 * join it, check it and require it. It also turns a raw completion state into a Result. Instances
 * also act as a Gson object constructor that produces empty ordered maps, and as a login callback
 * that stores received tokens while ignoring error and start events.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package payments.zomato.upibind.sushi.data

import com.application.zomato.login.LoginTokenCallback
import com.google.gson.internal.ObjectConstructor
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.events.EventType
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletedExceptionally

class CoroutineJobHelper : EventType, LoginTokenCallback, ObjectConstructor<Any> {

    companion object {
        @JvmField
        val instance: CoroutineJobHelper = CoroutineJobHelper()
        @JvmField
        val alternateInstance: CoroutineJobHelper = CoroutineJobHelper()

        @JvmStatic
        fun createJob(): Job {
            return Job();
        }

        @JvmStatic
        fun cancelJob(context: CoroutineContext, e: CancellationException?) {
            val job = context[Job.Key]
            if (job != null) {
                job.cancel(e);
            }
        }

        @JvmStatic
        suspend fun joinJob(job: Job) {
            job.cancel(null)
            job.join()
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            val job = context[Job.Key]
            if (job == null) return;
            // A completed job is no longer active either, so this throws for finished jobs as well
            // as cancelled ones.
            if (job.isActive) return;
            throw job.getCancellationException();
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job {
            val job = context[Job.Key]
                ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
            return job
        }

        @JvmStatic
        fun isActive(context: CoroutineContext): Boolean {
            val job = context[Job.Key]
            return job != null && job.isActive
        }

        @JvmStatic
        fun <T> toResult(value: Any?): Result<T> =
            if (value is CompletedExceptionally) {
                @Suppress("UNCHECKED_CAST")
                Result.failure(value.cause)
            } else {
                @Suppress("UNCHECKED_CAST")
                Result.success(value as T)
            }
    }

    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    override fun onTokenReceived(accessToken: String) {
        OrderUtils.setAccessToken(accessToken)
    }

    override public fun getKey(): String? {
        return CoroutineJobHelper::class.java.canonicalName
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
    }

    override fun onStart() {
    }
}
