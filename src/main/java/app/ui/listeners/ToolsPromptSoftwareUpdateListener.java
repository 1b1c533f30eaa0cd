/*
 * Forwards clicks on the tools prompt's software-update view to
 * ToolsPromptActivity.setSoftware_updateLayout, passing the clicked view.
 * DebouncingOnClickListener calls doClick instead of onClick and drops clicks that follow too
 * closely on the previous one.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drasator.shareall.activity.ToolsPromptActivity;
import com.drasator.shareall.activity.ToolsPromptActivity_ViewBinding;

public class ToolsPromptSoftwareUpdateListener extends DebouncingOnClickListener 
{
    public final ToolsPromptActivity activity;

    public ToolsPromptSoftwareUpdateListener(ToolsPromptActivity_ViewBinding toolsPromptActivity_ViewBinding, ToolsPromptActivity toolsPromptActivity) {
        this.activity = toolsPromptActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setSoftware_updateLayout(view);
    }
}
