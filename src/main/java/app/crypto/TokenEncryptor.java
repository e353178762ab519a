/*
 * Abstraction for producing an encrypted token as raw bytes.
 */
package app.crypto;

public interface TokenEncryptor {
    byte[] encryptToken();
}
