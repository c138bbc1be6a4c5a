/*
 * Robolectric tests of the media picker launched from the sixth tab of MainActivity, of
 * PickerMediaContract alone, and of PickerMediaAdapter's selection rules. The end-to-end tests
 * seed a media store, launch PickerMediaActivity from a tab button, tap rows, confirm, and feed
 * the picker's result back into MainActivity with deliver so the tab can show its tip. launch and
 * deliver depend on the main and tab fields set at the start of those tests.
 */
package you.xi.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static you.xi.ba.TestSupport.tapRow;
import static you.xi.ba.TestSupport.tip;
import static you.xi.ba.TestSupport.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import you.xi.ba.activty.MainActivity;
import you.xi.ba.activty.PickerMediaActivity;
import you.xi.ba.adapter.PickerMediaAdapter;
import you.xi.ba.entity.MediaModel;
import you.xi.ba.entity.PickerMediaParameter;
import you.xi.ba.entity.PickerMediaResutl;
import you.xi.ba.view.PickerMediaContract;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private MainActivity main;
    private View tab;

    @Test
    public void picksPicturesAndHandsThemBackToTheButtonThatAsked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Seeds three images; the later tip /sdcard/b.jpg shows they are listed under /sdcard in
        // the order given.
        TestSupport.mediaStore("images", "a.jpg", "b.jpg", "c.jpg");
        main = TestSupport.startMain();
        tab = TestSupport.tab(main, 5);

        // btn_picker2 opens the picture picker with room for more than one selection, shown by the
        // two-picture result below.
        ShadowActivity.IntentForResult request = launch(R.id.btn_picker2);
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, request.intent).setup().get();
        assertEquals("选择图片", ((QMUITopBarLayout) picker.findViewById(R.id.topBar)).getTopBar().getTitleView().getText().toString());
        RecyclerView list = picker.findViewById(R.id.recycler_picker_media);
        // MediaUtils loads on a background thread, so the test waits until all three rows reach
        // the adapter.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Confirming with nothing selected shows a prompt and leaves the picker open.
        confirm(picker);
        assertEquals("请选择图片", tip());
        tapRow(list, 0);
        tapRow(list, 2);
        confirm(picker);
        deliver(request, picker);
        // Rows 0 and 2 were chosen, so the tab reports two pictures.
        assertEquals("选择了2张图片", tip());

        request = launch(R.id.btn_picker1);
        picker = Robolectric.buildActivity(PickerMediaActivity.class, request.intent).setup().get();
        RecyclerView single = picker.findViewById(R.id.recycler_picker_media);
        waitUntil(() -> single.getAdapter().getItemCount() == 3);
        // btn_picker1 allows one picture: once row 1 is chosen, tapping row 2 is refused with the
        // limit tip, row 1 stays the selection, and the tab shows its path.
        tapRow(single, 1);
        tapRow(single, 2);
        assertEquals("最多1张图片", tip());
        confirm(picker);
        deliver(request, picker);
        assertEquals("/sdcard/b.jpg", tip());

        // Video entries are seeded before the next launch, so the video picker lists exactly one
        // row.
        TestSupport.mediaStore("video", "v.mp4");
        request = launch(R.id.btn_picker3);
        picker = Robolectric.buildActivity(PickerMediaActivity.class, request.intent).setup().get();
        RecyclerView videos = picker.findViewById(R.id.recycler_picker_media);
        waitUntil(() -> videos.getAdapter().getItemCount() == 1);
        tapRow(videos, 0);
        confirm(picker);
        deliver(request, picker);
        assertEquals("选择了1个视频", tip());
    }

    @Test
    public void withoutStorageAccessTheEmptyViewOffersTheSettings() {
        // No storage permission is granted here, so the picker shows its empty view instead of a
        // list.
        main = TestSupport.startMain();
        tab = TestSupport.tab(main, 5);
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, launch(R.id.btn_picker4).intent).setup().get();
        QMUIEmptyView empty = picker.findViewById(R.id.empty_picker_media);
        assertEquals("未授予访问存储权限，无法访问本地音频！", ((android.widget.TextView) empty.findViewById(R.id.empty_view_title)).getText().toString());
        Button button = empty.findViewById(R.id.empty_view_button);
        assertEquals("去授权", button.getText().toString());
        // The button opens this app's details page in system settings, where access can be
        // granted.
        button.performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(picker).getNextStartedActivity().getAction());
    }

    @Test
    public void theContractKeepsTheRequestCodeAndTakesOnlyASuccessfulResult() {
        PickerMediaContract contract = new PickerMediaContract();
        // createIntent is called only to store request code 7 in the contract.
        contract.createIntent(RuntimeEnvironment.getApplication(), new PickerMediaParameter().video().requestCode(7));
        ArrayList<MediaModel> chosen = new ArrayList<>(Arrays.asList(new MediaModel("/sdcard/v.mp4", "v.mp4")));
        Intent data = new Intent().putExtra(PickerMediaParameter.PICKER_MEDIA, chosen);

        PickerMediaResutl ok = contract.parseResult(PickerMediaParameter.RESULT_OK, data);
        assertEquals(7, ok.getRequestCode());
        assertTrue(ok.isPicker());
        assertEquals("/sdcard/v.mp4", ok.getResultData().get(0).path);

        // A cancelled result keeps the stored code but takes no data, even though the intent holds
        // some.
        PickerMediaResutl cancelled = contract.parseResult(Activity.RESULT_CANCELED, data);
        assertEquals(7, cancelled.getRequestCode());
        assertFalse(cancelled.isPicker());
        // RESULT_OK with a null intent also counts as nothing picked.
        assertFalse(contract.parseResult(PickerMediaParameter.RESULT_OK, null).isPicker());
    }

    @Test
    public void theAdapterCountsPreselectedItemsByPathAgainstItsLimit() {
        // A one-element array lets the listener lambda count limit prompts.
        int[] prompts = {0};
        MediaModel a = new MediaModel("/sdcard/a.jpg", "a.jpg");
        MediaModel b = new MediaModel("/sdcard/b.jpg", "b.jpg");
        // The adapter holds a and b with a limit of 1, and a is preselected through a separate
        // MediaModel with the same path, so it must be matched by path.
        PickerMediaAdapter adapter = new PickerMediaAdapter(new ArrayList<>(Arrays.asList(a, b)), 1,
                Arrays.asList(new MediaModel("/sdcard/a.jpg", "a.jpg")));
        adapter.setListener(() -> prompts[0]++);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // With a already counted, selecting b would exceed the limit of 1, so the listener fires
        // once.
        tapRow(list, 1);
        assertEquals(1, prompts[0]);
        // Tapping a unselects it, which empties the checked list.
        tapRow(list, 0);
        assertTrue(adapter.getCheckModels().isEmpty());
        // Now b fits under the limit and becomes the only checked model.
        tapRow(list, 1);
        assertEquals(Arrays.asList(b), adapter.getCheckModels());
    }

    /**
     * Clicks a tab button and returns the launch for result that MainActivity recorded.
     */
    private ShadowActivity.IntentForResult launch(int button) {
        tab.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * The picker's confirm control uses the QMUI dialog right-icon id.
     */
    private static void confirm(PickerMediaActivity picker) {
        picker.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
    }

    /**
     * Only a finished picker has a result to hand on; its result code and intent are replayed into
     * MainActivity under the original request intent.
     */
    private void deliver(ShadowActivity.IntentForResult request, PickerMediaActivity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
