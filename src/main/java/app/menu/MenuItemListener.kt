package app.menu

/**
 * Told by the scales edit dialog that the saved scales changed, so the device list is scanned
 * again.
 */
interface MenuItemListener {
    fun onScanRefresh()
}
