/*
 * Concrete, unchanged BaseShortcutManager that every command class receives and operates on.
 */
package com.zomato.appshortcuts.internal

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal class ShortcutImpl(context: Context) : BaseShortcutManager(context)
