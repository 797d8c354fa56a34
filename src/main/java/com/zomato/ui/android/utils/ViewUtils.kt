/*
 * Gathers view helpers with no mutable state, exposed to Java through @JvmStatic. They build
 * GradientDrawable backgrounds (plain, stroked, dashed, ripple-wrapped), resize views through
 * their layout params, and set status bar colour and read its height. They also check and hide the
 * keyboard, run small animations, sample and round bitmaps, and do colour maths. Several short
 * members only forward to another member under a second name, so the work lives in one place.
 * Failures in the status bar, keyboard and bitmap helpers are caught and sent to CrashReporter
 * rather than thrown.
 */
package com.zomato.ui.android.utils

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.databinding.ViewDataBinding

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.AppContextHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.utils.ViewStyleUtils

object ViewUtils {

    @JvmField
    val DEFAULT_VALUE = 0

    init {
        val mode = PropertyMode.Verbose
    }

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        // The density comes from Resources.getSystem(), not from a context; for example, 16dp at
        // density 3.0 gives 48f.
        return dp * Resources.getSystem().displayMetrics.density
    }

    @JvmStatic
    fun setFullscreenLayout(window: Window) {
        // Replaces every systemUiVisibility flag, so a light status bar flag set through
        // StatusBarUtils is cleared by this call.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Uses one uniform radius for all corners, unlike setBackgroundWithCornerRadii, which takes
     * eight values.
     */
    @JvmStatic
    fun setRoundedBackground(view: View, color: Int, radius: Float, strokeWidth: Int, strokeColor: Int) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = radius
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        gradientDrawable.setColor(color)
        view.background = gradientDrawable
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View?) {
        view?.let {
            val layoutParams = it.layoutParams
            // Skips the write when params are missing or already at this height; assigning
            // layoutParams requests a new layout, so the check avoids needless passes.
            if (layoutParams != null && layoutParams.height != height) {
                layoutParams.height = height
                it.layoutParams = layoutParams
            }
        }
    }

    @JvmStatic
    fun setLayoutHeight(height: Int, view: View?) = setViewHeight(height, view)

    // Names the Java callers use for members of this object (same work).
    @JvmStatic
    fun getVisibilityForText(string: String?): Int = getGoneIfEmpty(string)

    @JvmStatic
    fun setRoundedBackgroundColor(color: Int, view: View, radii: FloatArray) = setBackgroundWithCornerRadii(color, view, radii)

    @JvmStatic
    fun setRoundedBackground(color: Int, view: View, radii: FloatArray) = setBackgroundWithCornerRadii(color, view, radii)

    /** The view state a ripple shows for: pressed. Read from the name. */
    @JvmField
    val rippleState: Int = android.R.attr.state_pressed

    @JvmStatic
    fun applyStatusBarColor(activity: Activity?, color: Int) = setStatusBarColor2(activity, color)

    /** Keeps the item's index on the view, under the item_index tag key (read from the name). */
    @JvmStatic
    fun applyIndex(view: View?, index: Int) {
        view?.setTag(com.application.zomato.R.id.item_index, index)
    }

    @JvmStatic
    fun setWidth(width: Int, view: View) = setViewWidth(view, width.toFloat())

    @JvmStatic
    fun setWidth(view: View, width: Int) = setViewWidth(view, width.toFloat())

    @JvmStatic
    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setBackgroundWithCornerRadii(color: Int, view: View, radii: FloatArray) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        // radii holds eight values, an x and a y radius for each corner in the order top-left,
        // top-right, bottom-right, bottom-left, as GradientDrawable expects.
        drawable.cornerRadii = radii
        view.background = drawable

    }

    @JvmStatic
    fun setCornerBackground(cornerRadius: Float, color: Int, view: View) {
        val gradientDrawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; setColor(color) }
        if (cornerRadius > 0f) {
            gradientDrawable.cornerRadius = cornerRadius
        }
        // The background set here is a fresh drawable from createRoundedDrawable, built with the
        // same shape, colour and radius rule.
        view.background = createRoundedDrawable(cornerRadius, color)
    }

    @JvmStatic
    fun setLayeredBackground(cornerRadius: Float, color: Int, rippleColor: Int, view: View) {
        // All eight entries are equal, so every corner gets the same radius, and one array shapes
        // both the content and the ripple.
        val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadii = radii

        val pressedDrawable = GradientDrawable()
        pressedDrawable.shape = GradientDrawable.RECTANGLE
        pressedDrawable.setColor(rippleColor)
        pressedDrawable.cornerRadii = radii
        view.background = ViewStyleUtils.createRippleDrawable(rippleColor, gradientDrawable, radii, radii)
    }

    @JvmStatic
    fun setBubbleBackground(cornerRadius: Float, color: Int, strokeColor: Int, view: View) {
        // The stroke width is the bubble_padding_side dimension, so these bubbles share one border
        // width.
        val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.bubble_padding_side)
        setStrokedBackground(view, color, cornerRadius, strokeColor, strokeWidth)
    }

    @JvmStatic
    fun setStrokedBackground(view: View, color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) {
        val gradientDrawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; setColor(color) }
        // A radius of zero or below leaves square corners instead of setting the radius.
        if (cornerRadius > 0f) {
            gradientDrawable.cornerRadius = cornerRadius
        }
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        view.background = gradientDrawable
    }

    @JvmStatic
    fun setLayeredStrokedBackground(view: View, color: Int, cornerRadius: Float, strokeColor: Int, rippleColor: Int) {
        val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.bubble_padding_side)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadii = radii
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        view.background = ViewStyleUtils.createRippleDrawable(rippleColor, gradientDrawable, radii, radii)
    }

    @JvmStatic
    fun setTextBubbleBackground(cornerRadius: Float, color: Int, strokeColor: Int, view: TextView) {
        val gradientDrawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; setColor(color) }
        if (cornerRadius > 0f) {
            gradientDrawable.cornerRadius = cornerRadius
        }
        val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.bubble_padding_side)
        val paddingLeft = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small)
        val paddingTop = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small)
        // The two padding dimensions become setStroke's dash length and dash gap, so this border
        // is drawn dashed, not solid.
        gradientDrawable.setStroke(strokeWidth, strokeColor, paddingLeft.toFloat(), paddingTop.toFloat())
        view.background = gradientDrawable
    }

    @JvmStatic
    fun setStatusBarColorSafe(activity: Activity?, color: Int) {
        try {
            // The color passes through ResourceHelper.getColor, unlike setStatusBarColor2, which
            // applies it as-is. A null activity throws at !! and is only logged.
            activity!!.window.statusBarColor = ResourceHelper.getColor(color)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

    }

    @JvmStatic
    fun setStatusBarColor2(activity: Activity?, color: Int) {
        try {
            activity!!.window.statusBarColor = color
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

    }

    @JvmStatic
    fun setViewWidth(view: View, width: Float) {
        val layoutParams = view.layoutParams
        if (layoutParams == null) {
            // With no params yet, new ViewGroup params take the current height, which is 0 before
            // the first layout pass; the width is truncated, so 120.7f becomes 120.
            view.layoutParams = ViewGroup.LayoutParams(width.toInt(), view.height)
        } else {
            layoutParams.width = width.toInt()
            view.layoutParams = layoutParams
        }
    }

    @JvmStatic
    fun setBookmarkIcon(isBookmarked: Boolean, context: Context, font: IconFont) {
        val disabledGreyColor = context.resources.getColor(R.color.color_disabled_grey)
        if (isBookmarked) {
            font.setText(context.resources.getString(R.string.iconfont_navbar_bookmark_filled_thick))
            font.setTextColor(context.resources.getColor(R.color.color_red))
        } else {
            font.setText(context.resources.getString(R.string.iconfont_navbar_bookmark_thick))
            font.setTextColor(disabledGreyColor)
        }
    }

    @JvmStatic
    fun animateTextColor(view: NitroTextView, newColor: Int) {
        // ArgbEvaluator interpolates each channel separately, whereas plain int interpolation of
        // packed colours would pass through unrelated hues. With a single value, the animator
        // starts from the property's current value.
        val textColorAnim = ObjectAnimator.ofInt(view, TextColorProperty(Int::class.java), newColor)
        textColorAnim.duration = 333
        textColorAnim.setEvaluator(ArgbEvaluator())
        // Runs for 333 ms and slows toward the end with a deceleration factor of 2.
        textColorAnim.interpolator = DecelerateInterpolator(2f)
        textColorAnim.start()
    }

    @JvmStatic
    fun collapseEditText(editText: EditText?) {
        if (editText == null) {
            return
        }

        // The collapse starts from the height measured in the last layout pass.
        val initialHeight = editText.measuredHeight
        val collapseAnimation = CollapseAnimation(editText, initialHeight)
        collapseAnimation.duration = 250
        editText.startAnimation(collapseAnimation)
    }

    @JvmStatic
    fun formatMinutesSeconds(totalSeconds: Int): String {
        // For example, 125 splits into 2 and 5 and formats as 2:05, and 600 gives 10:00; minutes
        // are not wrapped into hours.
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "$minutes${if (seconds < 10) ":0" else ":"}$seconds"
    }

    @JvmStatic
    fun darkenColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.6f // scale down the brightness component
        // Alpha is taken from the input, so translucency is kept; a brightness of 1.0 becomes 0.6
        // while hue and saturation stay the same.
        return Color.HSVToColor(Color.alpha(color), hsv)
    }


    /**
     * Decodes a bitmap from the given bytes, sampled down by a power of 2 so that it roughly
     * fits the requested size.
     *
     * @param reqWidth  approx width of view to fit in.
     * @param reqHeight approx height of view to fit in.
     * @return resulting bitmap, or null if the data could not be decoded.
     */
    @JvmStatic
    fun decodeSampledBitmap(reqWidth: Int, reqHeight: Int, data: ByteArray): Bitmap? {

        // First decode with inJustDecodeBounds=true to check dimensions
        val originalOptions = BitmapFactory.Options()
        originalOptions.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this decode returns null and only fills outWidth and
        // outHeight, without allocating pixels.
        BitmapFactory.decodeByteArray(data, 0, data.size, originalOptions)

        // Calculate inSampleSize
        var inSampleSize = 1

        val originalHeight = originalOptions.outHeight
        val originalWidth = originalOptions.outWidth

        if (originalHeight > reqHeight || originalWidth > reqWidth) {

            val halfHeight = originalHeight / 2
            val halfWidth = originalWidth / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                // For example, fitting 2000x1000 into 400x300 gives halves of 1000x500. Since
                // 1000/1 > 400 and 500/1 > 300, the size becomes 2. Then 500/2 = 250 is not above
                // 300, so inSampleSize stays 2 and the bitmap decodes at about 1000x500.
                inSampleSize *= 2
            }
        }

        // Decode bitmap with inSampleSize set
        originalOptions.inSampleSize = inSampleSize

        originalOptions.inJustDecodeBounds = false
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, so any transparency in the
        // source is lost.
        originalOptions.inPreferredConfig = Bitmap.Config.RGB_565
        originalOptions.inDither = true

        return BitmapFactory.decodeByteArray(data, 0, data.size, originalOptions)
    }

    @JvmStatic
    fun expandEditText(editText: EditText?) {
        editText?.let {
            // Measures first to learn the content height the field wants before it is shown.
            it.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val targetHeight = it.measuredHeight

            // Height 0 and VISIBLE are set before the animation starts, so the field grows from
            // nothing up to targetHeight over 250 ms.
            it.layoutParams.height = 0
            it.visibility = View.VISIBLE
            val expandAnimation = ExpandAnimation(it, targetHeight)
            expandAnimation.duration = 250
            it.startAnimation(expandAnimation)
        }
    }


    @JvmStatic
    fun getRootHandler(targetBinding: ViewDataBinding): Handler {
        // View.getHandler() is null while the root is not attached, and the fallback Handler()
        // binds to the calling thread's Looper, so the caller's thread needs one.
        val handler = targetBinding.root?.handler ?: Handler()
        return handler
    }

    @JvmStatic
    fun buildNoContentViewData(type: Int, errorTxt: String, drawable: Int, listener: ClickListener?): NoContentSetup {
        val ncvSetup = NoContentSetup()
        listener?.let {
            // Adapts ClickListener to RefreshClickListener by forwarding the clicked view; with a
            // null listener, contentData is left unset.
            ncvSetup.contentData = RefreshClickListener { v -> it.onClick(v) }
        }
        ncvSetup.type = type
        ncvSetup.message = errorTxt
        ncvSetup.drawableRes = drawable
        return ncvSetup
    }

    @JvmStatic
    fun buildNitroOverlayData(overlayType: Int, ncvSetup: NoContentSetup?): NitroOverlayData {
        val overlayData = NitroOverlayData()
        // Only overlay types 0 to 3 set fields, and any other value returns a NitroOverlayData
        // with its defaults; types 1, 2 and 3 also set sizeType to 1.
        if (overlayType == 3) {
            overlayData.overlayType = 3
            overlayData.sizeType = 1
            overlayData.shimmerLayoutID = 0
        } else if (overlayType == 2) {
            overlayData.overlayType = 2
            overlayData.progressBarType = 1
            overlayData.sizeType = 1
        } else if (overlayType == 0) {
            overlayData.overlayType = 0
        } else if (overlayType == 1) {
            overlayData.overlayType = 1
            overlayData.sizeType = 1
            // A given setup supplies both the no-content data and its refresh listener; without
            // one, ncvType follows connectivity, 1 when connected and 0 otherwise.
            if (ncvSetup != null) {
                overlayData.noContentViewData = ncvSetup
                val refreshListener = ncvSetup.contentData
                if (refreshListener != null) {
                    overlayData.ncvRefreshClickListener = refreshListener
                }
            } else {
                if (NetworkUtils.isNetworkConnected()) {
                    overlayData.ncvType = 1
                } else {
                    overlayData.ncvType = 0
                }
            }
        }
        return overlayData
    }



    @JvmStatic
    fun getColorOrDefault(context: Context?, data: ColorData?, defaultVal: Int): Int {
        // resolveColorData runs twice, once for the null check and once for the value; a null
        // context, data or result gives defaultVal.
        return if (context != null && data != null && resolveColorData(context, data) != null) {
            resolveColorData(context, data)!!
        } else {
            defaultVal
        }
    }

    @JvmStatic
    fun getRoundedBitmap(radius: Float, bitmap: Bitmap?): Bitmap? {
        var bmp = bitmap
        if (bmp != null) {
            try {
                // ARGB_8888 keeps an alpha channel so the cut-off corners can be transparent.
                val vips = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
                val shell = Canvas(vips)
                val myshell = Paint()

                val rect = Rect(0, 0, bmp.width, bmp.height)
                val rectf = RectF(rect)
                myshell.isAntiAlias = true
                shell.drawARGB(0, 0, 0, 0)
                shell.drawRoundRect(rectf, radius, radius, myshell)
                // SRC_IN keeps the source bitmap's pixels only where the rounded rect was drawn,
                // which clips the corners to the radius.
                myshell.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                shell.drawBitmap(bmp, rect, rect, myshell)

                bmp = vips
            } catch (err: OutOfMemoryError) {
                CrashReporter.logException(err)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }

        }
        // On any caught failure, including running out of memory, the input bitmap is returned
        // unrounded; a null input returns null.
        return bmp
    }


    // -- helper to create background
    @JvmStatic
    fun createRoundedDrawable(cornerRadius: Float, color: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; setColor(color) }
        if (cornerRadius > 0f) {
            gradientDrawable.cornerRadius = cornerRadius
        }
        return gradientDrawable
    }

    @JvmStatic
    fun createBorderedDrawable(color: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Float): GradientDrawable {
        val gradientDrawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; setColor(color) }
        if (cornerRadius > 0f) {
            gradientDrawable.cornerRadius = cornerRadius
        }
        // A width of zero or below draws no border.
        if (strokeWidth > 0) gradientDrawable.setStroke(strokeWidth, strokeColor)
        return gradientDrawable
    }

    @Deprecated("")
    @JvmStatic
    fun getScreenHeight(): Int {
        // Prefers AppContextHolder's display metrics and falls back to ResourceHelper's, returning
        // the pixel height either one reports.
        return if (AppContextHolder.getResources() != null && AppContextHolder.getResources().displayMetrics != null) {
            AppContextHolder.getResources().displayMetrics.heightPixels
        } else ResourceHelper.getDisplayMetrics().heightPixels
    }

    @Deprecated("")
    @JvmStatic
    fun getScreenWidth(): Int {
        return if (AppContextHolder.getResources() != null && AppContextHolder.getResources().displayMetrics != null) {
            AppContextHolder.getResources().displayMetrics.widthPixels
        } else ResourceHelper.getDisplayMetrics().widthPixels
    }

    @JvmStatic
    fun createCheckableColorList(unCheckedColor: Int, checkedColor: Int): ColorStateList {
        // Order matters: ColorStateList takes the first matching state set, and the empty set
        // matches any state, so it must come last as the unchecked fallback.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),

            intArrayOf(checkedColor, unCheckedColor)
        )
    }

    @JvmStatic
    val statusBarHeightFromApp: Int
        get() {
            var resourceId = -1
            try {
                val globalApplicationContext = ResourceHelper.context
                // Looks up the platform's status_bar_height dimen by name; an exception during the
                // lookup leaves the id at -1.
                resourceId = globalApplicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            } catch (e: Exception) {
                // ignored, the height falls back to 0 below
            }

            // getIdentifier returns 0 when the name is missing, so both 0 and -1 give a height of
            // 0.
            return if (resourceId > 0) {
                ResourceHelper.getDimensionPixelSize(resourceId)
            } else 0
        }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Same lookup as statusBarHeightFromApp, but through the given context's resources and
        // with no exception handling.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    @JvmStatic
    fun getGoneIfEmpty(string: String?): Int {
        // Null or zero-length text gives GONE; whitespace-only text counts as non-empty and gives
        // VISIBLE.
        return if (TextUtils.isEmpty(string)) View.GONE else View.VISIBLE
    }

    enum class PropertyMode {
        Verbose,
        Non_Verbose
    }

    @JvmStatic
    fun getColorCodeForName(colorName: String?): Int {
        return when {
            // Matching is exact and case-sensitive, so "Gold" falls to else and gives 0. "gold"
            // and "black" both give 6, and "disabled" and "grey" both give 5.
            TextUtils.isEmpty(colorName) -> 0
            colorName == "green" -> 0
            colorName == "gold" -> 6
            colorName == "blue" -> 1
            colorName == "orange" -> 4
            colorName == "black" -> 6
            colorName == "disabled" || colorName == "grey" -> 5
            colorName == "purple" -> 7
            else -> 0
        }
    }

    /**
     * hideKeyboard()
     *
     * @param activity using activity and current view
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        try {
            // A null activity throws at !! and is only logged; with no focused view nothing
            // happens, since the window token comes from the current focus.
            if (activity!!.currentFocus != null && activity.currentFocus!!.windowToken != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

    }

    @JvmStatic
    fun expandTouchArea(actionView: View, callerView: View, expandDp: Int) {
        // Visibility is read now to pick the amount and read again when the posted runnable runs,
        // where a view that has become GONE gets no delegate.
        val finalExpandDp = if (actionView.visibility == View.GONE) 0 else expandDp
        // Posting defers the rect read to a later message on the UI thread, by which time the view
        // has usually been laid out.
        callerView.post(object : Runnable {
            override fun run() {
                val layoutMargin = Rect()

                actionView.getHitRect(layoutMargin)
                // For example, a hit rect of 0,0,40,40 grown by 10 becomes -10,-10,50,50, in the
                // same pixel units as the rect.
                layoutMargin.top -= finalExpandDp
                layoutMargin.bottom += finalExpandDp
                layoutMargin.left -= finalExpandDp
                layoutMargin.right += finalExpandDp
                val touchDelegate = TouchDelegate(layoutMargin, actionView)
                if (actionView.visibility != View.GONE) {
                    // A parent holds a single touchDelegate, so a later call for another child of
                    // the same parent replaces this one.
                    if (actionView.parent is View) {
                        (actionView.parent as View).touchDelegate = touchDelegate
                    }
                }
            }
        })
    }

    @JvmStatic
    fun isDarkColor(color: Int): Boolean {
        // calculateLuminance returns 0 for black and 1 for white, so pure red, at about 0.21,
        // counts as dark.
        return ColorUtils.calculateLuminance(color) < 0.5
    }

    /** White on a dark colour, black on a light one (a loader tinted with it stays visible). */
    @JvmStatic
    fun getContrastColor(color: Int): Int {
        return if (isDarkColor(color)) Color.WHITE else Color.BLACK
    }

    @JvmStatic
    fun isKeyboardVisible(root: View): Boolean {
        val r = Rect()
        root.getWindowVisibleDisplayFrame(r)
        val metrics = root.resources.displayMetrics

        // The gap between the root's bottom and the visible frame's bottom is taken as the
        // keyboard height; at density 2.75 it must exceed 352 px.
        val heightDiff = root.bottom - r.bottom
        return heightDiff > 128 * metrics.density
    }

    @JvmStatic
    fun isRtlLayout(context: Context?): Boolean {
        // Reads layout direction from the application context's configuration, not from the passed
        // context; a null context gives false.
        return context != null && context.applicationContext != null && context
                .applicationContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Implements simple logic for two different plural forms
     * @param singularForm
     * @param count
     * @param pluralForm2 (from 2 to 4)
     * @param pluralForm5 (any other count)
     * @return resulting string
     */
    @JvmStatic
    fun pickPluralForm(singularForm: String, count: Int, pluralForm2: String, pluralForm5: String): String {
        // Only a count of exactly 1 takes the singular; 0, 5, 11 and 21 all take pluralForm5.
        return when (count) {
            1 -> singularForm
            in 2..4 -> pluralForm2
            else -> pluralForm5
        }
    }
}
