/*
 * Draws a 24-hour day timeline with a time label and line per hour row, and places one child view
 * per interview over it. Rows that have an event running at the start of that hour are tall, and
 * the others are short. setEventList fills eventList and rebuilds the children. The row heights
 * from getHeightList then drive measuring, layout and drawing. Event turns interview models into
 * positioned blocks: it fixes zero-length events, clips events that cross midnight, sorts them by
 * length and, when all models allow it, merges events that start in the same hour.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.children
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.databinding.ItemInterviewEventBinding
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.extension.dp
import com.melrazo.core.extension.getEndOfDay
import com.melrazo.core.extension.getHourOfDayAndMinutesInMillis
import com.melrazo.core.extension.getHourOfDayValue
import com.melrazo.core.extension.getMinutesInHour
import com.melrazo.core.extension.getStartOfDay
import com.melrazo.core.extension.pluralForm
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import com.melrazo.core.presentation.extension.getColor
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.getCompatFont
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setSelectableItemBackground
import java.util.Date

class EventListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the block's model when a single event block is tapped.
     */
    var onClick: ((InterviewModel) -> Unit)? = null
    /**
     * Called with every model in the group when a merged block is tapped.
     */
    var onGroupedClick: ((List<InterviewModel>) -> Unit)? = null
    /**
     * Receives the hour index of the tapped empty row cell. It must be set before setEventList,
     * because listeners are only attached while it is non-null.
     */
    var onEmptyClick: ((Int) -> Unit)? = null

    private val gridDimensions = GridDimensions(context)
    /**
     * Holds the events from the last setEventList call. getHeightList and both scroll helpers read
     * it, so it must be refilled before views are rebuilt.
     */
    private val eventList = mutableListOf<Event>()

    init {
        if (isInEditMode) setEventList(testList())
    }

    /**
     * A row is tall if some event starts at or before the start of that hour and ends after it.
     * For example, an event from 19:00 to 20:00 fills row 19 but not row 20, because 20h < 20h is
     * false.
     */
    private fun getHeightList(): List<Float> {
        return (0 until gridDimensions.numberOfHorizontalLines).map { hour ->
            val hourInMillis = hour * gridDimensions.oneHourInMillis
            val partOfEvent = eventList.find { event ->
                hourInMillis < event.endHourAndMinutesInMillis && event.startHourOfDayInMillis <= hourInMillis
            }
            partOfEvent?.let { gridDimensions.fillCellHeight } ?: gridDimensions.emptyCellHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Height is the sum of the row heights plus the top offset. A grid of 23 short rows and one
        // tall one measures 20 + 23*44 + 200 dp.
        val desiredHeight = (getHeightList().sum() + gridDimensions.firstHorizontalLineMarginTop).toInt()
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val scale = 2f.dp
        val margin = 16f.dp
        val listOfHeight = getHeightList()
        val height15Minutes = gridDimensions.height15Minutes
        val verticalLineMarginStart = gridDimensions.verticalLineMarginStart
        val firstHorizontalLineMarginTop = gridDimensions.firstHorizontalLineMarginTop
        val startLeft = verticalLineMarginStart + scale
        val endRight = right - margin

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // Int tags mark hour cells and Event tags mark event blocks. Children with any other
            // tag are left unplaced.
            when (val tag = child.tag) {
                is Int -> {
                    val height = listOfHeight[tag]
                    val heightOfTopItems = listOfHeight.take(tag).sum()
                    // A cell starts below every earlier row plus the top margin, so it lines up
                    // with its hour line in drawGrid.
                    val startTop = heightOfTopItems + firstHorizontalLineMarginTop
                    val endBottom = startTop + height
                    child.layout(
                        verticalLineMarginStart.toInt(), startTop.toInt(), right, endBottom.toInt()
                    )
                }

                is Event -> {
                    // Quarter positions 0 to 3 map to 0, 50, 100 and 150 dp. Four steps fill a 200
                    // dp tall row. For 01:00–01:30 with row 0 short, the top is 0+20+44+2 = 66 dp
                    // and the bottom is 100+20+2+44 = 166 dp.
                    val topItem = tag.startPosition * height15Minutes
                    val bottomItem = tag.endPosition * height15Minutes
                    val heightOfTopItems = listOfHeight.take(tag.startHourOfDay).sum()
                    val startTop = topItem + firstHorizontalLineMarginTop
                    val endBottom = bottomItem + firstHorizontalLineMarginTop
                    val startTopWithMarginAndHeaders = startTop + heightOfTopItems + scale
                    val endTopWithMarginAndHeaders =
                        endBottom + scale + listOfHeight.take(tag.endHourOfDay).sum()
                    child.layout(
                        startLeft.toInt(),
                        startTopWithMarginAndHeaders.toInt(),
                        endRight.toInt(),
                        endTopWithMarginAndHeaders.toInt()
                    )
                }
            }
        }
        // Runs on every layout pass, but it only scrolls when there are no events.
        scrollToSevenOClock()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The grid drawing is wrapped in save and restore, so it cannot leave canvas state behind
        // for the children. It is drawn before super, so lines sit under the event blocks.
        val save = canvas.save()
        try {
            drawGrid(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
        super.dispatchDraw(canvas)
    }

    fun setEventList(events: List<Event>) {
        eventList.clear()
        eventList.addAll(events)
        // The empty cells are added before the event views. Because children are drawn in order,
        // event blocks cover the cells under them and receive taps first.
        removeAllViews()
        addEmptyEventsView()
        addEventsView(events)
        smoothScrollToFirstEvent()
    }

    private fun addEmptyEventsView() {
        // Cells are made for hours 0 through 23, one per row.
        val cellCount = gridDimensions.numberOfHorizontalLines
        (0 until cellCount).forEach { hour ->
            val view = View(context).apply { tag = hour }
            if (onEmptyClick != null) {
                view.setSelectableItemBackground()
                view.setOnRippleClickListener {
                    onEmptyClick?.invoke(hour)
                }
            }
            addView(view)
        }
    }

    private fun addEventsView(events: List<Event>) {
        val colorNewWarning = getColor(R.color.colorNewWarning)
        val inflater = context.getLayoutInflater()
        events.map { event ->
            val binding = ItemInterviewEventBinding.inflate(inflater, this, false)
            // Merged blocks always use the warning tint. Single events use their status colour.
            binding.containerEvent.backgroundTintList = if (event.isGrouped) {
                ColorStateList.valueOf(colorNewWarning)
            } else {
                ColorStateList.valueOf(getColor(event.statusTextColorResId))
            }
            binding.labelCompanyName.text = event.title
            binding.labelDate.text = event.subtitle

            binding.containerEvent.setOnRippleClickListener {
                if (event.isGrouped) {
                    onGroupedClick?.invoke(event.groupedEvents.map { it.model })
                } else {
                    onClick?.invoke(event.model)
                }
            }

            // The Event tag is what onLayout and smoothScrollToFirstEvent use to recognise and
            // position this block.
            binding.root.apply { tag = event }
        }.forEach { addView(it) }
    }

    private fun scrollToSevenOClock() {
        // The scroll is posted, so it runs after the current layout. runCatching drops any
        // exception thrown there.
        post {
            runCatching {
                if (eventList.isEmpty()) {
                    // This is seven short rows. Because the height is truncated to Int first, a
                    // density of 2.625 gives 115*7 = 805 px.
                    val sevenPmInPx = gridDimensions.sevenEmptyCellsHeight
                    (parent as? ScrollView)?.smoothScrollTo(0, sevenPmInPx)
                }
            }
        }
    }

    private fun smoothScrollToFirstEvent() {
        post {
            runCatching {
                if (eventList.isNotEmpty()) {
                    // This must run after layout so child y values are set. It takes the event
                    // block highest on screen, ignoring hour cells.
                    val firstEvent = children.sortedBy { it.y }.firstOrNull { it.tag is Event }
                    // It stops 20 dp above the first block. The result is clamped at 0, so an
                    // event near the top scrolls to the top.
                    val y = firstEvent?.y?.toInt()?.minus(20.dp) ?: 0
                    (parent as? ScrollView)?.smoothScrollTo(0, maxOf(y, 0))
                }
            }
        }
    }

    private fun drawGrid(canvas: Canvas) {
        val linePaint = gridDimensions.linePaint
        val textPaint = gridDimensions.textPaint
        val textFormat = gridDimensions.textFormat
        val textMarginStart = gridDimensions.textMarginStart
        val verticalLineMarginStart = gridDimensions.verticalLineMarginStart
        val firstHorizontalLineMarginTop = gridDimensions.firstHorizontalLineMarginTop

        // The vertical separator spans the full canvas height, whatever rows exist.
        canvas.drawLine(verticalLineMarginStart, 0f, verticalLineMarginStart, canvas.height.toFloat(), linePaint)

        var lastY = firstHorizontalLineMarginTop
        getHeightList().forEachIndexed { index, height ->
            val text = textFormat.format(index)
            canvas.drawText(text, textMarginStart, lastY + 4.dp, textPaint)
            canvas.drawLine(verticalLineMarginStart, lastY, canvas.width.toFloat(), lastY, linePaint)
            // Each line is drawn at the running sum of earlier row heights. This matches the tops
            // used for hour cells in onLayout.
            lastY += height
        }
    }

    /**
     * startDate and endDate default to the model's dates but can differ after correction, trimming
     * or merging. They also take part in equals and copy.
     */
    data class Event(
        val model: InterviewModel,
        private val startDate: Date = model.startDate,
        private val endDate: Date = model.endDate,
        val groupedEvents: List<Event> = listOf(),
    ) {

        val isGrouped = groupedEvents.isNotEmpty()

        val title = if (isGrouped) {
            // For a merged block, the title is the group count with the matching plural noun. " (N
            // принято)" is added only when at least one grouped model has ACCEPTED status.
            val countString = groupedEvents.size.pluralForm("%d %s", "собеседование", "собеседования", "собеседований")
            val acceptedCount = groupedEvents.filter { it.model.status == InterviewStatus.ACCEPTED }.size
            countString + acceptedCount.takeIf { it > 0 }?.let { count -> " ($count принято)" }.orEmpty()
        } else {
            model.title
        }

        val subtitle = if (isGrouped) {
            "${startDate.print("HH:mm")}-${endDate.print("HH:mm")}"
        } else {
            model.subtitle
        }

        val statusTextColorResId = model.status.textColorResId
        val startHourOfDay = startDate.getHourOfDayValue()
        val startHourOfDayInMillis = startHourOfDay * ONE_HOUR_IN_MILLIS
        val endHourOfDay = endDate.getHourOfDayValue()

        /**
         * Integer division turns minutes into a quarter index. For example, 01:40 gives 40/15 = 2,
         * so the block starts at the 01:30 quarter.
         */
        val startPosition = startDate.getMinutesInHour() / STEP_IN_MINUTES
        val endPosition = endDate.getMinutesInHour() / STEP_IN_MINUTES

        val endHourAndMinutesInMillis = endDate.getHourOfDayAndMinutesInMillis()
        val durationInMillis = endDate.time - startDate.time

        fun correctDuration() = if (startDate.time == endDate.time) {
            // A zero-length event is stretched by one 15-minute step so that its block has height.
            copy(endDate = (endDate.time + STEP_IN_MILLIS).toDate())
        } else {
            this
        }

        fun trimEndDay() = if (endDate.getStartOfDay() != startDate.getStartOfDay()) {
            // An event ending on a later day is clipped to the end of its start day, so it never
            // runs past the last row.
            copy(endDate = startDate.getEndOfDay())
        } else {
            this
        }

        companion object {
            private const val ONE_HOUR_IN_MILLIS = 60 * 60 * 1000L
            private const val STEP_IN_MILLIS = 15 * 60 * 1000L
            private const val STEP_IN_MINUTES = 15

            operator fun invoke(interviews: List<InterviewModel>): List<Event> {
                // correctDuration runs before trimEndDay, and both run before merging. The longest
                // events come first, so lookups such as getHeightList's find meet them first.
                return interviews.map { Event(it) }
                    .map { event -> event.correctDuration() }
                    .map { event -> event.trimEndDay() }
                    .sortedByDescending { event -> event.durationInMillis }
                    .let { eventList -> merged(eventList) }
            }

            // Events starting in the same hour are combined into one grouped event
            private fun merged(events: List<Event>): List<Event> {
                // Merging happens only if every model has needMerge set. A single false leaves
                // every event separate.
                return if (events.all { it.model.needMerge }) {
                    // Events are grouped by start hour. reduce builds a block spanning the
                    // earliest start to the latest end, takes the model of the last event reduced,
                    // and lists the whole group. A group of one comes back unchanged with no
                    // groupedEvents, so it stays ungrouped.
                    events.groupBy { it.startDate.getHourOfDayValue() }
                        .map { (_, groupEvents) ->
                            groupEvents.reduce { mergedEvent, nextEvent ->
                                Event(
                                    model = nextEvent.model,
                                    startDate = minOf(mergedEvent.startDate, nextEvent.startDate),
                                    endDate = maxOf(mergedEvent.endDate, nextEvent.endDate),
                                    groupedEvents = groupEvents,
                                )
                            }
                        }
                } else {
                    events
                }
            }
        }

    }

    data class GridDimensions(private val context: Context) {

        /**
         * All lengths below are stored in pixels, from dp values multiplied by screen density.
         */
        private val density = context.resources.displayMetrics.density
        val oneHourInMillis: Long = ONE_HOUR_IN_MILLIS
        val numberOfHorizontalLines = HOURS_COUNT
        val textFormat = "%02d:00"
        val strokeColor = context.getCompatColor(R.color.colorStroke)
        val textColor = context.getCompatColor(R.color.secondaryTextColor)

        val textMarginStart = TEXT_MARGIN_START_IN_DP * density
        val verticalLineMarginStart = VERTICAL_LINE_MARGIN_START_IN_DP * density
        val firstHorizontalLineMarginTop = FIRST_HORIZONTAL_LINE_MARGIN_TOP_IN_DP * density
        val emptyCellHeight = EMPTY_CELL_HEIGHT_IN_DP * density
        val fillCellHeight = FILL_CELL_HEIGHT_IN_DP * density
        val sevenEmptyCellsHeight = emptyCellHeight.toInt() * 7

        /**
         * This is one quarter-hour step inside a tall row, a quarter of fillCellHeight.
         */
        val height15Minutes = HEIGHT_15_MINUTES_IN_DP * density

        val linePaint = Paint().apply {
            isAntiAlias = true
            color = strokeColor
        }

        val textPaint = Paint().apply {
            isAntiAlias = true
            color = textColor
            textSize = context.resources.getDimensionPixelSize(R.dimen.secondary_text_size).toFloat()
            typeface = context.getCompatFont(R.font.montserrat_medium)
        }

        companion object {
            private const val ONE_HOUR_IN_MILLIS = 60 * 60 * 1000L
            private const val HOURS_COUNT = 24

            private const val TEXT_FORMAT = "%02d:00"
            private const val TEXT_MARGIN_START_IN_DP = 16
            private const val VERTICAL_LINE_MARGIN_START_IN_DP = 73
            private const val FIRST_HORIZONTAL_LINE_MARGIN_TOP_IN_DP = 20
            private const val EMPTY_CELL_HEIGHT_IN_DP = 44
            private const val FILL_CELL_HEIGHT_IN_DP = 200

            private const val HEIGHT_15_MINUTES_IN_DP = 50
        }

    }

    companion object {

        /**
         * Preview data shown only in the layout editor. It goes through the Event(interviews)
         * pipeline, so the two 01:00 entries become one block only when every test model has
         * needMerge set.
         */
        fun testList(): List<Event> {
            return listOf(InterviewUiModel.testInstance())
                .plus(
                    InterviewUiModel.testInstance().copy(
                        startDate = "2023-08-01T01:00:00.000Z".toDate() ?: Date(),
                        endDate = "2023-08-01T01:30:00.000Z".toDate() ?: Date(),
                        status = InterviewStatus.ACCEPTED,
                        companyName = "Test2",
                    )
                )
                .plus(
                    InterviewUiModel.testInstance().copy(
                        startDate = "2023-08-01T01:00:00.000Z".toDate() ?: Date(),
                        endDate = "2023-08-01T01:15:00.000Z".toDate() ?: Date(),
                        status = InterviewStatus.WAITING,
                        companyName = "Test",
                    )
                )
                .plus(
                    InterviewUiModel.testInstance().copy(
                        startDate = "2023-08-01T19:00:00.000Z".toDate() ?: Date(),
                        endDate = "2023-08-01T20:00:00.000Z".toDate() ?: Date(),
                        status = InterviewStatus.WAITING,
                        companyName = "Test",
                    )
                )
                .let { interviews -> Event(interviews) }
        }

    }

}
