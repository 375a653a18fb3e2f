/*
 * Static helpers that generate a DESede key and run single-shot encryption or decryption through a
 * new DesCipher on each call. Failures are printed and returned as null rather than thrown, so
 * callers must check the result.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/** Text DESede encrypt/decrypt util.
 * 
 */
public class DesUtil
{
	/** Generates a random DESede key, or null if unavailable.
	 * 
	 */
	public static byte[] generateKey()
	{
		byte[] keyBytes = null;
		try
		{
			KeyGenerator keyGen = KeyGenerator.getInstance("DESede");
			SecretKey key = keyGen.generateKey();
			// For a DESede key, the encoded form is the raw 24 key bytes, which DesCipher accepts
			// as they are.
			keyBytes = key.getEncoded();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		return keyBytes;
	}

	/** DESede encryption; returns null on failure.
	 * 
	 */
	public static byte[] encrypt(byte[] src, byte[] key)
	{
		// The key is derived again on every call, because no cipher object is kept between calls.
		DesCipher cipher = new DesCipher(key);
		byte[] result = null;

		try
		{
			result = cipher.encrypt(src);
		}
		catch (InvalidKeyException ine)
		{
			ine.printStackTrace();
		}
		catch (NoSuchPaddingException nsp)
		{
			nsp.printStackTrace();
		}
		catch (NoSuchAlgorithmException nsa)
		{
			nsa.printStackTrace();
		}
		catch (BadPaddingException bpe)
		{
			bpe.printStackTrace();
		}
		catch (IllegalBlockSizeException ibs)
		{
			ibs.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/** DESede decryption; returns null on failure.
	 * 
	 */
	public static byte[] decrypt(byte[] src, byte[] key)
	{
		DesCipher cipher = new DesCipher(key);
		byte[] result = null;
		try
		{
			result = cipher.decrypt(src);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
}
