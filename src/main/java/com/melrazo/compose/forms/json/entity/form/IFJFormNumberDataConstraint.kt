/*
 * Marker interface with no members, usable only as a shared type.
 */
package com.melrazo.compose.forms.json.entity.form

sealed interface IFJFormNumberDataConstraint
