package disposables

import io.reactivex.disposables.CompositeDisposable

/** The app's name for a holder of subscriptions that are disposed together: RxJava's CompositeDisposable. */
typealias DisposableContainer = CompositeDisposable
