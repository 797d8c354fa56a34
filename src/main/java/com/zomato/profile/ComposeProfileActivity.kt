/*
 * ProfileBaseActivity subclass whose configureNavigation override does nothing.
 */
package com.zomato.profile

class ComposeProfileActivity : ProfileBaseActivity()
{
    override fun configureNavigation()
    {
        // Intentionally empty.
    }
}
