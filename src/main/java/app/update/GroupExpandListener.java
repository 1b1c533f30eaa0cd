package app.update;

import android.widget.ExpandableListView;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

/**
 * On expand, sets the expandable list height to the sum of its children's measured heights and
 * dividers. Heights are layout
 * pixels.
 */
public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition) {

            //  set Height of ListView as per child count

            int totalHeight = 0;
            for (int i = 0; i < details.expandableList.getChildCount(); i++) {
                int heightSize = details.expandableList.getChildAt(i).getMeasuredHeight();
                int dividerHeight = details.expandableList.getDividerHeight();
                totalHeight += heightSize + dividerHeight;
            }

            details.expandableList.getLayoutParams().height = totalHeight;
        }

        public GroupExpandListener(DownLoadAppDetails details) {
            this.details = details;
        }

        private final DownLoadAppDetails details;
    }
