/*
 * Holds the e-mail and password inputs as data-binding ObservableFields that both start as empty
 * strings, so bound views and code share and observe the same values.
 */
package app.ui.login;

import androidx.databinding.ObservableField;

public final class LoginObservableFields
{
  private final ObservableField<String> email = new ObservableField<>("");
  private final ObservableField<String> password = new ObservableField<>("");
  
  public LoginObservableFields() {}
  
  public final ObservableField<String> getEmail()
  {
    return email;
  }
  
  public final ObservableField<String> getPassword()
  {
    return password;
  }
}
