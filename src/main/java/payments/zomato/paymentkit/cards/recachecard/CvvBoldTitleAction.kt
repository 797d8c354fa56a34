/*
 * Opens the CVV help bottom sheet when invoked as a no-argument function, building it the same way
 * the help-text click does in CardCVVFragment.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import payments.zomato.molecules.consentbottomsheettype1.TextTextImageGenericBottomSheetData
import payments.zomato.molecules.consentbottomsheettype1.TitleImageGenericBottomSheet

internal class CvvBoldTitleAction(private val fragment: CardCVVFragment) : Function0<Unit> {
    override operator fun invoke() {
        // The value is read at call time; if no popup has been emitted yet, the sheet gets a null
        // title, subtitle and image.
        val cvvPopup = fragment.viewModel.cvvDetailsPopup.value
        val textTextImageGenericBottomSheetData =
            TextTextImageGenericBottomSheetData(cvvPopup?.title, cvvPopup?.subtitle, cvvPopup?.image)
        val genericBottomSheetFragment = TitleImageGenericBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("BOTTOM_SHEET_DATA", textTextImageGenericBottomSheetData)
            }
        }
        genericBottomSheetFragment.show(fragment.childFragmentManager, "AlertBoxFragment")
    }
}
