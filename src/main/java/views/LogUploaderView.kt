package views

import app.ui.messages.MessageDisplay
import com.fennerex.application.domain.models.LoadingProgress

/**
 * The log upload dialog as its presenter sees it: upload progress, messages and closing.
 */
interface LogUploaderView : MessageDisplay {

    fun showLoadingProgress(progress: LoadingProgress)

    fun close()
}
