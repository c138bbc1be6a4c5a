/*
 * Checks MainActivity's bottom tabs: clicking each of the six children of the tabs container in
 * turn must show the expected fragment class, found by tags tab0 to tab5, hide each one clicked
 * earlier, and mark only the clicked child selected. It ends by checking the top bar title.
 */
package you.xi.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import you.xi.ba.activty.MainActivity;
import you.xi.ba.fragment.HomeFrament;
import you.xi.ba.fragment.LuPinFragment;
import you.xi.ba.fragment.Tab2Frament;
import you.xi.ba.fragment.Tab3Frament;
import you.xi.ba.fragment.Tab4Fragment;
import you.xi.ba.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheFirstTabAndWalksEveryTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        Class<?>[] expected = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class,
                Tab4Fragment.class, LuPinFragment.class, TestFragment.class};
        for (int i = 0; i < expected.length; i++) {
            tabs.getChildAt(i).performClick();
            // Only tabs clicked so far are checked, so each of their fragments must be findable by
            // its tag.
            for (int j = 0; j <= i; j++) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("tab" + j);
                assertEquals(expected[j], fragment.getClass());
                // Only the current tab's fragment is visible; earlier ones stay in the fragment
                // manager but hidden.
                assertEquals(i == j, fragment.isVisible());
                assertEquals(i == j, tabs.getChildAt(j).isSelected());
            }
        }
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        assertEquals("壁纸", topbar.getTopBar().getTitleView().getText().toString());
    }
}
