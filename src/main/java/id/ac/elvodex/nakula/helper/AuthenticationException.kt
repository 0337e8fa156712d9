/*
 * Exception holding an optional string resource id that defaults to the app name.
 */
package id.ac.elvodex.nakula.helper

import id.ac.elvodex.nakula.R

class AuthenticationException(
    val problem: Int? = R.string.app_name
) : Exception()
