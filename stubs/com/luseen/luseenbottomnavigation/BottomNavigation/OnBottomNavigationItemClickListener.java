/*
 * Stand-in for Luseen's OnBottomNavigationItemClickListener (com.luseen.luseenbottomnavigation, not served
 * by Maven Central; see BottomNavigationView).
 */
package com.luseen.luseenbottomnavigation.BottomNavigation;

public interface OnBottomNavigationItemClickListener {
    void onNavigationItemClick(int index);
}
