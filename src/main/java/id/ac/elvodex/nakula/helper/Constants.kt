/*
 * Holds two compile-time string constants that other code can reference by name.
 */
package id.ac.elvodex.nakula.helper

object Constants {
    const val SHARED_PREFERENCES = "shared_preferences"
    const val AUTH_PREFERENCES = "auth_preferences"
}
