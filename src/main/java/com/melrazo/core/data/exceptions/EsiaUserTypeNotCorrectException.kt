/*
 * Exception for an Esia user type that is not correct, with a fixed message.
 */
package com.melrazo.core.data.exceptions

class EsiaUserTypeNotCorrectException : Exception("Esia user type is not correct")
