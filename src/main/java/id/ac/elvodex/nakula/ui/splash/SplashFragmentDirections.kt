/*
 * Builds the navigation action from splash to login, using the to_login id with no arguments.
 */
package id.ac.elvodex.nakula.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import id.ac.elvodex.nakula.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.to_login)
  }
}
