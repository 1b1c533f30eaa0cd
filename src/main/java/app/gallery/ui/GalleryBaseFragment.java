/*
 * An abstract Fragment base with no members of its own.
 */
package app.gallery.ui;

import androidx.fragment.app.Fragment;

public abstract class GalleryBaseFragment extends Fragment {
}
