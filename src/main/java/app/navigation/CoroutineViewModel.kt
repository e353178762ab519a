/*
 * A base ViewModel that is also a coroutine scope running on the main dispatcher. Its
 * SupervisorJob keeps one failed child coroutine from cancelling the others, and its exception
 * handler hands uncaught errors to the overridable logError. The class also holds a
 * CompositeDisposable for Rx subscriptions and a nullable error StateFlow. onCleared tears down
 * the coroutines and then the Rx subscriptions.
 */
package app.navigation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.logging.Logger
import error.ErrorMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class CoroutineViewModel : ViewModel(), CoroutineScope {
	protected  val disposables = CompositeDisposable()
	private val job = SupervisorJob()
	private val scopeContext: CoroutineContext
	private val handler = Handler(Looper.getMainLooper())
	private val exceptionHandler: CoroutineExceptionHandler
	protected val stateFlow = MutableStateFlow<ErrorMessage?>(null)
	/** The same error state under the name some screens use. */
	protected val errorState: MutableStateFlow<ErrorMessage?> get() = stateFlow
	 /**
	  * Only non-null errors pass through. StateFlow drops a value equal to the current one, so
	  * setting the same error twice emits it once.
	  */
	 val nonNullFlow = stateFlow.filterNotNull()
	
	init {
		// The property initialisers above run first, so job already exists when the context is put
		// together just below.
		exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, this)
		scopeContext = Dispatchers.Main + job + exceptionHandler
	}
	private class ReportErrorTask(private val viewModel: CoroutineViewModel, private val throwable: Throwable) : Runnable {
		
		override fun run() {
			viewModel.logError(throwable)
		}
		
	}
	
	class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: CoroutineViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
		
		// Errors are reported on the main thread
		override fun handleException(context: CoroutineContext, throwable: Throwable) {
			// Posting runs logError in a later main-loop message, not inside the failing
			// coroutine's own stack.
			viewModel.handler.post(ReportErrorTask(viewModel, throwable))
		}
		
	}
	
	override val coroutineContext: CoroutineContext
		get() = scopeContext
	
	override fun onCleared() {
		// This is the CoroutineScope extension. It cancels job, so every coroutine started in this
		// scope stops when the ViewModel is cleared.
		cancel()
		disposables.dispose()
		super.onCleared()
	}
	
	open fun logError(throwable: Throwable) {
		Logger.logWarningException(throwable)
	}
	
	
	fun clearValue() {
		// Setting null clears the state, and the filtered flows skip it.
		stateFlow.value = null
	}

	/** The non-null errors under the name some screens collect. */
	val errorFlow get() = nonNullFlow

	/** The form of [clearValue] some screens call once an error is shown. */
	fun clearError() = clearValue()
	protected fun addDisposable(disposable: Disposable) {
		disposables.add(disposable)
	}
}
