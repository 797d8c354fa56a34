package com.zomato.library.editiontsp.upgrade

import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse

/**
 * The card upgrade page: a generic list page whose submit button and footer text the upgrade
 * screen shows.
 */
class EditionCardUpgradeResponse : EditionGenericListResponse()
