/*
 * Builds a UsbScale for the chosen scale model by pairing the stored UsbManager with a driver for
 * that model; each call creates a new DefaultUsbScale and a new driver.
 */
package com.fennerex.feature.scales.usb;

import android.hardware.usb.UsbManager;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import scales.UsbScale;

import app.scale.MettlerToledoTigerEDriver;
import app.scale.Vta60UsbDriver;

public final class UsbScaleFactory {
   private final UsbManager usbManager;

   public UsbScaleFactory(UsbManager usbManager) {
      Intrinsics.checkNotNullParameter(usbManager, "usbManager");
      this.usbManager = usbManager;
   }

   public final UsbScale createScale(UsbScaleType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      DefaultUsbScale scale;
      switch(type) {
      case Vta60:
         scale = new DefaultUsbScale(this.usbManager, new Vta60UsbDriver());
         break;
      case MettlerToledoTigerE:
         scale = new DefaultUsbScale(this.usbManager, new MettlerToledoTigerEDriver());
         break;
      // A UsbScaleType value with no case here throws NoWhenBranchMatchedException, so each new
      // type needs its own branch.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return scale;
   }
}
