/*
 * Keeps a list's BaseItemModel items numbered by position: after adding, replacing or removing,
 * every item's index is reset to 0..n-1.
 */
package com.melrazo.core.extension

import com.melrazo.core.domain.models.base.BaseItemModel

fun <T : BaseItemModel> List<T>.addOrReplace(model: T): List<T> {
    // An index of -1 marks a new model, which is appended; any other index replaces the item with
    // the same index.
    val list = if (model.index == -1) {
        model.index = size
        this + model
    } else {
        map {
            if (it.index == model.index) {
                model
            } else {
                it
            }
        }
    }

    // apply changes the item objects themselves, so the receiving list's items are renumbered as
    // well.
    return list.mapIndexed { index, baseModel ->
        baseModel.apply {
            this.index = index
        }
    }
}

fun <T : BaseItemModel> List<T>.remove(model: T) =
    filter { it.index != model.index }.mapIndexed { index, baseModel ->
        baseModel.apply {
            this.index = index
        }
    }
