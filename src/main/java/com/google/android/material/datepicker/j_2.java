/*
 * Keeps an int selector that g overwrites with any value, without checking it.
 */
package com.google.android.material.datepicker;

// Stand-in for the calendar whose day/year selector ActionClickListener mode 1 toggles.
public class j_2 {
    // 1 shows days, 2 shows years
    public int j = 1;

    public void g(int selector) {
        this.j = selector;
    }
}
