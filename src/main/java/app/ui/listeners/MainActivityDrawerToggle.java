/*
 * Ties the main activity's navigation drawer to its toolbar. Each time the drawer finishes
 * closing, it restores the activity's navigation state for the currently selected menu item.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityDrawerToggle extends ActionBarDrawerToggle 
{
    public final MainActivity activity;

    public MainActivityDrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int i, int i2) {
        // The two int arguments reach ActionBarDrawerToggle as its open and close
        // content-description string resources.
        super(activity2, drawerLayout, toolbar, i, i2);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        // The superclass runs its closed-drawer handling before the navigation state is reset.
        super.onDrawerClosed(view);
        MainActivity mainActivity = this.activity;
        MainActivity.resetNavigationState(mainActivity, mainActivity.selectedMenuItem);
    }
}
