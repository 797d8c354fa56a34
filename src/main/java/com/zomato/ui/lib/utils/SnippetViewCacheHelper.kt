/*
 * Starts view-building work in coroutines on a lifecycle scope. cacheCustomViews launches one
 * Dispatchers.Default coroutine per binder whose Int is positive, releaseCachedViews calls
 * releaseView on every binder on the calling thread, and createAndCacheViews maps snippet-type
 * keys with counts to numbered CreateAndCacheViewsAction classes. All launches share one exception
 * handler, so failures inside them go to the logger, while anything thrown before a launch reaches
 * the caller.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.ui.atomiclib.init.providers.GsonProvider
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.init.providers.HostProvider
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SnippetViewCacheHelper {
    /**
     * Registered under the CoroutineExceptionHandler key, which is where launched coroutines look
     * up the handler for their uncaught failures.
     */
    private class SnippetExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // The tag is set for every exception, cancellation included, but only other exceptions
            // are logged; with a null logger both calls are skipped.
            com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("Job cancelled"))
            if (exception !is CancellationException) {
                com.zomato.crystal.data.ResourceHelper.logger?.logException(exception)
            }
        }
    }

    private val exceptionHandler = SnippetExceptionHandler(CoroutineExceptionHandler)

    fun cacheCustomViews(
        cacherHolderList: List<Pair<Int, CachedViewBinder<*>>>,
        view: RecyclerView,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // Pairs whose first value is zero or less are dropped, so for [(3, a), (0, b)] only a is
        // launched, with id 3.
        val cacherList: MutableList<Pair<Int, CachedViewBinder<*>>> = mutableListOf()

        for (item in cacherHolderList) {
            if (item.first > 0) {
                cacherList.add(
                    item
                )
            }
        }

        for (item in cacherList) {
            // One coroutine per binder, so binders run concurrently off the main thread and are
            // cancelled with the lifecycle scope; the RecyclerView is the parent and its context
            // is held only weakly.
            lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                item.second.bindCachedView(WeakReference(view.context), item.first, view)
            }
        }
    }

    /**
     * Runs synchronously and ignores the first value, so binders filtered out above are released
     * too; coroutines from cacheCustomViews are not cancelled here.
     */
    fun releaseCachedViews(cacherHolderList: List<Pair<Int, CachedViewBinder<*>>>) {
        for (item in cacherHolderList) {
            item.second.releaseView()
        }
    }


    /**
     * The scope comes from AppUtils.getLifecycleScope for the owner; each map entry is a
     * snippet-type key with a count passed to its action.
     */
    fun createAndCacheViews(map: HashMap<String, Int>, view: Container, lifecycleOwner: LifecycleOwner) {
        val lifecycleScope = AppUtils.getLifecycleScope(lifecycleOwner)
        for ((key, value) in map) {
            // Zero or negative counts skip the key silently.
            if (value <= 0)
                continue

            // A count of 10 or more throws IllegalAccessException on the calling thread and ends
            // the loop; HashMap order is unspecified, so which keys were already launched varies,
            // and those coroutines keep running.
            if (value >= 10) {
                throw IllegalAccessException("Please improve your code")
            } else {
                // Each known key launches its own coroutine and runs the matching action there
                // with the container and count, e.g. video_text_snippet_type_1 mapped to 2 runs
                // CreateAndCacheViewsAction3(view, 2); any other key throws like an oversized
                // count.
                when (key) {
                    "v2_res_snippet_type_4" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction5(view, value).invoke(this)
                        }

                    "v2_image_text_snippet_type_16" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction4(view, value).invoke(this)
                        }

                    "v2_image_text_snippet_type_19" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction7(view, value).invoke(this)
                        }

                    "v2_image_text_snippet_type_33" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction10(view, value).invoke(this)
                        }

                    "v2_res_snippet_type_11_video" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction9(view, value).invoke(this)
                        }

                    "v2_res_snippet_type_3_video" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction2(view, value).invoke(this)
                        }

                    "v2_res_snippet_type_11_carousel" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction8(view, value).invoke(this)
                        }

                    "video_text_snippet_type_1" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction3(view, value).invoke(this)
                        }

                    "v2_res_snippet_type_3_carousel" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction1(view, value).invoke(this)
                        }

                    "image_text_snippet_type_13" ->
                        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                            CreateAndCacheViewsAction6(view, value).invoke(this)
                        }

                    else -> throw IllegalAccessException("Please improve your code")
                }
            }
        }
    }
}
