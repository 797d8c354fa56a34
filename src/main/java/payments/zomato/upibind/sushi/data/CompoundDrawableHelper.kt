/*
 * Fills a TextView's compound drawables from styled attributes and tints them, and separately maps
 * exception stack frames to Facebook SDK features. applyCompoundDrawables reads the attribute
 * array and calls loadDrawableOrText for each of four slots, getting either a resource drawable or
 * an icon drawable built from text when the slot holds a string. It then sets the padding and
 * hands a tint list to applyTextTint. analyzeException runs only while debugEnabled is set: it
 * matches each frame's class against a prefix table filled on first use, records each hit in the
 * SDK's feature-manager preferences, and saves the hit names as instrument data.
 */
package payments.zomato.upibind.sushi.data

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import com.library.zomato.ordering.utils.NavigationHelper
import com.zomato.commons.events.EventType
import com.zomato.sushilib.atoms.drawables.IconDrawable
import org.json.JSONArray

class CompoundDrawableHelper : EventType {
    companion object {
        /**
         * Gate for analyzeException; while it is false, that method does nothing.
         */
        @JvmField
        var debugEnabled: Boolean = false
        @JvmField
        val instance: CompoundDrawableHelper = CompoundDrawableHelper()
        @JvmField
        val alternateInstance: CompoundDrawableHelper = CompoundDrawableHelper()

        // Feature to package-prefix table for analyzeException, filled on first use. The SDK keeps
        // its own table private, so this class holds one.
        private val featureMappingLock = Any()
        private val featureMapping = HashMap<FeatureManager.Feature, Array<String>>()

        @JvmStatic
        fun TextView.applyCompoundDrawables(
            attrs: AttributeSet?,
            defStyleAttr: Int,
            tintColor: Int,
            drawableSize: Int,
            scale: Float = 1f
        ) {
            // Indices 1, 4, 3 and 0 of this array feed the left, start, right and end slots, index
            // 2 the padding and index 5 the tint. The top and bottom slots are always null.
            val typedArray = context.obtainStyledAttributes(
               attrs,
                NavigationHelper.DRAWABLE_ATTRS,
               defStyleAttr,
               0
           )
           val left = typedArray.loadDrawableOrText(drawableSize, this, tintColor, scale, 1)
           val start = typedArray.loadDrawableOrText(drawableSize, this, tintColor, scale, 4)
           val right = typedArray.loadDrawableOrText(drawableSize, this, tintColor, scale, 3)
           val end = typedArray.loadDrawableOrText(drawableSize, this, tintColor, scale, 0)
           setCompoundDrawables(left, null, right, null)
           // The relative call is skipped when both start and end are null, which leaves the left
           // and right pair as the only drawables set.
           if (start != null || end != null) {
               setCompoundDrawablesRelative(start, null, end, null)
           }
           compoundDrawablePadding =
               typedArray.getDimensionPixelSize(2, 0)
           val tintList = typedArray.getColorStateList(5)
           // Without a tint attribute, the drawables follow the text's own color state list.
           applyTextTint(tintList ?: this.textColors)
           // Recycling must come after the last read, since the array goes back to a shared pool.
           typedArray.recycle()
       }

        // Loads the drawable at the index, or builds an icon drawable from its text when it is not a resource
        @JvmStatic
        fun TypedArray.loadDrawableOrText(drawableSize: Int, view: TextView, iconColor: Int, scale: Float, index: Int): Drawable? {
            try {
                // Resource drawables get square bounds of drawableSize with no scale applied. An
                // absent attribute yields null here.
                return getDrawable(index)?.apply {
                    setBounds(0, 0, drawableSize, drawableSize)
                }
            } catch (e: Resources.NotFoundException) {
                return getString(index)?.let { iconCode ->
                    val builder = IconDrawable.Builder(view.context)
                    builder.setIcon(iconCode)
                    builder.drawable.setColor(iconColor)
                    builder.setSize((drawableSize * scale).toInt())
                    builder.drawable
                }
            }
        }

        @JvmStatic
        fun analyzeException(e: Throwable?) {
            if (debugEnabled && e != null) {
                val features = HashSet<String>()
                for (element in e.stackTrace) {
                    val className = element.className
                    // The table is filled once, under the lock, the first time it is found empty;
                    // later calls just take the same map.
                    val featureMapping = synchronized(featureMappingLock) {
                        val mapping = CompoundDrawableHelper.featureMapping
                        if (mapping.isEmpty()) {
                            mapping.put(FeatureManager.Feature.AAM, arrayOf("com.facebook.appevents.aam."))
                            mapping.put(FeatureManager.Feature.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                            mapping.put(FeatureManager.Feature.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                            mapping.put(FeatureManager.Feature.ErrorReport,
                                arrayOf("com.facebook.internal.instrument.errorreport."))
                            mapping.put(FeatureManager.Feature.AnrReport,
                                arrayOf("com.facebook.internal.instrument.anrreport."))
                            mapping.put(FeatureManager.Feature.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                            mapping.put(FeatureManager.Feature.SuggestedEvents,
                                arrayOf("com.facebook.appevents.suggestedevents."))
                            mapping.put(FeatureManager.Feature.RestrictiveDataFiltering,
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"))
                            mapping.put(FeatureManager.Feature.IntelligentIntegrity,
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager"))
                            mapping.put(FeatureManager.Feature.EventDeactivation,
                                arrayOf("com.facebook.appevents.eventdeactivation."))
                            mapping.put(FeatureManager.Feature.OnDeviceEventProcessing,
                                arrayOf("com.facebook.appevents.ondeviceprocessing."))
                            mapping.put(FeatureManager.Feature.IapLogging, arrayOf("com.facebook.appevents.iap."))
                            mapping.put(FeatureManager.Feature.Monitoring,
                                arrayOf("com.facebook.internal.logging.monitor"))
                        }
                        mapping
                    }
                    // find the SDK feature whose package the frame belongs to
                    var feature = FeatureManager.Feature.Unknown
                    // The first feature with a matching prefix wins. For example, a frame in
                    // com.facebook.appevents.iap.SomeClass maps to IapLogging. Frames outside
                    // every prefix stay Unknown and are ignored.
                    search@ for ((candidate, prefixes) in featureMapping) {
                        for (prefix in prefixes) {
                            if (className.startsWith(prefix, false)) {
                                feature = candidate
                                break@search
                            }
                        }
                    }
                    if (feature != FeatureManager.Feature.Unknown) {
                        // disable the feature for this SDK version
                        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString(feature.toKey(), "15.1.0").apply()
                        // The set keeps one entry per feature even when several frames hit it.
                        features.add(feature.toString())
                    }
                }
                // initialises FacebookSdk before the flag is read
                FacebookSdk
                // Data is saved only when auto-logging is on and at least one frame matched. The
                // feature names become a JSON array.
                if (FacebookSdk.getAutoLogAppEventsEnabled() && !features.isEmpty()) {
                    val array = JSONArray(features)
                    InstrumentData.Builder.build(array).save()
                }
            }
        }

        @JvmStatic
        fun TextView.applyTextTint(tintList: ColorStateList?) {
            // From API 23 the TextView's own compound tint list is used. Earlier levels tint each
            // absolute and relative drawable directly, skipping empty slots.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                compoundDrawableTintList = tintList
            } else {
                compoundDrawables.forEach {
                    it?.setTintList(tintList)
                }
                compoundDrawablesRelative.forEach {
                    it?.setTintList(tintList)
                }
            }
        }
    }

    /**
     * Returns the canonical class name as the event key.
     */
    override public fun getKey(): String? {
        return CompoundDrawableHelper::class.java.canonicalName
    }
}
