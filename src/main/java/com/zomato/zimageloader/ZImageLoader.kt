package com.zomato.zimageloader

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ImageLoadCallback
import unnamed.DrawableResolver
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException

/**
 * appContext!! in loadBitmapSync and loadWithScale throws NullPointerException if appContext was
 * never set.
 */
object ZImageLoader {
    // Cached options for fade transitions to avoid recreating them
    val fade100Options: BitmapTransitionOptions
    /**
     * Created on first use by applyFadeTransition and then reused by every later request of the
     * matching types.
     */
    var fade400Options: BitmapTransitionOptions? = null
    var fade800Options: BitmapTransitionOptions? = null
    var fadeFromMemoryOptions: BitmapTransitionOptions? = null

    /**
     * While null, buildPlaceholderOptions resolves no drawables, even for valid resource ids.
     */
    var appContext: Context? = null
    /**
     * Any non-null value turns on reporting of empty URLs to CrashReporter and tracking of failed
     * loads.
     */
    var debugHook: DebugHook? = null

    /**
     * When true, fade100Options goes to the builder first. For types 1–4 and 6,
     * applyFadeTransition then passes its own options after it.
     */
    var debugLoggingEnabled: Boolean = false

    /**
     * The 100 ms cross-fade is built once, at object init, and shared by every request.
     */
    init {
        GradientDrawable()
        val builder = DrawableCrossFadeFactory.Builder(100)
        builder.setCrossFadeEnabled(true)
        fade100Options = BitmapTransitionOptions().transition(BitmapTransitionFactory(builder.build()))
    }

    /**
     * Callback for a single bitmap load.
     */
    interface LoadCallback {
        /**
         * Called only after the context or view has passed its destroyed check, and before the
         * request is started.
         */
        fun onStart()

        /**
         * itemView is null for bitmap-only loads, because their CallbackAdapter is created without
         * an image view.
         */
        fun onResourceReady(itemView: ImageView?, bitmap: Bitmap?)
        /**
         * When e is null, rootCauses is null too.
         */
        fun onError(e: Exception?, rootCauses: List<Throwable>?)
    }

    /**
     * LoadCallback that decides itself whether the loaded bitmap is consumed. [onResourceReady] is not
     * called for it; when [isHandled] returns true the bitmap is not set on the view.
     */
    interface ConditionalLoadCallback : LoadCallback {
        /**
         * Read on a successful load in place of onResourceReady. Its result becomes the return
         * value of CallbackAdapter.f.
         */
        fun isHandled(): Boolean
    }

