/*
 * Gathers stateless static helpers for view sizing and inflation, drawable and paint setup, string
 * building, map copying, SQL execution, null checks and reflective provider loading. An instance
 * also plays two callback roles. As a ListenerSet event, it reports a DRM session acquisition to
 * each AnalyticsListener it is invoked for, using the event time and id captured by the
 * two-argument constructor. As a Firebase ComponentFactory, it supplies the blocking scheduled
 * executor. The companion functions share no state and need no call order.
 */
package com.application.zomato.data

import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.animations.ScaleAnimationHelper
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SoloStarRatingView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetView
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics

/**
 * Either constructor gives a usable Firebase factory, since create ignores eventTime and id; only
 * invoke depends on them.
 */
class AppUtils() : ScaleAnimationHelper.AnimationCallback, ListenerSet.Event<Any?>, ComponentFactory<Any> {

    /**
     * Both arguments are kept for invoke, which reports the DRM session with them.
     */
    constructor(eventTime: AnalyticsListener.EventTime, id: Int) : this() {
        this.eventTime = eventTime
        this.id = id
    }

    /**
     * Stays null when the no-argument constructor is used, so invoke then returns without
     * notifying the listener.
     */
    private var eventTime: AnalyticsListener.EventTime? = null
    /**
     * Passed unchanged as the second argument of the two-argument onDrmSessionAcquired; defaults
     * to 0.
     */
    private var id = 0

    /**
     * Returns the container's blocking ScheduledExecutorService.
     */
    override fun create(container: ComponentContainer): Any {
        // The Blocking qualifier selects the executor registered under that annotation rather than
        // any unqualified ScheduledExecutorService.
        return container.get(Qualified.qualified(Blocking::class.java, ScheduledExecutorService::class.java))
    }

    override fun invoke(listener: Any) {
        // This throws ClassCastException unless the listener is an AnalyticsListener.
        val analyticsListener = listener as AnalyticsListener
        val time = eventTime ?: return
        // Both overloads are called, the one without id first, so a listener that overrides either
        // of them receives the event.
        analyticsListener.onDrmSessionAcquired(time)
        analyticsListener.onDrmSessionAcquired(time, id)
    }

    companion object {
        @JvmStatic
        fun getPixelDimension(mView: View, dimen: Int): Int {
            // getDimensionPixelSize rounds the dimension to whole pixels and makes any non-zero
            // size at least 1 pixel, e.g. 0.4px becomes 1.
            return mView.context.resources.getDimensionPixelSize(dimen)
        }

        @JvmStatic
        fun getDimenPixelsFromContext(view: SoloStarRatingView, expression: String, dimen: Int): Int {
            val context = view.context
            // Throws with expression as its message if the view has no context; otherwise the
            // pixel conversion is left to getDimenPixels.
            Intrinsics.checkNotNullExpressionValue(context, expression)
            return getDimenPixels(dimen, context)
        }

        @JvmStatic
        fun createGradientDrawable(shape: Int, color: Int): GradientDrawable {
            val drawable = GradientDrawable()
            // shape takes a GradientDrawable shape constant such as RECTANGLE or OVAL; color is a
            // packed ARGB int used as a solid fill.
            drawable.setShape(shape)
            drawable.setColor(color)
            return drawable
        }

        @JvmStatic
        fun inflateLayout(
            parent: ViewGroup,
            parameterName: String,
            layoutRes: Int,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // parameterName is only used as the exception message when parent is null.
            Intrinsics.checkNotNullParameter(parent, parameterName)
            // With a non-null root and attachToRoot true, inflate returns root itself, not the new
            // view; otherwise it returns the inflated layout's top view, and a non-null root only
            // supplies layout params.
            return LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
        }

        @JvmStatic
        fun findRootViewById(snippet: CrystalSnippetView, id: Int, expression: String): View {
            // The search starts at the top of the snippet's whole view hierarchy, so it can find
            // views outside the snippet; a missing id throws at the next check.
            val view = snippet.rootView.findViewById<View>(id)
            Intrinsics.checkNotNullExpressionValue(view, expression)
            return view
        }

        @JvmStatic
        fun toLowerCaseWithDefaultLocale(localeExpression: String, text: String, resultExpression: String): String {
            val locale = Locale.getDefault()
            Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
            // Uses the device locale, so results vary by region: with a Turkish default locale,
            // "I" becomes dotless "ı" rather than "i".
            val lowerCase = text.lowercase(locale)
            Intrinsics.checkNotNullExpressionValue(lowerCase, resultExpression)
            return lowerCase
        }

        @JvmStatic
        fun concat(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String {
            // Null arguments are written as the text "null", e.g. concat("a", null, "b", "", "c")
            // gives "anullbc".
            return first + second + third + fourth + fifth
        }

        @JvmStatic
        fun appendButtonData(builder: StringBuilder, data: ButtonData?, suffix: String?): String {
            // Mutates the caller's builder and returns everything in it, including text appended
            // before this call; a null data appends "null".
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendColors(
            prefix: String?,
            first: ColorData?,
            separator: String?,
            second: ColorData?,
            suffix: String?
        ): StringBuilder {
            // Each part is appended through its toString, with null written as "null"; the
            // following append helpers build their strings the same way.
            return StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix)
        }

        @JvmStatic
        fun appendImages(
            prefix: String?,
            first: ImageData?,
            separator: String?,
            second: ImageData?,
            suffix: String?
        ): StringBuilder {
            return StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix)
        }

        @JvmStatic
        fun appendTextAndImage(
            prefix: String?,
            text: TextData?,
            separator: String?,
            image: ImageData?,
            suffix: String?
        ): StringBuilder {
            return StringBuilder().append(prefix).append(text).append(separator).append(image).append(suffix)
        }

        @JvmStatic
        fun appendTextAndList(
            prefix: String?,
            text: TextData?,
            separator: String?,
            list: List<*>?,
            suffix: String?
        ): StringBuilder {
            // The list is written through its toString, which for standard lists looks like "[a,
            // b]".
            return StringBuilder().append(prefix).append(text).append(separator).append(list).append(suffix)
        }

        @JvmStatic
        fun appendIntegers(
            prefix: String?,
            first: Int?,
            separator: String?,
            second: Int?,
            suffix: String?
        ): StringBuilder {
            // For example appendIntegers("(", 1, ",", null, ")") yields "(1,null)".
            return StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix)
        }

