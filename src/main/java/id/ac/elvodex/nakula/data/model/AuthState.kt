/*
 * Gives two fixed login states as singleton objects, so checks can use identity.
 */
package id.ac.elvodex.nakula.data.model

sealed class AuthState {
    object UNAUTHENTICATED : AuthState()
    object AUTHENTICATED : AuthState()
}
