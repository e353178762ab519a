/*
 * Models the weighing screen as a closed set of value states. Loading is a single shared instance.
 * ScalesSelecting offers a list of scales, and EndpointSelecting holds one chosen Scales with its
 * candidate USB endpoints. Weight holds a chosen Scales and one endpoint, and Error holds a
 * message and a scalesAvailable flag. Each data-carrying state throws at construction if a
 * parameter is null. Each also implements equals, hashCode and toString over all its fields, so
 * two states built from equal contents compare equal.
 */
package com.fennerex.peripherals.ui.screens.scales.weight;

import com.fennerex.peripherals.domain.models.Scales;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.usb.UsbEndpoint;

public interface WeightState {
  public static final class EndpointSelecting implements WeightState {
    private final Scales scales;

    /**
     * A list, despite the singular name; equality goes through List.equals, so two states match
     * only when the endpoints are equal and in the same order.
     */
    private final List<UsbEndpoint> usbEndpoint;

    public EndpointSelecting(Scales scales, List<UsbEndpoint> usbEndpoint) {
      Intrinsics.checkNotNullParameter(scales, "scales");
      Intrinsics.checkNotNullParameter(usbEndpoint, "usbEndpoint");
      this.scales = scales;
      this.usbEndpoint = usbEndpoint;
    }

    /**
     * Returns the very list passed to the constructor; scales has no getter here and is read only
     * by equals, hashCode and toString.
     */
    public final List<UsbEndpoint> getUsbEndpoint() {
      return this.usbEndpoint;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof WeightState.EndpointSelecting)) return false;
      WeightState.EndpointSelecting that = (WeightState.EndpointSelecting) other;
      if (!(Intrinsics.areEqual(scales,that.scales))) return false;
      if (!(Intrinsics.areEqual(usbEndpoint,that.usbEndpoint))) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = scales.hashCode();
      // Standard 31-multiplier combine, e.g. a scales hash of 2 and a list hash of 5 give 2*31+5 =
      // 67; large values wrap in int arithmetic rather than failing.
      result = result*(31)+ usbEndpoint.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "EndpointSelecting(scales="+scales+", usbEndpoint="+usbEndpoint+")";
    }
  }

  public static final class Error implements WeightState {
    private final String message;

    /**
     * Carried alongside the message so the error state also records whether any scales can still
     * be offered.
     */
    private final boolean scalesAvailable;

    public Error(String message, boolean scalesAvailable) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
      this.scalesAvailable = scalesAvailable;
    }

    public final String getMessage() {
      return this.message;
    }

    public final boolean getScalesAvailable() {
      return this.scalesAvailable;
    }

    // Bit 2 of the mask means scalesAvailable was omitted and defaults to true.
    public Error(String message, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
      // Only the 2 bit is tested, so a mask of 3 still forces true while a mask of 1 or 0 keeps z;
      // the marker argument is ignored.
      this(message, (i & 2) != 0 ? true : z);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof WeightState.Error)) return false;
      WeightState.Error that = (WeightState.Error) other;
      if (!(Intrinsics.areEqual(message,that.message))) return false;
      if (scalesAvailable != that.scalesAvailable) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = message.hashCode();
      // The flag contributes 1 or 0, e.g. a message hash of 10 with true gives 10*31+1 = 311.
      result = result*(31)+ (scalesAvailable ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "Error(message="+message+", scalesAvailable="+scalesAvailable+")";
    }
  }

  public static final class Loading implements WeightState {
    /**
     * Loading does not override equals, so comparisons fall back to identity; this instance is the
     * only one, since the constructor is private.
     */
    public static final WeightState.Loading instance = new WeightState.Loading();

    private Loading() {
      super();
    }
  }

  public static final class ScalesSelecting implements WeightState {
    private final List<Scales> scales;

    public ScalesSelecting(List<Scales> scales) {
      Intrinsics.checkNotNullParameter(scales, "scales");
      this.scales = scales;
    }

    public final List<Scales> getScales() {
      return this.scales;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof WeightState.ScalesSelecting)) return false;
      WeightState.ScalesSelecting that = (WeightState.ScalesSelecting) other;
      if (!(Intrinsics.areEqual(scales,that.scales))) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes by the list alone, matching equals, which compares only the list.
      return scales.hashCode();
    }

    @Override
    public String toString() {
      return "ScalesSelecting(scales="+scales+")";
    }
  }

  public static final class Weight implements WeightState {
    private final Scales scales;

    private final UsbEndpoint endpoint;

    /**
     * Both values are required; the null checks run before either field is set.
     */
    public Weight(Scales scales, UsbEndpoint endpoint) {
      Intrinsics.checkNotNullParameter(scales, "scales");
      Intrinsics.checkNotNullParameter(endpoint, "endpoint");
      this.scales = scales;
      this.endpoint = endpoint;
    }

    public final UsbEndpoint getEndpoint() {
      return this.endpoint;
    }

    public final Scales getScales() {
      return this.scales;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof WeightState.Weight)) return false;
      WeightState.Weight that = (WeightState.Weight) other;
      if (!(Intrinsics.areEqual(scales,that.scales))) return false;
      if (!(Intrinsics.areEqual(endpoint,that.endpoint))) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Same combine as EndpointSelecting, here over the scales and the single endpoint.
      int result = scales.hashCode();
      result = result*(31)+ endpoint.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "Weight(scales="+scales+", endpoint="+endpoint+")";
    }
  }
}
