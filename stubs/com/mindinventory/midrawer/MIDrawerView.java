package com.mindinventory.midrawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/** Stand-in for the animated drawer library (not served): the real DrawerLayout, without its slide animation. */
public class MIDrawerView extends DrawerLayout {
    public MIDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
