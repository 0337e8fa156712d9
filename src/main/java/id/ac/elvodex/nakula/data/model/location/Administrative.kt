/*
 * One named administrative region with its order and administrative level.
 */
package id.ac.elvodex.nakula.data.model.location

data class Administrative(
    val order: Int,
    val adminLevel: Int,
    val name: String
)
