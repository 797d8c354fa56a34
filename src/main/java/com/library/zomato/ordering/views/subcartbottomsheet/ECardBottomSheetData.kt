package com.library.zomato.ordering.views.subcartbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Action "open_ofse_ecard_bottomsheet": the generic bottom-sheet data that ECardBottomSheet reads
 * from "init_model".
 */
class ECardBottomSheetData : GenericBottomSheetData(), ActionData
