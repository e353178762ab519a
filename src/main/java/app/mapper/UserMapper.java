/*
 * Converts a User to the CashRegisterDraft used for storage and back, passing the nested
 * organization through OrganizationMapper and copying each permission flag into the matching
 * permissions type. encode and decode cast untyped input to the typed methods. Writing accepts a
 * user without permissions and fills defaults. Reading expects the draft to carry a permissions
 * entity, since every flag is read through it.
 */
package app.mapper;

import app.convert.Converter;
import app.domain.model.CashRegisterDraft;
import app.domain.model.OrganizationEntity;
import com.fennerex.application.data.database.rro.entity.UserPermissionsEntity;
import com.fennerex.application.domain.models.Organization;
import com.fennerex.application.domain.models.SignatureType;
import com.fennerex.application.domain.models.user.User;
import com.fennerex.application.domain.models.user.UserPermissions;

import kotlin.jvm.internal.Intrinsics;
public final class UserMapper extends Converter {

  public static final UserMapper INSTANCE = new UserMapper();

  private UserMapper() {
  }

  @Override
  public Object encode(Object obj) {
    return toDto((User) obj);
  }

  @Override
  public Object decode(Object obj) {
    return toModel((CashRegisterDraft) obj);
  }

  public CashRegisterDraft toDto(User value) {
    Intrinsics.checkNotNullParameter(value, "value");
    String id = value.getId();
    String fullName = value.getFullName();
    String nin = value.getNin();
    String keyId = value.getKeyId();
    SignatureType signatureType = value.getSignatureType();
    boolean isTest = value.isTest();
    // The organization is required because OrganizationMapper.toDto rejects null, so a user
    // without one fails here.
    OrganizationEntity dto = OrganizationMapper.INSTANCE.toDto(value.getOrganization());
    UserPermissions permissions = value.getPermissions();
    // With no permissions object, orders defaults to false while the nine flags below default to
    // true. A user with null permissions is therefore stored with addDiscounts, returns and the
    // rest allowed but orders denied.
    boolean orders = permissions != null ? permissions.getOrders() : false;
    UserPermissions permissions2 = value.getPermissions();
    boolean addDiscounts = permissions2 != null ? permissions2.getAddDiscounts() : true;
    UserPermissions permissions3 = value.getPermissions();
    boolean canAddManualGood = permissions3 != null ? permissions3.getCanAddManualGood() : true;
    UserPermissions permissions4 = value.getPermissions();
    boolean deferredReceipt = permissions4 != null ? permissions4.getDeferredReceipt() : true;
    UserPermissions permissions5 = value.getPermissions();
    boolean editingGoodPrice = permissions5 != null ? permissions5.getEditingGoodPrice() : true;
    UserPermissions permissions6 = value.getPermissions();
    boolean editingGoodsSum = permissions6 != null ? permissions6.getEditingGoodsSum() : true;
    UserPermissions permissions7 = value.getPermissions();
    boolean serviceIn = permissions7 != null ? permissions7.getServiceIn() : true;
    UserPermissions permissions8 = value.getPermissions();
    boolean serviceOut = permissions8 != null ? permissions8.getServiceOut() : true;
    UserPermissions permissions9 = value.getPermissions();
    boolean returns = permissions9 != null ? permissions9.getReturns() : true;
    UserPermissions permissions10 = value.getPermissions();
    boolean reportsHistory = permissions10 != null ? permissions10.getReportsHistory() : true;
    UserPermissions permissions11 = value.getPermissions();
    // The payment flags and selfReturn are nullable and stay null when permissions are missing,
    // rather than taking a default.
    Boolean cardPayment = permissions11 != null ? permissions11.getCardPayment() : null;
    UserPermissions permissions12 = value.getPermissions();
    Boolean cashPayment = permissions12 != null ? permissions12.getCashPayment() : null;
    UserPermissions permissions13 = value.getPermissions();
    Boolean otherPayment = permissions13 != null ? permissions13.getOtherPayment() : null;
    UserPermissions permissions14 = value.getPermissions();
    Boolean mixedPayment = permissions14 != null ? permissions14.getMixedPayment() : null;
    UserPermissions permissions15 = value.getPermissions();
    // Argument order differs from the locals above: editingGoodsSum comes before deferredReceipt,
    // and editingGoodPrice before canAddManualGood. The eleventh argument is always false,
    // whatever the user held.
    UserPermissionsEntity userPermissionsEntity = new UserPermissionsEntity(orders, addDiscounts, editingGoodsSum, deferredReceipt, editingGoodPrice, canAddManualGood, serviceIn, serviceOut, returns, reportsHistory, false, cardPayment, cashPayment, otherPayment, mixedPayment, permissions15 != null ? permissions15.getSelfReturn() : null);
    return new CashRegisterDraft(id, fullName, nin, keyId, signatureType, isTest, dto, userPermissionsEntity, value.getCertificateEnd());
  }

  public User toModel(CashRegisterDraft value) {
    Intrinsics.checkNotNullParameter(value, "value");
    String id = value.getId();
    String fullName = value.getFullName();
    String nin = value.getNin();
    String keyId = value.getKeyId();
    SignatureType signatureType = value.getSignatureType();
    boolean isTest = value.isTest();
    // The organization comes back through OrganizationMapper.toModel, so its three unstored fields
    // are null.
    Organization model = OrganizationMapper.INSTANCE.toModel(value.getOrganization());
    // getPermissions() is dereferenced on every line with no null check, so the draft must hold a
    // permissions entity.
    boolean orders = value.getPermissions().getOrders();
    boolean addDiscounts = value.getPermissions().getAddDiscounts();
    boolean editingGoodsSum = value.getPermissions().getEditingGoodsSum();
    boolean deferredReceipt = value.getPermissions().getDeferredReceipt();
    boolean editingGoodPrice = value.getPermissions().getEditingGoodPrice();
    boolean canAddManualGood = value.getPermissions().getCanAddManualGood();
    boolean serviceIn = value.getPermissions().getServiceIn();
    boolean serviceOut = value.getPermissions().getServiceOut();
    boolean returns = value.getPermissions().getReturns();
    boolean reportsHistory = value.getPermissions().getReportsHistory();
    Boolean cardPayment = value.getPermissions().getCardPayment();
    Boolean cashPayment = value.getPermissions().getCashPayment();
    Boolean otherPayment = value.getPermissions().getOtherPayment();
    Boolean mixedPayment = value.getPermissions().getMixedPayment();
    // UserPermissions takes one more argument than the entity. Positions eleven and twelve are
    // fixed to false, and the entity's eleventh value is never read, so neither flag survives a
    // round trip.
    return new User(id, fullName, nin, keyId, signatureType, isTest, model, new UserPermissions(orders, addDiscounts, editingGoodsSum, deferredReceipt, editingGoodPrice, canAddManualGood, serviceIn, serviceOut, returns, reportsHistory, false, false, cardPayment, cashPayment, otherPayment, mixedPayment, value.getPermissions().getSelfReturn()), value.getCertificateEnd());
  }
}
