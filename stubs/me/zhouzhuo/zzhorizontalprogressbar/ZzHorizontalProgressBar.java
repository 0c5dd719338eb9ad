/*
 * Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar), which no registry
 * serves: Android's horizontal progress bar (0 to 100), whose setProgress the app calls.
 */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ZzHorizontalProgressBar extends ProgressBar {
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
    }
}
