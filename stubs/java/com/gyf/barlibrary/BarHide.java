// Stand-in for ImmersionBar 2 (com.gyf.barlibrary), written from the project's calls.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_SHOW_BAR
}
