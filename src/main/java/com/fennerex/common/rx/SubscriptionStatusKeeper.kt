package com.fennerex.common.rx

import com.fennerex.common.rx.SubscriptionStatusKeeper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Sets keeper.isRunning to true in the first callback and false in the second. The Flowable and
 * Single versions below follow the same pattern.
 */
fun Completable.keepSubscriptionStatusInObservable(keeper: SubscriptionStatusKeeper): Completable {
    return o {
        keeper.isRunning = true
    }.l {
        keeper.isRunning = false
    }
}

fun <T> Observable<T>.keepSubscriptionStatusInFlowable(keeper: SubscriptionStatusKeeper): Observable<T> {
    return w {
        keeper.isRunning = true
    }.s {
        keeper.isRunning = false
    }
}

fun <T> Single<T>.keepSubscriptionStatusInSingle(keeper: SubscriptionStatusKeeper): Single<T> {
    return i {
        keeper.isRunning = true
    }.g {
        keeper.isRunning = false
    }
}
