/*
 * Robolectric test of MainActivity's home tab, driven by the bundled article database. It checks
 * the ids shown in the two article lists, that each of the four category tabs swaps list1's
 * contents and highlights only itself, that tapping a row opens ArticleDetailActivity with that
 * article, and that the wode button starts SettingActivity.
 */
package you.xi.ba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static you.xi.ba.TestSupport.idle;
import static you.xi.ba.TestSupport.tapRow;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import you.xi.ba.activty.ArticleDetailActivity;
import you.xi.ba.activty.MainActivity;
import you.xi.ba.activty.SettingActivity;
import you.xi.ba.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final int[] TABS = {R.id.t1, R.id.t2, R.id.t3, R.id.t4};

    @Test
    public void showsTheBundledArticlesSwapsTheListAndOpensAnArticle() {
        MainActivity activity = TestSupport.startMain();
        RecyclerView list = activity.findViewById(R.id.list);
        RecyclerView list1 = activity.findViewById(R.id.list1);
        // range is half-open, so list must hold ids 2800 to 2807 and list1 ids 2815 to 2822, eight
        // articles each.
        assertEquals(range(2800, 2808), ids(list));
        assertEquals(range(2815, 2823), ids(list1));

        // Each swap is {tab index, first id, end id}; tab 3 gives eight ids, 2845 to 2852, and the
        // last swap returns to tab 0 so list1's starting contents must come back.
        int[][] swaps = {{1, 2825, 2832}, {2, 2835, 2842}, {3, 2845, 2853}, {0, 2815, 2823}};
        for (int[] swap : swaps) {
            activity.findViewById(TABS[swap[0]]).performClick();
            assertEquals(range(swap[1], swap[2]), ids(list1));
            for (int i = 0; i < TABS.length; i++) {
                // Only the clicked tab has the accent colour; the other three must be back to
                // grey.
                int color = Color.parseColor(i == swap[0] ? "#D7B975" : "#666666");
                assertEquals(color, ((TextView) activity.findViewById(TABS[i])).getCurrentTextColor());
            }
        }

        // After the final swap list1 starts at 2815 again, so row 1 is article 2816.
        tapRow(list1, 1);
        Intent article = shadowOf(activity).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, article).setup().get();
        assertEquals("文章 2816", ((TextView) detail.findViewById(R.id.article_title)).getText().toString());
        assertEquals("第 2816 篇文章的正文，占位内容。",
                ((TextView) detail.findViewById(R.id.article_content)).getText().toString());

        activity.findViewById(R.id.wode).performClick();
        idle();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Collects the DataModel ids of the adapter's current data in display order.
     */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((DataModel) item).id);
        }
        return ids;
    }

    /**
     * Ids from from up to but not including to; from 2800 to 2808 gives eight values.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int id = from; id < to; id++) {
            ids.add(id);
        }
        return ids;
    }
}
