/*
 * Triple-DES in CBC mode with PKCS7 padding over byte arrays. The constructor turns a raw key into
 * a SecretKey once, padding it with zeros to 24 bytes when it is shorter. Each encrypt or decrypt
 * call builds a fresh Cipher. That Cipher takes its 8-byte initialisation vector from the first 8
 * bytes of the key's encoding, so both directions use the same vector for a given key.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** JDK Cipher DESede adapter.
 * 
 */
class DesCipher
{

	public static final String TRANSFORMATION = "DESede/CBC/PKCS7Padding";

	private SecretKey key;
	private KeySpec keySpec;
	private SecretKeyFactory keyFactory;

	public DesCipher(byte[] rawKey)
	{
		initKey(rawKey);
	}

	/**
	 * If setup throws, the exception is only printed and key stays null. A later encrypt or
	 * decrypt call then fails inside key.getEncoded().
	 */
	private void initKey(byte[] cipherKey)
	{
		try
		{
			keyFactory = SecretKeyFactory.getInstance("DESede");
			keySpec = new DESedeKeySpec(padKey(cipherKey));
			key = keyFactory.generateSecret(keySpec);
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A shorter key is copied into a zeroed 24-byte array, so a 9-byte key gets 15 trailing zero
	 * bytes. A key of 24 bytes or more is passed through unchanged, and DESedeKeySpec reads only
	 * its first 24 bytes.
	 */
	private byte[] padKey(byte[] cipherKey)
	{
		byte[] derivedKey;
		int length = cipherKey.length;

		if (cipherKey.length < 24)
		{
			derivedKey = new byte[24];
			System.arraycopy(cipherKey, 0, derivedKey, 0, length);
		}
		else
			derivedKey = cipherKey;

		return derivedKey;
	}

	/**
	 * The data must be at least 8 bytes long; only its first 8 bytes become the vector.
	 */
	private IvParameterSpec makeIv(byte[] data)
	{
		byte[] iv = new byte[8];
		System.arraycopy(data, 0, iv, 0, 8);
		return new IvParameterSpec(iv);
	}

	public byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException
	{
		IvParameterSpec iv = makeIv(key.getEncoded());
		Cipher encCipher = Cipher.getInstance(TRANSFORMATION);
		encCipher.init(Cipher.ENCRYPT_MODE, key, iv);
		return encCipher.doFinal(data);
	}

	public byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException
	{
		IvParameterSpec iv = makeIv(key.getEncoded());
		Cipher decCipher = Cipher.getInstance(TRANSFORMATION);
		decCipher.init(Cipher.DECRYPT_MODE, key, iv);
		return decCipher.doFinal(data);
	}
}
