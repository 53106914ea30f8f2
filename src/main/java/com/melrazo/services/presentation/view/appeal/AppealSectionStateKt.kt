/*
 * Classifies a section index against the active index: with active 2, index 1 gives Prev, 3 gives
 * Future and 2 gives Active.
 */
@file:JvmName("AppealSectionStateKt")

package com.melrazo.services.presentation.view.appeal

fun sectionStateFor(position: Int, activePosition: Int) =
    when {
        position < activePosition -> AppealSectionState.Prev
        position > activePosition -> AppealSectionState.Future
        else -> AppealSectionState.Active
    }
