/*
 * Delivers push commands to the running app through Harness.push and checks what each one changes.
 * It covers the tables filled by update and messages, the saved logo, the posted screenshot,
 * reboot and kill, and the pushes that must be ignored. The topic is always this device's id: the
 * message title names the target device and the body carries the command. Each test starts the app
 * afresh, and push settles the looper so that server replies are handled before the assertions
 * run.
 */
package picbox.medivision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PushCommandsTest {
    private main m;
    private String id;

    @Before
    public void startApp() throws Exception {
        m = Harness.start();
        id = Harness.deviceId();
    }

    /**
     * Joins each row's columns with ":" and ends each row with ";", giving one string to compare.
     */
    private static String rows(String query) throws Exception {
        String all = "";
        List rows = common._querytolist(main.processBA, common._database, query, null, 0);
        for (Object row : rows.getObject()) all += String.join(":", (String[]) row) + ";";
        return all;
    }

    /**
     * Adds a sequence row in which only the mediaid, file name and revision vary.
     */
    private static void insert(String mediaid, String media, String revision) throws Exception {
        common._insertsequence(main.processBA, mediaid, "media", media, "10", "0", "0", revision, "image", "u", "", "", "");
    }

    @Test
    public void updateStoresEachItemWithItsDownloadedFlagThenDropsTheOldRows() throws Exception {
        // Before the update, both files exist on disk: welcome.jpg stored at revision 2 and
        // clinic.mp4 at revision 1.
        File.WriteString(common._localmediadirectory, "welcome.jpg", "x");
        File.WriteString(common._localmediadirectory, "clinic.mp4", "x");
        insert("1", "welcome.jpg", "2");
        insert("2", "clinic.mp4", "1");
        Harness.push(id, "update");
        // After the update, each file appears once: welcome.jpg with downloaded 2 and clinic.mp4
        // with 0 and linkingid 5. The rows inserted above must have been replaced.
        assertEquals("1:welcome.jpg:2:0;2:clinic.mp4:0:5;", rows("SELECT mediaid, media, downloaded, linkingid FROM sequence ORDER BY mediaid"));
        assertEquals("clinic.mp4:https://media.example/news:Flu clinic open;", rows("SELECT media, news_url, news_text FROM sequence WHERE audio = 1"));
        assertEquals("5:flu.jpg:0:1;", rows("SELECT mediaid, media, downloaded, revision FROM linking"));
        assertEquals("7:2:3:0;", rows("SELECT mediaid, category, frequency, linkingid FROM events"));
    }

    @Test
    public void messagesAreStoredShownAndSpokenWhenVoiceIsOn() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Voice and the key are set first, and main is then rebuilt so that it starts with speech
        // on.
        common._database.ExecNonQuery("UPDATE defaults SET voice = 1, api = 'k'");
        m = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
        Harness.push(id, "messages");
        // Each message row holds its id, text and duration, in the order pushed.
        assertEquals("11:Dr Patel is running 20 minutes late:60;12:Please switch off mobile phones:30;", rows("SELECT * FROM messages"));
        assertEquals("Dr Patel is running 20 minutes late", ((TextView) m._lblmessage.getObject()).getText().toString());
        // The text sent in the synthesis request must be the first message's text.
        assertEquals("Dr Patel is running 20 minutes late", Harness.servers.lastSynthesis.getJSONObject("input").getString("text"));
        assertTrue(main._tts._isplaying());
    }

    @Test
    public void logoIsSavedInTheMediaFolderAndShown() throws Exception {
        Harness.push(id, "logo");
        assertTrue(File.Exists(common._localmediadirectory, "logo.png"));
        assertEquals(64, m._imglogo.getObject().getDrawable().getIntrinsicWidth());
    }

    @Test
    public void screenshotIsPostedAsPng() throws Exception {
        Harness.push(id, "screenshot");
        byte[] png = Harness.servers.screenshots.get(id);
        assertNotNull(png);
        // The first four bytes must be the PNG signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void killFinishesMainAndRebootRestartsTheDevice() throws Exception {
        Harness.push(id, "reboot");
        // The reboot is counted by the PowerManager shadow, and the later kill must finish main.
        assertEquals(1, shadowOf((PowerManager) m.getSystemService(Context.POWER_SERVICE)).getTimesRebooted());
        Harness.push(id, "kill");
        assertTrue(m.isFinishing());
    }

    @Test
    public void otherDevicesUnknownCommandsAndCommandsBeforeTheStartDoNothing() throws Exception {
        // All three pushes must be ignored: a title naming another device, a command in the wrong
        // case, and a kill while _zerocount is False.
        Harness.push("0000", "kill");
        Harness.push(id, "Kill");
        common._zerocount = Common.False;
        Harness.push(id, "kill");
        assertFalse(m.isFinishing());
    }

    @Test
    public void aServerErrorIsLoggedAndLeavesTheTablesAsTheyWere() throws Exception {
        insert("1", "old.jpg", "1");
        // The servers do not know this path, so the update job fails.
        common._serverurl = "https://media.example/missing";
        Harness.push(id, "update");
        assertEquals("1:old.jpg;", rows("SELECT mediaid, media FROM sequence"));
        // The failure must reach log.txt along with the job name and the server's reply.
        assertTrue(File.ReadString(common._permissions.GetSafeDirDefaultExternal(""), "log.txt").contains("Job update failed: No such page: /missing/update"));
    }

    @Test
    public void aNewTokenIsLoggedAndTopicsFollowSubscriptions() throws Exception {
        // The token arrives as a broadcast with a "token" extra, and settle runs its handling.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(), firebasemessaging.class).putExtra("token", "t-1"));
        Harness.settle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("TokenRefresh: t-1")));
        // While unsubscribed, a kill sent to this device's topic is not delivered. After
        // resubscribing, the same kill finishes main.
        firebasemessaging._unsubscribefromtopic(id);
        Harness.push(id, "kill");
        assertFalse(m.isFinishing());
        firebasemessaging._subscribetotopics(id);
        Harness.push(id, "kill");
        assertTrue(m.isFinishing());
    }
}
