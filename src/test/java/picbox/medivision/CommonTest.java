/*
 * Tests the shared common module directly under Robolectric, covering database set-up and rebuild,
 * sequence inserts, query paging, device ids and the rolling log. Before each test a fresh
 * activity BA is built, common's process globals are run again and the root of the safe external
 * directory is resolved. The tests then call common's static members and read back its static
 * database. Each database test calls _opendatabase first, because every query below runs against
 * the database that call opens.
 */
package picbox.medivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private BA ba;
    private String dir;

    @Before
    public void newProcess() throws Exception {
        // Every common call below takes this BA as its first argument, so it must exist before any
        // test body runs.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, BA.SharedProcessBA.ModuleType.ACTIVITY, "picbox.medivision.main");
        common._process_globals();
        // The flag file, the .dimp id file and the log files are all looked up in this root
        // folder.
        dir = common._permissions.GetSafeDirDefaultExternal("");
    }

    /**
     * ExecQuerySingleResult gives the first column of the first row as text, which is why counts
     * are compared as strings.
     */
    private static String single(String query) {
        return common._database.ExecQuerySingleResult(query);
    }

    @Test
    public void firstOpenBuildsTablesWithOneSettingsAndOneDefaultsRow() throws Exception {
        assertTrue(common._opendatabase(ba));
        assertEquals("1", single("SELECT COUNT(*) FROM settings"));
        // Version is parsed as a double, so the check passes whether the column reads back as "1"
        // or "1.0".
        assertEquals(1.0, Double.parseDouble(single("SELECT Version FROM settings")), 0);
        assertEquals("https://media.example", single("SELECT url FROM settings"));
        assertEquals("1", single("SELECT COUNT(*) FROM defaults"));
        assertEquals("2", single("SELECT display FROM defaults"));
    }

    @Test
    public void changedVersionRebuildsTablesAndFlagFileSwitchesToTestServer() throws Exception {
        common._opendatabase(ba);
        common._database.ExecNonQuery("INSERT INTO messages VALUES (1, 'hello', '5')");
        // Opening a second time with an unchanged version must keep the message inserted above, as
        // the count of 1 confirms.
        common._opendatabase(ba);
        assertEquals("1", single("SELECT COUNT(*) FROM messages"));
        // The stored version is lowered below 1.0 and development.flg is created. On the next open
        // the test expects a toast, emptied tables, the version back at 1.0 and the test server
        // url.
        common._database.ExecNonQuery("UPDATE settings SET Version = 0.5");
        File.WriteString(dir, "development.flg", "");
        common._opendatabase(ba);
        assertEquals("Clearing Database", ShadowToast.getTextOfLatestToast());
        assertEquals("0", single("SELECT COUNT(*) FROM messages"));
        assertEquals(1.0, Double.parseDouble(single("SELECT Version FROM settings")), 0);
        assertEquals("https://test.media.example", single("SELECT url FROM settings"));
    }

    @Test
    public void insertMarksDownloadedOnlyForAStoredFileOfTheSameRevision() throws Exception {
        common._opendatabase(ba);
        // Creates a media subfolder and stores a.jpg in it, so inserts can find that file on disk.
        common._localmediadirectory = common._permissions.GetSafeDirDefaultExternal("media");
        File.WriteString(common._localmediadirectory, "a.jpg", "x");
        // Each row holds a mediaid, a file name and a revision. The expected flags "2200" mean:
        // a.jpg at revision 2 gets 2, its duplicate also gets 2, a.jpg at revision 3 gets 0, and
        // b.jpg, which is not on disk, gets 0.
        String[][] items = {{"1", "a.jpg", "2"}, {"1", "a.jpg", "2"}, {"1", "a.jpg", "3"}, {"2", "b.jpg", "1"}};
        for (String[] i : items) {
            common._insertsequence(ba, i[0], "media", i[1], "10", "0", "0", i[2], "image", "u", "", "", "");
        }
        // With null arguments and a limit of 0, every row is returned as a String array, so the
        // loop joins column 0 of each row.
        List rows = common._querytolist(ba, common._database, "SELECT downloaded FROM sequence ORDER BY rowid", null, 0);
        String flags = "";
        for (Object row : rows.getObject()) flags += ((String[]) row)[0];
        assertEquals("2200", flags);
    }

    @Test
    public void queryToListCapsRowsNotColumns() throws Exception {
        common._opendatabase(ba);
        for (int i = 1; i <= 3; i++) common._insertmessage(ba, "" + i, "m" + i, "5");
        // A limit of 2 keeps two of the three rows, while each kept row still holds all three
        // columns.
        List capped = common._querytolist(ba, common._database, "SELECT * FROM messages", null, 2);
        assertEquals(2, capped.getSize());
        assertEquals(3, ((String[]) capped.Get(1)).length);
        // A bound argument with limit 0 returns all three rows, since each has duration 5.
        assertEquals(3, common._querytolist(ba, common._database, "SELECT * FROM messages WHERE duration = ?", new String[] {"5"}, 0).getSize());
    }

    @Test
    public void deviceIdIsGeneratedOnceAndTheFixedIdOnlyKeptWhileMoIsSet() throws Exception {
        // The first call generates an id and writes it to .dimp. The second call must return the
        // same id, read back rather than generated again.
        String id = common._getdeviceid(ba);
        assertEquals(id, common._getdeviceid(ba));
        assertEquals(id, File.ReadString(dir, ".dimp"));
        // While _mo is 1, the generator gives a fixed id and _getdeviceid adopts it. Setting _mo
        // back to 0 must make _getdeviceid return a different id.
        common._mo = 1;
        assertEquals("1A2B3C4D5E6F", common._generatedeviceid(ba));
        assertEquals("1A2B3C4D5E6F", common._getdeviceid(ba));
        common._mo = 0;
        assertNotEquals("1A2B3C4D5E6F", common._getdeviceid(ba));
    }

    @Test
    public void logKeepsThePreviousRunAndTrimsPast1000Lines() throws Exception {
        // A log.txt left from an earlier run must end up as loglast.txt after the first new log
        // write.
        File.WriteString(dir, "log.txt", "previous run");
        for (int i = 0; i <= 1000; i++) common._logmessage(ba, "line " + i);
        assertEquals("previous run", File.ReadString(dir, "loglast.txt"));
        String[] lines = File.ReadString(dir, "log.txt").split("\n");
        assertEquals(1000, lines.length);
        assertTrue(lines[0].endsWith(" line 1"));
        assertTrue(lines[999].endsWith(" line 1000"));
    }
}
