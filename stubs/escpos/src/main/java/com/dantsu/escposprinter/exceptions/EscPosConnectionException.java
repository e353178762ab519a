/*
 * Stand-in for the library ESCPOS-ThermalPrinter-Android (com.dantsu.escposprinter), which cannot be
 * had for this build. Only the member the app uses is here.
 */
package com.dantsu.escposprinter.exceptions;

/** Thrown when the connection to a printer cannot be opened or used. */
public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String errorMessage) {
        super(errorMessage);
    }
}
