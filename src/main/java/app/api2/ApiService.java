package app.api2;

import api.ApiRepository;
import app.zalbevan.ApiSelector;
import np.k_2;
import zn.u_2;

public final class ApiService extends ApiRepository {

  public ApiService(ApiSelector apiResolver) {
    super(apiResolver);
    k_2.f(apiResolver, "apiResolver");
  }

  /**
   * The user API is looked up through selectApi() on every call and never cached here.
   */
  public final u_2 getUserApi() {
    return selectApi().userApi();
  }
}
