/*
 * Displays the current shift's status, open time and balance, and serves as the ShiftView2 that a
 * ShiftViewPresenter drives. Dependencies are injected in init from the application component, and
 * createPresenter uses the injected ComponentLookup to get the presenter. The presenter is told
 * about visibility when inflation finishes, when the view is attached, and whenever
 * refreshPresenter is called. The offline dialog's positive button resets the hosting
 * CabinetSpaceView.
 */
package com.fennerex.application.ui.widgets.shift

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.common.android.hide
import app.common.android.setTextColorRes
import app.formatting.formatDateWith
import app.injection2.ComponentLookup
import app.shift.ShiftView2
import app.ui.binding.ViewShiftBinding
import com.fennerex.application.CashRegisterApplication
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.common.formatter.DateDisplayFormat
import app.cabinet.space.CabinetSpaceView
import javax.inject.Inject
import ua.`in`.checkbox.R
import ui.dialog.DialogHelper
import view.BaseLayout

class ShiftView(context: Context, attrs: AttributeSet?) : BaseLayout(context, attrs), ShiftView2 {

    private val binding = ViewShiftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * createPresenter reads this, so it has to be injected by the time the presenter is created.
     */
    @Inject
    lateinit var presentersFactory: ComponentLookup

    init {
        injectDependencies(context)
    }

    /**
     * Acts only when the view's context is a CabinetSpaceView; with any other context the
     * confirmation does nothing.
     */
    private fun onCloseShiftConfirmed(dialog: DialogInterface?, which: Int) {
        when (context) {
            is CabinetSpaceView -> (context as CabinetSpaceView).resetState()
        }
    }

    private fun dismissOfflineDialog(dialog: DialogInterface?, which: Int) {

    }

    /**
     * If the presenter is not a ShiftViewPresenter, the safe cast makes this a no-op.
     */
    fun refreshPresenter(withResolvingMode: Boolean = false) {
        (presenter as? ShiftViewPresenter)?.onVisibilityChanged(withResolvingMode)
    }

    private fun showStatus(status: ShiftStatus) {
        binding.textStatus.setText(status.nameRes)
        binding.textStatus.setTextColorRes(status.colorRes)
    }

    /**
     * Throws ClassCastException if the application is not a CashRegisterApplication.
     */
    private fun injectDependencies(context: Context) {
        ((context.applicationContext) as CashRegisterApplication).component().inject(this)
    }

    /**
     * The positive button leads to onCloseShiftConfirmed and the negative one to
     * dismissOfflineDialog.
     */
    override fun showShiftOpenDialog() {
        DialogHelper.createDialog(
                context,
                context.getString(R.string.cash_register_shift_offline_title),
                context.getString(R.string.cash_register_shift_offline_close),
                context.getString(R.string.cash_register_shift_offline_button),
                context.getString(R.string.cash_register_shift_offline_negative_button),
                { dialog, which -> onCloseShiftConfirmed(dialog, which) },
                { dialog, which -> dismissOfflineDialog(dialog, which) }
        ).show()
    }

    override fun setLoading(loading: Boolean) {
        binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    }

    /**
     * Null when no presenter exists or when it is not a ShiftViewPresenter.
     */
    fun getShift() = (presenter as? ShiftViewPresenter)?.shift

    /**
     * A null shift shows the CLOSED status with date and balance hidden, because both null checks
     * fail. An open shift whose balance holds 1500 shows 1500 coins, and a missing balance falls
     * back to 0 while its wrapper stays hidden.
     */
    override fun showShift(shift: Shift?) {
        if (shift?.status == ShiftStatus.CLOSED) {
            showStatus(ShiftStatus.CLOSED)
            binding.textDate.hide()
            binding.layoutBalanceWrapper.hide()
        } else {

            binding.textDate.visibility = if (shift?.openedAt == null) View.GONE else View.VISIBLE
            binding.layoutBalanceWrapper.visibility = if (shift?.balance == null) View.GONE else View.VISIBLE
            val balance = shift?.balance?.run { this.balance.toLong() } ?: 0
            binding.textBalance.showCoins(balance)

            if (shift == null)
                showStatus(ShiftStatus.CLOSED)
            else {
                showStatus(shift.status)
                // Reached only with a non-null shift; the date is shown without a year, down to
                // minutes.
                binding.textDate.text = shift.openedAt.formatDateWith(DateDisplayFormat.DATETIME_NUMBER_UP_TO_MINUTES_NO_YEAR)
            }
        }

    }

    override fun createPresenter() = presentersFactory.lookup(ShiftViewPresenter::class.java)

    /**
     * Like onFinishInflate, this calls the presenter with resolving mode off.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (presenter as? ShiftViewPresenter)?.onVisibilityChanged(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (presenter as? ShiftViewPresenter)?.onVisibilityChanged(false)
    }
}
