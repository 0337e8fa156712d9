/*
 * Holds a validity flag and an optional integer problem, which defaults to null.
 */
package id.ac.elvodex.nakula.data.model

data class Validation(
    val isValid: Boolean,
    val problem: Int? = null
)
