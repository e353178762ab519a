package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Holds the group currently open in the groups selector and publishes it to observers; [update]
 * replaces it (null at the root level).
 */
class SelectedGroupHolder<T>(initial: T) : MutableLiveData<T>(initial) {

    fun update(group: T) {
        value = group
    }
}
