/*
 * Closed set of states for the scales edit screen: the private constructor lets only the nested
 * classes extend it. Idle carries no data, and ShowError carries an int message resource and
 * compares, hashes and prints by that value alone.
 */
package com.fennerex.peripherals.ui.screens.scales.edit;

public abstract class EditScalesState {
  private EditScalesState() {
  }

  public static final class Idle extends EditScalesState {
    /**
     * Idle has no fields and a private constructor, so this one shared instance is the only Idle
     * value and identity comparison is enough.
     */
    public static final EditScalesState.Idle instance = new EditScalesState.Idle();

    private Idle() {
      super();
    }
  }

  public static final class ShowError extends EditScalesState {
    private final int messageRes;

    public ShowError(int messageRes) {
      super();
      this.messageRes = messageRes;
    }

    public final int getMessageRes() {
      return this.messageRes;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof EditScalesState.ShowError)) return false;
      EditScalesState.ShowError that = (EditScalesState.ShowError) other;
      if (messageRes != that.messageRes) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return messageRes;
    }

    @Override
    public String toString() {
      return "ShowError(messageRes=" + messageRes + ")";
    }
  }
}
