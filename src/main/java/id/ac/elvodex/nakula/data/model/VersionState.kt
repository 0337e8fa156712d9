/*
 * Closed set of two data-less states, so a `when` over them can be exhaustive.
 */
package id.ac.elvodex.nakula.data.model

sealed class VersionState {
    object Updated: VersionState()
    object Outdated: VersionState()
}
