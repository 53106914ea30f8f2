/*
 * Gives view models one CompositeDisposable that collects every Rx subscription made
 * through the subscribeUntilCleared helpers and disposes them all in onCleared. The helpers
 * subscribe on the io scheduler and deliver callbacks on the main thread. A coroutine scope helper
 * combines viewModelScope's context with a fresh Job handed to the caller, and the paging helper
 * caches a Pager's flow in such a scope.
 */
package com.melrazo.core.presentation.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

	private val compositeDisposable = CompositeDisposable()

	override fun onCleared() {
		// clear disposes every held subscription but leaves the composite usable, and it runs
		// before the parent's cleanup.
		compositeDisposable.clear()
		super.onCleared()
	}

	protected fun addDisposable(disposable: Disposable){
		compositeDisposable.add(disposable)
	}

	protected fun getCoroutineScope(job: ((Job) -> Unit)): CoroutineScope {
		// The fresh Job replaces viewModelScope's own Job in the combined context, so work in this
		// scope is cancelled through the Job given to the caller.
		val jb = Job()
		job.invoke(jb)
		return CoroutineScope(viewModelScope.coroutineContext + jb)
	}

	protected fun <Key : Any, Value : Any> createPagingMutableLiveData(
		pager: (() -> Pager<Key, Value>),
		job: ((Job) -> Unit)
	) = pager.invoke().flow.cachedIn(getCoroutineScope(job)).asLiveData() as MutableLiveData<PagingData<Value>>

	protected fun <T> Observable<T>.subscribeUntilCleared(
		onNext: ((T) -> Unit) = {},
		onError: ((Throwable) -> Unit) = {},
	) : Disposable {
		// Passing an error callback, even the empty default, keeps RxJava from treating an error
		// as unhandled; the returned Disposable also sits in the composite, so callers may dispose
		// it early or leave that to onCleared.
		return this.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					onNext.invoke(it)
				},
				{
					onError.invoke(it)
				}
			).also {
				addDisposable(it)
			}
	}

	protected fun <T> Single<T>.subscribeUntilCleared(
		onSuccess: ((T) -> Unit) = {},
		onError: ((Throwable) -> Unit) = {}
	) : Disposable {
		return this.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					onSuccess.invoke(it)
				},
				{
					onError.invoke(it)
				}
			).also {
				addDisposable(it)
			}
	}

	protected fun Completable.subscribeUntilCleared(
		onComplete: (() -> Unit) = {},
		onError: ((Throwable) -> Unit) = {}
	)  : Disposable {
		return this.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					onComplete.invoke()
				},
				{
					onError.invoke(it)
				}
			).also {
				addDisposable(it)
			}
	}

	// The same helpers with the source passed as the first argument.
	@JvmName("subscribeObservableUntilCleared")
	protected fun <T> subscribeUntilCleared(
		observable: Observable<T>,
		onNext: ((T) -> Unit) = {},
		onError: ((Throwable) -> Unit) = {},
	) = observable.subscribeUntilCleared(onNext, onError)

	@JvmName("subscribeSingleUntilCleared")
	protected fun <T> subscribeUntilCleared(
		single: Single<T>,
		onSuccess: ((T) -> Unit) = {},
		onError: ((Throwable) -> Unit) = {},
	) = single.subscribeUntilCleared(onSuccess, onError)

	@JvmName("subscribeCompletableUntilCleared")
	protected fun subscribeUntilCleared(
		completable: Completable,
		onComplete: (() -> Unit) = {},
		onError: ((Throwable) -> Unit) = {},
	) = completable.subscribeUntilCleared(onComplete, onError)

}
