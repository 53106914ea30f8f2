/*
 * Base fragment that wires shared screen behaviour into the lifecycle. On attach it registers a
 * back-press callback that calls the overridable onBackPressed, which by default asks the
 * activity-scoped AppViewModel to navigate back. On resume it reports the screen to Analytics, and
 * on pause it clears focus on the activity. As the ErrorsProcessor listener, it forwards
 * unauthorized events to AppViewModel. It also offers toolbar helpers and a LiveData observe tied
 * to the view lifecycle.
 */
package com.melrazo.core.presentation.fragment.base

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.extension.clearFocus
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.AppViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

open class BaseFragment : Fragment(), ErrorsProcessor.OnErrorListener {

    /**
     * Scoped to the host activity, so every fragment in that activity shares this one instance.
     */
    protected val appViewModel: AppViewModel by activityViewModel()

    /**
     * Subclasses override this with false to opt out of the back callback; see
     * processOnBackPressed for what that does on each SDK level.
     */
    protected open val needToRegisterProcessOnBackPressed = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Timber.d("${this::class.java.simpleName}.onAttach() hashCode = ${hashCode()}")

        // The fragment is the callback's lifecycle owner, so the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        processOnBackPressed(needToRegisterProcessOnBackPressed)
    }

    override fun onResume() {
        super.onResume()

        Analytics.setCurrentScreen(this)
    }

    override fun onPause() {
        super.onPause()

        requireActivity().clearFocus()
    }

    override fun onDetach() {
        super.onDetach()

        Timber.d("${this::class.java.simpleName}.onDetach() hashCode = ${hashCode()}")
    }

    protected open fun onBackPressed() {
        appViewModel.navigateBack()
    }

    override fun onUnauthorized() {
        Timber.d("${this::class.java.simpleName}.onUnauthorized() hashCode = ${hashCode()}")
        appViewModel.onUnauthorized()
    }

    override fun onUnauthorizedInSocial() {
        Timber.d("${this::class.java.simpleName}.onUnauthorizedInSocial() hashCode = ${hashCode()}")
        appViewModel.setUnauthorizedInSocial()
    }

    /**
     * Passes this fragment as the listener, so auth failures found while processing come back to
     * onUnauthorized or onUnauthorizedInSocial; activity may be null after detach.
     */
    fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(activity, throwable, this)
    }

    /**
     * The receiver form that callers use for a toolbar with only a title and the default back
     * arrow.
     */
    protected fun Toolbar.setupToolbar(title: String? = null) = setupToolbar(toolbar = this, title = title)

    @Suppress("unused")
    protected fun setupToolbar(
        toolbar: Toolbar,
        title: String? = null,
        subtitle: String? = null,
        navigationIconResId: Int? = R.drawable.ic_toolbar_back,
        clickNavigationAction: (() -> Unit)? = { onBackPressed() },
        backgroundColor: Int? = null,
        actionIconResId: Int? = null,
        clickActionIconAction: (() -> Unit)? = null,
        setPhotoAction: ((ImageView) -> Unit)? = null
    ) {
        toolbar.findViewById<TextView?>(R.id.labelToolbarTitle)?.text = title
        toolbar.findViewById<TextView?>(R.id.labelToolbarSubtitle)?.setTextOrMakeGone(subtitle)

        if (navigationIconResId != null) {
            toolbar.setNavigationIcon(navigationIconResId)
        } else {
            toolbar.navigationIcon = null
        }
        // The listener is installed even when clickNavigationAction is null, in which case a tap
        // does nothing.
        toolbar.setNavigationOnClickListener {
            clickNavigationAction?.invoke()
        }

        // backgroundColor is a color resource id rather than an ARGB value; null falls back to
        // colorMainBackground.
        toolbar.setBackgroundColor(
            toolbar.context.getCompatColor(
                backgroundColor ?: R.color.colorMainBackground
            )
        )

        // Each optional view is looked up by id, and layouts without it are skipped silently.
        toolbar.findViewById<ImageView?>(R.id.buttonToolbar)?.apply {
            if (actionIconResId != null) {
                visibility = View.VISIBLE
                setImageResource(actionIconResId)
                setOnRippleClickListener {
                    clickActionIconAction?.invoke()
                }
            } else {
                visibility = View.GONE
            }
        }

        toolbar.findViewById<ImageView?>(R.id.imageToolbar)?.apply {
            if (setPhotoAction != null) {
                visibility = View.VISIBLE
                setPhotoAction(this)
            } else {
                visibility = View.GONE
            }
        }
    }

    @Suppress("unused")
    protected fun updateToolbarActionIcon(resId: Int) {
        // Does nothing when the view is not yet created or is already destroyed.
        view?.findViewById<ImageView?>(R.id.buttonToolbar)?.setImageResource(resId)
    }

    @Suppress("SpellCheckingInspection")
    private fun processOnBackPressed(registerCallback: Boolean) {
        // With false on SDK 33 or later, nothing is registered; on SDK 32 and below, a disabled
        // callback is still added.
        if (!registerCallback && Build.VERSION.SDK_INT >= 33) return

        requireActivity().onBackPressedDispatcher.addCallback(this@BaseFragment, registerCallback) {
            onBackPressed()
        }
    }

    /**
     * Uses viewLifecycleOwner, so call this only between onCreateView and onDestroyView; observers
     * drop off when the view is destroyed, which avoids duplicates after the view is recreated.
     */
    protected fun <T> LiveData<T>.observe(
        observer: ((T) -> (Unit))
    ) = observe(viewLifecycleOwner, observer)
}
