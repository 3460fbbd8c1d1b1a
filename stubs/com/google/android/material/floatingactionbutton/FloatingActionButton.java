package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** Stand-in for the material library's floating action button: a plain image button. */
public class FloatingActionButton extends ImageButton {

    /**
     * Only this constructor exists here; the material class also has others.
     */
    public FloatingActionButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

}
