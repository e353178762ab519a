package files

import java.io.File

/**
 * Deletes everything inside this directory, sub-directories included, and keeps the directory
 * itself. Returns false if some entry could not be deleted.
 */
fun File.clearDirectory(): Boolean =
    listFiles()?.fold(true) { cleared, child -> child.deleteRecursively() && cleared } ?: true
