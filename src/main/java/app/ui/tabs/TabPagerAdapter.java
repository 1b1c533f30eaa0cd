package app.ui.tabs;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import app.filebrowser.fragment.ImagePickerFragment;
import app.filebrowser.fragment.VideosFragment;

import java.util.ArrayList;

/**
 * Supplies a view pager with fragments and their page titles.
 */
public class TabPagerAdapter extends FragmentPagerAdapter{
    public ArrayList<Fragment> fragments=new ArrayList<>();
    public ArrayList<String> titles=new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    // Position of the first image picker page, or 0 if there is none.
    public int indexOfImagePicker(){
        // A match at page 0 and no match both return 0, so callers cannot tell them apart.
        int position=0;
        for(Fragment f:fragments){
            if(f instanceof ImagePickerFragment){
                position=fragments.indexOf(f);
                return position;
            }

        }
        return position;
    }
    // Position of the first videos page, or 0 if there is none.
    public int indexOfVideos(){
        int position=0;
        for(Fragment f:fragments){
            if(f instanceof VideosFragment){
                position=fragments.indexOf(f);
                return position;
            }

        }
        return position;
    }



}
