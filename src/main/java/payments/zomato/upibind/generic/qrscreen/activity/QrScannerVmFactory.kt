/*
 * Builds QrScannerVMImpl for the QR screen whatever class is requested, so it must only be asked
 * for that view model type.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zomato.commons.network.retrofit.RetrofitHelper

import payments.zomato.upibind.flows.manage.network.ManageUpiService
import payments.zomato.upibind.generic.qrscreen.QrScanRepository
import payments.zomato.upibind.generic.qrscreen.api.QrScanDataSourceImpl
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerVMImpl

class QrScannerVmFactory(private val extras: HashMap<String, String>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds a fresh service for the upi_gateway base, and the extras map
        // goes to the data source.
        val service = RetrofitHelper.createRetrofitService(ManageUpiService::class.java, "upi_gateway")
        val dataSource = QrScanDataSourceImpl(extras, service)
        val repo = QrScanRepository()
        return QrScannerVMImpl(dataSource, repo) as T
    }
}
