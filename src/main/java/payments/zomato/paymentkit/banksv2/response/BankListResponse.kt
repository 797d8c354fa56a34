package payments.zomato.paymentkit.banksv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.banks.BankTransferOptionContainer
import payments.zomato.paymentkit.banks.ZBank

/**
 * The banks a user can pay with: net banking banks (featured ones shown first as popular) and
 * bank transfer options. Either list may be missing.
 */
class BankListResponse(
    @SerializedName("banks") @Expose val banks: List<ZBank>? = null,
    @SerializedName("bank_transfer_options") @Expose val bankTransferOptions: List<BankTransferOptionContainer>? = null
) : Serializable
