package com.fennerex.common.rx

import com.fennerex.common.rx.SubscriptionStatusKeeper
import zn.a_2
import zn.n_2
import zn.u_2

/**
 * Sets keeper.isRunning to true in the first callback and false in the second. The Flowable and
 * Single versions below follow the same pattern.
 */
fun a_2.keepSubscriptionStatusInObservable(keeper: SubscriptionStatusKeeper): a_2 {
    return o {
        keeper.isRunning = true
    }.l {
        keeper.isRunning = false
    }
}

fun <T> n_2<T>.keepSubscriptionStatusInFlowable(keeper: SubscriptionStatusKeeper): n_2<T> {
    return w {
        keeper.isRunning = true
    }.s {
        keeper.isRunning = false
    }
}

fun <T> u_2<T>.keepSubscriptionStatusInSingle(keeper: SubscriptionStatusKeeper): u_2<T> {
    return i {
        keeper.isRunning = true
    }.g {
        keeper.isRunning = false
    }
}
