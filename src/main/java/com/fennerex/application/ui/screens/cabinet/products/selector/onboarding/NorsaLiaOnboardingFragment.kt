/*
 * Runs a swipeable onboarding pager and reports page changes, next taps, skip taps and back
 * presses to a view model. The view model's navigation events make the fragment navigate up and
 * then clear the event, so each event closes the screen once. The back callback is registered only
 * while the fragment is resumed. The status bar observer is added when the view is created and
 * removed on destroy. Setup sends the starting position before the adapter is attached, so the
 * view state shows page zero at once.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.fragment.createBinding
import app.ui.statusbar.StatusBarLightObserver
import app.ui.binding.NorsaLiaOnboardingBinding as FragmentOnboardingNorsaLiaBinding
import com.fennerex.dagger.BaseDaggerFragment
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import ui.onboarding.OnboardingPagerAdapter

class NorsaLiaOnboardingFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private val viewModel: NorsaLiaOnboardingViewModel by viewModels { viewModelsFactory }

    private var ui: FragmentOnboardingNorsaLiaBinding by createBinding()

    /**
     * Lazy because requireContext needs an attached fragment; it is first read in onViewCreated,
     * where that holds.
     */
    private val statusBarLifecycleHelper: StatusBarLightObserver by lazy {
        StatusBarLightObserver(
            activity?.window,
            ContextCompat.getColor(requireContext(), android.R.color.transparent),
            true,
        )
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.trackSlideShown(position)
            // The count falls back to 0 when no adapter is set.
            viewModel.emitSlideChange(position, ui.viewPager.adapter?.itemCount ?: 0)
        }
    }

    /**
     * Enabled from construction, so while registered it takes the back press instead of the
     * default pop and asks the view model to finish onboarding.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.finishOnboarding()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ui = FragmentOnboardingNorsaLiaBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onDestroy() {
        lifecycle.removeObserver(statusBarLifecycleHelper)
        super.onDestroy()
    }

    override fun onPause() {
        // Removed on pause and added again on resume, so the dispatcher holds this callback at
        // most once and only while the screen is in front.
        backPressedCallback.remove()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(statusBarLifecycleHelper)
        setupViews()
        initListeners()
    }

    private fun initListeners() {
        launchInViewLifecycle {
            collectFlow(viewModel.navigationEvents, this) {
                close()
                viewModel.clearNavigationEvent()
            }
        }
    }

    private fun setupViews() {
        val ui = ui
        ui.viewState = viewModel.viewState
        val onboardingAdapter = OnboardingPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
        )

        // Sent explicitly so the view state has page 0 and the real page count before any swipe
        // happens.
        viewModel.emitSlideChange(0, onboardingAdapter.itemCount)
        ui.viewPager.adapter = onboardingAdapter
        ui.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Tabs only serve as page indicators, so they need no configuration
        TabLayoutMediator(ui.tabLayout, ui.viewPager) { _, _ -> }.attach()

        ui.firstButton.setOnClickListener { onNextClicked(onboardingAdapter) }
        ui.secondButton.setOnClickListener { onSkipClicked() }
    }

    private fun onNextClicked(adapter: OnboardingPagerAdapter) {
        val viewPager: ViewPager2 = ui.viewPager
        val onboardingPagesAmount: Int = adapter.itemCount
        val onboardingCurrentPosition: Int = viewPager.currentItem
        // This holds on the last page too; ViewPager2 clamps the target to the last index, so with
        // 3 pages a tap on index 2 stays on 2 but is still tracked.
        if (onboardingCurrentPosition in 0 until onboardingPagesAmount) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            // Uses the position read before setCurrentItem, so the tracked position is the page
            // being left, not the one moved to.
            viewModel.trackSlideNext(onboardingCurrentPosition)
        }
    }

    private fun onSkipClicked() {
        viewModel.finishOnboarding()
    }

    /**
     * Called from the navigation event collector, before the event is cleared.
     */
    private fun close() {
        findNavController().navigateUp()
    }
}