    /** Glide listener that forwards results to [callback] and hides [progressBar] when the load ends. */
    class CallbackAdapter(
        var callback: LoadCallback?,
        var progressBar: ProgressBar? = null,
        var imageView: ImageView? = null
    ) : RequestListener<Bitmap> {
        /**
         * Failure path: forwards the error, hides the progress bar and, while debugHook is set,
         * tracks the failure.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            callback?.onError(e, e?.rootCauses)
            // Visibility is written only when it changes.
            if (progressBar != null && progressBar!!.visibility != View.GONE) {
                progressBar!!.visibility = View.GONE
            }
            debugHook?.let {
                // A null model gives the string "null", which the check below excludes.
                val imageLink = model.toString()
                val exc = e?.rootCauses?.let { causes -> causes.firstOrNull() }
                // Failures rooted in UnknownHostException are not tracked, and neither are empty
                // or null models. For example, a null model becomes "null" and is skipped.
                if (exc !is UnknownHostException && (imageLink.isNotEmpty() && imageLink != "null")) {
                    // A null list still gives the string "null" here.
                    it.onImageLoadFailed(imageLink, e?.message, exc?.javaClass?.simpleName, e?.rootCauses.toString())
                }
            }
            // false lets the target show its error drawable.
            return false
        }

        /**
         * Success path. The Boolean returned here is the consumed value worked out below.
         */
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val bitmap = resource
            // A ConditionalLoadCallback only answers isHandled; its onResourceReady is never
            // called here. A null callback, or any other callback, yields false.
            val consumed = when (val cb = callback) {
                is ConditionalLoadCallback -> cb.isHandled()
                null -> false
                else -> {
                    cb.onResourceReady(imageView, bitmap)
                    false
                }
            }
            // The progress bar is hidden after the callback runs, whatever consumed is.
            if (progressBar != null && progressBar!!.visibility != View.GONE) {
                progressBar!!.visibility = View.GONE
            }
            return consumed
        }
    }

    /** Cross-fades over 400 ms, except for images served from the memory cache. */
    class FadeTransitionFactory : TransitionFactory<Bitmap> {
        /**
         * Every non-memory call builds a new 400 ms factory. Memory-cache hits instead return one
         * shared transition.
         */
        @Suppress("UNCHECKED_CAST")
        override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Bitmap> {
            if (dataSource == DataSource.MEMORY_CACHE) {
                return NoTransition.get<Bitmap>() as Transition<Bitmap>
            }
            val builder = DrawableCrossFadeFactory.Builder(400)
            builder.setCrossFadeEnabled(true)
            return BitmapTransitionFactory(builder.build()).build(dataSource, isFirstResource)
        }
    }

    /** Grouping of image view target width and height.  */
    class ImageSize(var width: Int, var height: Int)

    /**
     * Only passed to CrashReporter.logException here and never thrown.
     */
    open class InvalidUriException : RuntimeException("Uri null or empty")

    /**
     * Load an image synchronously into a bitmap given an image URL.
     *
     * @param imageUrl The image URL.
     * @return The bitmap for the given image URL.
     */
    @JvmStatic
    fun loadBitmapSync(imageUrl: String?): Bitmap? {
        /**
         * Logging does not stop the load; an empty URL still goes into the request.
         */
        if (TextUtils.isEmpty(imageUrl) &&
            debugHook != null
        ) {
            CrashReporter.logException(InvalidUriException())
        }
        /**
         * An interrupted or failed load returns null instead of throwing.
         */
        return try {
            (
                if (debugLoggingEnabled) {
                    // This branch matches the else branch except that it adds fade100Options.
                    (Glide.with(appContext!!) as ImageRequestManager)
                        .asBitmap()
                        .load(imageUrl)
                        .transition(fade100Options)
                        .submit()
                        .get()
                } else {
                    (Glide.with(appContext!!) as ImageRequestManager)
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get()
                }
            )
        } catch (e: InterruptedException) {
            null
        } catch (e: ExecutionException) {
            null
        }
    }

    /**
     * Returns true if the context is null, its lifecycle is destroyed, or its host activity is
     * missing, destroyed or finishing.
     */
    @JvmStatic
    fun isContextDestroyed(context: Context?): Boolean {
        if (context == null) return true
        // Tested before findActivity: an Application has no Activity in its wrapper chain, so it
        // would otherwise count as destroyed.
        if (context is Application) return false
        if (context is LifecycleOwner && context.lifecycle.currentState == Lifecycle.State.DESTROYED) return true
        // Any other context whose ContextWrapper chain holds no Activity counts as destroyed.
        val activity = findActivity(context) ?: return true
        return activity.isDestroyed || activity.isFinishing
    }

    /**
     * Checks if the view is null, its context is destroyed, or its lifecycle owner is destroyed.
     */
    @JvmStatic
    fun isViewDestroyed(view: View?): Boolean {
        if (view == null) return true
        // The context check runs first, so a view in a finishing activity counts as destroyed even
        // if its owner is still active.
        if (isContextDestroyed(view.context)) return true

        // A view whose lifecycle owner has already reached DESTROYED is treated as destroyed too.
        val owner = ViewFinder.findLifecycleOwner(view)
        // A view with no lifecycle owner is not treated as destroyed.
        if (owner != null) {
            return owner.lifecycle.currentState == Lifecycle.State.DESTROYED
        }

        return false
    }

    /**
     * Follows baseContext recursively, one level per wrapper. Returns null when the chain ends
     * without reaching an Activity.
     */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext != null) return findActivity(baseContext)
        }
        return null
    }

    /**
     * Load an image resource as a bitmap of the given size and report it to the callback.
     *
     * @param resId resource Id of the image.
     * @param width The target bitmap width.
     * @param height The target bitmap height.
     * @param transform The callback to notify about the load.
     */
    @JvmStatic
    fun loadResourceBitmap(
        context: Context,
        resId: Int,
        width: Int,
        height: Int,
        transform: LoadCallback
    ) {
        // A destroyed context returns before onStart, so the callback receives nothing at all.
        if (isContextDestroyed(context)) return
        transform.onStart()
        val builder =
            (Glide.with(context) as ImageRequestManager)
                .asBitmap()
                .load(resId)
                .apply(optionsForType(0))
                .listener(CallbackAdapter(transform))
        // The RequestFutureTarget is not kept, so the bitmap reaches the caller only through
        // CallbackAdapter.
        builder.into(RequestFutureTarget<Bitmap>(width, height))
    }

    /**
     * Load an image into a bitmap with a specified width and height.
     *
     * @param imageUrl The image URL to load.
     * @param width The target bitmap width.
     * @param height The target bitmap height.
     * @param callback Callback to run after bitmap download success.
     */
    @JvmStatic
    fun loadBitmapWithSize(
        context: Context,
        imageUrl: String?,
        width: Int,
        height: Int,
        callback: LoadCallback?
    ) {
        // Logging does not stop the load.
        if (TextUtils.isEmpty(imageUrl) &&
            debugHook != null
        ) {
            CrashReporter.logException(InvalidUriException())
        }
        // The destroyed check comes after logging, so an empty URL is reported even when the
        // context is already gone.
        if (isContextDestroyed(context)) return
        callback?.onStart()
        val builder =
            (Glide.with(context) as ImageRequestManager)
                .asBitmap()
                .load(imageUrl)
                .apply(optionsForType(0))
                .listener(CallbackAdapter(callback))
        // Both branches start the same request; the first also adds fade100Options.
        if (debugLoggingEnabled) {
            builder.transition(fade100Options).let {
                it.into(RequestFutureTarget<Bitmap>(width, height))
            }
        } else {
            builder.into(RequestFutureTarget<Bitmap>(width, height))
        }
    }

    /**
     * Load an image into a bitmap.
     *
     * @param imageUrl The image URL to load.
     * @param callback Callback to run after bitmap download success.
     */
    @JvmStatic
    fun loadBitmapWithCallback(context: Context, imageUrl: String?, callback: LoadCallback?) {
        // Target.SIZE_ORIGINAL in both dimensions, so no target size is imposed.
        loadBitmapWithSize(context, imageUrl, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, callback)
    }

    /** Notifies the callback, shows the progress bar and starts the load into the view.  */
    @JvmStatic
    fun startLoad(
        callback: LoadCallback?,
        progressBar: ProgressBar?,
        itemView: ImageView,
        builder: ImageRequestBuilder<Bitmap>
    ) {
        // The order is: notify the callback, show the progress bar, start the load.
        // CallbackAdapter hides the bar again when the load ends.
        callback?.onStart()
        if (progressBar != null) {
            if (progressBar.visibility != View.VISIBLE) {
                progressBar.visibility = View.VISIBLE
            }
        }
        builder.into(itemView)
    }

    /** Apply a fade transition based on load type.  */
    @JvmStatic
    fun applyFadeTransition(type: Int, builder: ImageRequestBuilder<Bitmap>) {
        // Types 0, 5, 7, 8 and any others not listed get no options here, so the builder is left
        // unchanged.
        var options: BitmapTransitionOptions? = null
        when (type) {
            1, 2 -> {
                if (fade400Options == null) {
                    val options = DrawableCrossFadeFactory.Builder(400)
                    options.setCrossFadeEnabled(true)
                    fade400Options =
                        BitmapTransitionOptions().transition(BitmapTransitionFactory(options.build()))
                }
                options = fade400Options
            }
            3, 4 -> {
                if (fade800Options == null) {
                    val options = DrawableCrossFadeFactory.Builder(800)
                    options.setCrossFadeEnabled(true)
                    fade800Options =
                        BitmapTransitionOptions().transition(BitmapTransitionFactory(options.build()))
                }
                options = fade800Options
            }
            // Type 6 skips the fade for memory-cache hits, using FadeTransitionFactory.
            6 -> {
                if (fadeFromMemoryOptions == null) {
                    fadeFromMemoryOptions =
                        BitmapTransitionOptions().transition(FadeTransitionFactory())
                }
                options = fadeFromMemoryOptions
            }
        }
        options?.let {
            builder.transition(it)
        }
    }

    /**
     * Build the base request options for a type with optional placeholder and error resources.
     *
     * @param type load type
     * @param width placeholder resource id, or -2147483647 for none
     * @param height error/fallback resource id, or -2147483647 for none
     */
    @JvmStatic
    fun buildRequestOptions(
        itemView: ImageView,
        type: Int,
        width: Int,
        height: Int
    ): RequestOptions {
        // -2147483647 means "none". Any other value, including 0 or a negative id, is passed on.
        val defaultOptions = optionsForType(type)
        if (width != -2147483647) {
            defaultOptions.placeholder(width)
        }
        if (height != -2147483647) {
            defaultOptions.error(height)
            defaultOptions.fallback(height)
        }
        // Views without layout params never get v(). Otherwise v() applies only for WRAP_CONTENT
        // height with WRAP_CONTENT or MATCH_PARENT width.
        if (itemView.layoutParams != null && itemView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT &&
            (itemView.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || itemView.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
        ) {
            defaultOptions.override(Target.SIZE_ORIGINAL)
        }
        return defaultOptions
    }

    /**
     * Build options with placeholder and error drawables.
     *
     * @param type load type
     * @param width placeholder resource id; if not positive, [fallbackDrawable] or the default color is used
     * @param height error resource id; if not positive, [fallbackDrawable] or the default color is used
     * @param fallbackDrawable drawable used when no resource id is given
     */
    @JvmStatic
    fun buildPlaceholderOptions(
        itemView: ImageView,
        type: Int,
        width: Int,
        height: Int,
        fallbackDrawable: Drawable?
    ): RequestOptions {
        val options = optionsForType(type)
        // Only a positive id is resolved. Zero, negatives and the -2147483647 sentinel fall back
        // to fallbackDrawable, then to default_placeholder_color. For example, width -2147483647
        // with no fallbackDrawable gives the default color.
        val placeholder = if (width > 0) {
            appContext?.let { DrawableResolver.getDrawable(it, width) }
        } else {
            fallbackDrawable ?: appContext?.let { DrawableResolver.getDrawable(it, R.color.default_placeholder_color) }
        }
        // The same rule applies here, and the result is passed to both i and k.
        val failureDrawable = if (height > 0) {
            appContext?.let { DrawableResolver.getDrawable(it, height) }
        } else {
            fallbackDrawable ?: appContext?.let { DrawableResolver.getDrawable(it, R.color.default_placeholder_color) }
        }
        val requestOptions = options
            .placeholder(placeholder)
            .error(failureDrawable)
            .fallback(failureDrawable)
        // Uses the same layout-params rule as buildRequestOptions.
        return if (itemView.layoutParams != null && itemView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT &&
            (itemView.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || itemView.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
        ) {
            requestOptions.override(Target.SIZE_ORIGINAL)
        } else {
            requestOptions
        }
    }

    /**
     * Load a drawable resource URI (`drawable://resId`) into the view.
     * Returns true if the URI was handled.
     */
    @JvmStatic
    fun loadDrawableResource(
        itemView: ImageView,
        progressBar: ProgressBar?,
        url: String?,
        type: Int,
        transform: LoadCallback?,
        width: Int,
        height: Int,
        fallbackDrawable: Drawable?
    ): Boolean {
        if (TextUtils.isEmpty(url) || !url!!.startsWith("drawable://")) return false
        val drawableStr = url.replace("drawable://", "")
        return try {
            // Returns true even when loadDrawableInto stops early for a destroyed view.
            loadDrawableInto(
                itemView,
                progressBar,
                drawableStr.toInt(),
                type,
                transform,
                width,
                height,
                fallbackDrawable
            )
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Load a vector resource URI (`vector://resId`) directly into the view.
     * Returns true if the URI was handled.
     */
    @JvmStatic
    fun loadVectorResource(url: String?, itemView: ImageView): Boolean {
        if (TextUtils.isEmpty(url) || !url!!.startsWith("vector://")) return false
        val drawableStr = url.replace("vector://", "")
        return try {
            // The resource is set directly, without Glide, so no callback or progress bar is
            // involved.
            itemView.setImageResource(drawableStr.toInt())
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Load a drawable resource into the view with the options for the given type, applying the
     * debug fade and the type's fade transition.
     */
    @JvmStatic
    fun loadResourceWithOptions(
        res: Int,
        type: Int,
        width: Int,
        height: Int,
        itemView: ImageView,
        progressBar: ProgressBar?,
        loadCallback: ImageLoadCallback?
    ) {
        // A destroyed view returns before any callback or progress bar is touched.
        if (isViewDestroyed(itemView)) return
        val defaultOptions = buildRequestOptions(itemView, type, width, height)
        val callback = CallbackAdapter(loadCallback, progressBar, itemView)
        val builder =
            (Glide.with(itemView) as ImageRequestManager)
                .asBitmap()
                .load(res)
                .apply(defaultOptions)
                .listener(callback)
        // The debug fade goes first, and applyFadeTransition's options for the type follow it.
        if (debugLoggingEnabled) {
            builder.transition(fade100Options)
        }
        applyFadeTransition(type, builder)
        startLoad(loadCallback, progressBar, itemView, builder)
    }

    @JvmStatic
    fun loadWithType(itemView: ImageView, res: Int) {
        // Type 0 with both sentinel ids, so no placeholder or error resource is passed on.
        loadResourceWithOptions(res, 0, -2147483647, -2147483647, itemView, null, null)
    }

    /**
     * Load an image resource (drawable) into an image view with placeholder/error handling.
     *
     * @param itemView The image view
     * @param progressBar The progress bar
     * @param drawable The drawable resource id
     * @param type The load type.
     * @param transform The callback to notify about the load.
     */
    @JvmStatic
    fun loadDrawableInto(
        itemView: ImageView,
        progressBar: ProgressBar?,
        drawable: Int,
        type: Int,
        transform: LoadCallback?,
        width: Int,
        height: Int,
        fallbackDrawable: Drawable?
    ) {
        if (isViewDestroyed(itemView)) return
        val defaultRequestOptions =
            buildPlaceholderOptions(itemView, type, width, height, fallbackDrawable)
        val builder =
            (Glide.with(itemView) as ImageRequestManager)
                .asBitmap()
                .load(drawable)
                .apply(defaultRequestOptions)
                .listener(CallbackAdapter(transform, progressBar, itemView))
        if (debugLoggingEnabled) {
            builder.transition(fade100Options)
        }
        applyFadeTransition(type, builder)
        startLoad(transform, progressBar, itemView, builder)
    }

    @JvmStatic
    fun load(itemView: ImageView, progressBar: ProgressBar?, url: String?) {
        // Type 0, no resource ids and no callback.
        loadUri(itemView, progressBar, url, 0, -2147483647, -2147483647)
    }

    /**
     * Load an image into an image view with all configurable options.
     *
     * @param itemView The image view
     * @param progressBar The progress bar
     * @param url The image URL
     * @param type The load type.
     * @param width placeholder resource id, or -2147483647 for none
     * @param height error/fallback resource id, or -2147483647 for none
     */
    @JvmStatic
    fun loadUri(
        itemView: ImageView,
        progressBar: ProgressBar?,
        url: String?,
        type: Int,
        width: Int,
        height: Int
    ) {
        // Routing order: vector URIs, then drawable URIs, then plain URLs.
        if (isViewDestroyed(itemView)) return
        if (loadVectorResource(url, itemView)) return

        // "drawable://resId" URIs are loaded as resources.
        var handled = false
        // This drawable path uses buildRequestOptions. loadWithPlaceholder instead goes through
        // buildPlaceholderOptions.
        if (!TextUtils.isEmpty(url) && url!!.startsWith("drawable://")) {
            val drawableStr = url.replace("drawable://", "")
            try {
                loadResourceWithOptions(drawableStr.toInt(), type, width, height, itemView, progressBar, null)
                handled = true
            } catch (e: NumberFormatException) {
                // Not a resource id; load it as a regular URL below.
            }
        }
        // A drawable URI with a non-numeric suffix is loaded below as a URL, using the full
        // original string.
        if (handled) return

        val defaultOptions = buildRequestOptions(itemView, type, width, height)
        val builder =
            (Glide.with(itemView) as ImageRequestManager)
                .asBitmap()
                .load(url)
                .apply(defaultOptions)
                .listener(CallbackAdapter(null, progressBar, itemView))
        if (debugLoggingEnabled) {
            builder.transition(fade100Options)
        }
        // Type 7 gives builder a second request for the same URL and options. That request always
        // carries fade100Options, whatever debugLoggingEnabled is.
        if (type == 7) {
            builder.error(
                (Glide.with(itemView) as ImageRequestManager)
                    .asBitmap()
                    .apply(defaultOptions)
                    .load(url)
                    .transition(fade100Options)
            )
        }
        // applyFadeTransition has no case for type 7, so that type gets no type-specific fade.
        applyFadeTransition(type, builder)
        startLoad(null, progressBar, itemView, builder)
    }

    @JvmStatic
    fun loadWithCallback(
        itemView: ImageView,
        progressBar: ProgressBar?,
        url: String?,
        type: Int,
        transform: LoadCallback?
    ) {
        loadWithKey(itemView, progressBar, url, type, transform, null)
    }

    /**
     * Entry-point for URL loads that include an optional placeholder/error drawable.
     *
     * Routing:
     * - Vector URIs ("vector://resId")
     * - Drawable URIs ("drawable://resId")
     * - Plain URLs
     */
    @JvmStatic
    fun loadWithPlaceholder(
        itemView: ImageView,
        progressBar: ProgressBar?,
        imageUrl: String?,
        type: Int,
        transform: LoadCallback?,
        width: Int,
        height: Int,
        fallbackDrawable: Drawable?,
        imageMeta: String?
    ) {
        if (isViewDestroyed(itemView)) return
        if (loadVectorResource(imageUrl, itemView)) return
        // Drawable URIs reuse width, height and fallbackDrawable through loadDrawableInto.
        if (loadDrawableResource(
                itemView,
                progressBar,
                imageUrl,
                type,
                transform,
                width,
                height,
                fallbackDrawable
            )
        ) {
            return
        }
        // imageMeta is used only in buildRequest, and only for network URLs.
        val defaultOptions =
            buildPlaceholderOptions(itemView, type, width, height, fallbackDrawable)
        val builder =
            buildRequest(defaultOptions, itemView, imageUrl, type, transform, progressBar, imageMeta)
        startLoad(transform, progressBar, itemView, builder)
    }

    /**
     * Entry-point for URL loads with an optional cache key.
     *
     * @param itemView The image view target.
     * @param progressBar The progress bar view target.
     * @param imageUrl The image URL to load.
     * @param type The load type.
     * @param transform The load callback.
     * @param imageMeta Optional cache key, used only for network URLs.
     */
    @JvmStatic
    fun loadWithKey(
        itemView: ImageView,
        progressBar: ProgressBar?,
        imageUrl: String?,
        type: Int,
        transform: LoadCallback?,
        imageMeta: String?
    ) {
        // -2147483647 is not positive, so "none" here still gives fallbackDrawable or
        // default_placeholder_color as placeholder and error.
        loadWithPlaceholder(
            itemView,
            progressBar,
            imageUrl,
            type,
            transform,
            -2147483647,
            -2147483647,
            null,
            imageMeta
        )
    }

    @JvmStatic
    fun loadUrl(itemView: ImageView, url: String?, res: Int) {
        // res is passed as the load type.
        loadUri(itemView, null, url, res, -2147483647, -2147483647)
    }

    @JvmStatic
    fun loadWithDrawable(
        itemView: ImageView,
        url: String?,
        type: Int,
        loadCallback: LoadCallback?,
        width: Int,
        height: Int,
        fallbackDrawable: Drawable?
    ) {
        loadWithPlaceholder(
            itemView,
            null,
            url,
            type,
            loadCallback,
            width,
            height,
            fallbackDrawable,
            null
        )
    }

    @JvmStatic
    fun loadUrlInto(url: String?, itemView: ImageView) {
        loadUri(itemView, null, url, 0, -2147483647, -2147483647)
    }

    @JvmStatic
    fun loadIntoGradient(itemView: AppCompatImageView, url: String?, fallbackDrawable: GradientDrawable?) {
        // Type 0 with sentinel ids, so fallbackDrawable serves as both placeholder and error
        // drawable.
        loadWithDrawable(
            itemView,
            url,
            0,
            null,
            -2147483647,
            -2147483647,
            fallbackDrawable
        )
    }

    /**
     * Load an image into view at a specific size.
     *
     * @param itemView The image view target.
     * @param progressBar The progress bar view target.
     * @param url The image URL.
     * @param imageView The load callback.
     * @param width The placeholder resource id.
     * @param height The error resource id.
     * @param fallbackDrawable The fallback drawable on error.
     * @param imageMeta Optional cache key for the image URL.
     * @param size The target size.
     */
    @JvmStatic
    fun loadWithSize(
        itemView: ImageView,
        progressBar: ProgressBar?,
        url: String?,
        imageView: LoadCallback?,
        width: Int,
        height: Int,
        fallbackDrawable: Drawable?,
        imageMeta: String?,
        size: ImageSize
    ) {
        // Every path in this method uses type 8.
        if (isViewDestroyed(itemView)) return
        if (loadVectorResource(url, itemView)) return
        if (loadDrawableResource(
                itemView,
                progressBar,
                url,
                8,
                imageView,
                width,
                height,
                fallbackDrawable
            )
        ) {
            return
        }

        val defaultOptions =
            buildPlaceholderOptions(
                itemView,
                8,
                width,
                height,
                fallbackDrawable
            )
        var finalDefaultOptions = defaultOptions
        // Size applies only when both sides are positive. For example, 0 × 200 keeps the default
        // options.
        if (size.width > 0 && size.height > 0) {
            finalDefaultOptions =
                defaultOptions.override(size.width, size.height)
        }

        val builder =
            buildRequest(
                finalDefaultOptions,
                itemView,
                url,
                8,
                imageView,
                progressBar,
                imageMeta
            )
        startLoad(imageView, progressBar, itemView, builder)
    }

    /**
     * Load an image into a ZRoundedImageView.
     *
     * @param itemView The rounded image view target.
     * @param url The image URL.
     * @param fallbackDrawable The fallback drawable on error.
     * @param size The target size.
     */
    @JvmStatic
    fun loadRounded(
        itemView: ZRoundedImageView,
        url: String?,
        size: ImageSize,
        fallbackDrawable: Drawable?
    ) {
        if (isViewDestroyed(itemView)) return
        if (loadVectorResource(url, itemView)) return
        if (loadDrawableResource(
                itemView,
                null,
                url,
                8,
                null,
                -2147483647,
                -2147483647,
                fallbackDrawable
            )
        ) {
            return
        }
        val defaultOptions =
            buildPlaceholderOptions(
                itemView,
                8,
                -2147483647,
                -2147483647,
                fallbackDrawable
            )
        val finalDefaultOptions =
            if (size.width > 0 && size.height > 0) {
                defaultOptions.override(size.width, size.height)
            } else {
                defaultOptions
            }
        val builder =
            buildRequest(
                finalDefaultOptions,
                itemView,
                url,
                8,
                null,
                null,
                null
            )
        // No callback and no progress bar; the adapter has nothing to notify.
        startLoad(null, null, itemView, builder)
    }

    /**
     * Default Glide request options using the default placeholder color.
     */
    @JvmStatic
    fun defaultOptions(): RequestOptions =
        RequestOptions()
            .placeholder(R.color.default_placeholder_color)
            .fallback(R.color.default_placeholder_color)
            .error(null)

    /**
     * Build a fully-configured [ImageRequestBuilder] for a URL. Handles the optional cache key,
     * the secondary request for type 7, the debug fade, and the type's fade transition.
     */
    @JvmStatic
    fun buildRequest(
        options: RequestOptions,
        itemView: ImageView,
        imageUrl: String?,
        type: Int,
        transform: LoadCallback?,
        progressBar: ProgressBar?,
        imageMeta: String?
    ): ImageRequestBuilder<Bitmap> {
        // The cache key is overridden only when imageMeta is non-empty and the URL is http or
        // https. Otherwise the plain string is loaded and imageMeta is ignored.
        val useWithKey = !imageMeta.isNullOrEmpty() && URLUtil.isNetworkUrl(imageUrl)
        // Logging does not stop the load. useWithKey is already false for an empty URL.
        if (TextUtils.isEmpty(imageUrl) &&
            debugHook != null
        ) {
            CrashReporter.logException(InvalidUriException())
        }
        val builder =
            (Glide.with(itemView) as ImageRequestManager)
                .asBitmap()
                .load(
                    if (useWithKey) {
                        SignedGlideUrl(
                            imageUrl,
                            imageMeta
                        )
                    } else {
                        imageUrl
                    }
                )
                .apply(options)
                .listener(CallbackAdapter(transform, progressBar, itemView))
        if (debugLoggingEnabled) {
            builder.transition(fade100Options)
        }
        // The secondary request repeats the key choice. Here, unlike in loadUri, it carries
        // fade100Options only while debugLoggingEnabled is set.
        if (type == 7) {
            if (debugLoggingEnabled) {
                builder.error(
                    (Glide.with(itemView) as ImageRequestManager)
                        .asBitmap()
                        .apply(options)
                        .load(
                            if (useWithKey) {
                                SignedGlideUrl(
                                    imageUrl,
                                    imageMeta
                                )
                            } else {
                                imageUrl
                            }
                        )
                        .transition(fade100Options)
                )
            } else {
                builder.error(
                    (Glide.with(itemView) as ImageRequestManager)
                        .asBitmap()
                        .apply(options)
                        .load(
                            if (useWithKey) {
                                SignedGlideUrl(
                                    imageUrl,
                                    imageMeta
                                )
                            } else {
                                imageUrl
                            }
                        )
                )
            }
        }
        // Applied after the debug fade.
        applyFadeTransition(type, builder)
        return builder
    }

    /** Build the base Glide option set for a given load type.  */
    @JvmStatic
    fun optionsForType(type: Int): RequestOptions {
        // Types 0, 1, 8 and any type not listed keep defaultOptions(). Types 2 to 6 start from a
        // new RequestOptions. Type 7 adds v() to the defaults.
        var defaultOptions = defaultOptions()
        when (type) {
            0, 1 -> {}
            2, 6 -> {
                defaultOptions =
                    RequestOptions()
                        .fallback(null)
                        .error(null)
            }
            3 ->
                defaultOptions =
                    RequestOptions()
                        .fallback(R.color.default_placeholder_color)
                        .error(null)
            4 -> {
                defaultOptions =
                    RequestOptions()
                        .fallback(null)
                        .error(null)
            }
            5 ->
                defaultOptions =
                    RequestOptions()
                        .fallback(android.R.color.transparent)
                        .error(null)
            7 -> {
                defaultOptions = defaultOptions.override(Target.SIZE_ORIGINAL)
            }
        }
        return defaultOptions
    }

    /**
     * Preload an image with the options for the given type, an optional fixed size (type 8) and a
     * transformation matching the scale type.
     */
    @JvmStatic
    fun loadWithScale(
        url: String?,
        type: Int,
        scaleType: ImageView.ScaleType?,
        imageSize: ImageSize?
    ) {
        // Empty URLs and strings starting with "base64" return here, before any logging.
        if (TextUtils.isEmpty(url) || url!!.startsWith("base64")) return

        if (TextUtils.isEmpty(url) && debugHook != null) {
            CrashReporter.logException(InvalidUriException())
        }

        var requestOptions = optionsForType(type)
        // imageSize is used only for type 8, and only when both sides are positive.
        if (type == 8 && imageSize != null && imageSize.width > 0 && imageSize.height > 0) {
            requestOptions = requestOptions.override(imageSize.width, imageSize.height)
        }

        // Apply a transformation matching the scale type if none is set yet (flag 2048).
        if (!requestOptions.isTransformationSet && requestOptions.isTransformationAllowed && scaleType != null) {
            // FIT_XY makes the same call as CENTER_INSIDE, and all three FIT_ start/center/end
            // types share one call.
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP -> requestOptions.optionalCenterCrop()
                ImageView.ScaleType.CENTER_INSIDE -> requestOptions.optionalCenterInside()
                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.FIT_START,
                ImageView.ScaleType.FIT_END -> requestOptions.optionalFitCenter()
                ImageView.ScaleType.FIT_XY -> requestOptions.optionalCenterInside()
                else -> Unit // Other scale types get no transformation
            }
        }

        // fade100Options is added here whatever debugLoggingEnabled is.
        val request =
            (Glide.with(appContext!!) as ImageRequestManager)
                .asBitmap()
                .load(url)
                .transition(fade100Options)
                .apply(requestOptions)

        // No listener is attached to this request, so completion and failure are not reported.
        request.preload()
    }
}
