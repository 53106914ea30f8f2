/*
 * Base activity whose layout comes from the constructor and which, in onCreate, registers itself
 * with the injected ResourcesRepo and ReviewManager. Subclasses can override
 * useApplyInsetsWithKeyboardCallback to false to skip the inset and keyboard handling on the root
 * content view.
 */
package com.melrazo.core.presentation.activity.base

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.review.ReviewManager
import com.melrazo.core.presentation.extension.applyInsetsWithKeyboardCallback

import org.koin.android.ext.android.inject

abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {
    open val useApplyInsetsWithKeyboardCallback: Boolean = true

    private val resourcesRepo: ResourcesRepo by inject()
    private val reviewManager: ReviewManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both registrations run after super.onCreate, so they always happen before any subclass
        // code that follows its own super call.
        resourcesRepo.setActivity(this)
        reviewManager.setActivity(this)

        // android.R.id.content is the platform frame that holds the activity's layout.
        if (useApplyInsetsWithKeyboardCallback) {
            val contentView = findViewById<View>(android.R.id.content)!!
            applyInsetsWithKeyboardCallback(contentView)
        }
    }
}
