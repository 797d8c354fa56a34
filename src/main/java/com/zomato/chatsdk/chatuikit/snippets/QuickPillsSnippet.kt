/*
 * A horizontal strip of quick pills, drawn by a UniversalAdapter with a single QuickPillsRenderer.
 * The renderer is given this snippet, which implements QuickPillsItemView.QuickPillsInteraction.
 * The snippet forwards each click or long press to the PillInteraction set through setInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.rv.renderers.QuickPillsRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class QuickPillsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    QuickPillsItemView.QuickPillsInteraction {

    /**
     * Built in the property initializer, which runs before init, so init can attach it to the
     * RecyclerView.
     */
    val pillsAdapter: UniversalAdapter = UniversalAdapter(arrayListOf(
        QuickPillsRenderer(
            this
        )
    ))

    /**
     * Pill rows shown when the server sends no maxDisplayLines.
     */
    val defaultMaxLines = 3
    private var interaction: PillInteraction? = null

    init {
        inflate(context, R.layout.quick_pills_snippet, this)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        orientation = VERTICAL

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = pillsAdapter
    }

    interface PillInteraction {
        fun onPillClick(data: QuickPillsItemData)
        fun onPillLongPress(data: QuickPillsItemData)
    }

    /**
     * If no interaction has been set, clicks and long presses are dropped.
     */
    override fun onPillClicked(data: QuickPillsItemData) {
        interaction?.onPillClick(data)
    }

    override fun onPillLongClicked(data: QuickPillsItemData) {
        interaction?.onPillLongPress(data)
    }

    fun getPillsDataForJumboLog(): List<String> {
        // Items that are not QuickPillsItemData are skipped, as are pills with no buttonData or no
        // text. For example, [pill "Yes", pill without a button, another item type] gives ["Yes"].
        return pillsAdapter.items.mapNotNull { it as? QuickPillsItemData }.mapNotNull {
            it.buttonData?.text
        }
    }

    fun setInteraction(interaction: PillInteraction) {
        this.interaction = interaction
    }
}
