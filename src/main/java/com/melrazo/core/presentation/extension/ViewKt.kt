/*
 * Small View extensions for click handling, the theme's selectable background, Enter-key handling
 * and resolving color resources against the view's context.
 */
package com.melrazo.core.presentation.extension

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.melrazo.core.presentation.util.OnSingleClickListener

/**
 * Sets a click callback.
 *
 * @param listener If the parameter [listener] is a lambda, [OnSingleClickListener] is created and
 * registered. If it is null, any previously registered objects are removed.
 */
fun View.setOnRippleClickListener(listener: (() -> Unit)?) {
    // The given lambda is wrapped in the same OnSingleClickListener as setOnSingleClickListener,
    // and no ripple background is set here; null clears the click listener.
    setOnClickListener(listener?.let { OnSingleClickListener(listener) })
}

/**
 * [listener] 이 람다인 경우  [OnSingleClickListener] 생성하여 등록합니다. 없으면 등록된 객체를 해제합니다.
 *
 * @param listener 콜백
 */
fun View.setOnSingleClickListener(listener: (() -> Unit)?) {
    // Passing null to setOnClickListener removes any earlier listener.
    setOnClickListener(listener?.let { OnSingleClickListener(it) })
}

/**
 * Set a selectable background to the view.
 */
fun View.setSelectableItemBackground() {
    val outValue = TypedValue()
    // With resolveRefs set to true, a theme reference is followed through, so outValue holds the
    // drawable resource id.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    // The background is replaced by the theme's selectable-item drawable, so any earlier
    // background is lost.
    setBackgroundResource(outValue.resourceId)
}

/**
 * Sets an action to process when the Enter key is pressed after the user enters a value in the [EditText].
 *
 * @param action Enter 키 눌렀을 때 동작해야하는 콜백
 */
fun View.setEnterKeyAction(action: () -> Unit) {
    // The key listener replaces any one set before on this view.
    setOnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the key-down event runs the action, so one press of Enter calls it once, not
            // again on key-up.
            action()
            // Returning true consumes the Enter key-down, so default handling such as inserting a
            // newline does not happen.
            true
        } else {
            // Every other key and event is passed on to normal handling.
            false
        }
    }
}

/**
 * [ContextCompat.getColor] 구현으로 보기
 *
 * @param color 색상 resource
 * @return 색상 정수 값
 */
fun View.getColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)

/**
 * [ContextCompat.getColorStateList] 구현으로 보기.
 *
 * @param resId The resource identifier of the desired resource.
 */
fun View.getCompatColorStateList(@ColorRes resId: Int): ColorStateList? = ContextCompat.getColorStateList(context, resId)
