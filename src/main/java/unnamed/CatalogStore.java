/*
 * Builds the recommended-app catalogs once, in the constructor, by pulling through an XML
 * resource. Each catalog element opens a new CatalogGroup, and each app element after it becomes
 * an AppInfo in that group. Getters then read the groups by index in document order.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.lorsalor.game.baijiaxing.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Vector;

/**
 * The recommended apps by catalog, read from res/xml/catalogs.xml.
 */
public class CatalogStore
{
	private Vector catalogs = new Vector();

	public CatalogStore(Context context)
	{
		XmlResourceParser parser = context.getResources().getXml(R.xml.catalogs);
		// Holds the most recent catalog element, so an app element always joins the catalog before
		// it. The XML must therefore open a catalog before any of its apps.
		CatalogGroup catalog = null;
		try
		{
			for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
			{
				// End tags and text are skipped, so a catalog stays current until the next catalog
				// start tag.
				if (type != XmlPullParser.START_TAG)
					continue;
				if ("catalog".equals(parser.getName()))
				{
					catalog = new CatalogGroup(parser.getAttributeValue(null, "title"));
					catalogs.add(catalog);
				}
				else if ("app".equals(parser.getName()))
				{
					// A missing attribute gives null, so an app without a url attribute has a null
					// url. A missing icon gives 0 through the default passed here.
					catalog.addApp(new AppInfo(parser.getAttributeValue(null, "package"),
							parser.getAttributeValue(null, "title"),
							parser.getAttributeValue(null, "summary"),
							parser.getAttributeValue(null, "url"),
							parser.getAttributeResourceValue(null, "icon", 0)));
				}
			}
		}
		catch (XmlPullParserException e)
		{
			// A parse or read error stops the loop but keeps the catalogs and apps read so far.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The parser is closed in every case, error or not.
			parser.close();
		}
	}

	public int getCatalogCount()
	{
		return catalogs.size();
	}

	public CatalogGroup getCatalog(int index)
	{
		return (CatalogGroup) catalogs.elementAt(index);
	}
}
