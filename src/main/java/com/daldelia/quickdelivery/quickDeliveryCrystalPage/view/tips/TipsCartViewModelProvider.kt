/*
 * Builds the tips cart view model for a bottom sheet. It combines a new repository, a model made
 * from the sheet's init model, the preselected tip amount and the sheet's payments view model.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import androidx.core.util.Supplier
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRepository
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl

class TipsCartViewModelProvider(val bottomSheet: TipsCartBottomSheet) :
    Supplier<TipsCartVMImpl> {

    override fun get(): TipsCartVMImpl {
        val tipsRepo = TipsRepository()
        val tipsModel = TipsCartModel(bottomSheet.initModel)

        // A missing bundle, a missing key or a value of another type all give a null model and so
        // no preselected tip.
        val tipsInitModelExtra = bottomSheet.arguments?.getSerializable("extra_data")
        val initModel = tipsInitModelExtra as? TipsCartInitModel
        return TipsCartVMImpl(
            tipsModel,
            tipsRepo,
            initModel?.tipAmount?.toInt(),
            bottomSheet.getPaymentsViewModel()
        )
    }

}
