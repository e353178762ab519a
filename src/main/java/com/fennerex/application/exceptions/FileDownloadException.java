/*
 * Checked exception for a failed file download, carrying only a message.
 */
package com.fennerex.application.exceptions;

public class FileDownloadException extends Exception {

    public FileDownloadException(String message) {
        super(message);
    }

}
