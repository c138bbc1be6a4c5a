/*
 * Robolectric test of MainActivity's second tab. It checks that the list starts with
 * PeiModel.getData, that each of the three set tabs swaps the adapter's data to the matching
 * PeiModel list and restyles the labels, that tapping row 2 opens BoFangActivity with that item's
 * name and video URL, and that the wode button starts SettingActivity.
 */
package you.xi.ba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static you.xi.ba.TestSupport.idle;
import static you.xi.ba.TestSupport.tapRow;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import you.xi.ba.activty.BoFangActivity;
import you.xi.ba.activty.MainActivity;
import you.xi.ba.activty.SettingActivity;
import you.xi.ba.entity.PeiModel;

@RunWith(RobolectricTestRunner.class)
public class Tab2Test {

    private static final int[] TABS = {R.id.t1, R.id.t2, R.id.t3};

    @Test
    public void swapsTheSetsAndPlaysAVideo() {
        MainActivity activity = TestSupport.startMain();
        View tab = TestSupport.tab(activity, 1);
        RecyclerView list = tab.findViewById(R.id.list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Lists are compared as joined names rather than by element equality.
        assertEquals(names(PeiModel.getData()), names(adapter.getData()));

        // Each swap is {tab index, expected list}; the last returns to tab 0, so the starting data
        // must come back.
        Object[][] swaps = {{1, PeiModel.getDiEr()}, {2, PeiModel.getDiSi()}, {0, PeiModel.getData()}};
        for (Object[] swap : swaps) {
            int selected = (int) swap[0];
            tab.findViewById(TABS[selected]).performClick();
            assertEquals(names((List<?>) swap[1]), names(adapter.getData()));
            for (int i = 0; i < TABS.length; i++) {
                TextView t = tab.findViewById(TABS[i]);
                assertEquals(Color.parseColor(i == selected ? "#FFFFFF" : "#666666"), t.getCurrentTextColor());
                // The selected label has white text on t2bg; the other two have grey text on t1bg.
                assertEquals(i == selected ? R.mipmap.t2bg : R.mipmap.t1bg,
                        shadowOf(t.getBackground()).getCreatedFromResId());
            }
        }

        // The last swap restored getData, so row 2 is PeiModel.getData().get(2), whose name and
        // URL the player must show.
        tapRow(list, 2);
        Intent play = shadowOf(activity).getNextStartedActivity();
        BoFangActivity player = Robolectric.buildActivity(BoFangActivity.class, play).setup().get();
        PeiModel item = PeiModel.getData().get(2);
        QMUITopBarLayout topBar = player.findViewById(R.id.topBar);
        assertEquals(item.name, topBar.getTopBar().getTitleView().getText().toString());
        assertEquals(item.url, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());

        tab.findViewById(R.id.wode).performClick();
        idle();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Puts a | after each name, so items A and B give A|B| and an empty list gives an empty
     * string.
     */
    private static String names(List<?> models) {
        StringBuilder sb = new StringBuilder();
        for (Object model : models) {
            sb.append(((PeiModel) model).name).append('|');
        }
        return sb.toString();
    }
}
