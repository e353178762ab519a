package receiptsdata

import app.api.CashRegisterApi
import app.common.util.SchedulersProvider
import app.logging.Logger
import app.state2.LoadState
import app.state2.StateListener
import com.fennerex.application.domain.managers.base.BaseApiDataSource
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptFilter

/**
 * Pages through the receipts matching [filter], one API request per page. A failed page is logged
 * and reported to the state listener as a LoadingError; the paging callback is then not called.
 */
class ReceiptsPaginator(
    api: CashRegisterApi,
    schedulersProvider: SchedulersProvider,
    private val filter: ReceiptFilter,
    stateListener: StateListener? = null
) : BaseApiDataSource<Receipt>(api, schedulersProvider, stateListener) {

    override fun loadItems(limit: Int, offset: Int, onLoaded: (MutableList<Receipt>) -> Unit) {
        api.fetchReceipts(offset, limit, filter)
            .subscribeOn(schedulersProvider.io())
            .subscribe({ receipts ->
                onLoaded(receipts.toMutableList())
            }, { error ->
                Logger.logWarning("An error occurred when trying to load receipts (limit = $limit, offset = $offset)", error)
                stateListener?.onStateChanged(LoadState.LoadingError(error))
            })
    }
}
