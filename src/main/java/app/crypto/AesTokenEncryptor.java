/*
 * Encrypts the device id taken from an authorization provider with AES in CBC mode with PKCS5
 * padding and returns the raw cipher bytes. The key comes from a SHA-1 digest of a fixed string
 * and the IV from another fixed string, so the same device id always yields the same bytes. One
 * Cipher object is created with the encryptor and reinitialized on each encryptToken call. Checked
 * exceptions from the JCA calls leave through sneakyThrow without being declared.
 */
package app.crypto;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class AesTokenEncryptor implements TokenEncryptor {
    public static final Companion companion = new Companion(null);
    private final AuthorizationProvider authorizationProvider;
    private final Cipher cipher;

    public AesTokenEncryptor(AuthorizationProvider authorizationProvider) {
        try {
            Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
            this.authorizationProvider = authorizationProvider;
            // Fails here, at construction, if the platform lacks this transformation; the
            // exception is rethrown unchanged below.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.cipher = cipher;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a new 20-byte SHA-1 digest of the input.
     */
    private final byte[] sha1Digest(byte[] bArr) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        byte[] digest = messageDigest.digest(bArr);
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        return digest;
    }

    @Override // app.crypto.TokenEncryptor
    public byte[] encryptToken() {
        try {
            Charset charset = Charset.defaultCharset();
            Intrinsics.checkNotNullExpressionValue(charset, "defaultCharset(...)");
            byte[] bytes = "DATABASE_KEY_PLACEHOLDER".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The AES key is the first 16 bytes of the SHA-1 digest of the passphrase.
            byte[] bArrSha1Digest = sha1Digest(bytes);
            byte[] bArr = new byte[16];
            // Copies bytes 0 to 15 of the 20-byte digest; AES-128 needs exactly 16 key bytes, so
            // the last 4 are dropped.
            ArraysKt.copyInto(bArrSha1Digest, bArr, 0, 0, 16);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
            Cipher cipher = this.cipher;
            Charset charsetDefaultCharset = Charset.defaultCharset();
            Intrinsics.checkNotNullExpressionValue(charsetDefaultCharset, "defaultCharset(...)");
            // These 16 characters give the 16 bytes an AES-CBC IV must have when the default
            // charset encodes each in one byte; otherwise init throws.
            byte[] bytes2 = "encryptionIntVec".getBytes(charsetDefaultCharset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // Mode 1 is Cipher.ENCRYPT_MODE; init also resets whatever state the previous call
            // left in the shared cipher.
            cipher.init(1, secretKeySpec, new IvParameterSpec(bytes2));
            Cipher cipher2 = this.cipher;
            String deviceId = this.authorizationProvider.getDeviceId();
            Charset charsetDefaultCharset2 = Charset.defaultCharset();
            Intrinsics.checkNotNullExpressionValue(charsetDefaultCharset2, "defaultCharset(...)");
            byte[] bytes3 = deviceId.getBytes(charsetDefaultCharset2);
            Intrinsics.checkNotNullExpressionValue(bytes3, "this as java.lang.String).getBytes(charset)");
            // PKCS5 padding rounds up to the next multiple of 16 bytes and always adds at least
            // one byte: a 10-byte id gives 16 bytes, a 16-byte id gives 32.
            byte[] bArrDoFinal = cipher2.doFinal(bytes3);
            Intrinsics.checkNotNullExpressionValue(bArrDoFinal, "doFinal(...)");
            return bArrDoFinal;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
