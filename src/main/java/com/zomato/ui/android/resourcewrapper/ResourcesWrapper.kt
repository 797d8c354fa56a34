/*
 * Wraps an existing Resources object so it can be passed wherever a Resources is expected, while
 * baseResources answers every lookup. The superclass is built from the base's assets, display
 * metrics and configuration, but the overrides forward calls to the base instead of using that
 * inherited state. Almost every override is final. Only the getString and getText overloads stay
 * open, so a subclass can change how strings and text are resolved and nothing else.
 * updateConfiguration is the only path that also touches the superclass.
 */
package com.zomato.ui.android.resourcewrapper

import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.content.res.loader.ResourcesLoader
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import com.zomato.commons.logging.CrashReporter
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream

open class ResourcesWrapper(val baseResources: Resources) : Resources(
    baseResources.assets,
    baseResources.displayMetrics,
    baseResources.configuration
) {

    /**
     * Loaders are added to the base, not the superclass, because every lookup here is answered by
     * the base.
     */
    final override fun addLoaders(vararg loaders: ResourcesLoader?) {
        baseResources.addLoaders(*loaders)
    }

    final override fun getAnimation(id: Int): XmlResourceParser {
        return baseResources.getAnimation(id)
    }

    final override fun getBoolean(id: Int): Boolean {
        return baseResources.getBoolean(id)
    }

    final override fun getColor(
        id: Int,
        theme: Theme?
    ): Int {
        return baseResources.getColor(id, theme)
    }

    final override fun getColor(id: Int): Int {
        return baseResources.getColor(id)
    }

    final override fun getColorStateList(id: Int): ColorStateList {
        return baseResources.getColorStateList(id)
    }

    final override fun getColorStateList(
        id: Int,
        theme: Theme?
    ): ColorStateList {
        return baseResources.getColorStateList(id, theme)
    }

    /**
     * Reads from the base rather than inherited state, so it reflects updates applied to the base.
     */
    final override fun getConfiguration(): Configuration {
        return baseResources.configuration
    }

    final override fun getDimension(id: Int): Float {
        return baseResources.getDimension(id)
    }

    final override fun getDimensionPixelOffset(id: Int): Int {
        return baseResources.getDimensionPixelOffset(id)
    }

    /**
     * getDimensionPixelOffset truncates, while this method rounds and turns any non-zero value
     * under one pixel into 1. For 0.3px the two give 0 and 1.
     */
    final override fun getDimensionPixelSize(id: Int): Int {
        return baseResources.getDimensionPixelSize(id)
    }

    final override fun getDisplayMetrics(): DisplayMetrics {
        return baseResources.displayMetrics
    }

    final override fun getDrawable(
        id: Int,
        theme: Theme?
    ): Drawable {
        return baseResources.getDrawable(id, theme)
    }

    final override fun getDrawable(id: Int): Drawable {
        return baseResources.getDrawable(id)
    }

    final override fun getDrawableForDensity(
        id: Int,
        density: Int
    ): Drawable? {
        return baseResources.getDrawableForDensity(id, density)
    }

    final override fun getDrawableForDensity(
        id: Int,
        density: Int,
        theme: Theme?
    ): Drawable? {
        return baseResources.getDrawableForDensity(id, density, theme)
    }

    final override fun getFloat(id: Int): Float {
        return baseResources.getFloat(id)
    }

    final override fun getFont(id: Int): Typeface {
        return baseResources.getFont(id)
    }

    /**
     * base scales plain fractions and pbase scales parent-relative ones. For example, a 50%
     * resource with base 200 gives 100.
     */
    final override fun getFraction(
        id: Int,
        base: Int,
        pbase: Int
    ): Float {
        return baseResources.getFraction(id, base, pbase)
    }

    final override fun getIdentifier(
        name: String,
        defType: String?,
        defPackage: String?
    ): Int {
        // Returns 0 when no matching resource exists, as the base does.
        return baseResources.getIdentifier(name, defType, defPackage)
    }

    final override fun getIntArray(id: Int): IntArray {
        return baseResources.getIntArray(id)
    }

    final override fun getInteger(id: Int): Int {
        return baseResources.getInteger(id)
    }

    final override fun getLayout(id: Int): XmlResourceParser {
        return baseResources.getLayout(id)
    }

    final override fun getMovie(id: Int): Movie {
        return baseResources.getMovie(id)
    }

    final override fun getQuantityString(
        id: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String {
        // The spread passes each format argument separately. Without it, the base would get one
        // array as a single argument.
        return baseResources.getQuantityString(id, quantity, *formatArgs)
    }

    final override fun getQuantityString(id: Int, quantity: Int): String {
        return baseResources.getQuantityString(id, quantity)
    }

    final override fun getQuantityText(
        id: Int,
        quantity: Int
    ): CharSequence {
        return baseResources.getQuantityText(id, quantity)
    }

    final override fun getResourceEntryName(resid: Int): String {
        return baseResources.getResourceEntryName(resid)
    }

    final override fun getResourceName(resid: Int): String {
        return baseResources.getResourceName(resid)
    }

    final override fun getResourcePackageName(resid: Int): String {
        return baseResources.getResourcePackageName(resid)
    }

    final override fun getResourceTypeName(resid: Int): String {
        return baseResources.getResourceTypeName(resid)
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        // Left open for subclasses. This forwards straight to the base rather than to
        // getString(id), so a subclass that overrides only the single-argument form does not
        // change formatted lookups.
        return baseResources.getString(id, *formatArgs)
    }

    override fun getString(id: Int): String {
        return baseResources.getString(id)
    }

    final override fun getStringArray(id: Int): Array<String> {
        return baseResources.getStringArray(id)
    }

    override fun getText(
        id: Int,
        def: CharSequence
    ): CharSequence {
        // Left open like getString. The base returns def when the id has no text.
        return baseResources.getText(id, def)
    }

    override fun getText(id: Int): CharSequence {
        return baseResources.getText(id)
    }

    final override fun getTextArray(id: Int): Array<CharSequence> {
        return baseResources.getTextArray(id)
    }

    final override fun getValue(
        name: String?,
        outValue: TypedValue?,
        resolveRefs: Boolean
    ) {
        // Writes the result into outValue rather than returning it. resolveRefs asks the base to
        // follow references to their final value.
        baseResources.getValue(name, outValue, resolveRefs)
    }

    final override fun getValue(
        id: Int,
        outValue: TypedValue?,
        resolveRefs: Boolean
    ) {
        baseResources.getValue(id, outValue, resolveRefs)
    }

    final override fun getValueForDensity(
        id: Int,
        density: Int,
        outValue: TypedValue?,
        resolveRefs: Boolean
    ) {
        baseResources.getValueForDensity(id, density, outValue, resolveRefs)
    }

    final override fun getXml(id: Int): XmlResourceParser {
        return baseResources.getXml(id)
    }

    final override fun obtainAttributes(
        set: AttributeSet?,
        attrs: IntArray?
    ): TypedArray {
        return baseResources.obtainAttributes(set, attrs)
    }

    final override fun obtainTypedArray(id: Int): TypedArray {
        // The caller must recycle the returned TypedArray.
        return baseResources.obtainTypedArray(id)
    }

    final override fun openRawResource(id: Int): InputStream {
        // The caller owns the returned stream and must close it.
        return baseResources.openRawResource(id)
    }

    final override fun openRawResource(
        id: Int,
        value: TypedValue?
    ): InputStream {
        return baseResources.openRawResource(id, value)
    }

    final override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        return baseResources.openRawResourceFd(id)
    }

    @Throws(XmlPullParserException::class)
    final override fun parseBundleExtra(
        tagName: String?,
        attrs: AttributeSet?,
        outBundle: Bundle?
    ) {
        baseResources.parseBundleExtra(tagName, attrs, outBundle)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    final override fun parseBundleExtras(
        parser: XmlResourceParser?,
        outBundle: Bundle?
    ) {
        baseResources.parseBundleExtras(parser, outBundle)
    }

    final override fun removeLoaders(vararg loaders: ResourcesLoader?) {
        // Mirrors addLoaders, removing the loaders from the base.
        baseResources.removeLoaders(*loaders)
    }

    final override fun updateConfiguration(
        configuration: Configuration?,
        metrics: DisplayMetrics?
    ) {
        // The superclass is updated first, then the base, inside one try. If either throws
        // NullPointerException, CrashReporter logs it and the call returns normally. A failure in
        // the superclass step means the base is not updated.
        try {
            super.updateConfiguration(configuration, metrics)
            baseResources.updateConfiguration(configuration, metrics)
        } catch (e: NullPointerException) {
            CrashReporter.logException(e)
        }
    }
}
