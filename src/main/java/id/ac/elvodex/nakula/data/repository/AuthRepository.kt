/*
 * Keeps the login token and user id in the SharedPreferences Koin supplies for the
 * AUTH_PREFERENCES key. Each setter writes through the core-ktx edit block, which applies
 * asynchronously, and clear removes both values.
 */
package id.ac.elvodex.nakula.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import id.ac.elvodex.nakula.helper.Constants
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AuthRepository : KoinComponent {
  private val preferences: SharedPreferences by inject {
    parametersOf(Constants.AUTH_PREFERENCES)
  }

  fun clear() = preferences.edit { clear() }

  /**
   * Reads an empty string until a token is stored; the !! relies on that non-null default.
   */
  var loginToken: String
    get() = preferences.getString(LOGIN_TOKEN_NAME, "")!!
    set(token) = preferences.edit { putString(LOGIN_TOKEN_NAME, token) }

  /**
   * Reads 0 when no id has been stored.
   */
  var userId: Long
    get() = preferences.getLong(USER_TOKEN_NAME, 0)
    set(id) = preferences.edit { putLong(USER_TOKEN_NAME, id) }

  companion object {
    private const val LOGIN_TOKEN_NAME = "login_token"
    private const val USER_TOKEN_NAME = "user"
  }
}
