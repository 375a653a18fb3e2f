/*
 * Live search screen. Each edit trims and lowercases the input, cuts it to its leading run of
 * same-range characters and sets that as the adapter's filter, and a footer appears when nothing
 * matches. Two buttons send the raw keyword to web searches in BrowserActivity. Tapping a result
 * returns its id with RESULT_OK. Every exit goes through closeSearch, which hides the keyboard and
 * plays the slide-down transition.
 */
package com.lorsalor.game.baijiaxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsalor.game.widget.ImageTextButton;

import java.io.UnsupportedEncodingException;

import unnamed.AppData;
import unnamed.SearchAdapter;
import unnamed.SearchEntry;
import unnamed.UrlEncoder;

public class SearchActivity extends Activity implements
    TextWatcher, View.OnClickListener,
    AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

  private ImageTextButton cancelButton;
  private EditText      keywordInput;
  private ListView        resultList;
  private SearchAdapter resultAdapter;
  private View baiduButton;
  private View baikeButton;
  
  // footer view
  private View footerView;

  /**
   * Hiding the keyboard before finish keeps it from staying up over the previous screen.
   */
  private void closeSearch() {
    // Hide keyboard if it shows up
    final InputMethodManager imm =
        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
    
    finish();
    overridePendingTransition(R.anim.stand_steel, R.anim.push_down_out);
  }

  /**
   * The footer appears only when the filter matched nothing and the text is non-empty, so a
   * cleared box never shows it.
   */
  private void updateResults(String text) {
    // filter the list by the prefix of the text
    searchPrefix(text);

    // Indicate the search result footer
    footerView.setVisibility(resultAdapter.getCount() == 0 && !TextUtils.isEmpty(text) ? 
        View.VISIBLE : View.GONE);
  }

  /**
   * For "ab中文" the first char is below 0x00ff, the loop stops at index 2 and the filter is "ab";
   * "中文ab" gives "中文"; a single-range text such as "abc" runs the loop to the end and keeps the
   * whole string. A char equal to 0x00ff counts with the upper range. Empty or null text goes to
   * setFilter unchanged.
   */
  protected void searchPrefix(String text) {
    // keep only the leading run of characters of the same kind (below or from 0x00ff)
    int i=1;

    if (TextUtils.isEmpty(text)) {
      resultAdapter.setFilter(text);
      return;
    }

    final int n = text.length();
    if (text.charAt(0) < 0x00ff){ // english charset
      for(; i < n; i ++) {
        if (text.charAt(i) <0x00ff) {
          continue;
        }

        resultAdapter.setFilter(text.substring(0, i));

        return;
      }
      
      if (i>=n) {
        resultAdapter.setFilter(text.substring(0, i));
        return;
      }
    }
    else {
      for(; i < n; i++) {
        if (text.charAt(i)>=0x00ff) {
          continue;
        }

        resultAdapter.setFilter(text.substring(0, i));
        return;
      }

      if (i >= n) {
        resultAdapter.setFilter(text.substring(0, i));
        return;
      }
    }
  }
  
  /* ======================================================================== *
   * implements  implements  implements  implements  implements  implements   * 
   * ======================================================================== */
  
  @Override
  public void afterTextChanged(Editable s) {
    // Trimmed and lowercased first, so " Ab " filters as "ab".
    updateResults(s.toString().trim().toLowerCase());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onBackPressed() {
    closeSearch();
  }
  
  @Override
  public void onClick(View view) { 
    if (view == cancelButton) {
      closeSearch();
      
     return; 
    }

    // open browser for baidu.com wap domain
    if (view == baiduButton) {
      final String keyword = keywordInput.getText().toString().trim();
      final String homeUrl = "http://m.baidu.com/";
      // On an encoding failure the browser opens a fixed home page instead, still titled with the
      // keyword.
      try {
        final String url = UrlEncoder.encodeSearchTerm(keyword);
        BrowserActivity.start(this, keyword, url);
      } catch (UnsupportedEncodingException e) {
        BrowserActivity.start(this, keyword, homeUrl);
      }
    }

    // open browser for baike search
    if (view == this.baikeButton) {
      final String keyword = keywordInput.getText().toString().trim();
      final String homeUrl = "http://wapbaike.baidu.com/";
      try {
        // This button encodes with encodeQuery rather than encodeSearchTerm and falls back to its
        // own home page.
        final String url = UrlEncoder.encodeQuery(keyword);
        BrowserActivity.start(this, keyword, url);
      } catch (UnsupportedEncodingException e) {
        BrowserActivity.start(this, keyword, homeUrl);
      }
    }
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.search);

    AppData.init(this);
    AppData.getLibrary(); // prepared when returned

    cancelButton = (ImageTextButton)findViewById(R.id.btn_menu);
    cancelButton.setLabelText(getString(R.string.btn_cancel));
    cancelButton.setOnClickListener(this);

    // result list
    resultList = (ListView)findViewById(R.id.list_result);
    // The footer is added before setAdapter, which older ListView versions require for header and
    // footer views.
    resultList.addFooterView(getLayoutInflater().inflate(R.layout.search_footer, null));
    resultAdapter = new SearchAdapter(this, this);
    resultList.setAdapter(resultAdapter);
    resultList.setOnItemClickListener(this);

    baiduButton = findViewById(R.id.baidu_search_btn);
    baiduButton.setOnClickListener(this);
    
    baikeButton = findViewById(R.id.baike_search_btn);
    baikeButton.setOnClickListener(this);
    // keyword input
    keywordInput = (EditText)findViewById(R.id.edit_keyword);
    keywordInput.setOnEditorActionListener(this);
    keywordInput.addTextChangedListener(this);

    footerView   = findViewById(R.id.search_footer);
    // Focus goes to the input so typing can start at once.
    keywordInput.requestFocus();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    updateResults(keywordInput.getText().toString().trim());
    
    // Returning true consumes the editor action, so the keyboard's default action is not run.
    return true;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // ignore click on footer list
    int index = position - resultList.getHeaderViewsCount();
    // With no headers the index equals the position; the footer sits at index count, so it fails
    // this bound check.
    if (index < 0 || index >= resultAdapter.getCount()) {
      return;
    }
    
    final SearchEntry entry = resultAdapter.getEntry(position);
    final Intent data = new Intent();

     data.putExtra("id", entry.getId());

    // The result carries the entry id under "id", the same key DetailActivity returns.
    setResult(RESULT_OK, data);
    closeSearch();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
  
}
