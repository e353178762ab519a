/*
 * Stores preliminary receipts as entities that carry the whole receipt serialized to JSON, plus
 * id, date, name and the userId from construction as separate columns. Decoding rebuilds the
 * receipt from the JSON alone and does not read those columns.
 */
package app.mapper;

import app.convert.Converter;
import app.domain.model.PreliminaryReceiptEntity;
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt;

import java.util.Date;

import json.JsonConverter;
import kotlin.jvm.internal.Intrinsics;
public final class PreliminaryReceiptMapper extends Converter {

  private final JsonConverter jsonConverter;
  private final String userId;

  public PreliminaryReceiptMapper(String userId, JsonConverter jsonConverter) {
    super();
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
    this.userId = userId;
    this.jsonConverter = jsonConverter;
  }

  @Override
  public Object encode(Object obj) {
    return toDto((PreliminaryReceipt) obj);
  }

  @Override
  public Object decode(Object obj) {
    return toModel((PreliminaryReceiptEntity) obj);
  }

  public PreliminaryReceiptEntity toDto(PreliminaryReceipt value) {
    Intrinsics.checkNotNullParameter(value, "value");
    String json = jsonConverter.toJson(value);
    String id = value.getId();
    Date date = value.getDate();
    String name = value.getName();
    String str = userId;
    // Throws NullPointerException if the converter returned null, before any entity is built.
    Intrinsics.checkNotNull(json);
    return new PreliminaryReceiptEntity(id, str, date, name, json);
  }

  public PreliminaryReceipt toModel(PreliminaryReceiptEntity value) {
    Intrinsics.checkNotNullParameter(value, "value");
    Object deserialize = jsonConverter.fromJson(value.getJson(), PreliminaryReceipt.class);
    // Throws NullPointerException when the stored JSON deserializes to null, so the cast below
    // never returns null.
    Intrinsics.checkNotNullExpressionValue(deserialize, "deserialize(...)");
    return (PreliminaryReceipt) deserialize;
  }
}
