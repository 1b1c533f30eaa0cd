package app.update;

import android.widget.ExpandableListView;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

/**
 * On expand, sets the expandable list height to its current child count. Heights are layout
 * pixels.
 */
public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition) {

            //  set Height of ListView as per child count

            for (int i = 0; i < details.expandableList.getChildCount(); i++) {
                int heightSize = details.expandableList.getChildAt(i).getMeasuredHeight();
                int dividerHeight = details.expandableList.getDividerHeight();

            }

            details.expandableList.getLayoutParams().height = details.expandableList.getChildCount();
        }

        public GroupExpandListener(DownLoadAppDetails details) {
            this.details = details;
        }

        private final DownLoadAppDetails details;
    }
