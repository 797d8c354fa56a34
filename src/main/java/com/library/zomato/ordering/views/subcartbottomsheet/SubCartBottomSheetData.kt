package com.library.zomato.ordering.views.subcartbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Action "open_subcart_bottomsheet": the generic bottom-sheet data that SubCartBottomSheet shows.
 */
class SubCartBottomSheetData : GenericBottomSheetData(), ActionData
