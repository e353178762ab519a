/*
 * Checks a login-field value against Android's e-mail address pattern and rejects it when it looks
 * like an e-mail.
 */
package app.ui.login;

import android.util.Patterns;

import java.util.regex.Pattern;

import com.fennerex.common.validation.ValidationResult;

import validators.Validator;

public final class EmailValidator
  extends Validator
{
  private final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
  
  public EmailValidator() {}
  
  @Override
  public ValidationResult validate(Object paramObject)
  {
    return validate((String)paramObject);
  }
  
  // An e-mail typed into the login field is reported as invalid
  public ValidationResult validate(String paramString)
  {
    return (paramString == null) || (!emailPattern.matcher(paramString).matches()) ? ValidationResult.Valid.INSTANCE : new ValidationResult.Invalid(ua.in.checkbox.R.string.sign_in_email_instead_of_login_error);
  }
}
