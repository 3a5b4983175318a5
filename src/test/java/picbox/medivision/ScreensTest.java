/*
 * Checks which layout main picks for each defaults.display value, and where the tagged views land
 * on a 1920x1080 mdpi screen. It also checks what a default start sets up. Bounds are left, top,
 * width and height in pixels, read from each view's layout params. open rebuilds main after
 * setting display, while start keeps the first run's choice.
 */
package picbox.medivision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.streams.File;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class ScreensTest {
    @Test
    public void startOpensTheDatabaseShowsFrmtvAndThenLetsCommandsRun() throws Exception {
        main m = Harness.start();
        String id = Harness.deviceId();
        assertEquals("https://media.example", common._database.ExecQuerySingleResult("SELECT url FROM settings"));
        // A default start shows frmtv. lblmessage covers the whole screen, and lblupdate is
        // centred: 480 + 960 + 480 = 1920.
        assertEquals("frmtv", m._layoutname);
        assertArrayEquals(new int[] {480, 378, 960, 324}, Harness.bounds(m, "lblupdate"));
        assertArrayEquals(new int[] {0, 0, 1920, 1080}, Harness.bounds(m, "lblmessage"));
        // The view held by the wrapper must be the same one the window finds by tag.
        assertEquals(m._lblmessage.getObject(), m.getWindow().getDecorView().findViewWithTag("lblmessage"));
        // The crash kit must carry the device id as a key and be the first kit Fabric holds. Lines
        // passed to _log are collected in its logs list.
        Crashlytics crash = (Crashlytics) main._crashlytics._crashlyticsobject.getObject();
        assertEquals(id, crash.keys.get("deviceid"));
        assertSame(crash, Fabric.getInstance().kits[0]);
        main._crashlytics._log("seen");
        assertEquals("[seen]", crash.logs.toString());
        // Start-up writes "Started" and the id to log.txt and sets _zerocount, so a kill push is
        // acted on.
        assertTrue(File.ReadString(common._permissions.GetSafeDirDefaultExternal(""), "log.txt").contains("Started " + id));
        assertTrue(common._zerocount);
        Harness.push(id, "kill");
        assertTrue(m.isFinishing());
    }

    @Test
    public void frmmainKeepsTheRightColumnForLogoAndAdvert() throws Exception {
        main m = Harness.open(0);
        assertEquals("frmmain", m._layoutname);
        // Logo and advert share the right-hand 384 px, a fifth of 1920 starting at 1536. The
        // advert begins under the 270 px logo.
        assertArrayEquals(new int[] {1536, 0, 384, 270}, Harness.bounds(m, "imglogo"));
        assertArrayEquals(new int[] {1536, 270, 384, 594}, Harness.bounds(m, "imgadvert"));
    }

    @Test
    public void frmtabletPutsTheInfoBarBetween78And92Percent() throws Exception {
        main m = Harness.open(1);
        assertEquals("frmtablet", m._layoutname);
        // 842 is 78% of 1080, rounded down from 842.4, and 151 is about 14%. The weather strip
        // starts where the 345 px news label ends.
        assertArrayEquals(new int[] {0, 842, 345, 151}, Harness.bounds(m, "lblnews"));
        assertArrayEquals(new int[] {345, 842, 1574, 151}, Harness.bounds(m, "webweather"));
    }

    @Test
    public void frmtvnewsLeavesTheBottomStripToTheScrollLabels() throws Exception {
        main m = Harness.open(3);
        assertEquals("frmtvnews", m._layoutname);
        // The picture is 993 px tall, and the scroll strip starts at 993 and runs 86 px, to 1079.
        assertArrayEquals(new int[] {0, 0, 1920, 993}, Harness.bounds(m, "imgpicture1"));
        assertArrayEquals(new int[] {0, 993, 1920, 86}, Harness.bounds(m, "lblscroll"));
    }

    @Test
    public void frmtvlicenceShowsTheLicenceNearTheBottom() throws Exception {
        main m = Harness.open(4);
        assertEquals("frmtvlicence", m._layoutname);
        // The 576 px licence label is centred, 672 + 576 + 672 = 1920, and spans 810 to 972
        // vertically.
        assertArrayEquals(new int[] {672, 810, 576, 162}, Harness.bounds(m, "lbllicence"));
    }
}
