/*
 * Pages through the library's root entries two at a time, starting at the pair that holds the id
 * given in the intent. The title-bar button opens the titles of the pair on screen in
 * BrowserActivity. Leaving by either back path returns the first entry's id of the current pair as
 * the result.
 */
package com.lorsalor.game.baijiaxing;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorsalor.game.widget.ImageTextButton;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import unnamed.AppData;
import unnamed.DetailPagerAdapter;
import unnamed.DetailPair;
import unnamed.ReadingEntry;
import unnamed.Library;
import unnamed.UrlEncoder;

public class DetailActivity extends Activity implements View.OnClickListener {
	private ViewPager pager;
	private DetailPagerAdapter pagerAdapter;

	protected ImageTextButton backButton;
	protected TextView        titleView;
	private ImageTextButton menuButton;

	/**
	 * Joins the two titles of the pair on screen with a space; for example, titles A and B give "A
	 * B".
	 */
	private String currentSearchText() {
		final DetailPair pair = (DetailPair) pagerAdapter.getItems().get(pager.getCurrentItem());
		final StringBuilder sb = new StringBuilder(16);

		sb.append(pair.getFirst().getTitle());
		sb.append(" ");
		sb.append(pair.getSecond().getTitle());

		return sb.toString();
	}

  /**
   * Children are taken two at a time, so six children give three pairs: (0,1), (2,3), (4,5). The
   * 300 is only the vector's initial capacity.
   */
  private Vector buildItems(Library library) {
    final Vector pairs = new Vector(300);
    final ReadingEntry  entry = library.getRootEntry();
    final int         n = entry.getChildCount();

    for (int i = 0; i < n; i += 2) {
      final DetailPair pair = new DetailPair(this, entry.getChild(i + 0), entry.getChild(i + 1));

      pairs.add(pair);
    }
    return pairs;
  }
  
  /**
   * Wraps the keyword in the search_keyword_format string before encoding it as a query; an
   * encoding failure is only logged and no browser opens.
   */
  private void search(String keyword) {
    final String term = getString(R.string.search_keyword_format, keyword);
    
    try {
      BrowserActivity.start(this, keyword, UrlEncoder.encodeQuery(term));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  public static void searchFrom(DetailActivity activity, String keyword) {
    activity.search(keyword);
  }

  /**
   * Only the first entry's id is returned, even when the second entry of the pair is the one on
   * screen.
   */
  private void returnResult() {
    // current pair
    final DetailPair pair = (DetailPair) pagerAdapter.getItems().get(pager.getCurrentItem());
    final Intent data = new Intent();

	  data.putExtra("id", pair.getFirst().getId());

    setResult(RESULT_OK, data);
    finish();
  }

	@Override
	public void onBackPressed() {
		returnResult();
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			returnResult();

			return;
		}

		if (view == menuButton) {
			final String keyword = currentSearchText();

      try {
        // Unlike search, the joined titles go through encodeSearchTerm without the format string,
        // and the keyword also becomes the browser's title.
        BrowserActivity.start(this, keyword, UrlEncoder.encodeSearchTerm(keyword));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

			return;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    setContentView(R.layout.detail);
    
		// index data
		AppData.init(this);
		final Library lb = AppData.getLibrary();

		// back button
		backButton = (ImageTextButton)findViewById(R.id.btn_back);
		backButton.setBackgroundResource(R.drawable.title_btn_back);
		backButton.setLabelText(getString(R.string.btn_back));
		backButton.setOnClickListener(this);

		// title
		titleView = (TextView)findViewById(R.id.label_title);

		// menu
		menuButton = (ImageTextButton)findViewById(R.id.btn_menu);
		menuButton.setIconResource(R.drawable.browser_icon_android);
		menuButton.setOnClickListener(this);
		menuButton.setVisibility(View.VISIBLE);

		// detail pager
		pager = (ViewPager)findViewById(R.id.pager);
    pagerAdapter = new DetailPagerAdapter(this, this, buildItems(lb));
    pager.setAdapter(pagerAdapter);

    // start at the pair that contains the requested id
    final Intent data = getIntent();
    // A missing extra reads as 0; if no pair contains the id, the pager starts at page 0.
    final long id = data.getLongExtra("id", 0L);
    
    int startItem = 0;
    
    for (int i = 0, n = pagerAdapter.getCount(); i < n; i++) {
      final DetailPair pair = (DetailPair) pagerAdapter.getItems().get(i);
      if (pair.containsId(id)) {
        startItem = i;
        
        break;
      }
    }

    pager.setCurrentItem(startItem);
  }
}
