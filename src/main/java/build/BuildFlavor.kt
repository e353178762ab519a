package build

/**
 * Product flavor this build is assembled as. The cabinet texts in the resources take the website
 * link of the standard flavor, so this is not the mono flavor.
 */
const val FLAVOR = "standard"

/** The mono flavor opens the partner bank's app instead of the website and hides orders. */
fun isMonoFlavor(): Boolean = FLAVOR == "mono"
