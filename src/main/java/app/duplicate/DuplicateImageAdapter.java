/*
 * Sectioned list adapter over duplicate groups that also keeps running totals of selected photos
 * and bytes. The mode decides what counts as selected: in auto mode it is every photo not marked
 * reference, and in manual mode every photo marked kept. setAutoSelect recomputes the totals from
 * scratch. Deletions and the listeners in this package adjust selectedCount and selectedSize in
 * place and then call updateSummary, so the context must be a DuplicateImageActivity.
 */
package app.duplicate;

import android.content.Context;
import android.view.LayoutInflater;

import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.duplicate.DuplicateImageFindTask.Photo;
import app.duplicate.DuplicateImageFindTask.DuplicateGroup;
import ui.sectioned.SectionedAdapter;

public class DuplicateImageAdapter extends SectionedAdapter<SectionViewHolder, PhotoViewHolder, TitleViewHolder> {
    public Context context = null;
    public boolean autoSelect = true;
    public List<DuplicateGroup> sections = new ArrayList<>();
    public int size;
    public int photoTotal;
    public int selectedCount;
    public long selectedSize;

    public DuplicateImageAdapter(Context context) {
        this.context = context;
        // Tile edge in pixels is a third of the screen width less 10; for example, 1080 gives 350.
        // PhotoViewHolder uses the same formula.
        this.size = DisplayUtil.getScreenWidth(context) / 3 - 10;
    }

    public void deleteSelected() {
        try {
            // Walks from the end so that removing a group inside deleteSection does not shift the
            // groups still to visit.
            for (int i = this.sections.size() - 1; i >= 0; i--) {
                DuplicateGroup photoSection = this.sections.get(i);
                if (countSelected(photoSection) > 0) {
                    deleteSection(photoSection);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSection(DuplicateGroup photoSection) {
        int i = 0;
        try {
            // If the group is not in the list, indexOf gives -1, get throws, and the catch below
            // leaves the list and counters untouched.
            i = this.sections.indexOf(photoSection);
            for (Photo photo : this.sections.get(i).images) {
                // Uses the same rule as countSelected: auto mode deletes non-reference photos, and
                // manual mode deletes kept ones. A MediaScanClient is created only for files
                // actually deleted.
                if (this.autoSelect) {
                    if (!photo.reference) {
                        File file = new File(photo.path);
                        if (file.delete()) {
                            new MediaScanClient(this.context, file);
                        }
                    }
                } else if (photo.kept) {
                    File file2 = new File(photo.path);
                    if (file2.delete()) {
                        new MediaScanClient(this.context, file2);
                    }
                }
            }

            int imageCount = photoSection.getImageCount(this.autoSelect);
            long totalSize = photoSection.getTotalSize(this.autoSelect);
            // The section is removed even if some deletes failed, and its selected totals are
            // subtracted.
            this.sections.remove(i);
            this.selectedCount -= imageCount;
            this.selectedSize -= totalSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int countSelected(DuplicateGroup photoSection) {
        int i = 0;
        for (Photo photo : photoSection.images) {
            // For example, auto mode with one reference among 4 photos counts 3.
            if (this.autoSelect ? !photo.reference : photo.kept) {
                i++;
            }
        }

        return i;
    }

    @Override
    public int getSectionCount() {
        return this.sections.size();
    }

    @Override
    public int getItemCountInSection(int i) {
        return this.sections.get(i).images.size();
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(this.context);
    }

    @Override
    public boolean prepareSection(int position) {
        return false;
    }

    public void setAutoSelect(boolean z) {
        autoSelect = z;
        // All totals restart at zero; in manual mode they stay zero until photos are checked.
        photoTotal = 0;
        selectedCount = 0;
        selectedSize = 0;

        if (autoSelect) {
            for (int i = 0; i < sections.size(); i++) {
                // Keep the largest photo of each section as reference; the others count as selected
                Photo photo = null;
                for (Photo photo2 : sections.get(i).images) {
                    if (photo == null) {
                        photo2.reference = true;
                        photo = photo2;
                    } else if (photo2.size >= photo.size) {
                        photo.reference = false;
                        photo2.reference = true;
                        photo = photo2;
                    }
                }

                for (Photo photo3 : sections.get(i).images) {
                    if (!photo3.reference) {
                        selectedSize += photo3.size;
                    }
                }

                photoTotal += sections.get(i).images.size();
            }

            // Subtracts one reference per group; for example, groups of 3 and 2 photos give 5 - 2
            // = 3 selected.
            selectedCount = photoTotal - sections.size();
            System.out.println("CountSectionAdapter.findBestPictures " + photoTotal + " " + selectedCount + " " + selectedSize);
        }
        ((DuplicateImageActivity) context).updateSummary();

        // Redraws every row after the flags and totals change.
        notifyDataSetChanged();

    }
}
