package app.common.android

import io.reactivex.Single
import java.io.File
import android.view.View

/**
 * The extension form the screens call of [ViewExtKt.saveAsImage]: draws this view into [fileName]
 * in [directory] and emits that file.
 */
@Suppress("UNCHECKED_CAST")
fun View.saveAsImage(fileName: String, directory: File?): Single<File> =
    ViewExtKt.saveAsImage(this, fileName, directory) as Single<File>
