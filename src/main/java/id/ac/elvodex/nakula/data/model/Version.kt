/*
 * Carries the single validity flag returned by a version check.
 */
package id.ac.elvodex.nakula.data.model

data class Version(
    val validity: Boolean
)
