/*
 * Stateless extension helpers for collections, strings, views, fragments, toasts and analytics
 * page metadata; none share state, so they can be called in any order.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.daldelia.blinkitanalytics.identification.model.PageMeta

/**
 * Keeps the source's iteration order and drops null values, so {a=1, b=null} gives {a=1}.
 */
fun  Map<*, *>.copyNonNullEntries(): LinkedHashMap<Any?, Any?> {
    val copyTo = LinkedHashMap<Any?,Any?>()
    for(entry in entries){
        if(entry.value != null) copyTo[entry.key] = entry.value
    }
    return copyTo
}

/**
 * Blank strings such as a single space are not empty and come back unchanged.
 */
fun  String?.nullIfEmpty(): String? {
    return if (isNullOrEmpty()) null else this
}


/**
 * Returns the same list instance when it has items.
 */
fun  <T> List<T>.nonEmptyOrNull(): List<T>? {
    return if (isEmpty()) null else this
}

//Make hit area of a view bigger by 16dp on every side through a TouchDelegate on its parent, useful for small views like cross button, pay button, info ic etc
inline fun  FrameLayout.increaseHitArea() {
    // Counted in dp and converted with the system display metrics: at density 2 it becomes 32 px.
    val extraPadding = 16

    val size = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        extraPadding.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    // The frame must already have a View parent or this cast throws; the new delegate replaces any
    // the parent held.
    val parentView = this.parent as View
    parentView.post {
        // The hit rect is in parent coordinates, which the parent's TouchDelegate expects.
        val bounds = Rect()
        getHitRect(bounds)
        bounds.inset(-size, -size)
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}


/**
 * The back-stack entry has no name, and commit schedules the transaction rather than running it at
 * once.
 */
fun  FragmentManager.showFragment(
    viewBindingFragment: ViewBindingFragment<*>,
    containerViewId:Int,
    fragmentStackMethod: FragmentStackMethod =
        FragmentStackMethod.ADD,addToBackStack: Boolean = false){
    val fragmentTransaction =
        beginTransaction()
    when(fragmentStackMethod){
        FragmentStackMethod.ADD -> fragmentTransaction.add(containerViewId, viewBindingFragment)
        FragmentStackMethod.REPLACE -> fragmentTransaction.replace(containerViewId, viewBindingFragment)
    }
    if(addToBackStack) fragmentTransaction.addToBackStack(null)
    fragmentTransaction.commit()
}

/**
 * Expects a color int, not a resource id; the oval is a circle only on a square view.
 */
fun  View.setCircleBackground(@ColorInt colorId: Int){
    val shape: GradientDrawable = GradientDrawable()
    shape.setColor(colorId)
    shape.shape = GradientDrawable.OVAL;
    background = shape

}

fun Context.showToast(toastLength:Int, message:String){
    Toast.makeText(this, message, toastLength).show()
}

fun showToast(toastLength: Int, message: String, context: Context) = context.showToast(toastLength, message)

/**
 * All fields copy across unchanged except customData, which is rebuilt as a new map.
 */
inline fun  com.calvizo.calvizoCommonsKit.models.PageMeta.toAnalyticsPageMeta(): PageMeta{
    return PageMeta(
        this.name,
        this.title,
        this.pageId,
        this.revisionId,
        this.variationId,
        this.layoutId,
        HashMap<String, Any>().apply {
            // Null customData leaves the map empty; entries with a null value are left out.
            this@toAnalyticsPageMeta.customData?.forEach { (key, value) -> value?.let { put(key, it) } }
        }
    )
}

/**
 * False uses GONE, so the view also gives up its layout space.
 */
fun  View.setVisible(isVisible: Boolean) {
    if (isVisible) this.visibility = View.VISIBLE
    else this.visibility = View.GONE
}
