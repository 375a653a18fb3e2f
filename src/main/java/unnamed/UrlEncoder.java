package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the look-up urls of the mobile web search and of the mobile encyclopedia search.
 */
public class UrlEncoder
{
	public static String encodeSearchTerm(String keyword) throws UnsupportedEncodingException
	{
		return "http://m.baidu.com/s?word=" + URLEncoder.encode(keyword, "UTF-8");
	}

	public static String encodeQuery(String keyword) throws UnsupportedEncodingException
	{
		return "http://wapbaike.baidu.com/search?word=" + URLEncoder.encode(keyword, "UTF-8");
	}
}
