/*
 * Holds only the list views, which are null until something assigns them.
 */
package app.home;

import androidx.fragment.app.Fragment;

import app.callbacks.ListViews;

/** Stand-in: the category list screen whose list a type-27 ResponseCallback fills. */
public class CategoryFragment extends Fragment {
    public ListViews views;
}
