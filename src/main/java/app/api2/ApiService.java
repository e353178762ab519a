package app.api2;

import api.ApiRepository;
import app.zalbevan.ApiSelector;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import java.util.List;
import com.fennerex.application.domain.models.iban.IbanInfo;
public final class ApiService extends ApiRepository {

  public ApiService(ApiSelector apiResolver) {
    super(apiResolver);
    Intrinsics.checkNotNullParameter(apiResolver, "apiResolver");
  }

  /**
   * The IBANs are looked up through selectApi() on every call and never cached here.
   */
  public final Single<List<IbanInfo>> getIbans() {
    return selectApi().getIbans();
  }
}
