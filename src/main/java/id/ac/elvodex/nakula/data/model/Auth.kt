/*
 * Holds a login result that pairs a token string with its User.
 */
package id.ac.elvodex.nakula.data.model

data class Auth(
    val token: String,
    val user: User
)
