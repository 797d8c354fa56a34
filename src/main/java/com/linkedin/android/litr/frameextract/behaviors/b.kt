/*
 * b implements a and takes a Context that it never stores.
 */
package com.linkedin.android.litr.frameextract.behaviors

import android.content.Context

class b(context: Context): a {
}
