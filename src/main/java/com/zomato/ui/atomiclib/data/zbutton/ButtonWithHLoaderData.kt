package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Server data of a ZButtonWithHLoader: a button (text, colors, click action, tracking). */
open class ButtonWithHLoaderData : ButtonData()
