/*
 * Title-bar button that shows either an icon or a text label from its inflated layout, never both.
 * Each setter also makes the whole button visible, shows its own child and hides the other.
 */
package com.lorsalor.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalor.game.baijiaxing.R;

public class ImageTextButton extends LinearLayout {
    private ImageView icon;
    private TextView label;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this layout makes the icon and label direct children of the button.
        View button_content = LayoutInflater.from(context).inflate(
                R.layout.image_button, this, true);
    
        icon = (ImageView) button_content.findViewById(R.id.title_btn_iv);
        label = (TextView) button_content.findViewById(R.id.title_btn_tv);
    }

    public final void setIconResource(int resource) {
        setVisibility(View.VISIBLE);
        icon.setImageDrawable(getContext().getResources().getDrawable(resource));
        icon.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
    }

    public final void setLabelText(String text) {
        setVisibility(View.VISIBLE);
        label.setText(text);
        label.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
    }
}
