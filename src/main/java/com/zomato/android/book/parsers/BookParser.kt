/*
 * A single shared GsonHelper instance, with nothing added or overridden.
 */
package com.zomato.android.book.parsers

import com.zomato.commons.network.GsonHelper

object BookParser : GsonHelper()
