package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.a.c_2;

import com.drasator.shareall.activity.MainActivityV2;

public class MainV2DrawerToggleListener extends c_2 {
    public final MainActivityV2 activity;

    public MainV2DrawerToggleListener(MainActivityV2 activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int drawerOpen, int drawerClose) {
        super(activity1, drawerLayout, toolbar, drawerOpen, drawerClose);
        this.activity = activity;
    }

    @Override
    public void i(View drawerView) {
        // The superclass handler runs first; afterwards the activity's current selectedMenuItem is
        // passed back to selectMenuItem on every call.
        super.i(drawerView);
        MainActivityV2.selectMenuItem(activity, activity.selectedMenuItem);
    }
}
