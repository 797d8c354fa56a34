/*
 * Display model for one permission tab, with a title, ready-built list items and an optional
 * bottom button.
 */
package com.application.zomato.user.contactPermissions.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Java serialization of this class succeeds only if the title, each item and the button are
 * serializable too.
 */
data class ContactPermissionsPageTabData(
    val title: ZTextData,
    val items: List<UniversalRvData>,
    val bottomButton: ButtonData?
): Serializable
