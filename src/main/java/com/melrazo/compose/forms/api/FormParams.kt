/*
 * Declares FormParams, an empty class with no members or behaviour.
 */
package com.melrazo.compose.forms.api

class FormParams
