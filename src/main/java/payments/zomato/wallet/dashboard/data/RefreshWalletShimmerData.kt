/*
 * A marker row with no fields that can sit in any UniversalRvData list.
 */
package payments.zomato.wallet.dashboard.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RefreshWalletShimmerData : UniversalRvData
