package com.zomato.crystal.data

import com.zomato.ui.lib.data.interfaces.ActivityResultListener

/**
 * What a crystal fragment offers its communicators: its list data (RvDataSource) and a route for
 * activity results (ActivityResultListener).
 */
interface CrystalFragmentCallbacks : RvDataSource, ActivityResultListener
