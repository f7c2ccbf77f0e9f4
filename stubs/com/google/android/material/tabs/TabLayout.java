// Stand-in for the Material TabLayout (outside code, no registry serves it): its tab and tab-selected listener.
package com.google.android.material.tabs;

public class TabLayout {
    public static class Tab {
        // position of the tab in its layout
        public int position;
    }

    public interface OnTabSelectedListener {
        void onTabUnselected(Tab tab);

        void onTabSelected(Tab tab);
    }
}
