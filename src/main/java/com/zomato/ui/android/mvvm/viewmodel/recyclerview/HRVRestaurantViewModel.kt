/*
 * Supplies a restaurant tile's binding values from the BaseHRVRestaurantData held in
 * restaurantData and set through setItem. Visibility, padding and sizing come from that data plus
 * open defaults that subclasses override. getTotalLineCount adds rows for a missing locality or
 * description, and getExtraPadding turns those added rows into pixels.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

abstract class HRVRestaurantViewModel<T : Any> : RecyclerItemViewModel<Any>() {
    open val lineCount: Int
        get() = 0
    /** The item's data; the data bindings read it as a field. */
    @JvmField var restaurantData: BaseHRVRestaurantData<T>? = null
    var mData: BaseHRVRestaurantData<T>?
        get() = restaurantData
        set(value) {
            restaurantData = value
        }
    open val scaleType: ImageView.ScaleType
        get() = ImageView.ScaleType.CENTER_CROP
    val localityVisibility: Int
        get() = if (TextUtils.isEmpty(mData?.resLocalityVerbose)) View.GONE else View.VISIBLE

    fun getTotalLineCount(): Int {
        // Starts from the data's lineCount, or 0 with no data. For example, lineCount 2 with no
        // locality and no description gives 2 + 1 + 1 = 4 under the default counts.
        var stripLineCount: Int = mData?.lineCount ?: 0
        if(localityVisibility == View.GONE){
            stripLineCount += localityLineCount
        }
        // True exactly when descriptionText is null or empty.
        if(if(TextUtils.isEmpty(mData?.descriptionText)) View.GONE == View.GONE else false){
            stripLineCount += descriptionMaxLines
        }
        return stripLineCount

    }
    final override fun setItem(item: Any?) {

        // A null item clears the data, and a non-null item of another class throws
        // ClassCastException.
        mData = item as BaseHRVRestaurantData<T>?
        notifyChange()
    }

    abstract fun onRefreshStart()
    abstract fun onRefreshEnd()
    open val maxLines: Int
        get() = -1
    open val descriptionMaxLines: Int
        get() = 1

    open fun getExtraPadding(): Int {
        val lineCount = mData?.lineCount ?: 0
        // Counts only the rows added for a hidden locality and description, plus one more when the
        // data has its own lines. For example, lineCount 2 with both hidden gives 2 + 1 = 3
        // paddings, while lineCount 0 gives 2.
        var extraPaddingMultiplier = getTotalLineCount() - lineCount
        if (extraPaddingMultiplier != 0 && lineCount > 0) {
            extraPaddingMultiplier++
        }
        var dividerPadding = 0

        // A zero or negative multiplier yields no padding.
        if (extraPaddingMultiplier > 0) {
            dividerPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding_small) * extraPaddingMultiplier
        }
        return dividerPadding
    }
    open val localityLineCount: Int
        get() = 1
    /**
     * 40% of the screen width, rounded, so 1080 px gives 432.
     */
    val imageHeight: Int
        get() = Math.round(ViewUtils.getScreenWidth() * 0.4f)

    open fun getPreferredWidth(): Int {
        return -1
    }

    /** The image background colour; 0 (none) unless a tile gives one. */
    open fun getBaseLineCount(): Int = 0

    /** Lines the highlight keeps, so tiles with hidden rows stay as tall: [getTotalLineCount]. */
    val highlightMinLines: Int
        get() = getTotalLineCount()

    val fullWidthPadding: Int
        get() = getExtraPadding()

    val imageWidth: Int
        get() = getPreferredWidth()

    /** The image size the tile sets as the image height and card width: [maxLines]. */
    val resImageSize: Int
        get() = maxLines

    val imageBackgroundColor: Int
        get() = getBaseLineCount()

    val imageScaleType: ImageView.ScaleType
        get() = scaleType

    /** The tile's background colour, the same value as [imageBackgroundColor]. */
    val backgroundColor: Int
        get() = imageBackgroundColor

    /** The card width the tile sets, the same size as [resImageSize]. */
    val cardWidth: Int
        get() = resImageSize

    companion object {
        @JvmStatic
        fun getCornerRadii(): FloatArray? {
            val radiusSmall = ResourceHelper.getDimension(R.dimen.corner_radius_small)
            return floatArrayOf(
                radiusSmall,
                radiusSmall,
                radiusSmall,
                radiusSmall,
                0f,
                0f,
                0f,
                0f
            )
        }
    }
}
