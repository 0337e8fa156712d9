/*
 * Bundles a user with their faculty and study program into one profile.
 */
package id.ac.elvodex.nakula.data.model

data class Profile(
    val user: User,
    val fakultas: Fakultas,
    val prodi: Prodi
)
