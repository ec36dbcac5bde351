package n0;

import androidx.fragment.app.Fragment;

/**
 * The main store tab; its simple name is the "operatefrom" of pages opened from the store.
 */
public class j_2 extends Fragment {
}
