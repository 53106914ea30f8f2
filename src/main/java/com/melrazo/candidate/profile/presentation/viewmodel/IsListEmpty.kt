/*
 * A stateless predicate, the opposite of IsNotEmptyList: true only when the list has no elements.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

private object IsListEmpty : (List<*>) -> Boolean {

    override fun invoke(list: List<*>): Boolean = list.isEmpty()
}
