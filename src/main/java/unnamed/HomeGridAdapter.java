/*
 * Fills a home-screen grid with a random run of entries from the shared Library. loadRandomItems
 * clears the item vector, reads the library's ids and takes a consecutive block of up to itemCount
 * of them at a random offset. It turns each resolvable id into a GridItem with one character and
 * its pinyin, then notifies observers. getView reuses or inflates a cell, tints it by position and
 * shows that item's text. The grid stays empty until loadRandomItems runs, because the constructor
 * leaves the vector empty.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.game.baijiaxing.HomeActivity;
import com.lorsalor.game.baijiaxing.R;

import java.util.Random;
import java.util.Vector;

public class HomeGridAdapter extends BaseAdapter
{
	final HomeActivity activity;

	protected Activity host;
	protected float density;

	private LayoutInflater inflater;
	private Vector items;

	private Library store;
	/**
	 * Number of items picked per load.
	 */
	private int itemCount;

	//==============================================
	// Construction
	//==============================================
	public HomeGridAdapter(HomeActivity activity, Activity host)
	{
		this(activity, host, 9);  //default: nine items
	}

	public HomeGridAdapter(HomeActivity activity, Activity host, int itemCount)
	{
		this.activity = activity;
		this.host = host;
		this.inflater = host.getLayoutInflater();
		this.store = AppData.getLibrary();
		// Capacity is one more than itemCount; the vector still grows if more are added.
		this.items = new Vector(itemCount + 1);
		this.itemCount = itemCount;

		DisplayMetrics dm = host.getResources().getDisplayMetrics();
		this.density = dm.density;

		init();
	}

	private void init()
	{
	}

	//==============================================
	// Getters
	//==============================================
	public GridItem getItemAt(int index)
	{
		return (GridItem) items.elementAt(index);
	}

	//==============================================
	// Methods
	//==============================================
	public void loadRandomItems()
	{
		items.clear();
		store.setLimit(100);

		long[] ids = store.getIds();
		if (ids == null) return;
		if (ids.length == 0) return;

		Random rand = new Random(System.currentTimeMillis());
		// start is how many ids exceed itemCount. With 100 ids and 9 items, start is 91, offset
		// falls in 0..90 and ids[offset..offset+8] are used. With itemCount ids or fewer, all of
		// them are taken from index 0.
		int start = ids.length - itemCount;
		int offset = 0;
		int length = 0;

		if (start <= 0)
		{
			offset = 0;
			length = ids.length;
		}
		else
		{
			offset = rand.nextInt(start);
			length = itemCount;
		}

		for (int i = 0; i < length; i++)
		{
			long id = ids[offset + i];
			ReadingEntry root = store.getRootEntry();
			ReadingEntry he = root.findChildById(id);

			// Unknown ids are skipped, so fewer than itemCount items can result.
			if (he != null)
			{
				// One of the first four title characters is picked, so every resolved title needs
				// at least four characters and four pinyin parts.
				int fnIndex = rand.nextInt(4);
				String title = he.getTitle();
				String hanzi = title.substring(fnIndex, fnIndex + 1);
				String pinyin = he.getPinyinPart(fnIndex);

				GridItem item = new GridItem(activity, he, hanzi, pinyin);
				items.add(item);
			}
		}

		this.notifyDataSetChanged();
	}

	//==============================================
	// Overriding
	//==============================================
	@Override
	public int getCount()
	{
		return this.items.size();
	}

	@Override
	public Object getItem(int index)
	{
		return getItemAt(index);
	}

	@Override
	public long getItemId(int index)
	{
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent)
	{
		ViewGroup itemView = null;
		int imageResId = R.drawable.grid_item_blue;

		if (convertView == null)
		{
			itemView = (ViewGroup) inflater.inflate(R.layout.main_grid_item, null);
		}
		else
		{
			itemView = (ViewGroup)convertView;
		}

		// The background cycles by index: 0 blue, 1 green, 2 red, 3 yellow, so index 6 gets red.
		if ((index % 4) == 1)
		{
			imageResId = R.drawable.grid_item_green;
		}
		else if ((index %4) == 2)
		{
			imageResId = R.drawable.grid_item_red;
		}
		else if ((index % 4) == 3)
		{
			imageResId = R.drawable.grid_item_yellow;
		}

		GridItem item = getItemAt(index);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.img_icon);
		imageView.setImageResource(imageResId);

		TextView hanziView = (TextView) itemView.findViewById(R.id.label_hanzi);
		hanziView.setText(item.hanzi);

		TextView pinyinView = (TextView) itemView.findViewById(R.id.label_pinyin);
		pinyinView.setText(item.pinyin);

		return itemView;
	}
}
