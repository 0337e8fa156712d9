/*
 * Builds the navigation actions, which take no arguments, that open the profile dialog and the
 * history screen from the check screen.
 */
package id.ac.elvodex.nakula.ui.check

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import id.ac.elvodex.nakula.R

class CheckFragmentDirections private constructor() {
  companion object {
    fun toProfileDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profile_dialog)

    fun toHistory(): NavDirections = ActionOnlyNavDirections(R.id.to_history)
  }
}
