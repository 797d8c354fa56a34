/*
 * An open, serializable base type for form fetch requests, and it declares no members.
 */
package com.zomato.edition.form.base.models

import java.io.Serializable

open class FormGetRequestModel : Serializable
