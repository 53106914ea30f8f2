/*
 * Runs a swipeable onboarding flow of two or three pages and keeps the bottom buttons in step with
 * the page on screen. When the view is created, the buttons are wired first, then an adapter is
 * built from a page list, and then the pager and its indicator are attached. A page-change
 * listener reads each page's ScreenType and shows only the buttons for that type. The location
 * button asks for ACCESS_FINE_LOCATION through an Activity Result launcher and moves to the next
 * page whatever the answer. The final buttons call appViewModel and may navigate to the main
 * screen through the activity-scoped view model.
 */
package com.melrazo.rostrud.presentation.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.viewpager.widget.ViewPager
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.rostrud.R
import com.melrazo.rostrud.databinding.FragmentOnboardingBinding
import com.melrazo.rostrud.presentation.adapter.OnboardingPagerAdapter
import com.melrazo.rostrud.presentation.adapter.OnboardingPagerAdapter.OnboardingItem
import com.melrazo.rostrud.presentation.adapter.OnboardingPagerAdapter.ScreenType
import com.melrazo.rostrud.presentation.viewmodel.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OnboardingFragment : BaseBindingFragment<FragmentOnboardingBinding>() {

    var adapter: OnboardingPagerAdapter? = null
    private val viewModel: MainActivityViewModel by activityViewModel()
    /**
     * A property initializer registers the launcher during construction, before the fragment is
     * created, which the Activity Result API needs. The callback runs on every answer, granted or
     * denied.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleUserPermissionResult(isGranted)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding =
        FragmentOnboardingBinding::inflate

    /**
     * The adapter must exist before configurePager runs, because configurePager assigns it to the
     * pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        initPagerAdapter()
        configurePager()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the launcher so it no longer delivers results once the fragment is destroyed.
        requestPermissionLauncher.unregister()
    }

    private fun configureButtons() = with(binding) {
        fragmentOnboardingCandidateBtn.setOnRippleClickListener { startCandidateFlow() }
        fragmentOnboardingEmployerBtn.setOnRippleClickListener { startEmployerFlow() }
        fragmentOnboardingNextBtn.setOnRippleClickListener { openNextPage() }
        fragmentOnboardingGeoPermissionBtn.setOnRippleClickListener { requestPermission() }
        // Closing the flow does the same thing as choosing the candidate option.
        fragmentOnboardingClose.setOnRippleClickListener { startCandidateFlow() }
    }

    private fun initPagerAdapter() {
        adapter = OnboardingPagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            getOnboardingContent()
        )
    }

    private fun configurePager() = with(binding) {
        fragmentOnboardingIndicator.setupWithViewPager(fragmentOnboardingPager)
        fragmentOnboardingPager.adapter = adapter

        fragmentOnboardingPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each button is shown and enabled only on the page type it belongs to. If the adapter
            // is null, currentType is null, so every button is hidden and disabled.
            override fun onPageSelected(position: Int) {
                val currentType = adapter?.screenTypeByPosition(position)

                fragmentOnboardingNextBtn.visibility =
                    if (currentType == ScreenType.FIRST) View.VISIBLE else View.GONE
                fragmentOnboardingNextBtn.isEnabled =
                    currentType == ScreenType.FIRST

                fragmentOnboardingGeoPermissionBtn.visibility =
                    if (currentType == ScreenType.ASK_GEO) View.VISIBLE else View.GONE
                fragmentOnboardingGeoPermissionBtn.isEnabled =
                    currentType == ScreenType.ASK_GEO

                fragmentOnboardingCandidateBtn.visibility =
                    if (currentType == ScreenType.LAST) View.VISIBLE else View.GONE
                fragmentOnboardingCandidateBtn.isEnabled =
                    currentType == ScreenType.LAST

                fragmentOnboardingEmployerBtn.visibility =
                    if (currentType == ScreenType.LAST) View.VISIBLE else View.GONE
                fragmentOnboardingEmployerBtn.isEnabled =
                    currentType == ScreenType.LAST
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * The list is built in page order. If permission is missing, the result is [FIRST, ASK_GEO,
     * LAST]. If it is already granted, the result is [FIRST, LAST].
     */
    private fun getOnboardingContent(): MutableList<OnboardingItem> {
        val result: MutableList<OnboardingItem> = mutableListOf(
            OnboardingItem(
                getString(R.string.fragment_onboarding_first_title),
                getString(R.string.fragment_onboarding_first_desc),
                R.drawable.onboarding_first,
                ScreenType.FIRST
            ),
            OnboardingItem(
                getString(R.string.fragment_onboarding_third_title),
                getString(R.string.fragment_onboarding_third_desc),
                R.drawable.onboarding_third,
                ScreenType.LAST
            )
        )
        // The location page is only shown while the permission is still missing
        if (!isPermissionGranted()) {
            result.add(
                ASK_GEO_PAGE,
                OnboardingItem(
                    getString(R.string.fragment_onboarding_second_title),
                    getString(R.string.fragment_onboarding_second_desc),
                    R.drawable.onboarding_second,
                    ScreenType.ASK_GEO
                )
            )
        }
        return result
    }

    private fun openNextPage() = with(binding) {
        // Only moves forward while a next page exists. With 3 pages and currentItem 2, 3 < 3 is
        // false, so the pager stays put. A null adapter counts as 0 pages, so nothing moves.
        if (fragmentOnboardingPager.currentItem + 1 < (fragmentOnboardingPager.adapter?.count ?: 0)) {
            fragmentOnboardingPager.currentItem += 1
        }
    }

    private fun requestPermission() {
        // Permission may have been granted after the page list was built. In that case the system
        // dialog is skipped and the pager just advances.
        if (isPermissionGranted()) {
            openNextPage()
            return
        }
        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun isPermissionGranted(): Boolean {
        // Before API 23, permissions are granted at install time, so the else branch returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionChecker.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    private fun handleUserPermissionResult(isGranted: Boolean) {
        // isGranted is not read, so a grant and a denial both advance the pager.
        openNextPage()
    }

    private fun startCandidateFlow() {
        // Navigation to main happens only when getAppType() already reports a candidate. The type
        // change to candidate runs in both cases.
        if (appViewModel.getAppType().isCandidate()) {
            viewModel.navigateFromOnboardingToMain()
        }
        appViewModel.changeAppTypeToCandidate()
    }

    private fun startEmployerFlow() {
        // Works like startCandidateFlow, with the employer flag and the employer type change.
        if (appViewModel.getAppType().isEmployer()) {
            viewModel.navigateFromOnboardingToMain()
        }
        appViewModel.changeAppTypeToEmployer()
    }

    companion object {
        private const val ASK_GEO_PAGE = 1

        /**
         * Returns a new instance with no arguments Bundle.
         */
        fun getInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }
}
