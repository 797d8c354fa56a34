/*
 * Keeps three pieces of state: currentData, currentTab and chosenId. setData rebuilds one tab
 * label per non-null tab and opens the saved or first tab through selectTab. selectTab restyles
 * the labels, loads that tab's plans into the adapter and picks a default plan. Item rows call
 * back onItemSelected, which moves chosenId and pushes a selection payload to every row.
 * updateButton always follows the chosen plan, and the companion handleClick reports the chosen
 * plan's button action.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextV2Type14ClickListener

/**
 * Plan picker: a title, a row of tabs, the selected tab's plans as a single-choice list, and the
 * selected plan's button. Choosing a plan and tapping the button are reported to
 * [interactionListener] with the tab's id and the plan's id.
 */
class PlanWidgetSnippetType2Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionListener: PlanWidgetSnippetType2Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<PlanWidgetSnippetType2Data>,
    PlanWidgetSnippetType2ViewHolder.PlanWidgetSnippetType2Callback {

    /**
     * tabId arrives as an empty string when the tab has no id. itemId is null when no plan is
     * chosen, for example when a tab has no default and no items.
     */
    interface PlanWidgetSnippetType2Interaction {
        fun onZPlanWidgetSnippetType2ButtonTapped(action: ActionItemData, tabId: String, itemId: String?)
        fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?)
    }

    /**
     * selectTab writes the opened tab's id back into this object as selectedTabId, so binding the
     * same data object again reopens the last tab.
     */
    var currentData: PlanWidgetSnippetType2Data? = null
        private set
    var currentTab: PlanWidgetSnippetType2TabData? = null
        private set
    /**
     * This is the only record of the chosen plan. Rows read it as selectedId through the callback
     * interface.
     */
    private var chosenId: String? = null
    override val selectedId: String?
        get() = chosenId
    override val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
        get() = currentData?.colorConfiguration

    private val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val titleView = ZTextView(context)
    private val tabRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    /**
     * The item renderer is given this view, so rows reach onItemSelected, selectedId and
     * colorConfiguration through it.
     */
    private val itemsAdapter = UniversalAdapter(listOf(PlanWidgetSnippetType2ItemRenderer(this)))
    private val itemsView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = itemsAdapter
        // With nested scrolling off, the list does not claim scroll gestures and moves with its
        // scrolling parent.
        isNestedScrollingEnabled = false
    }
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        setPadding(spacing, spacing, spacing, spacing)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(tabRow)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
        addView(itemsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
        addView(bottomButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
        bottomButton.setOnClickListener(ImageTextV2Type14ClickListener(this, 23))
    }

    override fun setData(item: PlanWidgetSnippetType2Data?) {
        // A null item returns before the assignment, so the previous data, tabs and plans stay on
        // screen.
        currentData = item ?: return
        titleView.bindTextData(ZTextData.create(type = 24, textData = item.title))
        // Null tabs are dropped here, and selectTab filters the same list again, so label i always
        // matches tabs[i].
        val tabs = item.tabs?.filterNotNull().orEmpty()
        tabRow.removeAllViews()
        tabs.forEach { tab ->
            tabRow.addView(ZTextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(spacing, spacing / 2, spacing, spacing / 2)
                setOnClickListener { selectTab(tab, true) }
            })
        }
        // A single tab hides the row but its plans are still shown.
        tabRow.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        // For example, with tabs "a" and "b" and selectedTabId "b", tab b opens. A missing id or
        // no match opens the first tab. With no tabs, nothing is selected and the adapter and
        // button keep their old state.
        val shown = tabs.firstOrNull { it.id != null && it.id == item.selectedTabId } ?: tabs.firstOrNull()
        // Passing false keeps binding from being reported as a user choice.
        shown?.let { selectTab(it, false) }
    }

    /** Shows [tab]'s plans with its default plan (or its first) chosen. */
    private fun selectTab(tab: PlanWidgetSnippetType2TabData, byUser: Boolean) {
        currentTab = tab
        currentData?.selectedTabId = tab.id
        val items = tab.items?.filterNotNull().orEmpty()
        // Each tab switch resets the chosen plan. A defaultItemId that no item carries is still
        // taken, so selectedItem becomes null and the button is hidden.
        chosenId = tab.defaultItemId ?: items.firstOrNull()?.id
        val tabs = currentData?.tabs?.filterNotNull().orEmpty()
        for (i in 0 until tabRow.childCount) {
            val isSelected = tabs.getOrNull(i) == tab
            (tabRow.getChildAt(i) as? ZTextView)?.bindTextData(
                ZTextData.create(
                    type = if (isSelected) 24 else 14,
                    textData = tabs.getOrNull(i)?.title,
                    colorAttr = if (isSelected) android.R.attr.textColorPrimary else android.R.attr.textColorSecondary
                )
            )
        }
        itemsAdapter.setItems(items)
        updateButton()
        // Only user taps report the selection, with an empty string when the tab has no id.
        if (byUser) interactionListener?.onZPlanWidgetSnippetType2ItemSelected(tab.id.orEmpty(), selectedId)
    }

    override fun onItemSelected(itemData: PlanWidgetSnippetType2ItemData) {
        // Tapping the already chosen plan again does nothing and reports nothing.
        if (itemData.id == selectedId) return
        chosenId = itemData.id
        // Every row gets the payload so the old choice can clear and the new one can show. A plan
        // with a null id still becomes chosen, but no payload is sent.
        itemData.id?.let {
            itemsAdapter.notifyItemRangeChanged(0, itemsAdapter.itemCount, PlanWidgetSnippetType2ItemSelectedPayload(it))
        }
        updateButton()
        interactionListener?.onZPlanWidgetSnippetType2ItemSelected(currentTab?.id.orEmpty(), selectedId)
    }

    /** The chosen plan of the shown tab, if any. */
    val selectedItem: PlanWidgetSnippetType2ItemData?
        get() = currentTab?.items?.firstOrNull { it != null && it.id == selectedId }

    /**
     * selectedItem searches the open tab's raw items, skipping nulls. A null selectedId therefore
     * matches the first item whose id is also null.
     */
    private fun updateButton() {
        val button = selectedItem?.button
        ZButton.setButtonData(bottomButton, button)
        // With no chosen plan, or a plan without a button, the button is hidden.
        bottomButton.visibility = if (button == null) View.GONE else View.VISIBLE
    }

    companion object {
        /** The selected plan's button was tapped: reports its action with the tab and plan ids. */
        @JvmStatic
        fun handleClick(view: PlanWidgetSnippetType2Actions) {
            // Nothing is reported when no plan is chosen or its button has no click action.
            val action = view.selectedItem?.button?.clickAction ?: return
            view.interactionListener?.onZPlanWidgetSnippetType2ButtonTapped(
                action,
                view.currentTab?.id.orEmpty(),
                view.selectedId
            )
        }
    }
}
