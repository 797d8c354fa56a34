/*
 * Exposes a sheet's list rows, optional footer text and two optional buttons as observable
 * LiveData, plus one call to load the content.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import androidx.lifecycle.LiveData

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface BottomSheetDataSource {

    val pageContent: LiveData<List<UniversalRvData>>

    val bottomTextLD: LiveData<ZTextData?>
    val bottomButtonLD: LiveData<ButtonData?>
    val bottomButton2LD: LiveData<ButtonData?>

    /**
     * These flags are nullable, so a source can leave a button's presence unstated.
     */
    val bottomButtonExists: Boolean?
    val bottomButton2Exists: Boolean?

    fun loadBottomSheetContent()

}
