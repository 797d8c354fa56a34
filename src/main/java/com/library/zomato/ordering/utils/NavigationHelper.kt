/*
 * Provides an EventType key, fixed arrays of attribute ids, and two helpers for navigating between
 * activities. Instances and the companion return the same key, the canonical class name, so events
 * keyed through either one match. navigateToSplash replaces the current activity with Splash.
 * startHomeTask launches HomeActivity with any extra intents stacked above it in one
 * startActivities call from the application context.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Intent
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.events.EventType

class NavigationHelper : EventType {

    override fun getKey(): String {
        // Returns the same canonical name as the companion's getKey, so instances and the class
        // share one event key.
        return NavigationHelper::class.java.canonicalName
    }

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = NavigationHelper::class.java.canonicalName

        /**
         * INSTANCE and ALTERNATE are separate objects, but the class has no fields, so they differ
         * only in identity.
         */
        @JvmField
        val INSTANCE = NavigationHelper()

        @JvmField
        val ALTERNATE = NavigationHelper()

        /**
         * Element order fixes each attribute's index within its array, so inserting or reordering
         * shifts the index of every attribute after it.
         */
        @JvmField
        val BUTTON_ATTRS = intArrayOf(
            android.R.attr.textColor, R.attr.buttonColor, R.attr.buttonDimension,
            R.attr.buttonType, R.attr.drawableEnd, R.attr.drawableLeft, R.attr.drawablePadding, R.attr.drawableRight,
            R.attr.drawableStart, R.attr.strokeColor, R.attr.textFontWeight
        )

        @JvmField
        val CHECKABLE_ATTRS = intArrayOf(
            android.R.attr.checked, R.attr.controlColor, R.attr.primaryText,
            R.attr.secondaryText, R.attr.selector, R.attr.textViewOrientation, R.attr.titleColor
        )

        @JvmField
        val CHECK_GROUP_ATTRS = intArrayOf(R.attr.maxChecked, R.attr.minChecked)

        @JvmField
        val STROKE_ATTRS = intArrayOf(R.attr.strokeColor)

        @JvmField
        val SCALE_TYPE_ATTRS = intArrayOf(android.R.attr.scaleType)

        @JvmField
        val CONTROL_TITLE_ATTRS = intArrayOf(R.attr.controlColor, R.attr.titleColor)

        @JvmField
        val RATING_TAG_ATTRS = intArrayOf(
            android.R.attr.clickable, R.attr.drawableEnd, R.attr.drawableLeft,
            R.attr.drawablePadding, R.attr.drawableRight, R.attr.drawableStart, R.attr.rating, R.attr.ratingTagStyle,
            R.attr.tagSize, R.attr.tagType
        )

        @JvmField
        val ROUNDED_IMAGE_ATTRS = intArrayOf(
            android.R.attr.scaleType, R.attr.cornerRadius, R.attr.cornerRadiusBottomLeft,
            R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft, R.attr.cornerRadiusTopRight
        )

        @JvmField
        val CONTROL_COLOR_ATTRS = intArrayOf(R.attr.controlColor)

        @JvmField
        val TAG_ATTRS = intArrayOf(
            android.R.attr.textColor, android.R.attr.padding, android.R.attr.paddingLeft,
            android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom, R.attr.borderColor,
            R.attr.tagColor, R.attr.tagSize, R.attr.tagType
        )

        @JvmField
        val EDIT_TEXT_ATTRS = intArrayOf(
            android.R.attr.inputType, R.attr.drawableEnd, R.attr.drawableLeft,
            R.attr.drawablePadding, R.attr.drawableRight, R.attr.drawableStart, R.attr.drawableTint,
            R.attr.editTextType
        )

        // The compound drawable attributes alone (the first six of TEXT_VIEW_ATTRS, same order).
        @JvmField
        val DRAWABLE_ATTRS = intArrayOf(
            R.attr.drawableEnd, R.attr.drawableLeft, R.attr.drawablePadding,
            R.attr.drawableRight, R.attr.drawableStart, R.attr.drawableTint
        )

        @JvmField
        val TEXT_VIEW_ATTRS = intArrayOf(
            R.attr.drawableEnd, R.attr.drawableLeft, R.attr.drawablePadding,
            R.attr.drawableRight, R.attr.drawableStart, R.attr.drawableTint, R.attr.textFontWeight
        )

        @JvmStatic
        fun navigateToSplash(activity: Activity) {
            val ctx = activity
            // Splash is started first, then the calling activity is finished so it is removed from
            // the back stack.
            ctx.startActivity(Intent(ctx, Splash::class.java))
            ctx.finish()
        }

        // Starts the home screen as the task root, followed by the given non-null intents.
        @JvmStatic
        fun startHomeTask(activity: Activity, vararg deeplinkIntent: Intent?) {
            val applicationContext = activity.applicationContext
            var intentHome = Intent(activity, HomeActivity::class.java)
            intentHome = intentHome.addFlags(603979776)
            val intentList = ArrayList<Intent>()
            // HomeActivity goes in first, so it is the root of the launched stack; the non-null
            // intents follow in argument order and null entries are dropped.
            intentList.add(intentHome)
            val intents = deeplinkIntent
            val count = deeplinkIntent.size
            for (index in 0 until count) {
                val dIntent = intents[index]
                if (dIntent != null) {
                    intentList.add(dIntent)
                }
            }
            if (intentList.isEmpty()) {
                throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
            }
            val array = intentList.toTypedArray()
            // Only the root gets the additional flags, and they are applied to a copy, so
            // intentHome itself keeps only its first flags.
            array[0] = Intent(array[0]).addFlags(268484608)
            androidx.core.content.ContextCompat.startActivities(applicationContext, array, null)
        }
    }
}
