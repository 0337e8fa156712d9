/*
 * Stores the last check-in and check-out day values in the SharedPreferences Koin provides for the
 * SHARED_PREFERENCES key. Each setter applies its edit asynchronously through core-ktx, and clear
 * wipes both values at once.
 */
package id.ac.elvodex.nakula.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import id.ac.elvodex.nakula.helper.Constants
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SharedRepository : KoinComponent {
  private val preferences: SharedPreferences by inject {
    parametersOf(Constants.SHARED_PREFERENCES)
  }

  fun clear() = preferences.edit { clear() }

  /**
   * Reads 0 until a check-in day has been saved, so 0 means nothing recorded yet.
   */
  var lastDayCheckIn: Int
    get() = preferences.getInt(LAST_DAY_CHECK_IN_TOKEN_NAME, 0)
    set(checkIn) = preferences.edit { putInt(LAST_DAY_CHECK_IN_TOKEN_NAME, checkIn) }

  /**
   * Reads 0 until a check-out day has been saved, independent of the check-in value.
   */
  var lastDayCheckOut: Int
    get() = preferences.getInt(LAST_DAY_CHECK_OUT_TOKEN_NAME, 0)
    set(checkOut) = preferences.edit { putInt(LAST_DAY_CHECK_OUT_TOKEN_NAME, checkOut) }

  companion object {
    private const val LAST_DAY_CHECK_IN_TOKEN_NAME = "last_day_check_in"
    private const val LAST_DAY_CHECK_OUT_TOKEN_NAME = "last_day_check_out"
  }
}
