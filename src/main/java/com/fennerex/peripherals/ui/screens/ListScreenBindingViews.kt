package com.fennerex.peripherals.ui.screens

import app.binding.ListScreenBinding

/*
 * The device list screen names the views of list_screen by their role on that screen.
 */

/** Pull to refresh around the device list. */
internal val ListScreenBinding.refreshLayout get() = swipeRefresh

/** The printers and scales. */
internal val ListScreenBinding.itemList get() = listItems

/** Shown when there is no device. */
internal val ListScreenBinding.noDataWrapper get() = noItems

/** Opens the menu of device types to add. */
internal val ListScreenBinding.addPrinterButton get() = btnSync
