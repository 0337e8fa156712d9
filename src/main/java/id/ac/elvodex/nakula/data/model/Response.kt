/*
 * Generic envelope that pairs a message string with a typed data payload.
 */
package id.ac.elvodex.nakula.data.model

data class Response<T>(
    val message: String,
    val data: T
)
