/*
 * Runs a paged onboarding flow and sends the user to sign-in when it ends. The layout is bound to
 * the view model's viewState, and every page change is reported to the view model with the page
 * count. Button clicks call view model actions, and each event the view model emits closes the
 * screen.
 */
package com.fennerex.application.ui.screens.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.di4.DaggerActivity
import app.injection.onboarding.OnboardingPagerAdapter
import app.ui.binding.ActivityOnboardingBinding
import com.fennerex.application.CashRegisterApplication
import com.fennerex.application.ui.screens.auth.signin.SignInActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OnBoardingActivity : DaggerActivity() {

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP makes an existing instance in the task receive the intent,
         * with activities above it removed, instead of a second instance being started.
         */
        fun createIntent(context: Context) =
            Intent(context, OnBoardingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
    }

    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which is setContentView in onCreate; NONE skips synchronisation, so
     * it must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOnboardingBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<OnboardingViewModel> { viewModelsFactory }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            viewModel.logSlideShown(position)

            val adapter = binding.pager.adapter
            // Falls back to 0 pages if no adapter is attached.
            viewModel.updatePage(position, adapter?.itemCount ?: 0)
        }
    }

    private fun close() {
        val intent = SignInActivity.createIntent(CashRegisterApplication.requireApplicationContext())
        // Assigning replaces any flags set by createIntent; NEW_TASK with CLEAR_TASK empties the
        // current task, so going back from sign-in cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        initViews()
        initListeners()
    }

    private fun initListeners() {
        launchWhenStarted {
            // Every emitted event is handled the same way: the screen closes, then the event is
            // cleared in the view model.
            collectFlow(viewModel.events, this) {
                close()
                viewModel.clearEvent()
            }
        }
    }

    private fun initViews() {
        binding.setViewState(viewModel.viewState)

        val adapter = OnboardingPagerAdapter(supportFragmentManager, lifecycle)
        // The first page state is pushed before the adapter is attached, so the layout starts with
        // page 0's buttons.
        viewModel.updatePage(0, adapter.itemCount)
        binding.pager.adapter = adapter

        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(binding.tabLayout, binding.pager, ::configureTab).attach()

        binding.titleView.setOnClickListener {
            viewModel.skipWelcome()
        }

        binding.subtitleView.setOnClickListener {
            viewModel.skipOnboarding()
        }

        binding.skipButton.setOnClickListener {
            // This button click copy an nextButton click
            binding.nextButton.callOnClick()
        }
        binding.nextButton.setOnClickListener {

            with(binding.pager) {
                // Here adapter is the local OnboardingPagerAdapter captured from initViews, not
                // pager.adapter, because a local variable takes precedence over a member of the
                // with receiver.
                if (currentItem in 0 until adapter.itemCount) {
                    // currentItem is read before setCurrentItem.
                    viewModel.logSlideNext(currentItem)
                    setCurrentItem(currentItem + 1, true)
                }
            }
        }
        binding.doneButton.setOnClickListener { viewModel.finishOnboarding() }
    }

    override fun onDestroy() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    /**
     * Leaves each tab created by the mediator with its default look; the tabs only mirror the
     * pager position.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // no-op
    }
}
