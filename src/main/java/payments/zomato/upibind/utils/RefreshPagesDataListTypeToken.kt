/*
 * Keeps the full List<RefreshPagesData> type, whose element type a plain class literal would lose
 * to erasure.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.RefreshPagesData

class RefreshPagesDataListTypeToken : TypeToken<List<RefreshPagesData>>()
