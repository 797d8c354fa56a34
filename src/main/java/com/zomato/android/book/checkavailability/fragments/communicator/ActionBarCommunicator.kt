package com.zomato.android.book.checkavailability.fragments.communicator

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.zomato.android.book.checkavailability.fragments.DimmiClickListener

/**
 * Independent of BaseCheckAvailabilityCommunicator, so a host can offer toolbar control alone.
 */
interface ActionBarCommunicator  {
    fun setupToolbar(toolbar:Toolbar?,title:String,isCenterAligned:Boolean)
    /**
     * May return null, so callers must handle a missing action bar.
     */
    fun provideActionBar(): ActionBar?
    fun showFragment(fragment: DimmiClickListener)
    fun hideToolbar()
    fun setTitle(title: String)
    fun resetToolbar()

    /**
     * Click on the toolbar's action icon (the cross set while changing the table finder); it
     * leaves the step as [resetToolbar] does. Read from the name.
     */
    fun onActionClicked() {
        resetToolbar()
    }
}
