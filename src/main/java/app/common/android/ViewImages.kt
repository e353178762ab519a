package app.common.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Draws this view on a white background and writes it as a JPEG named [fileName] in [directory].
 * The view is drawn on subscription, so subscribe on the main thread; the file is written on the
 * io scheduler and the result is delivered on the main thread. Fails when [directory] is null.
 */
fun View.saveAsImage(fileName: String, directory: File?): Single<File> =
    Single.fromCallable {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        draw(canvas)
        bitmap
    }.observeOn(Schedulers.io()).map { bitmap ->
        val dir = directory ?: throw IOException("No directory to save $fileName in")
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        bitmap.recycle()
        file
    }.observeOn(AndroidSchedulers.mainThread())
