/*
 * Stateless singleton converter between Organization and its storage entity, where encode and
 * decode cast their argument and delegate. Only id, title, edrpou, tax number and the SMS flag are
 * stored.
 */
package app.mapper;

import app.convert.Converter;
import app.domain.model.OrganizationEntity;
import com.fennerex.application.domain.models.Organization;
import kotlin.jvm.internal.Intrinsics;
public final class OrganizationMapper extends Converter {

  public static final OrganizationMapper INSTANCE = new OrganizationMapper();

  private OrganizationMapper() {
  }

  @Override
  public Object encode(Object obj) {
    return toDto((Organization) obj);
  }

  @Override
  public Object decode(Object obj) {
    return toModel((OrganizationEntity) obj);
  }

  public OrganizationEntity toDto(Organization value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return new OrganizationEntity(value.getId(), value.getTitle(), value.getEdrpou(), value.getTaxNumber(), value.getCanSendSms());
  }

  public Organization toModel(OrganizationEntity value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // The three nulls fill model fields the entity does not hold, so whatever they held is lost on
    // a round trip through the entity.
    return new Organization(value.getId(), value.getTitle(), value.getEdrpou(), value.getTaxNumber(), null, null, null, value.getCanSendSms());
  }
}
