/*
 * Writes values into an Android Parcel as a series of tagged fields, each starting with an int
 * header whose low 16 bits hold the field id. Fixed-size values put their byte size in the
 * header's high 16 bits and follow it directly. Variable-size values set the high bits to 0xffff,
 * reserve an int for the size, write the payload, then seek back to fill the size in. An object is
 * bracketed by beginObjectHeader and finishObjectHeader, which use the same reserve-and-fill pair,
 * so every field write must happen between those two calls.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
  /**
   * Reserves an object header under a fixed id and returns the position just past its size slot;
   * keep that value and pass it unchanged to finishObjectHeader once all fields are written.
   */
  public static int beginObjectHeader(Parcel parcel) {
    return writeSizePlaceholder(parcel, 20293);
  }

  /**
   * Stores the byte count of everything written since beginObjectHeader into the reserved slot and
   * leaves the parcel positioned at the end.
   */
  public static void finishObjectHeader(Parcel parcel, int position) {
    fillSizePlaceholder(parcel, position);
  }

  /**
   * Booleans take a full 4-byte int, 1 or 0, not a single byte.
   */
  public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
    writeTypedHeader(parcel, fieldId, 4);
    parcel.writeInt(value ? 1 : 0);
  }

  /**
   * With a null value and writeIfNull false the field is absent from the parcel; with writeIfNull
   * true only a header declaring a 0-byte payload is written.
   */
  public static void writeBooleanObject(
      Parcel parcel, int fieldId, Boolean value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeTypedHeader(parcel, fieldId, 4);
    parcel.writeInt(value ? 1 : 0);
  }

  public static void writeBundle(Parcel parcel, int fieldId, Bundle value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    parcel.writeBundle(value);
    fillSizePlaceholder(parcel, pos);
  }

  public static void writeByteArray(Parcel parcel, int fieldId, byte[] value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    parcel.writeByteArray(value);
    fillSizePlaceholder(parcel, pos);
  }

  public static void writeDouble(Parcel parcel, int fieldId, double value) {
    writeTypedHeader(parcel, fieldId, 8);
    parcel.writeDouble(value);
  }

  public static void writeDoubleObject(
      Parcel parcel, int fieldId, Double value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeTypedHeader(parcel, fieldId, 8);
    parcel.writeDouble(value);
  }

  public static void writeFloatObject(
      Parcel parcel, int fieldId, Float value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeTypedHeader(parcel, fieldId, 4);
    parcel.writeFloat(value);
  }

  public static void writeBinder(Parcel parcel, int fieldId, IBinder value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    parcel.writeStrongBinder(value);
    fillSizePlaceholder(parcel, pos);
  }

  public static void writeInt(Parcel parcel, int fieldId, int value) {
    writeTypedHeader(parcel, fieldId, 4);
    parcel.writeInt(value);
  }

  public static void writeIntArray(Parcel parcel, int fieldId, int[] value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    parcel.writeIntArray(value);
    fillSizePlaceholder(parcel, pos);
  }

  public static void writeLong(Parcel parcel, int fieldId, long value) {
    writeTypedHeader(parcel, fieldId, 8);
    parcel.writeLong(value);
  }

  public static void writeLongObject(
      Parcel parcel, int fieldId, Long value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeTypedHeader(parcel, fieldId, 8);
    parcel.writeLong(value);
  }

  public static void writeParcelable(
      Parcel parcel, int fieldId, Parcelable value, int flags, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    value.writeToParcel(parcel, flags);
    fillSizePlaceholder(parcel, pos);
  }

  public static void writeString(Parcel parcel, int fieldId, String value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    parcel.writeString(value);
    fillSizePlaceholder(parcel, pos);
  }

  public static void writeStringArray(
      Parcel parcel, int fieldId, String[] value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    parcel.writeStringArray(value);
    fillSizePlaceholder(parcel, pos);
  }

  public static void writeStringList(
      Parcel parcel, int fieldId, List value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    parcel.writeStringList(value);
    fillSizePlaceholder(parcel, pos);
  }

  /**
   * The payload is an element count followed by one entry per element: a single 0 int for a null
   * element, otherwise a length-prefixed parcelable written with the caller's flags. For two
   * elements, a null and then one whose data takes 12 bytes, the payload is 2, 0, 12 and then
   * those 12 bytes.
   */
  public static void writeParcelableArray(
      Parcel parcel, int fieldId, Parcelable[] value, int flags, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    int count = value.length;
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      Parcelable item = value[i];
      if (item == null) {
        parcel.writeInt(0);
      } else {
        writeNestedParcelable(parcel, item, flags);
      }
    }
    fillSizePlaceholder(parcel, pos);
  }

  /**
   * Same layout as writeParcelableArray, but elements are cast from the raw list and written with
   * flags 0; an element that is not a Parcelable throws ClassCastException.
   */
  public static void writeParcelableList(
      Parcel parcel, int fieldId, List value, boolean writeIfNull) {
    if (value == null) {
      if (writeIfNull) {
        writeTypedHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = writeSizePlaceholder(parcel, fieldId);
    int count = value.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      Parcelable item = (Parcelable) value.get(i);
      if (item == null) {
        parcel.writeInt(0);
      } else {
        writeNestedParcelable(parcel, item, 0);
      }
    }
    fillSizePlaceholder(parcel, pos);
  }

  // Writes the field header with the 0xffff marker, followed by a size slot filled in later
  private static int writeSizePlaceholder(Parcel parcel, int fieldId) {
    // 4294901760L is 0xffff0000, so the cast keeps the marker in the high 16 bits and OR-ing puts
    // the id in the low 16; id bits above the low 16 are absorbed by the marker, so ids must fit
    // in 16 bits.
    parcel.writeInt((int) 4294901760L | fieldId);
    parcel.writeInt(0);
    // Example: a header written at position 0 leaves the size slot at bytes 4 to 7 and returns 8.
    return parcel.dataPosition();
  }

  // Goes back to the size slot and stores the number of bytes written since it
  private static void fillSizePlaceholder(Parcel parcel, int placeholderPosition) {
    int endPos = parcel.dataPosition();
    // The slot is the 4 bytes just before placeholderPosition. Continuing the example, a 12-byte
    // payload ends at 20, so 12 is written at 4 and the position goes back to 20 so later writes
    // append instead of overwriting.
    parcel.setDataPosition(placeholderPosition - 4);
    parcel.writeInt(endPos - placeholderPosition);
    parcel.setDataPosition(endPos);
  }

  // Field id in the low 16 bits, payload size in the high 16 bits
  private static void writeTypedHeader(Parcel parcel, int fieldId, int typeBits) {
    // Callers pass 4 for int, boolean and float, 8 for long and double, and 0 for an explicit
    // null; 0xffff is kept for the variable-size marker.
    parcel.writeInt(fieldId | (typeBits << 16));
  }

  // Writes a presence marker, then replaces it with the byte length of the written parcelable
  private static void writeNestedParcelable(Parcel parcel, Parcelable value, int flags) {
    int pos = parcel.dataPosition();
    // The 1 only reserves the int; it is replaced below by the parcelable's byte length, measured
    // from pos2 to pos3.
    parcel.writeInt(1);
    int pos2 = parcel.dataPosition();
    value.writeToParcel(parcel, flags);
    int pos3 = parcel.dataPosition();
    parcel.setDataPosition(pos);
    parcel.writeInt(pos3 - pos2);
    parcel.setDataPosition(pos3);
  }
}
