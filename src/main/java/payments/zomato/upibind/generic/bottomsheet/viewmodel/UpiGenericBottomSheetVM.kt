/*
 * Contract between the generic bottom sheet view and its view model. The view pushes data in or
 * triggers a load, then observes the returned LiveData for each part of the sheet. The two
 * button-exists flags are plain values rather than observable ones.
 */
package payments.zomato.upibind.generic.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

interface UpiGenericBottomSheetVM {

    /**
     * Replaces the current data and reloads the sheet from it.
     */
    fun setBottomSheetData(upiGenericBottomSheetData: UpiGenericBottomSheetData)

    fun getTopRightIcon(): MutableLiveData<IconData?>

    fun getBgColor(): MutableLiveData<ColorData?>

    fun getBottomButton2Exists() : Boolean?

    fun getBottomButton2LD() : LiveData<ButtonData?>

    fun getBottomButtonExists() : Boolean?

    fun getBottomButtonLD() : LiveData<ButtonData?>

    fun getBottomTextLD() : LiveData<ZTextData?>

    val getBottomSheetData : UpiGenericBottomSheetData?

    fun getHeaderLD() : LiveData<UpiGenericBottomSheetData.Header?>

    val overlayLiveData : MutableLiveData<Boolean>

    fun getPageContent() : LiveData<List<UniversalRvData>>

    fun getSnackBarDataLD() : LiveData<UpiGenericBottomSheetData.SnackBarData?>

    /**
     * Fills the LiveData from the current data, or starts a fetch when the data carries an API
     * url.
     */
    fun loadBottomSheetContent()

    fun getOrientation(): MutableLiveData<Int>
    fun trackDismissEvent()

}
