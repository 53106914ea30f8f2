/*
 * An exception whose text is held in errorMessage, while its inherited message stays null.
 */
package com.melrazo.core.data.network.exceptions

class SocialAuthException(val errorMessage: String) : Exception()
