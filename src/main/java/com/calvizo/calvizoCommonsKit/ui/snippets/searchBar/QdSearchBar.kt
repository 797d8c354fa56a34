/*
 * A LinearLayout that hosts one VSearchBar, styles it for the host app, and reports taps to a
 * SearchBarClickListener along with the last data set. The constructor inflates the layout, reads
 * hint and click settings from XML attributes, and applies icons, shadows and default margins.
 * setData then adds elevation, padding and margins from server data. Most other methods pass calls
 * straight through to the inner search bar.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.GroupPairBinding
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ProtoTextEscaper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class QdSearchBar @JvmOverloads constructor(
    ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    private var interaction: SearchBarClickListener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<QdSearchBarData> {

    /**
     * Later code reads firstView as the ConstraintLayout root and secondView as the VSearchBar.
     */
    val binding: GroupPairBinding

    /**
     * Last non-null data passed to setData; it is sent with each search bar click.
     */
    private var data: QdSearchBarData? = null

    interface SearchBarClickListener {
        fun onSearchBarClicked(data: QdSearchBarData?)
    }

    init {
        // Inflated without attaching and then added explicitly as this view's child.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_search_bar, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        // Construction fails if the layout lacks the search bar.
        val bar = ViewFinder.findChildViewById(R.id.qd_search_bar, view) as VSearchBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.qd_search_bar)
            )
        binding = GroupPairBinding(layout, layout, bar, 3)

        val attributes = context.obtainStyledAttributes(attrs, ProtoTextEscaper.VSB_HINT_ATTRS)
        attributes?.let {
            with(binding.secondView as VSearchBar) {

                // Attribute 0 defaults to true, so the click is bound unless XML turns it off.
                // Interaction and data are read at click time, so later setInteraction or setData
                // calls still take effect.
                if (attributes.getBoolean(0, true)) {
                    SearchBarBinder.bindListeners(searchBar = this@with) {
                        this@QdSearchBar.interaction?.onSearchBarClicked(this@QdSearchBar.data)
                    }
                }

                attributes.getString(1)?.let {
                    setHint(it)
                }

                // Applied after the XML hint, so a hint from the host's search config wins.
                val hintFromRequest = HostAppState.searchConfig.searchBar?.hint

                hintFromRequest?.let {
                    setHint(it)
                }

                // Recycled inside the block, after both attributes are read.
                attributes.recycle()
            }
        }
        // Calvizo hosts get the bordered background here without elevation. setData re-applies it
        // when an elevation arrives.
        if (HostAppState.getHostAppType() == HostAppType.CALVIZO) {
            (this.binding.secondView as VSearchBar).applyBackgroundStyle(
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getColor(R.color.sushi_grey_200),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_one_point_five),
                R.dimen.corner_radius,
                leftIconPaddingRes = R.dimen.sushi_spacing_micro
            )
        }
        // Shadow colours go on the bar's inner vsearch_parent view.
        setShadowColors(
            bar.findViewById<View>(R.id.vsearch_parent),
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        bar.setIconColorRes(R.color.sushi_black)
        bar.setupLeftIcon(IconData(ResourceHelper.getString(R.string.qd_icon_font_search)))
        // Starts the bar's inner container from a default LayoutConfigData; setData can later
        // change the outer padding and margins.
        setParentContainerMargin(LayoutConfigData())
    }

    override fun setData(data: QdSearchBarData?) {

        // Null data is ignored, keeping the previous data and styling.
        data ?: return
        this.data = data

        data.elevation?.let {
            (binding.secondView as VSearchBar).applyBackgroundStyle(
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getColor(R.color.sushi_grey_200),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_one_point_five),
                R.dimen.corner_radius,
                it,
                R.dimen.sushi_spacing_micro
            )
        }

        // Padding goes on the inflated root, and margins go on this outer view.
        data.layoutConfigData?.let {
            (binding.firstView as ConstraintLayout).setPaddingFromData(it)
            setMarginsFromData(it)
        }
    }

    /**
     * Replaces the listener that the XML-enabled click binding calls.
     */
    fun setInteraction(interaction: SearchBarClickListener) {
        this.interaction = interaction
    }

    /**
     * This and the following setters pass straight through to the inner VSearchBar.
     */
    fun setText(text: String) {
        (binding.secondView as VSearchBar).setText(text)
    }

    fun getText(): String {
        return (binding.secondView as VSearchBar).getText()
    }

    fun setSelection(index: Int) {
        (binding.secondView as VSearchBar).setSelection(index)
    }

    fun setEditTextFocus(focus: Boolean) {
        (binding.secondView as VSearchBar).setEditTextFocus(focus)
    }

    fun setImeOptions(imeOptions: Int) {
        (binding.secondView as VSearchBar).setImeOptions(imeOptions)
    }

    fun setupLeftIcon(icon: IconData) {
        (binding.secondView as VSearchBar).setupLeftIcon(icon)
    }

    fun setIconColor(color: Int) {
        (binding.secondView as VSearchBar).setIconColor(color)
    }

    fun setMic(block: () -> Unit) {
        (binding.secondView as VSearchBar).setMic(block)
    }

    fun setEnableMic(enableMic: Boolean) {
        (binding.secondView as VSearchBar).setEnableMic(enableMic)
    }

    fun setOnTextChangeListener(listener: VSearchBar.VSearchBarListener) {
        (binding.secondView as VSearchBar).setOnTextChangeListener(listener)
    }

    fun setParentContainerMargin(layoutConfigData: LayoutConfigData) {
        (binding.secondView as VSearchBar).setParentContainerMargin(layoutConfigData)
    }

    fun setHint(hint: String) {
        (binding.secondView as VSearchBar).setHint(hint)
    }

    /**
     * Sets the left and right padding of the root ConstraintLayout to the same value.
     */
    fun setHorizontalPadding(horizontalPadding: Int) {
        binding.asConstraintLayout().setPaddingFromDimensWithDefaults(
            left = horizontalPadding,
            right = horizontalPadding
        )
    }

    /**
     * Binds a plain listener directly to the bar, with no data, regardless of the XML click
     * setting or interaction.
     */
    fun setCompleteSearchBarClickListener(listener: () -> Unit) {
        SearchBarBinder.bindListeners(searchBar = binding.secondView as VSearchBar, listener = listener)
    }
}
