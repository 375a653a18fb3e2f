/*
 * Compresses and decompresses whole byte arrays in memory using the GZIP format. IOException is
 * passed on to the caller.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Text GZIP compression util class.
 * 
 */
public class GzipUtil
{
	/** Compress byte array.
	 * 
	 */
	public static byte[] compress(byte[] source) throws IOException 
	{
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(bo);
		gz.write(source);
		gz.flush();
		// Closing the stream writes the GZIP trailer, so toByteArray must come after close to
		// return the complete output.
		gz.close();
		return bo.toByteArray();
	}

	/** Decompress byte array.
	 * 
	 */
	public static byte[] decompress(byte[] source) throws IOException 
	{
		byte[] result = new byte[0];
		ByteArrayInputStream bi = new ByteArrayInputStream(source);
		GZIPInputStream gz = new GZIPInputStream(bi);

		byte[] buf = new byte[1024];
		while (true) 
		{
			int b = gz.read(buf);
			if (b == -1)
				break;
			// Each read grows the result by copying the old bytes plus the b new ones into a new
			// array. Reads of 1024 and then 300 bytes give lengths 1024 and then 1324.
			byte[] res = new byte[result.length + b];
			System.arraycopy(result, 0, res, 0, result.length);
			System.arraycopy(buf, 0, res, result.length, b);
			result = res;
		}
		gz.close();
		bi.close();

		return result;
	}
}
