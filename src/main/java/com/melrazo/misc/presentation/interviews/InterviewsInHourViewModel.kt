/*
 * Holds a fixed list of interviews and exposes it, along with a toolbar title, as LiveData for a
 * screen. The constructor pushes the list into a BehaviorSubject and then subscribes, so the
 * replayed value at once posts the list and builds the title. The subscription ends when the view
 * model is cleared. Tapping an item navigates to its detail screen.
 */
package com.melrazo.misc.presentation.interviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.print
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class InterviewsInHourViewModel(
    models: List<InterviewModel>,
    private val navigationManager: NavigationManager
) : BaseViewModel() {

    private val _interviews = MutableLiveData<List<InterviewModel>>()
    val interviews: LiveData<List<InterviewModel>>
        get() = _interviews

    private val _title = MutableLiveData<String>()
    val title: LiveData<String>
        get() = _title

    private val interviewsSubject = BehaviorSubject.create<List<InterviewModel>>()

    init {
        interviewsSubject.onNext(models)

        // BehaviorSubject replays its latest value, so subscribing after onNext still delivers the
        // constructor's list.
        interviewsSubject
            .doOnNext { _interviews.postValue(it) }
            .doOnNext { fetchToolbarData(it) }
            .subscribeUntilCleared()
    }

    // Title: day of the earliest interview and the hour range starting at the earliest start time
    private fun fetchToolbarData(models: List<InterviewModel>) {
        val date = models.minByOrNull { it.date }?.date
        val startDate = models.minByOrNull { it.startDate }?.startDate

        // An empty list makes both minimums null, so no title is posted. The date and the start
        // time may come from different interviews.
        if (date != null && startDate != null) {
            val endDate = startDate.update { add(Calendar.HOUR, 1) }

            val dateStr = date.print(DATE_FORMAT)
            val startDateStr = startDate.print(TIME_FORMAT)
            val endDateStr = endDate.print(TIME_FORMAT)

            _title.postValue(String.format(TITLE_FORMAT, dateStr, startDateStr, endDateStr))
        }
    }

    fun clickItem(model: InterviewModel) {
        // Models of any other type are ignored, so the tap does nothing.
        when (model) {
            is InterviewUiModel -> navigationManager.navigateTo { misc.interviewDetail(model) }
        }
    }

    companion object {

        private const val TITLE_FORMAT: String = "%s, %s-%s"
        private const val DATE_FORMAT: String = "dd MMMM"
        private const val TIME_FORMAT: String = "HH:00"
    }
}
