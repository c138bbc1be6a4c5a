/*
 * Robolectric tests of the settings screen reached through MainActivity's wode button. The first
 * test points the app's baseUrl at a MockWebServer and queues three replies: the privacy policy,
 * the user agreement and an error, then shuts the server down to check the failure tip. The second
 * checks that feedback refuses an empty message and closes after a real one. openSettings and open
 * start each screen from the intent the previous screen started.
 */
package you.xi.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static you.xi.ba.TestSupport.idle;
import static you.xi.ba.TestSupport.tip;
import static you.xi.ba.TestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import you.xi.ba.activty.FeedbackActivity;
import you.xi.ba.activty.MainActivity;
import you.xi.ba.activty.PrivacyActivity;
import you.xi.ba.activty.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void showsThePolicyTextsAsServedAndATipWhenTheServerIsDown() throws Exception {
        MockWebServer server = new MockWebServer();
        // MockWebServer answers in enqueue order, so the screens must be opened in exactly this
        // sequence.
        server.enqueue(json("{\"code\":200,\"msg\":\"成功\",\"obj\":{\"privContent\":\"隐私政策正文\"}}"));
        server.enqueue(json("{\"code\":200,\"msg\":\"成功\",\"obj\":{\"privContent\":\"用户协议正文\"}}"));
        server.enqueue(json("{\"code\":0,\"msg\":\"系统繁忙\"}"));
        // The app builds request URLs from baseUrl, so every policy request reaches the local
        // server under /m/.
        App.getContext().baseUrl = server.url("/m/").toString();
        SettingActivity settings = openSettings();
        assertEquals("我的", title(settings));

        assertPolicyShown(settings, R.id.layoutPrivacy, "隐私政策", "隐私政策正文");
        // takeRequest returns requests in arrival order; the privacy row asks for type=0 and the
        // policy row for type=1.
        assertEquals("/m/api/getPolicy?type=0", server.takeRequest().getPath());
        assertPolicyShown(settings, R.id.policy, "用户协议", "用户协议正文");
        assertEquals("/m/api/getPolicy?type=1", server.takeRequest().getPath());

        PrivacyActivity refused = open(settings, R.id.layoutPrivacy);
        // The third reply has code 0, so its msg appears as a tip and the policy text stays empty.
        waitUntil(() -> tip().equals("系统繁忙"));
        assertEquals(0, ((TextView) refused.findViewById(R.id.policy_text)).length());

        // With the server down the request fails outright and the generic failure tip appears.
        server.shutdown();
        open(settings, R.id.policy);
        waitUntil(() -> tip().equals("加载失败"));
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndTakesAReal() {
        SettingActivity settings = openSettings();
        FeedbackActivity feedback = open(settings, R.id.feedback);
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", tip());
        // An empty message keeps the feedback screen open.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.message)).setText("希望增加更多攻略");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    private static void assertPolicyShown(SettingActivity settings, int row, String title, String served)
            throws InterruptedException {
        PrivacyActivity policy = open(settings, row);
        assertEquals(title, title(policy));
        TextView text = policy.findViewById(R.id.policy_text);
        // The text arrives after the network reply, so the check waits until any text is set.
        waitUntil(() -> text.length() > 0);
        assertEquals(served, text.getText().toString());
    }

    private static SettingActivity openSettings() {
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.wode).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        idle();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        try {
            // The activity class comes from the started intent's component, so one helper serves
            // every row; a class that cannot be loaded fails the test.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String title(Activity activity) {
        // SettingActivity's top bar uses id topbar while the other screens use topBar.
        int id = activity instanceof SettingActivity ? R.id.topbar : R.id.topBar;
        QMUITopBarLayout topBar = activity.findViewById(id);
        return topBar.getTopBar().getTitleView().getText().toString();
    }

    /**
     * Replies carry a JSON content type; bodies hold code, msg and an optional obj.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
