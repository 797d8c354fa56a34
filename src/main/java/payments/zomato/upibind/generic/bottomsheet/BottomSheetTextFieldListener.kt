/*
 * Logs each text change as a click, with the input under var1, when a tracking provider exists. It
 * then passes the raw input to the sheet listener as a sheet message; action clicks are ignored.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Listener

class BottomSheetTextFieldListener(val sheet: UpiGenericBottomSheet) : TextFieldSnippetType3Listener {
    override fun onTextChanged(input: String, data: TextFieldSnippetType3Data) {
        data?.let {
            ResourceHelper.logger?.trackingProvider?.trackClick(it, mapOf("var1" to (input ?: "")))
        }
        sheet.listener?.onSheetMessage(input)
    }

    override fun onActionClicked() {}
}
