/*
 * Receives the flattened row list once section curation finishes.
 */
package payments.zomato.upibind.sushi.helpers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CuratedSectionsListener {
    fun onSectionsReady(sections: ArrayList<UniversalRvData>)
}
