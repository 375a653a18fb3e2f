package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/** Provides text encode and decode methods.
 * 
 */
public class TextCodec
{
	/** Plain UTF-8 text mode.
	 * 
	 */
	public static final int MODE_RAW = 0;
	/** Text compressing mode.
	 * 
	 */
	public static final int MODE_GZIP = 1;
	/** Text ciphering mode.
	 * 
	 */
	public static final int MODE_DES = 2;
	/** Text compressing plus ciphering mode.
	 * 
	 */
	public static final int MODE_GZIP_DES = 3;
	
	/**
	 * The same key bytes serve both directions, so changing them makes existing encoded data
	 * unreadable.
	 */
	private static final String cipherKey = "{<?.@#)&^";

	private static String decodeUtf8(byte[] data) throws UnsupportedEncodingException
	{
		return new String(data, "UTF-8");
	}

	/** Decodes byte array.
	 * 
	 */
	public static String decode(byte[] data, int mode) throws IOException
	{
		// Decoding reverses the encode steps. For MODE_GZIP_DES it decrypts first, then
		// decompresses, then reads UTF-8.
		if (mode == MODE_GZIP)
			return decodeUtf8(GzipUtil.decompress(data));
		if (mode == MODE_DES)
			return decodeUtf8(DesUtil.decrypt(data, cipherKey.getBytes()));
		if (mode == MODE_GZIP_DES)
			return decodeUtf8(GzipUtil.decompress(
					DesUtil.decrypt(data, cipherKey.getBytes())));

		// Any other mode value, including one out of range, is read as plain UTF-8.
		return decodeUtf8(data);
	}

	private static byte[] encodeUtf8(String s) throws UnsupportedEncodingException
	{
		return s.getBytes("UTF-8");
	}

	/** Encodes a string into a byte array.
	 * 
	 */
	public static byte[] encode(String s, int mode) throws IOException
	{
		if (mode == MODE_GZIP)
			return GzipUtil.compress(encodeUtf8(s));
		if (mode == MODE_DES)
			return DesUtil.encrypt(encodeUtf8(s), cipherKey.getBytes());
		// This mode compresses before encrypting, matching the reverse order used in decode.
		if (mode == MODE_GZIP_DES)
			return DesUtil.encrypt(GzipUtil.compress(encodeUtf8(s)), cipherKey.getBytes());
		return encodeUtf8(s);
	}
}
