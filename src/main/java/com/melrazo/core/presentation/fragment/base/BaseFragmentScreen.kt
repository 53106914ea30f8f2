/*
 * Builds the whole fragment view in code as a layout holding a toolbar, an optional header, a
 * progress bar and a RecyclerView, then switches their visibility from the screen's state
 * LiveData. onCreateView stores each child in a nullable field. onViewCreated sets up the toolbar,
 * attaches the adapter and restores any saved scroll position. onDestroyView clears those fields
 * and saves the layout manager state first, so a recreated view resumes where it was. System back
 * and the toolbar navigation button both end in onBackPressed, and authorization errors are
 * forwarded to the activity-scoped AppViewModel.
 */
package com.melrazo.core.presentation.fragment.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.extension.clearFocus
import com.melrazo.core.extension.createLinearLayout
import com.melrazo.core.extension.createProgressBar
import com.melrazo.core.extension.createRecyclerView
import com.melrazo.core.extension.createToolbar
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.util.ErrorsProcessor.OnErrorListener
import com.melrazo.core.presentation.viewmodel.AppViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

abstract class BaseFragmentScreen :
    Fragment(),

    OnErrorListener,
    AbstractScreen
{
    // Each state carries two visibility flags: Loading shows only the progress bar and Loaded
    // shows only the list, with both flags defaulting to false.
    sealed class State(val isProgressVisible: Boolean = false,
                       val isRecyclerVisible: Boolean = false) : AbstractScreen.State()
    {
        data object Loading : State(isProgressVisible = true)
        data object Loaded : State(isRecyclerVisible = true)
    }


    // Read again on every onViewCreated and set on the newly created RecyclerView.
    abstract val recyclerViewAdapter: RecyclerView.Adapter<*>

    // When false on API 33 or higher, no back callback is registered at all; below API 33 a
    // disabled callback is still added.
    protected open val needToRegisterProcessOnBackPressed = true
    // A null value removes the navigation icon from the toolbar.
    @DrawableRes
    protected open val navigationIconResId: Int? = R.drawable.ic_toolbar_back

    // Scoped to the host activity, so every fragment of that activity shares this instance.
    private val appViewModel: AppViewModel by activityViewModel()

    private var toolbar: Toolbar? = null
    private var headerView: View? = null
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null

    // Holds the list position only between onDestroyView and the next onViewCreated.
    private var recyclerViewState: Parcelable? = null


    /* Override fragment
    --------------------------------------------------------------*/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("${javaClass.simpleName}.onAttach() hashCode = ${hashCode()}")

        // Uses the fragment as lifecycle owner, so the callback is removed when the fragment is
        // destroyed.
        processOnBackPressed(needToRegisterProcessOnBackPressed)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        // Children are added in this order, and each builder lambda keeps a reference to its view
        // for later state updates and cleanup.
        return createLinearLayout(inflater.context) {
            addView(createToolbar { toolbar = this })
            addHeaderView { headerView = it }
            addView(createProgressBar { progressBar = this })
            addView(createRecyclerView { recyclerView = this })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the default click action, so tapping the navigation icon calls onBackPressed.
        toolbar?.let { toolbar ->
            setupToolbar(
                toolbar = toolbar,
                title = title,
                navigationIconResId = navigationIconResId
            )
        }

        recyclerView?.let { recyclerView ->
            recyclerView.adapter = recyclerViewAdapter
            recyclerViewState?.let { parcel ->
                recyclerView.layoutManager?.onRestoreInstanceState(parcel)
                // Cleared after use so an old position is not applied again on a later view
                // recreation.
                recyclerViewState = null
            }
        }

        // Observed through the view lifecycle, so updates stop once the view is destroyed and the
        // nulled fields are not touched.
        state observe ::onUpdatedState
    }

    override fun onResume() {
        super.onResume()
        Analytics.setCurrentScreen(this)
    }

    override fun onPause() {
        super.onPause()
        // Focus is cleared on the activity every time this fragment pauses.
        requireActivity().clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        headerView = null
        progressBar = null
        // Must run before the lines below detach the adapter and null recyclerView, otherwise no
        // position would be saved.
        recyclerViewState = recyclerView?.layoutManager?.onSaveInstanceState()
        recyclerView?.adapter = null
        recyclerView = null
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("${javaClass.simpleName}.onDetach() hashCode = ${hashCode()}")
    }

    /* Implement ErrorsProcessor.OnErrorListener
    -------------------------------------------------------------------*/
    override fun onUnauthorized() {
        Timber.d("${javaClass.simpleName}.onUnauthorized() hashCode = ${hashCode()}")
        appViewModel.onUnauthorized()
    }

    override fun onUnauthorizedInSocial() {
        Timber.d("${javaClass.simpleName}.onUnauthorizedInSocial() hashCode = ${hashCode()}")
        appViewModel.setUnauthorizedInSocial()
    }

    /* Overrides AbstractScreen
    -------------------------------------------------------------------*/
    override fun onUpdatedState(state: AbstractScreen.State) {
        (state as? State)?.let { value ->
            headerView?.isGone = value.isProgressVisible
            // States of another type are ignored by the safe cast. For Loading the header is
            // hidden and the progress bar is shown. For Loaded the progress bar is hidden, the
            // header is shown again and the list appears.
            progressBar?.isVisible = value.isProgressVisible
            recyclerView?.isVisible = value.isRecyclerVisible
        }
    }

    /* Own methods
    --------------------------------------------------------------*/
    protected infix fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        // Tied to viewLifecycleOwner, so this helper may only be called while the view exists.
        observe(viewLifecycleOwner, Observer(observer))
    }

    // Called by both the back callback and the default toolbar navigation click.
    protected open fun onBackPressed(): Unit = appViewModel.navigateBack()

    open fun processThrowable(throwable: Throwable) {
        // Passes this fragment as the listener, so unauthorized errors come back to onUnauthorized
        // or onUnauthorizedInSocial.
        ErrorsProcessor.processThrowable(activity, throwable, this)
    }

    // Returning null means no header is added.
    protected open fun createHeaderView(parent: ViewGroup): View? = null

    // Every optional part is reset on each call, so a repeated call fully reconfigures the
    // toolbar. A missing action icon hides the button, a missing photo action hides the image, and
    // a missing background falls back to colorMainBackground. Passing null for the navigation
    // action makes taps do nothing.
    protected fun setupToolbar(toolbar: Toolbar,
                               title: CharSequence? = null,
                               subtitle: CharSequence? = null,
                               @DrawableRes navigationIconResId: Int? = R.drawable.ic_toolbar_back,
                               clickNavigationAction: (() -> Unit)? = { onBackPressed() },
                               @ColorRes backgroundColor: Int? = null,
                               @DrawableRes actionIconResId: Int? = null,
                               clickActionIconAction: (() -> Unit)? = null,
                               setPhotoAction: ((imageView: ImageView) -> Unit)? = null)
    {
        toolbar.findViewById<TextView>(R.id.labelToolbarTitle)!!.text = title

        toolbar.findViewById<TextView>(R.id.labelToolbarSubtitle)!!.setTextOrMakeGone(subtitle)

        if (navigationIconResId != null) {
            toolbar.setNavigationIcon(navigationIconResId)
        } else {
            toolbar.navigationIcon = null
        }
        toolbar.setNavigationOnClickListener { clickNavigationAction?.invoke() }

        toolbar.setBackgroundColor(toolbar.context.getCompatColor(backgroundColor ?: R.color.colorMainBackground))

        toolbar.findViewById<ImageView>(R.id.buttonToolbar)!!.apply {
            if (actionIconResId != null) {
                isVisible = true
                setImageResource(actionIconResId)
                setOnRippleClickListener { clickActionIconAction?.invoke() }
            } else {
                isVisible = false
            }
        }

        toolbar.findViewById<ImageView>(R.id.imageToolbar)!!.apply {
            if (setPhotoAction != null) {
                isVisible = true
                setPhotoAction(this)
            } else {
                isVisible = false
            }
        }
    }

    private fun processOnBackPressed(enabled: Boolean) {
        // For example, enabled false adds a disabled callback on API 32 and adds nothing on API
        // 33.
        if (enabled || Build.VERSION.SDK_INT < 33) {
            requireActivity().onBackPressedDispatcher.addCallback(this, enabled) { onBackPressed() }
        }
    }

    private fun LinearLayoutCompat.addHeaderView(transform: (View) -> Unit) {
        createHeaderView(this)?.apply {
            transform(this)
            // The header starts hidden until a state without visible progress arrives.
            isGone = true
            addView(this)
        }
    }
}
