/*
 * Runnable that performs a tab switch for the image picker. It first records the new tab and
 * restyles the two buttons, then replaces the picker's container with the given fragment.
 */
package app.filebrowser.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitchTask implements 
Runnable
{

    private final ImagePickerFragment picker;
    private final boolean addToBackStack;
    private final Fragment fragment;

    public FragmentSwitchTask(ImagePickerFragment picker, Fragment fragment, boolean addToBackStack)
    {
        this.picker = picker;
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
    }

    @Override
    public void run()
    {
        // Any fragment other than a MediaGridFragment is treated as the folder tab.
        if (fragment instanceof MediaGridFragment)
        {
            ImagePickerFragment.setCurrentTab(picker, ImagePickerFragment.getGalleryTab(picker));
            ImagePickerFragment.setButtonSelected(picker, ImagePickerFragment.getFileButton(picker));
            ImagePickerFragment.setButtonUnselected(picker, ImagePickerFragment.getFolderButton(picker));
        } else
        {
            ImagePickerFragment.setCurrentTab(picker, ImagePickerFragment.getFolderTab(picker));
            ImagePickerFragment.setButtonSelected(picker, ImagePickerFragment.getFolderButton(picker));
            ImagePickerFragment.setButtonUnselected(picker, ImagePickerFragment.getFileButton(picker));
        }
        FragmentTransaction ft = ((FragmentActivity) picker.getActivity()).getSupportFragmentManager().beginTransaction();
        // The back-stack entry is named after the fragment's class.
        if (addToBackStack && fragment != null)
            ft.addToBackStack(fragment.getClass().getName());
        ft.replace(ImagePickerFragment.getLinearLayout(picker).getId(), fragment);
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state; such a change may be missing after a restore.
        ft.commitAllowingStateLoss();
    }

}
