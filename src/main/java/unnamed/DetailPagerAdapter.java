/*
 * Supplies ViewPager pages, one per DetailPair in the list, each showing detail lines for the
 * pair's entries above their characters with pinyin. instantiateItem builds a page with createPage
 * and adds it to the pager, and destroyItem removes it. Taps on any line or group tagged with a
 * style string pass that string to DetailActivity.searchFrom.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalor.game.baijiaxing.DetailActivity;
import com.lorsalor.game.baijiaxing.R;

import java.util.List;

public class DetailPagerAdapter extends PagerAdapter implements View.OnClickListener
{
	final DetailActivity activity;

	private Context context;
	/**
	 * Raw list whose elements must be DetailPair, since instantiateItem casts each one.
	 */
	private List items;

	//==============================================
	// Construction
	//==============================================
	public DetailPagerAdapter(DetailActivity activity, Context context, List items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	//==============================================
	// Methods
	//==============================================
	private View createPage(DetailPair pair, boolean lastPage)
	{
		// A null pair yields the bare layout with no lines or groups. Styles and detail ids are
		// read side by side, so getDetailIds must be at least as long as getStyles.
		View view = View.inflate(context, R.layout.detail_content, null);

		if (pair != null)
		{
			LinearLayout paragraphLayout = (LinearLayout) view.findViewById(R.id.bai_detail_layout);
			String txt = null;
			int len = 0;

			ReadingEntry hz = pair.first;
			String[] fns = hz.getStyles();
			long[] dis = hz.getDetailIds();

			for (int i = 0; i < fns.length; i++)
			{
				TextView tv = (TextView) View.inflate(context, R.layout.detail_line, null);
				String fn = fns[i];
				long di = dis[i];

				// A negative id means no linked section; an id that findSection cannot resolve
				// falls back to the same empty format.
				if (di < 0)
				{
					txt = context.getString(R.string.detail_line_empty_format, fn);
				}
				else
				{
					Library lib = AppData.getLibrary();
					CharacterRecord sc = lib.findSection(di);

					if (sc != null)
					{
						txt = context.getString(R.string.detail_line_content_format, fn, sc.getContent());
					}
					else
					{
						txt = context.getString(R.string.detail_line_empty_format, fn);
					}
				}

				// The highlight covers the style length plus two: for a two-character style, the
				// first four characters of the line become bold and enlarged.
				len = fn.length() + 2;
				tv.setText(highlightText(txt, len));
				tv.setTag(fn);
				tv.setOnClickListener(this);

				paragraphLayout.addView(tv);
			}

			// On the last page the second entry's detail lines are left out, while fillPair still
			// draws its characters.
			if (!lastPage)
			{
				hz = pair.second;
				fns = hz.getStyles();
				dis = hz.getDetailIds();

				for (int i = 0; i < fns.length; i++)
				{
					TextView tv = (TextView) View.inflate(context, R.layout.detail_line, null);
					String fn = fns[i];
					long di = dis[i];

					if (di < 0)
					{
						txt = context.getString(R.string.detail_line_empty_format, fn);
					}
					else
					{
						Library lib = AppData.getLibrary();
						CharacterRecord sc = lib.findSection(di);

						if (sc != null)
						{
							txt = context.getString(R.string.detail_line_content_format, fn, sc.getContent());
						}
						else
						{
							txt = context.getString(R.string.detail_line_empty_format, fn);
						}
					}

					len = fn.length() + 2;
					tv.setText(highlightText(txt, len));
					tv.setTag(fn);
					tv.setOnClickListener(this);

					paragraphLayout.addView(tv);
				}
			}

			LinearLayout renderLayout = (LinearLayout) view.findViewById(R.id.san_content);
			fillPair(renderLayout, pair, lastPage);
		}

		return view;
	}

	private CharSequence highlightText(String text, int prefix)
	{
		SpannableString highlight = new SpannableString(text);
		float sizeInPx = activity.getResources().getDimension(R.dimen.FamilyNameTextSize);
		int sz = (int)sizeInPx;

		// Both spans end at prefix, so text shorter than prefix makes setSpan throw. The pixel
		// size from FamilyNameTextSize is truncated to int.
		highlight.setSpan(new AbsoluteSizeSpan(sz), 0, prefix, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		highlight.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

		return highlight;
	}

	private void fillGroups(LinearLayout paragraphLayout, ReadingEntry he, boolean lastPage)
	{
		String[] fns = he.getStyles();
		String title = he.getTitle();

		// index runs across all styles rather than restarting per style, so it picks consecutive
		// title characters and pinyin parts. Styles of lengths 1 and 2 use position 0, then
		// positions 1 and 2. The title therefore needs at least as many characters as the style
		// lengths add up to.
		int index = 0;

		for (int i = 0; i < fns.length; i++)
		{
			String fn = fns[i];

			View group = View.inflate(context, R.layout.san_group, null);
			LinearLayout lineLayout = (LinearLayout) group.findViewById(R.id.bai_line);
			View uv = group.findViewById(R.id.bai_underline);

			int len = fn.length();

			for (int j = 0; j < len; j++)
			{
				View lineGroup = View.inflate(context, R.layout.san_item, null);
				TextView pinyin = (TextView) lineGroup.findViewById(R.id.san_pinyin);
				TextView hanzi = (TextView) lineGroup.findViewById(R.id.san_hanzi);

				pinyin.setText(he.getPinyinPart(index));
				hanzi.setText(title.substring(index, index + 1));

				lineLayout.addView(lineGroup);
				index++;
			}

			// Outside the last page a group is tagged and clickable; on the last page its
			// underline is hidden and taps do nothing.
			if (!lastPage)
			{
				group.setTag(fn);
				group.setOnClickListener(this);
			}
			else
			{
				uv.setVisibility(View.GONE);
			}

			paragraphLayout.addView(group);
		}
	}

	private void fillPair(LinearLayout paragraphLayout, DetailPair pair, boolean lastPage)
	{
		// The first entry is always drawn clickable; only the second entry gets the caller's
		// lastPage flag, and a separator sits between the two.
		fillGroups(paragraphLayout, pair.getFirst(), false);
		View separator = View.inflate(context, R.layout.san_seperator, null);
		paragraphLayout.addView(separator);
		fillGroups(paragraphLayout, pair.getSecond(), lastPage);
	}

	private boolean isLastPage(int position)
	{
		// An empty list gives -1, which no position matches.
		return position == items.size() - 1;
	}

	public List getItems()
	{
		return items;
	}

	//==============================================
	// PagerAdapter
	//==============================================
	@Override
	public void destroyItem(View view, int position, Object obj)
	{
		ViewPager vpg = (ViewPager) view;
		vpg.removeView((View) obj);
	}

	@Override
	public void finishUpdate(View arg0)
	{
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object instantiateItem(View view, int position)
	{
		DetailPair pair = (DetailPair) items.get(position);
		View vg = createPage(pair, isLastPage(position));

		ViewPager vpg = (ViewPager) view;
		vpg.addView(vg);

		return vg;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj)
	{
		// Identity works because instantiateItem returns the page view itself as the key object.
		return view == obj;
	}

	@Override
	public void onClick(View view)
	{
		Object tag = view.getTag();

		if (tag instanceof String)
		{
			String fn = (String) tag;
			DetailActivity.searchFrom(activity, fn);
		}
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	@Override
	public Parcelable saveState()
	{
		// No state is saved, so pages are always rebuilt from items.
		return null;
	}

	@Override
	public void startUpdate(View view)
	{
	}
}
