/*
 * Gives access to a nullable flag that controls whether a progress loader is shown.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

interface ProgressLoaderCallback
{
    var showProgressLoader: Boolean?
}
