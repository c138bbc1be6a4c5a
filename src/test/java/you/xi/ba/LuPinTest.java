/*
 * Robolectric tests of screen recording from the fifth tab of MainActivity. tapRecord grants
 * storage and audio, taps the record button and checks that MediaProjectionService starts and
 * capture is requested; each test calls it first because it sets the main and tab fields. The
 * first test answers with a granted projection, then stops recording and checks the saved file,
 * the cache, the stopped service and the wode button; the second answers with a refusal.
 */
package you.xi.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static you.xi.ba.TestSupport.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mask.mediaprojection.service.MediaProjectionService;
import com.mask.mediaprojection.utils.MediaProjectionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;

import you.xi.ba.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LuPinTest {

    private MainActivity main;
    private View tab;

    @Test
    public void recordsTheScreenAndSavesTheRecordingToVideoPath() {
        ShadowActivity.IntentForResult request = tapRecord();
        // receiveResult hands the reply to MainActivity as if the system capture dialog had been
        // accepted; the button then shows the stop icon.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, grantedCapture());
        assertEquals(R.mipmap.stop_lz, icon());

        // A second tap on the same button stops recording, restores the start icon and saves the
        // file.
        tab.findViewById(R.id.qib_lz).performClick();
        assertEquals(R.mipmap.kai, icon());
        assertEquals("录屏已保存！", ShadowToast.getTextOfLatestToast());
        // The recording must end up in videoPath as exactly one file named vid_, eight digits, an
        // underscore, six digits and .mp4, matching the getTimeStamp pattern.
        File[] saved = new File(App.getContext().videoPath).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("vid_\\d{8}_\\d{6}\\.mp4"));
        // No .mp4 may remain in the cache directory once the recording is saved.
        assertEquals(0, main.getCacheDir().listFiles((dir, name) -> name.endsWith(".mp4")).length);
        assertEquals(MediaProjectionService.class.getName(),
                shadowOf(main).getNextStoppedService().getComponent().getClassName());

        tab.findViewById(R.id.wode).performClick();
        idle();
        assertEquals("you.xi.ba.activty.SettingActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedCaptureStopsTheService() {
        ShadowActivity.IntentForResult request = tapRecord();
        // A cancelled reply with no intent must leave the start icon and stop the service that
        // tapRecord started.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(R.mipmap.kai, icon());
        assertNotNull(shadowOf(main).getNextStoppedService());
    }

    /**
     * Taps qib_lz with storage and audio granted: after the ad the service starts and capture is asked for.
     */
    private ShadowActivity.IntentForResult tapRecord() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        main = TestSupport.startMain();
        tab = TestSupport.tab(main, 4);
        tab.findViewById(R.id.qib_lz).performClick();
        // idle lets the work queued after the tap run before the started service and the capture
        // request are checked.
        idle();
        assertEquals(MediaProjectionService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The request must carry MediaProjectionHelper.REQUEST_CODE so the reply is routed back to
        // the projection helper.
        assertEquals(MediaProjectionHelper.REQUEST_CODE, request.requestCode);
        return request;
    }

    /**
     * The system's answer to a granted capture request: a binder of the projection it grants.
     */
    private static Intent grantedCapture() {
        Binder binder = new Binder();
        // A dynamic proxy implements IMediaProjection: methods returning boolean give true, int
        // gives 0, asBinder gives the binder above, and all others null.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : method.getName().equals("asBinder") ? binder : null;
                });
        // attachInterface makes the binder's queryLocalInterface return the proxy for this
        // descriptor, so the code reading the extra gets the proxy back without a real system
        // service.
        binder.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // The granted projection travels in the result intent as a binder under this extra key.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    private int icon() {
        // Reads which resource the button's drawable was created from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) tab.findViewById(R.id.qib_lz)).getDrawable()).getCreatedFromResId();
    }
}
