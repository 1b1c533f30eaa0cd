/*
 * Drawer toggle for the second main screen that keeps the standard toolbar drawer button behaviour
 * and, each time the drawer closes, passes the activity's current navItemId to
 * MainActivityV2.showAdAndResetNavItem.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.drasator.shareall.activity.MainActivityV2;

public class MainV2DrawerToggleListener extends ActionBarDrawerToggle {
    public final MainActivityV2 activity;

    /**
     * The first activity is kept for the close callback; the second goes only to the superclass,
     * with the drawer, toolbar and the two string resource ids used as open and close
     * descriptions.
     */
    public MainV2DrawerToggleListener(MainActivityV2 activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int drawerOpen, int drawerClose) {
        super(activity1, drawerLayout, toolbar, drawerOpen, drawerClose);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The superclass handler runs first; afterwards the activity's current navItemId is
        // passed back to showAdAndResetNavItem on every call.
        super.onDrawerClosed(drawerView);
        MainActivityV2.showAdAndResetNavItem(activity, activity.navItemId);
    }
}
