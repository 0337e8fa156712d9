/*
 * Defines a plain exception that only carries a caller-supplied message.
 */
package id.ac.elvodex.nakula.helper

class ApiException(message: String) : Exception(message)
