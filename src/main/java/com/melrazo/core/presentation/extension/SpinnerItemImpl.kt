package com.melrazo.core.presentation.extension

import com.melrazo.core.domain.models.SpinnerItem

/**
 * Implementation of SpinnerItem<T>
 *
 * @param T type of spinner data model
 */
internal data class SpinnerItemImpl<T>(override val model: T? = null) : SpinnerItem<T?>
