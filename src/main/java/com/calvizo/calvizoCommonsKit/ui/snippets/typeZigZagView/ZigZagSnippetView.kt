/*
 * Shows a zigzag edge as a list snippet. The constructor inflates and checks the layout, then
 * wraps its root in ZigzagBinding. setData later recolours the view from ZigZagData, so the
 * binding is always ready before the first bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ZigzagBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.ZigzagView
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZigZagSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), DataSetter<ZigZagData> {

    val binding: ZigzagBinding

    init {
        val view: View =
            LayoutInflater.from(ctx).inflate(R.layout.qd_calvizo_zigzag_snippet, this, false)

        // The layout is inflated with attachToRoot false and added here, so its root becomes the
        // only child of this LinearLayout.
        addView(view)

        // The inflated layout must contain the zigzag view with id topView
        if (ViewFinder.findChildViewById<View>(R.id.topView, view) == null) {
            val resourceName = view.resources.getResourceName(R.id.topView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout's root must itself be a ZigzagView, or this cast throws ClassCastException.
        // The same view fills both binding slots.
        val zigzagView = view as ZigzagView
        binding = ZigzagBinding(zigzagView, zigzagView)
    }

    /**
     * Null data or a null bgColor leaves the current colour as it is, so a recycled view keeps the
     * last colour it was given.
     */
    override fun setData(data: ZigZagData?) {
        data?.apply {
            bgColor?.let {
                binding.rightZigzag.setZigzagBackgroundColor(it)
            }
        }
    }

}
