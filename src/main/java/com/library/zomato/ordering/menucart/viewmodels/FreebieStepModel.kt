/*
 * A serializable holder for one step's data: a required snackbar state string, plus optional
 * snackbar text, a list of state entries and a post-state config.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.PostStateConfig
import com.library.zomato.ordering.data.StateData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FreebieStepModel(
    val snackbarStateDataState: String,
    val snackbarText: TextData?,
    val statesData: List<StateData>?,
    val postStateConfig: PostStateConfig?
): Serializable
