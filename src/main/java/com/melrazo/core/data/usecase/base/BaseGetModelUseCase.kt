/*
 * Declares a use case that turns a model into a Single of its params.
 */
package com.melrazo.core.data.usecase.base

import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.base.BaseParams

import io.reactivex.Single

abstract class BaseGetModelUseCase<Model : BaseModel, Params : BaseParams>{


    abstract operator fun invoke(model: Model?): Single<Params>

}
