/*
 * Holds three shared instances and a few static fields, and serves as a keyed Event, a d<Any>
 * factory and an f3 at once. getKey returns the class's canonical name. f hands the container to
 * the analytics connector registrar's component lambda. a builds an l from a clamped size and a
 * new okio.e.
 */
package payments.zomato.upibind.sushi.data

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.d
import com.google.firebase.components.p
import com.zomato.commons.events.Event
import io.grpc.internal.f3
import io.grpc.okhttp.l

class ComponentRegistry : Event, d<Any>, f3 {

    companion object {
        @JvmField
        var refCount: Int = 0
        @Volatile
        @JvmField
        var networkFetcher: com.airbnb.lottie.network.f? = null
        @Volatile
        @JvmField
        var networkCache: com.airbnb.lottie.network.e? = null
        @JvmField
        val defaultInstance: ComponentRegistry = ComponentRegistry()
        @JvmField
        val altInstance: ComponentRegistry = ComponentRegistry()
        @JvmField
        val otherInstance: ComponentRegistry = ComponentRegistry()

        // Decrements the counter, never below zero
        @JvmStatic
        fun decrementDepth() {
            var count = refCount
            if (count > 0) {
                count--
                refCount = count
            }
        }
    }

    override fun getKey(): String? {
        return ComponentRegistry::class.java.canonicalName
    }

    /**
     * The size is clamped to the range 4096 to 1,048,576: 100 becomes 4096, 2,000,000 becomes
     * 1,048,576, and 10,000 passes through unchanged.
     */
    override fun a(size: Int): l {
        return l(
            kotlin.math.min(1024 * 1024, kotlin.math.max(4096, size)),
            okio.e()
        );
    }

    /**
     * Delegates straight to the registrar's lambda with the same container.
     */
    override fun f(container: p): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container);
    }

}
