/*
 * Where an appeal section stands relative to the active one.
 */
package com.melrazo.services.presentation.view.appeal

enum class AppealSectionState { Prev, Future, Active }
