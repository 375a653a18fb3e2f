/*
 * Title-bar button that inflates an icon and a progress bar into itself and shows one of them at a
 * time. showIcon and showProgress swap their visibility and turn the bar's indeterminate spinning
 * off or on, and isProgressVisible reports the current state from the bar's visibility. A new
 * button starts in the icon state.
 */
package com.lorsalor.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorsalor.game.baijiaxing.R;

public class BrowserButton extends LinearLayout {
    private ImageView icon;
    private ProgressBar progressBar;

    public BrowserButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this layout makes the inflated icon and bar direct children of the button.
        View button_content = LayoutInflater.from(context).inflate(
                R.layout.browser_button, this, true);

        icon = (ImageView) button_content.findViewById(R.id.title_btn_iv);
        progressBar = (ProgressBar) button_content
                .findViewById(R.id.title_btn_waiting);

        setVisibility(View.VISIBLE);
        showIcon();
    }

    public final void showIcon() {
        progressBar.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(false);
    }

    public final void setIconResource(int resource) {
        icon.setImageDrawable(getContext().getResources().getDrawable(resource));
    }

    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
        progressBar.setIndeterminate(true);
    }

    public boolean isProgressVisible() {
        return progressBar.getVisibility() == View.VISIBLE;
    }
}
