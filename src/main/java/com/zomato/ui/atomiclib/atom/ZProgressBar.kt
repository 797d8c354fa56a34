/*
 * A ProgressBar that colors its layers from ColorData values and tells one listener after every
 * setProgress. Colors reach the bar in two ways: by a color filter on mutated layers of the
 * layered progress drawable, or by tint lists. setGradientColor hands the resolved colors to a
 * gradient helper. Below Android M it also paints the progress layer with the first color.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setProgressGradientColors

class ZProgressBar @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(ctx, attrs, defStyleAttr) {

    interface OnProgressChangeListener {
        fun onProgressChanged(progressBar: ZProgressBar)
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    var progressChangeListener: OnProgressChangeListener? = null

    fun setZProgressChangeListener(listener: OnProgressChangeListener) {
        progressChangeListener = listener
    }

    /**
     * mutate() stops the filter from reaching other bars that share this drawable's state. If the
     * drawable is not a LayerDrawable, no filter is applied, but a resolvable color still
     * reassigns progressDrawable.
     */
    fun setBackGroundColor(bgColorData: ColorData?) {
        val myProgressDrawable = progressDrawable?.mutate()
        val progressLayer = myProgressDrawable as? LayerDrawable
        val myBackground = progressLayer?.findDrawableByLayerId(android.R.id.background)?.mutate()
        bgColorData?.let {
            val color = resolveColorData(context, bgColorData)
            color?.toInt()?.let {
                // SRC mode replaces the layer's pixels with the flat color.
                myBackground?.setColorFilter(it, PorterDuff.Mode.SRC)
                progressLayer?.setDrawableByLayerId(android.R.id.background, myBackground)
                progressDrawable = myProgressDrawable
            }
        }
    }

    /**
     * Null entries are dropped first. The helper then gets both the unresolved list and the
     * resolved colors, and the two can differ in length when some colors fail to resolve.
     */
    fun setGradientColor(colorList: List<ColorData?>?) {

        val listColor = ArrayList<ColorData>()
        colorList?.forEach {
            if(it != null) {
                listColor.add(it)
            }
        }
        val list =listColor.map {
            resolveColorData(context, it)
        }.filterNotNull()

        if (listColor.isNotEmpty() && list.isNotEmpty())
            this.setProgressGradientColors(listColor, list)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setProgressListColor(listColor)
        }
    }

    /**
     * The listener fires after super.setProgress, so reading progress inside the callback gives
     * the new value.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        progressChangeListener?.onProgressChanged(this)
    }

    /**
     * An unresolvable color leaves the current background tint unchanged.
     */
    fun setProgressBackgroundTint(bgColorData: ColorData) {
        resolveColorData(context, bgColorData)?.toInt()?.let {
            progressBackgroundTintList = android.content.res.ColorStateList.valueOf(it)
        }
    }

    fun setProgressColor(progressColor: ColorData) {
        resolveColorData(context, progressColor)?.toInt()?.let {
            progressTintList = android.content.res.ColorStateList.valueOf(it)
        }
    }

    /**
     * Only the color at index 0 is used, applied like setBackGroundColor but to the progress
     * layer.
     */
    fun setProgressListColor(colorlist: List<ColorData>) {
        val myProgressDrawable = progressDrawable?.mutate()
        val progressLayer = myProgressDrawable as? LayerDrawable
        val myProgress = progressLayer?.findDrawableByLayerId(android.R.id.progress)?.mutate()
        getItemAt(0, colorlist)?.let { color ->
            resolveColorData(context, color)?.toInt()?.let {
                myProgress?.setColorFilter(it, PorterDuff.Mode.SRC)
                progressLayer?.setDrawableByLayerId(android.R.id.progress, myProgress)
                progressDrawable = myProgressDrawable
            }
        }
    }

}
