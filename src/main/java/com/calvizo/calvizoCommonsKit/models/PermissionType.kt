/*
 * Maps each kind of permission to its Android manifest permission string, held in value.
 */
package com.calvizo.calvizoCommonsKit.models

import android.Manifest

enum class PermissionType(val value: String){
     CONTACT(Manifest.permission.READ_CONTACTS),
     STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
     AUDIO(Manifest.permission.RECORD_AUDIO)
}
