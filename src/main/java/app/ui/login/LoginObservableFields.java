package app.ui.login;

import androidx.databinding.ObservableField;

public final class LoginObservableFields
{
  /**
   * Both fields start as empty strings rather than null, and each getter returns the same instance
   * every time.
   */
  private final ObservableField email = new ObservableField("");
  private final ObservableField password = new ObservableField("");
  
  public LoginObservableFields() {}
  
  public final ObservableField getEmail()
  {
    return email;
  }
  
  public final ObservableField getPassword()
  {
    return password;
  }
}
