/*
 * Lists the loading states NONE, LOADING and ERROR for the endless-list adapters.
 */
package com.fennerex.application.ui.adapters.endless

enum class EndlessLoadingState { NONE, LOADING, ERROR }
