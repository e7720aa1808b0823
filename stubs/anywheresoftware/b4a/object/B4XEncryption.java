// Stand-in for the B4A runtime's B4XEncryption (outside code), written from its caller (keyvaluestore):
// AES-GCM with a 128-bit key derived from the password by PBKDF2WithHmacSHA1 over a random salt. Output:
// salt (16 bytes) + IV (12 bytes) + ciphertext with its tag. Decrypt with a wrong password throws.
package anywheresoftware.b4a.object;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {
	private static final int SALT = 16, IV = 12, TAG_BITS = 128, ITERATIONS = 4096;
	private static final SecureRandom random = new SecureRandom();

	public byte[] Encrypt(byte[] data, String password) {
		byte[] salt = new byte[SALT], iv = new byte[IV];
		random.nextBytes(salt);
		random.nextBytes(iv);
		try {
			Cipher c = cipher(Cipher.ENCRYPT_MODE, password, salt, iv);
			byte[] enc = c.doFinal(data);
			byte[] out = new byte[SALT + IV + enc.length];
			System.arraycopy(salt, 0, out, 0, SALT);
			System.arraycopy(iv, 0, out, SALT, IV);
			System.arraycopy(enc, 0, out, SALT + IV, enc.length);
			return out;
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	public byte[] Decrypt(byte[] data, String password) {
		if (data == null || data.length < SALT + IV + TAG_BITS / 8)
			throw new RuntimeException("Not encrypted data.");
		byte[] salt = new byte[SALT], iv = new byte[IV];
		System.arraycopy(data, 0, salt, 0, SALT);
		System.arraycopy(data, SALT, iv, 0, IV);
		try {
			return cipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(data, SALT + IV, data.length - SALT - IV);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException("Decryption failed (wrong password or damaged data): " + e, e);
		}
	}

	private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 128);
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		spec.clearPassword();
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
		return c;
	}
}
