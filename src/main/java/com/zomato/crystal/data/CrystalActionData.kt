/*
 * Adds no members and only marks ActionData types as belonging to this module.
 */
package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionData

interface CrystalActionData: ActionData
