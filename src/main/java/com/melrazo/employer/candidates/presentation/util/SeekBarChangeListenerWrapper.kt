/*
 * Gives every RangeSeekBar listener callback an empty default body, so implementers override only
 * the callbacks they need.
 */
package com.melrazo.employer.candidates.presentation.util

import com.innovattic.rangeseekbar.RangeSeekBar

interface SeekBarChangeListenerWrapper: RangeSeekBar.SeekBarChangeListener {
    override fun onStartedSeeking() {}

    override fun onValueChanged(minThumbValue: Int, maxThumbValue: Int) {}

    override fun onStoppedSeeking() {}
}
