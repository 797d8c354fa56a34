/*
 * Drives the box combo picker, where the user adds dishes one at a time until the groups of the
 * selected item reach their min and max limits. selectItem checks group capacity, logs the add,
 * bumps the dish quantity and then refreshes the selected item and the selection text. Pricing
 * totals the selected dishes but never drops below the combo's display price. A group that meets
 * its limits is reported as satisfied, and every such check logs an analytics event listing the
 * chosen dish ids.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.TextData
import org.json.JSONArray

class BoxComboCustomizationViewModel(
    menuId: Int,
    repo: MenuCartRepository,
    customizationHelperData: CustomizationHelperData
) : CustomisationRepoDelegate(menuId, repo, CustomizationType.Menu, customizationHelperData = customizationHelperData) {

    override val repo: MenuCartRepository = repo
    /**
     * Text for the selection counter, rebuilt by updateSelectionText after init and after each
     * add.
     */
    var selectionText = MutableLiveData<String>()
    var selectionErrorText: TextData? = null
    /**
     * Title and subtitle come from boxDetails and fall back to empty strings.
     */
    var title : String = customizationHelperData.boxDetails?.title?.text ?: ""
    var subtitle: String = customizationHelperData.boxDetails?.subTitle?.text ?: ""


    init {
        // The screen starts in the progress state, and the counter text is filled in before any
        // selection exists.
        progressStateLive.postValue(CustomisationsProgressState.PROGRESS)
        updateSelectionText()
    }



    override fun getItemTotalAmount(item: ZMenuItem): Double {
        var amount = 0.0

        // Adds quantity times price for each selected dish in every group.
        for(group in item.groups){
            for(innerItem in group.items){
                if(innerItem.isSelected){
                    amount += innerItem.quantity*innerItem.price
                }
            }
        }

        // The combo is never priced below its display price
        if(!(amount > item.getDisplayItemPrice())){
            amount = item.getDisplayItemPrice()
        }
        // The floored amount is then multiplied by the live quantity. Example: selected dishes
        // priced 100 at quantity 1 and 2 give 300, which beats a display price of 250; a quantity
        // of 2 then makes 600. Had the dishes summed to 200, 250 would be used instead.
        amount *= quantityLive.value!!

        return amount
    }

    override fun getItemTotalPrice(item: ZMenuItem): Double = item.price

    /**
     * Left empty, so defaults are applied only through selectItem, which calls the base version
     * for the chosen dish.
     */
    override fun autoSelectDefaults(selectedItem: ZMenuItem){

    }


    /**
     * The subtitle property already yields a JVM getter named getSubtitle, so this function needs
     * another JVM name to avoid a clash.
     */
    @JvmName("subtitleText")
    fun getSubtitle(): String {
        return subtitle
    }

    override fun getDescription(): String {
        return subtitle
    }

    override fun setDescription(description: String) {
        this.subtitle = description
    }

    override fun setName(name: String) {
        this.title = name
    }

    fun selectItem(position: Int, id: String) {


        val item = findItemById(id)!!

        var groupAlreadyFilled = false
        // Adding is refused when any group of the selected item is at or above its max, not only
        // the group that holds this dish.
        selectedItemLive.value?.let {
            for(group in it.groups){
                if(MenuCartHelper.getSelectedQuantity(group) >= group.max){
                    groupAlreadyFilled = true
                    break
                }
            }
        }

        if(groupAlreadyFilled){
            showMaxSelectedError(false)
            return
        }

        // Action 1 logs the dish as added.
        trackDishEvent(1,item,position)

        item.isSelected = true
        item.quantity += 1
        super.autoSelectDefaults(item)
        refreshSelectedItem()
        updateSelectionText()
    }


    fun findItemById(id: String ) : ZMenuItem?{

        // Dishes are looked up only in the first group; null is returned when there is no selected
        // item or no group.
        val group = selectedItemLive.value?.groups?.getOrNull(0)?.items ?: return null

        return group.filter { it.id == id }[0]
    }

    fun getMinSelection(): Int {
        // The minimum is the first group's min, or 0 when there is none.
        return selectedItemLive.value?.groups?.getOrNull(0)?.min ?: 0
    }

    fun showMaxSelectedError(fromSelection: Boolean) {
        selectionErrorText = customizationHelperData.boxDetails?.maxSelectedErrorText
        setProgressState(CustomisationsProgressState.ERROR)
    }

    override fun isGroupSatisfied(group: ZMenuGroup) : Boolean{

        val selectedQuantity = MenuCartHelper.getSelectedQuantity(group)

        // Both limits are inclusive.
        val satisfied = selectedQuantity <= group.max && selectedQuantity >= group.min



        if(satisfied){
            // Each dish id is repeated once per unit of quantity, so dish A at quantity 2 plus
            // dish B at 1 logs ["A","A","B"].
            val selection = ArrayList<String>()
            selectedItemLive.value!!.let {
                for(innerItem in group.items){
                    if(innerItem.isSelected){
                        var quant = 0
                        while(quant<innerItem.quantity){
                            selection.add(innerItem.id)
                            quant++
                        }
                    }
                }
                val resId: Int = resId
                val itemId: String = customizationHelperData.itemId
                val payload = selection
                // The logged amount is the effective price of the whole selected item.
                val amount: Double = MenuCartUIHelper.getEffectivePrice(it, it.totalPrice)
                val builder = CustomEventMetric.Builder()
                builder.resId = resId.toString()
                builder.parentItemId = itemId
                builder.itemId = JSONArray(payload).toString()
                builder.extraValue = amount.toString()
                builder.eventName = "O2BoxComboAllItemsSelected"
                JumboLogger.logEvent(builder.build())
            }
        }

        return satisfied
    }

    fun updateSelectionText(){
        var sum = 0
        selectedItemLive.value?.let {
            for(group in it.groups){
                sum+=MenuCartHelper.getSelectedQuantity(group)
            }
        }

        // Once anything is selected the text shows the count against the minimum; before that it
        // asks for the minimum number of items.
        if(sum>0) {
            selectionText.value =  ResourceHelper.getFormattedString(R.string.x_items_selected, sum, getMinSelection())
        }else{
            selectionText.value = ResourceHelper.getStringWithInt(R.string.add_min_items, getMinSelection())
        }

    }

    fun trackDishEvent(action: Int,item: ZMenuItem, position: Int,){

        val resId: Int = resId
        val itemId: String = customizationHelperData.itemId
        val builder = CustomEventMetric.Builder()
        builder.resId = resId.toString()
        builder.parentItemId = itemId
        builder.itemId = item.id
        builder.extraValue = position.toString()
        builder.price = item.minPrice.toString()
        builder.rating = item.zMenuDishRating?.value?.toString()
        // Action 1 is logged as added; any other value as removed. The list position goes in
        // extraValue.
        builder.eventName = if (action==1) "O2BoxComboDishAdded" else "O2BoxComboDishRemoved"
        JumboLogger.logEvent(builder.build())

    }

}