        @JvmStatic
        fun appendStringAndList(
            prefix: String?,
            value: String?,
            separator: String?,
            list: List<*>?,
            suffix: String?
        ): StringBuilder {
            return StringBuilder().append(prefix).append(value).append(separator).append(list).append(suffix)
        }

        @JvmStatic
        fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
            // Copying first means later changes to the source map do not show through; writes to
            // the result throw UnsupportedOperationException.
            return Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun applyTextStyle(dimen: Int, paint: Paint, typeface: Typeface?) {
            // The dimension is converted to float for Paint; a null typeface clears any previously
            // set one.
            paint.setTextSize(ResourceHelper.getDimension(dimen).toFloat())
            paint.setTypeface(typeface)
        }

        @JvmStatic
        fun executeStatement(database: SQLiteDatabase, sql: String) {
            // Invalid SQL throws SQLException here.
            val statement = database.compileStatement(sql)
            // use closes the statement even when execute throws, so a failed statement is not left
            // open.
            statement.use { it.execute() }
        }

        @JvmStatic
        fun checkNotNullParameters(
            first: Any?,
            firstName: String,
            second: Any?,
            secondName: String,
            third: Any?,
            thirdName: String,
            fourth: Any?,
            fourthName: String,
            fifth: Any?,
            fifthName: String
        ) {
            // Checks run in argument order, so when several values are null the exception names
            // the first; each name serves only as the message.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
            Intrinsics.checkNotNullParameter(fourth, fourthName)
            Intrinsics.checkNotNullParameter(fifth, fifthName)
        }

        @JvmStatic
        fun loadServiceProviders(): Iterator<*> {
            // Failures while creating providers surface as ServiceConfigurationError, like ServiceLoader.
            try {
                // Each call loads the class by name and builds a new instance with its no-argument
                // constructor, returning a one-element iterator over it.
                return Arrays.asList<Any>(Class.forName("kotlinx.coroutines.android.AndroidDispatcherFactory").getDeclaredConstructor().newInstance()).iterator()
            } catch (e: Throwable) {
                // Any Throwable, including a missing class or an exception from the constructor,
                // is wrapped with its message and cause kept.
                throw ServiceConfigurationError(e.message, e)
            }
        }
    }
}
