/*
 * Holds a dialog's Parcelable model in a BehaviorSubject and mirrors it into LiveData for the
 * fragment. onCreateFragment seeds the model only on a fresh start, and later edits go through
 * updateModel. Each edit is posted at once as an UpdateModel action. After a 500 ms pause and
 * deduplication, the latest edit is pushed to the model LiveData. The button handlers build
 * UpdateModel or RemoveModel from the current value, and onCleared disposes every subscription.
 */
package com.melrazo.core.presentation.viewmodel.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction.UpdateModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseDialogViewModel<T : Parcelable> : ViewModel() {
    private val _action = SingleLiveEvent<BaseDialogAction<T>>()
    val action: LiveData<BaseDialogAction<T>> = _action

    private val _model = MutableLiveData<T>()
    val model: LiveData<T> = _model
    private val modelSubject: BehaviorSubject<T> = BehaviorSubject.create()

    /**
     * Stays false until the first updateModel call, so values pushed by setModel before then are
     * dropped by the pipeline's filter.
     */
    private val hasChanged = AtomicBoolean(false)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Example: edits at 0, 200 and 300 ms each post an action, but only the 300 ms value reaches
     * postModelOnUi, at about 800 ms.
     */
    init {
        // Every user change is posted as an action at once; the UI model is refreshed after a pause
        modelSubject
            .filter { hasChanged.get() }
            .doOnNext { postAction(UpdateModel(model = it)) }
            .debounce(TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext(::postModelOnUi)
            .subscribeUntilCleared()
    }

    /**
     * This also stops the init pipeline, since it was registered through addDisposable.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun postAction(action: BaseDialogAction<T>) {
        _action.postValue(action)
    }

    @CallSuper
    open fun onCreateFragment(savedInstanceState: Bundle?, model: T) {
        // A restored fragment must not overwrite the model this view model already holds with the
        // one it was given.
        if (savedInstanceState != null && modelValue != null) return
        setModel(model)
    }

    protected val modelValue: T?
        get() = modelSubject.value

    /**
     * The function form of modelValue that many subclasses call.
     */
    @JvmName("currentModelValue")
    protected fun getModelValue(): T? = modelValue

    protected fun setModel(model: T) {
        modelSubject.onNext(model)
        // Posting directly keeps the LiveData in step even while hasChanged is false.
        _model.postValue(model)
    }

    /**
     * The current model is both the receiver and the argument of transform, so callers may write
     * { copy(...) } or { it.copy(...) }.
     */
    protected fun updateModel(transform: T.(T) -> T) {
        // Without a seeded model there is nothing to transform, so the call is ignored.
        val model = modelValue ?: return
        hasChanged.set(true)
        modelSubject.onNext(model.transform(model))
    }

    protected fun observeModel(): Observable<T> = modelSubject

    @SuppressLint("CheckResult")
    open fun clickReadyButton() {
        clickSaveButton()
    }

    @SuppressLint("CheckResult")
    open fun clickSaveButton() {
        val model = modelValue ?: return
        postAction(UpdateModel(model = model, hideKeyboard = true, dismiss = true))
    }

    open fun clickRemoveButton() {
        val model = modelValue ?: return
        postAction(BaseDialogAction.RemoveModel(model))
    }

    /**
     * If the LiveData has no value yet, nothing is posted. Because areModelsTheSame defaults to
     * false, every value is posted unless a subclass overrides it.
     */
    internal fun postModelOnUi(newModel: T) {
        _model.value?.let {
            if (areModelsTheSame(it, newModel)) {
                return
            }

            _model.postValue(newModel)
        }
    }

    /**
     * Runs upstream work on the io scheduler, delivers callbacks on the main thread, and registers
     * the result so onCleared disposes it; the default onError ignores errors.
     */
    protected fun <T> Observable<T>.subscribeUntilCleared(
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Disposable {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
            .also(::addDisposable)
    }

    protected fun <T> Single<T>.subscribeUntilCleared(
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Disposable {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
            .also(::addDisposable)
    }

    protected fun Completable.subscribeUntilCleared(
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Disposable {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onComplete, onError)
            .also(::addDisposable)
    }

    // The same helpers with the source passed as the first argument.
    @JvmName("subscribeObservableUntilCleared")
    protected fun <T> subscribeUntilCleared(
        observable: Observable<T>,
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Disposable = observable.subscribeUntilCleared(onNext, onError)

    @JvmName("subscribeSingleUntilCleared")
    protected fun <T> subscribeUntilCleared(
        single: Single<T>,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Disposable = single.subscribeUntilCleared(onSuccess, onError)

    @JvmName("subscribeCompletableUntilCleared")
    protected fun subscribeUntilCleared(
        completable: Completable,
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Disposable = completable.subscribeUntilCleared(onComplete, onError)

    protected open fun areModelsTheSame(oldModel: T, newModel: T): Boolean = false

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    companion object {
        /**
         * Pause the init pipeline waits before it refreshes the model LiveData.
         */
        private const val TIMEOUT_IN_MILLIS = 500L
    }
}
