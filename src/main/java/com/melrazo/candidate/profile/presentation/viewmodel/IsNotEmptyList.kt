/*
 * A stateless predicate that is true for any list with at least one element.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

private object IsNotEmptyList : (List<*>) -> Boolean {

    override fun invoke(list: List<*>): Boolean = list.isNotEmpty()
}
