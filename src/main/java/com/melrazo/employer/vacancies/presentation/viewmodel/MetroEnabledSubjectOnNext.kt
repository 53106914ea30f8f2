/*
 * Feeds each Boolean it receives into a BehaviorSubject.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import io.reactivex.subjects.BehaviorSubject

private class MetroEnabledSubjectOnNext(
  private val subject: BehaviorSubject<Boolean>
) : (Boolean) -> Unit {

  /**
   * A BehaviorSubject keeps the latest value and replays it to each new subscriber.
   */
  override fun invoke(p1: Boolean) {
    subject.onNext(p1)
  }
}
