/*
 * Robolectric tests of the fourth tab's video list, the screens it leads to, and DownloadUtil's
 * image download. Tapping a video row downloads its URL into audioPath as 神佑释放.mp3 and, on
 * success, opens PickerVideoActivity1 with that path and flag 12. startOnVideoList points the
 * first row at a test URL and waits for a toast or a started activity. Further tests cover the
 * music picker's selection and empty states, ShiPinActivity playing the muted video with the
 * chosen audio, and saving a picture while refusing an error page.
 */
package you.xi.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static you.xi.ba.TestSupport.tapRow;
import static you.xi.ba.TestSupport.waitUntil;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.Permission;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import you.xi.ba.activty.MainActivity;
import you.xi.ba.activty.PickerVideoActivity1;
import you.xi.ba.activty.ShiPinActivity;
import you.xi.ba.adapter.Tab4Adapter;
import you.xi.ba.entity.VideoModel;
import you.xi.ba.util.DownloadListener;
import you.xi.ba.util.DownloadUtil;

@RunWith(RobolectricTestRunner.class)
public class Tab4Test {

    @Test
    public void downloadsTheVideoThenOpensTheMusicPicker() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body is saved as is, so the file must hold exactly these bytes.
        server.enqueue(new MockResponse().setBody("video bytes"));
        MainActivity main = startOnVideoList(server.url("/v.mp4").toString());
        String saved = App.getContext().audioPath + "神佑释放.mp3";
        assertEquals("video bytes", new String(Files.readAllBytes(new File(saved).toPath()), "UTF-8"));
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(PickerVideoActivity1.class.getName(), picker.getComponent().getClassName());
        assertEquals(saved, picker.getStringExtra("shiping"));
        assertEquals(12, picker.getIntExtra("flag", 0));
    }

    @Test
    public void aDownloadThatFailsShowsAFailureLeavesNoFileAndOpensNothing() throws Exception {
        MockWebServer down = new MockWebServer();
        // Taking a URL from a server and then shutting it down gives an address that refuses
        // connections.
        String unreachable = down.url("/v.mp4").toString();
        down.shutdown();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        server.enqueue(new MockResponse().setBody("video bytes").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // The three URLs cover a refused connection, a 404 reply and a body cut off mid-transfer;
        // each must end with the failure toast, no started activity and no file left in audioPath.
        for (String url : new String[]{unreachable, server.url("/v.mp4").toString(), server.url("/v.mp4").toString()}) {
            // Toasts are reset per URL so the check sees only this attempt's toast.
            ShadowToast.reset();
            MainActivity main = startOnVideoList(url);
            assertEquals(url, "下载失败", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
            assertFalse(new File(App.getContext().audioPath + "神佑释放.mp3").exists());
        }
    }

    private static MainActivity startOnVideoList(String url) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity main = TestSupport.startMain();
        RecyclerView list = TestSupport.tab(main, 3).findViewById(R.id.list);
        // Row 0 is replaced by a model with the same image, name and description but the test URL,
        // so the tap downloads from the test server.
        VideoModel first = VideoModel.getData().get(0);
        ((Tab4Adapter) list.getAdapter()).getData().set(0, new VideoModel(first.img, first.name, first.miaoshu, url));
        tapRow(list, 0);
        // The download finishes off the main thread, so the wait ends on whichever outcome appears
        // first, a toast or a started activity.
        waitUntil(() -> ShadowToast.shownToastCount() > 0 || shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    @Test
    public void theMusicPickerListsTheAudioAndOpensThePlayerWithBothPaths() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        // Two audio entries are seeded; the player intent below shows row 0 as /sdcard/song.mp3.
        TestSupport.mediaStore("audio", "song.mp3", "rain.mp3");
        PickerVideoActivity1 picker = openMusicPicker();
        RecyclerView list = picker.findViewById(R.id.recycler_picker_video);
        View confirm = picker.findViewById(R.id.ib_picker_video);
        // The confirm button stays hidden until a row is selected, and hides again when the same
        // row is tapped a second time.
        assertEquals(View.GONE, confirm.getVisibility());
        tapRow(list, 1);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        tapRow(list, 1);
        assertEquals(View.GONE, confirm.getVisibility());
        // Confirming with row 0 selected starts ShiPinActivity with the audio path under yinping
        // and the video path from shiping passed on as path, and finishes the picker.
        tapRow(list, 0);
        confirm.performClick();
        Intent player = shadowOf(picker).getNextStartedActivity();
        assertEquals(ShiPinActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("/sdcard/song.mp3", player.getStringExtra("yinping"));
        assertEquals("/sdcard/video.mp3", player.getStringExtra("path"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theMusicPickerShowsWhyItIsEmpty() {
        // No audio is seeded and no permission granted, so the first picker shows the permission
        // message; with permission but no entries, the second shows iv_empty instead.
        TestSupport.mediaStore("audio");
        PickerVideoActivity1 refused = openMusicPicker();
        QMUIEmptyView empty = refused.findViewById(R.id.empty_view);
        assertEquals("未授予权限，无法访问媒体库！",
                ((TextView) empty.findViewById(R.id.empty_view_title)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        PickerVideoActivity1 none = openMusicPicker();
        assertEquals(View.VISIBLE, none.findViewById(R.id.iv_empty).getVisibility());
    }

    private static PickerVideoActivity1 openMusicPicker() {
        // The same extras the tab passes: the video path under shiping, flag 12 and a title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerVideoActivity1.class)
                .putExtra("shiping", "/sdcard/video.mp3").putExtra("flag", 12).putExtra("title", "视频配音乐");
        PickerVideoActivity1 picker = Robolectric.buildActivity(PickerVideoActivity1.class, intent).setup().get();
        TestSupport.idle();
        try {
            // Waits for one of three end states: an empty-view title, a non-empty list, or the
            // iv_empty image.
            waitUntil(() -> ((TextView) picker.findViewById(R.id.empty_view_title)).length() > 0
                    || ((RecyclerView) picker.findViewById(R.id.recycler_picker_video)).getAdapter().getItemCount() > 0
                    || picker.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return picker;
    }

    @Test
    public void playsTheVideoWithoutItsSoundAndTheChosenAudioAsItsSound() throws Exception {
        // Registering media info for the audio path lets the shadow MediaPlayer prepare it, with a
        // duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/song.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShiPinActivity.class)
                .putExtra("yinping", "/sdcard/song.mp3").putExtra("path", "/sdcard/video.mp3");
        ActivityController<ShiPinActivity> controller = Robolectric.buildActivity(ShiPinActivity.class, intent).setup();
        ShiPinActivity activity = controller.get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals("/sdcard/video.mp3", video.getVideoPath());
        // audioPlayer is private, so its state is read by reflection.
        Field field = ShiPinActivity.class.getDeclaredField("audioPlayer");
        field.setAccessible(true);
        MediaPlayer audio = (MediaPlayer) field.get(activity);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(audio).getState());

        MediaPlayer videoPlayer = new MediaPlayer();
        // Calling the VideoView's prepared listener by hand makes the video ready; the activity
        // must then mute that player, start the video and start the audio.
        video.getOnPreparedListener().onPrepared(videoPlayer);
        // A left volume of 0 is how the test sees the video's own sound turned off.
        assertEquals(0f, shadowOf(videoPlayer).getLeftVolume(), 0f);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(audio.isPlaying());

        // Destroying the activity must stop the video and release the audio player, which puts it
        // in the END state.
        controller.destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());
    }

    @Test
    public void downloadImgSavesThePictureIntoTheGalleryButNotAnErrorPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MockWebServer server = new MockWebServer();
        // A four-byte body, so the saved file must be exactly 4 bytes long.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{(byte) 0x89, 'P', 'N', 'G'})));
        MainActivity main = TestSupport.startMain();
        long before = System.currentTimeMillis();
        // The file is named by a millisecond time plus .png, so the number must be at least the
        // time read just before the call.
        String saved = downloadImg(main, server.url("/p.png").toString());
        String name = saved.substring(App.getContext().audioPath.length());
        assertTrue(saved.startsWith(App.getContext().audioPath) && name.matches("\\d+\\.png"));
        assertTrue(Long.parseLong(name.replace(".png", "")) >= before);
        assertEquals(4, new File(saved).length());
        // The saved path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));

        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        // A 404 must report fail and save nothing, so audioPath still holds only the first
        // picture.
        assertEquals("fail", downloadImg(main, server.url("/p.png").toString()));
        assertEquals(1, new File(App.getContext().audioPath).list().length);
    }

    /**
     * Starts downloadImg and blocks until a listener method records either the saved path or the
     * string fail.
     */
    private static String downloadImg(MainActivity main, String url) throws InterruptedException {
        String[] result = new String[1];
        DownloadUtil.Companion.downloadImg(main, url, new DownloadListener() {
            @Override
            public void success(String destAddr) {
                result[0] = destAddr;
            }

            @Override
            public void fail() {
                result[0] = "fail";
            }
        });
        waitUntil(() -> result[0] != null);
        return result[0];
    }
}
