/*
 * On collapse, sets the details screen's expandable list to a fixed height of 61 pixels, replacing
 * the child-sum height that GroupExpandListener sets on expand.
 */
package app.update;

import android.widget.ExpandableListView;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

public class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

        @Override
        public void onGroupCollapse(int groupPosition) {

            //  close your expandable lisview
            details.expandableList.getLayoutParams().height = 61;

        }

        public GroupCollapseListener(DownLoadAppDetails details) {
            this.details = details;
        }

        private final DownLoadAppDetails details;
    }
