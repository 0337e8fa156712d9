/*
 * Checks login fields in order and reports only the first blank one (null, empty or whitespace) by
 * its string resource.
 */
package id.ac.elvodex.nakula.helper

import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.data.model.Validation

object Validator {
    fun onLoginValidation(username: String?, password: String?): Validation = when {
        username.isNullOrBlank() -> Validation(false, R.string.username_empty)
        password.isNullOrBlank() -> Validation(false, R.string.password_empty)
        else -> Validation(true)
    }
}
