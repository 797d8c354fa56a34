/*
 * Shows a title, an alternate loading title and a horizontal list of option buttons for picking
 * one option. setData saves the block data, binds both titles and the background, cross-fades to
 * whichever title showLoadingTitle selects, and fills the nested adapter. Taps on an option come
 * back through the item listener built in init. That listener joins the option's action and index
 * with the saved block data and calls interaction. The position it sends is always
 * RecyclerView.NO_POSITION; a wrapping renderer has to supply the real row position.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class DineButtonOptionsSingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataSetter<DineButtonOptionsSingleSelectData> {

    /**
     * Set by setData; option taps are dropped while it is null.
     */
    private var currentData: DineButtonOptionsSingleSelectData? = null
    private val animDuration = 150L
    private val targetAlpha = 1f
    /**
     * Public so the renderer can update single options through partial payloads.
     */
    val adapter: UniversalAdapter
    internal val loadingTitleView: ZTextView
    private val titleView: ZTextView

    init {
        adapter = UniversalAdapter(
            listOf(
                DineButtonOptionsSingleSelectItemRenderer(
                    listener = object : DineButtonOptionsSingleSelectItemView.ItemClickListener {
                        override fun onItemClick(data: ActionItemData?, index: Int?) {
                            // A tap missing its index, the block data or the action is dropped
                            // without calling interaction.
                            val idx = index ?: return
                            val cd = currentData ?: return
                            val id = data ?: return
                            interaction?.onOptionSelected(RecyclerView.NO_POSITION, idx, id, cd)
                        }
                    }
                )
            )
        )

        inflate(context, R.layout.layout_dine_button_options_single_select, this)

        loadingTitleView = findViewById(R.id.loadingTitle)
        val optionsView = findViewById<RecyclerView>(R.id.options)
        titleView = findViewById(R.id.title)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        optionsView.layoutManager = LinearLayoutManager(optionsView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        optionsView.adapter = adapter
        optionsView.addItemDecoration(
            SpacingItemDecoration(
                spacingProvider = object : SpacingItemDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
                        return object : SpacingConfiguration {
                            /**
                             * The first option (position 0) gets a macro left gap and later ones a
                             * micro gap, so the row starts with a wider inset than the spacing
                             * between buttons.
                             */
                            override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(
                                if (position == DEFAULT_INDEX) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_micro
                            )
                            override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            override val topSpacing: Int get() = Int.MIN_VALUE
                            override val bottomSpacing: Int get() = Int.MIN_VALUE
                        }
                    }
                }
            )
        )
    }

    /**
     * True fades the title out and the loading title in, and false does the reverse, over 150 ms
     * each. The outgoing view is set GONE only when its fade ends. The incoming view starts at
     * alpha 0 and rises to 1. Since setData calls this on every bind, a bind runs the fade even
     * when the state has not changed.
     */
    fun crossFadeTitles(show: Boolean) {
        if (show) {
            // Serves both as the outgoing view's end alpha and as the incoming view's start alpha.
            val titleCurrentAlpha = 0f
            titleView.animate().setDuration(animDuration).alpha(titleCurrentAlpha).withEndAction {
                // hide title view once the animation is finished
                titleView.visibility = GONE
            }.start()

            loadingTitleView.alpha = titleCurrentAlpha
            loadingTitleView.setVisibility(VISIBLE)
            loadingTitleView.animate().setDuration(animDuration).alpha(targetAlpha).start()
        } else {
            val loadingTitleCurrentAlpha = 0f
            loadingTitleView.animate().setDuration(animDuration).alpha(loadingTitleCurrentAlpha).withEndAction{
                // hide loading title view once the animation is finished
                loadingTitleView.visibility = GONE
            }.start()

            titleView.alpha = loadingTitleCurrentAlpha
            titleView.setVisibility(VISIBLE)
            titleView.animate().setDuration(animDuration).alpha(targetAlpha).start()
        }
    }

    override fun setData(data: DineButtonOptionsSingleSelectData?) {
        // A null bind keeps the previous currentData, so later taps still report it.
        data ?: return
        currentData = data
        titleView.bindTextDataWithDefaults(data.title)
        loadingTitleView.bindTextDataWithDefaults(data.loadingTitle)

        // No bgColor clears the background rather than leaving a recycled one.
        data.bgColor?.let { this.setBackgroundColor(it.getColor(context)) } ?: run {
            this.background = null
        }

        crossFadeTitles(data.showLoadingTitle)

        // Null options leave the adapter's current items in place.
        data.options?.let { adapter.replaceItems(it) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface Interaction {
        /**
         * position is RecyclerView.NO_POSITION when sent by this view itself, and the adapter row
         * position when sent through InteractionForwarder.
         */
        fun onOptionSelected(position: Int, index: Int, actionItemData: ActionItemData, data: DineButtonOptionsSingleSelectData?)
    }
}
