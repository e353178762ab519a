/*
 * Converts offline codes between the domain model and the storage entity, with encode and decode
 * casting untyped input to toDto and toModel. Each entity is stamped with the userId given at
 * construction, and toModel drops it.
 */
package app.mapper;

import app.convert.Converter;
import app.domain.model.OfflineCodeEntity;
import com.fennerex.application.domain.models.offline.OfflineCode;
import kotlin.jvm.internal.Intrinsics;
public final class OfflineCodeMapper extends Converter {

  private final String userId;

  public OfflineCodeMapper(String userId) {
    super();
    Intrinsics.checkNotNullParameter(userId, "userId");
    this.userId = userId;
  }

  @Override
  public Object encode(Object obj) {
    return toDto((OfflineCode) obj);
  }

  @Override
  public Object decode(Object obj) {
    return toModel((OfflineCodeEntity) obj);
  }

  public OfflineCodeEntity toDto(OfflineCode value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // The entity takes userId, fiscal code, then serial id, while the model constructor below
    // takes serial id first.
    return new OfflineCodeEntity(userId, value.getFiscalCode(), value.getSerialId(), value.isUsing());
  }

  public OfflineCode toModel(OfflineCodeEntity value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return new OfflineCode(value.getSerialId(), value.getFiscalCode(), value.isUsing());
  }
}
