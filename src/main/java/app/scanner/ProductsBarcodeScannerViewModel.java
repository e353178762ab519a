/*
 * View model for the barcode scanner screen: it looks up a recognized barcode through
 * ProductsDataManager and publishes the result as flows that the screen collects. Each piece of
 * state is a private MutableStateFlow paired with a read-only view. A lookup raises the loading
 * and scan-in-progress flags, runs the request on the io scheduler, delivers the result on the ui
 * scheduler, and lowers both flags when it ends. Failures become an ErrorMessage written into the
 * error state inherited from CoroutineViewModel.
 */
package app.scanner;

import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.domain.models.product.Product;
import com.fennerex.application.exceptions.ProductWithBarcodeNotFoundException;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import app.common.util.RequestErrorMapper;

import app.logging.Logger;

import io.reactivex.disposables.Disposable;

import app.bundle.StringResources;

import error.ErrorMessage;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.SchedulersProvider;

import ua.in.checkbox.R;

import app.common.util.ResponseCallback;

import app.navigation.CoroutineViewModel;

public final class ProductsBarcodeScannerViewModel extends CoroutineViewModel {
    private final MutableStateFlow scanInProgressState;
    private final StateFlow scanInProgress;
    private final MutableStateFlow productState;
    /**
     * Non-null view of productState. A StateFlow skips any value equal to its current one, so the
     * same product is emitted again only after clearProduct has reset the state to null.
     */
    private final Flow product;
    private final MutableStateFlow loadingState;
    private final StateFlow loading;
    private final MutableStateFlow scanPausedState;
    private final StateFlow scanPaused;
    private final ProductsDataManager productsDataManager;
    private final SchedulersProvider schedulersProvider;
    private final StringResources resourceManager;

    public final Flow<Product> getProductFlow() {
        return this.product;
    }

    public final StateFlow<Boolean> getScanPaused() {
        return this.scanPaused;
    }

    public final StateFlow<Boolean> getScanInProgress() {
        return this.scanInProgress;
    }

    /** The errors to show, under the name the scanner screen collects. */
    public final Flow<ErrorMessage> getErrors() {
        return getNonNullFlow();
    }

    public final void clearProduct() {
        this.productState.setValue(null);
    }

    public final void onBarcodeRecognized(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Logger.debug("Recognized barcode - " + code);
        // Both flags are raised before the request starts. Nothing here stops a second lookup
        // while one is pending, and each lookup's doFinally lowers both flags when it ends.
        this.loadingState.setValue(true);
        this.scanInProgressState.setValue(true);
        this.productsDataManager.getProductByBarcode(code)
                .subscribeOn(this.schedulersProvider.io())
                .observeOn(this.schedulersProvider.ui())
                .doFinally(() -> {
                    loadingState.setValue(false);
                    scanInProgressState.setValue(false);
                })
                .subscribe(new ResponseCallback() {
                    @Override
                    public void onError(RequestException e, Object response) {
                        // Bridges the untyped callback to the typed overload; a response that is
                        // not an ErrorResponse fails the cast with ClassCastException.
                        onError(e, (ErrorResponse) response);
                    }

                    public void onError(RequestException e, ErrorResponse response) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        Logger.logWarning("An error occurred when trying to get product by barcode", e);
                        // Kotlin default-argument calls: the int is the mask of defaulted parameters.
                        ErrorMessage error = e.getCause() instanceof ProductWithBarcodeNotFoundException
                                ? new ErrorMessage(e, null, resourceManager.getString(R.string.barcode_scanner_code_not_found_error), com.fennerex.common.datatypes.ErrorPriority.MEDIUM)
                                : RequestErrorMapper.toError$default(RequestErrorMapper.INSTANCE, resourceManager, e, response, null, 8, null);
                        // Runs on the ui scheduler because of observeOn. A not-found cause yields
                        // the scanner's own message with MEDIUM priority, and any other failure is
                        // mapped by RequestErrorMapper from the exception and the response.
                        ProductsBarcodeScannerViewModel.this.getErrorState().setValue(error);
                    }

                    public void handleProduct(Product product) {
                        Intrinsics.checkNotNullParameter(product, "product");
                        productState.setValue(product);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                        // Hands the subscription to the view model through addDisposable, so the
                        // view model can dispose of the pending request.
                        ProductsBarcodeScannerViewModel.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleProduct((Product) o);
                    }
                });
    }

    public ProductsBarcodeScannerViewModel(ProductsDataManager productsDataManager, SchedulersProvider schedulersProvider, StringResources resourceManager) {
        this.productsDataManager = productsDataManager;
        this.schedulersProvider = schedulersProvider;
        this.resourceManager = resourceManager;
        this.scanInProgressState = StateFlowKt.MutableStateFlow(false);
        this.scanInProgress = FlowKt.asStateFlow(scanInProgressState);
        // Starts as null, so getProductFlow emits nothing until a lookup succeeds.
        this.productState = StateFlowKt.MutableStateFlow(null);
        this.product = FlowKt.filterNotNull(productState);
        this.loadingState = StateFlowKt.MutableStateFlow(false);
        this.loading = FlowKt.asStateFlow(loadingState);
        this.scanPausedState = StateFlowKt.MutableStateFlow(false);
        this.scanPaused = FlowKt.asStateFlow(scanPausedState);
    }

    /**
     * Only stores the flag; it does not cancel a lookup already in progress.
     */
    public final void setScanPaused(boolean value) {
        this.scanPausedState.setValue(value);
    }
}
