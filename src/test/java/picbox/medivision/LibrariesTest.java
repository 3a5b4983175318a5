/*
 * Checks libraries the app reaches through B4A wrappers. These are the media browser, backed by a
 * content provider with fixed audio, image and video rows, a shadowed media scanner and
 * Robolectric's media player. The file also covers the screenshot helper, the xuiviewsutils view
 * helpers, customlistview's bottom-gap filler and the autoscaled searchtemplate layout. Each test
 * starts the app through Harness, so main.processBA and the activity BA exist, and then registers
 * mediastore under the media authority. The screen is fixed at 1920x1080 mdpi so that the pixel
 * sizes in the layout tests come out exact.
 */
package picbox.medivision;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

import com.ZalbeNor.AH_TakeScreenShot.AH_TakeScreenShot;

import flm.media.browser.MediaBrowser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class LibrariesTest {
    /** Android's media store, the host's part: two rows a kind, filtered by "col=?" or col="value". */
    public static class mediastore extends ContentProvider {
        /**
         * Keeps the last cursor served, so a test can check afterwards that the browser closed it.
         */
        static Cursor last;
        /**
         * Row 0 of each table holds its column names, and only rows 1 onward are served as data.
         */
        static final String[][] AUDIO = {{"_id", "title", "album", "artist", "track", "year", "_data", "_display_name", "duration"},
            {"1", "Intro", "Live", "Band", "1", "2020", "/m/intro.mp3", "intro.mp3", "1000"},
            {"2", "Outro", "Live", "Band", "2", "2020", "/m/outro.mp3", "outro.mp3", "2000"}};
        static final String[][] IMAGES = {{"_id", "_data", "_display_name", "datetaken", "height", "width", "_size"},
            {"3", "/m/a.jpg", "a.jpg", "1", "480", "640", "100"}, {"4", "/m/b.jpg", "b.jpg", "2", "600", "800", "200"}};
        static final String[][] VIDEO = {{"_id", "_data", "_display_name", "datetaken", "resolution", "_size"},
            {"5", "/m/a.mp4", "a.mp4", "1", "1920x1080", "300"}, {"6", "/m/b.mp4", "b.mp4", "2", "1280x720", "400"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The path decides the table: audio first, then images, and any other path gets the
            // video rows.
            String[][] table = uri.getPath().contains("audio") ? AUDIO : uri.getPath().contains("images") ? IMAGES : VIDEO;
            MatrixCursor c = new MatrixCursor(table[0]);
            // A selection is either col=? with args, or col="value" inline. For _data="/m/a.jpg",
            // eq is 5, so column is the index of _data and value is the text from eq + 2 to one
            // before the end, /m/a.jpg. With no selection, or a column name not in the header,
            // column is -1 and every row is returned.
            int eq = selection == null ? -1 : selection.indexOf('=');
            int column = eq < 0 ? -1 : Arrays.asList(table[0]).indexOf(selection.substring(0, eq));
            String value = args != null ? args[0] : eq < 0 ? null : selection.substring(eq + 2, selection.length() - 1);
            for (int r = 1; r < table.length; r++) {
                // Matching compares exact strings, so numeric ids are compared as their text.
                if (column < 0 || table[r][column].equals(value)) c.addRow(table[r]);
            }
            return last = c;
        }

        /**
         * Only query serves data. onCreate reports success, and the other provider methods change
         * nothing and return null or 0.
         */
        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A B4A class of the tests that takes the media browser's events. */
    public static class player extends B4AClass.ImplB4AClass {
        /**
         * Events are kept in arrival order, and the playback test compares the whole list as one
         * string.
         */
        final ArrayList<String> events = new ArrayList<>();

        player() {
            // The BA is a child of main.processBA with this object as its target. loadHtSubs is
            // given this class so that its _player_ methods can be found as event subs.
            ba = new BA(main.processBA, this, null, "player");
            ba.loadHtSubs(getClass());
        }

        public void _player_mediacompleted() {
            events.add("completed");
        }

        public void _player_seekcompleted() {
            events.add("seek");
        }

        public void _player_scancompleted(String path) {
            // Records the path only when the event runs on the main looper, so a scan result
            // raised straight from the scanner's thread shows up as "off the main thread".
            events.add(Looper.myLooper() == getMainLooper() ? path : "off the main thread");
        }
    }

    /** Android's media scanner, the host's part: reports each path as scanned, from another thread. */
    @Implements(MediaScannerConnection.class)
    public static class scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener done) {
            // The callbacks run on a separate thread and scanFile waits for it to finish. Any hop
            // back to the main thread is therefore left to the browser.
            Thread binder = new Thread(() -> {
                for (String path : paths) done.onScanCompleted(path, Uri.fromFile(new java.io.File(path)));
            });
            binder.start();
            try {
                binder.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private main m;
    private BA ba;

    @Before
    public void startApp() throws Exception {
        m = Harness.start();
        // activityBA belongs to the running main. It is used for views, and for the browser
        // whenever no player is given.
        ba = m.activityBA;
        // Registering after start lets the browser's queries under the media authority reach
        // mediastore.
        Robolectric.setupContentProvider(mediastore.class, "media");
    }

    private MediaBrowser browser(player events) {
        MediaBrowser b = new MediaBrowser();
        // Given a player, events are raised through the player's BA. The prefix "Player" is
        // expected to reach the subs as player_, in lower case.
        b.Initialize(events == null ? ba : events.ba, "Player");
        return b;
    }

    @Test
    public void mediaListsAndLookupsGiveIndexSuffixedMapsAndNoRowGivesAnEmptyMap() throws Exception {
        MediaBrowser b = browser(null);
        java.util.Map<Object, Object> audio = b.GetMediaAudioList(true, null).getObject();
        // Two audio rows times nine fields give 18 keys. Each field name carries its row index as
        // a suffix, so Title1 belongs to the second row.
        assertEquals(18, audio.size());
        assertEquals("Outro", audio.get("Title1"));
        // A lookup by id gives a single row under suffix 0. Here _id and _size come back as Long,
        // while image width stays a String.
        assertEquals(2L, b.GetAudioFileInfoByID(true, 2).getObject().get("ID0"));
        // Given the folder /m and the name intro.mp3, the lookup is expected to find the row whose
        // _data is the joined path.
        assertEquals("/m/intro.mp3", b.GetAudioFileInfo("/m", "intro.mp3").getObject().get("Location0"));
        assertEquals("800", b.GetMediaImageList(true, null).getObject().get("Width1"));
        assertEquals(100L, b.GetExtImageFileInfo("/m/a.jpg").getObject().get("Size0"));
        assertEquals("1280x720", b.GetMediaVideoList(true, null).getObject().get("Resolution1"));
        assertEquals("a.mp4", b.GetVideoFileInfoByID(true, 5).getObject().get("DisplayName0"));
        // A path with no matching row gives an empty map rather than null.
        assertTrue(b.GetExtVideoFileInfo("/m/none.mp4").getObject().isEmpty());
        // The last cursor the provider served must already be closed.
        assertTrue(mediastore.last.isClosed());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageDimensionsOfAPngAndNoneForOtherFiles() throws Exception {
        MediaBrowser b = browser(null);
        // The PNG is expected to be 64 by 32 pixels. NATIVE graphics mode lets the real decoder
        // report its size.
        java.util.Map<Object, Object> size = b.GetImageDimensions("stubs/servers/media/logo.png").getObject();
        assertEquals(64, size.get("Width"));
        assertEquals(32, size.get("Height"));
        // A JSON file does not decode as an image, so the map comes back empty.
        assertTrue(b.GetImageDimensions("stubs/servers/media/update.json").getObject().isEmpty());
    }

    @Test
    @Config(shadows = scanner.class)
    public void playbackSeekAndScanRaiseTheirEventsUnderTheLowerCasedName() throws Exception {
        // Every source reports a length of 1000 ms with no preparation delay, so a track can
        // finish within the idleFor below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        player events = new player();
        MediaBrowser b = browser(events);
        b.MediaAudioPlay(true, 1);
        // A second track replaces the first, which no longer plays to its end.
        b.MediaAudioPlay(true, 2);
        assertTrue(b.MediaIsPlaying());
        // Seeking track 2 to 500 ms raises seek. Idling 1000 ms then plays it to the end, giving
        // exactly one completed.
        b.MediaSeek(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Scan events are raised through events.ba. idle runs what they posted, so both paths
        // arrive after seek and completed.
        b.ScanNewMedia(events.ba, new String[] {"/m/a.jpg", "/m/b.jpg"});
        shadowOf(getMainLooper()).idle();
        assertEquals("[seek, completed, /m/a.jpg, /m/b.jpg]", events.events.toString());
    }

    @Test
    public void screenshotIsABitmapOfTheContentAndNullWithoutAnActivity() {
        View content = ((ViewGroup) m.getWindow().getDecorView()).getChildAt(0);
        Bitmap shot = AH_TakeScreenShot.TakeAScreenShout_Activity(ba);
        // The screenshot must match the size of the decor view's first child, the content view.
        assertEquals(content.getWidth(), shot.getWidth());
        assertEquals(content.getHeight(), shot.getHeight());
        // main.processBA is not an activity's BA, so the helper gives null.
        assertNull(AH_TakeScreenShot.TakeAScreenShout_Activity(main.processBA));
    }

    @Test
    public void viewHelpersCreateAndChangeViews() throws Exception {
        b4ximageview image = xuiviewsutils._createimageview(ba);
        // A new image helper is a base panel 100 px wide whose first child is the ImageView,
        // scaled FIT_CENTER.
        assertEquals(100, image._mbase.getWidth());
        assertSame(image._iv.getObject(), ((ViewGroup) image._mbase.getObject()).getChildAt(0));
        assertEquals(ImageView.ScaleType.FIT_CENTER, image._iv.getObject().getScaleType());
        B4XViewWrapper label = xuiviewsutils._createlabel(ba);
        // _setviewtext accepts a number and shows its text, so 42 becomes "42".
        xuiviewsutils._setviewtext(ba, label, 42);
        assertEquals("42", ((TextView) label.getObject()).getText().toString());
        xuiviewsutils._setviewalpha(ba, label, 0.5f);
        assertEquals(0.5f, label.getObject().getAlpha(), 0);
        xuiviewsutils._hapticfeedback(ba, label);
        // 1 is HapticFeedbackConstants.VIRTUAL_KEY.
        assertEquals(1, shadowOf(label.getObject()).lastHapticFeedbackPerformed());
        B4XViewWrapper iv = new B4XViewWrapper();
        // Wraps the very ImageView held by image, so the helper changes that view.
        iv.setObject(image._iv.getObject());
        B4XViewWrapper.B4XBitmapWrapper bmp = new B4XViewWrapper.B4XBitmapWrapper();
        bmp.setObject(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        xuiviewsutils._setimagebitmap(ba, iv, bmp);
        assertSame(bmp.getObject(), ((BitmapDrawable) image._iv.getObject().getDrawable()).getBitmap());
        // Setting a bitmap switches scaling to FIT_XY, replacing the FIT_CENTER set at creation.
        assertEquals(ImageView.ScaleType.FIT_XY, image._iv.getObject().getScaleType());
    }

    /**
     * Builds a 300x800 px list with one panel for each given height, each added with the value
     * "item".
     */
    private static customlistview list(BA ba, int... itemHeights) throws Exception {
        customlistview clv = new customlistview();
        clv._initialize(ba, null, "clv");
        clv._asview().SetLayoutAnimated(0, 0, 0, 300, 800);
        for (int h : itemHeights) {
            B4XViewWrapper p = xuiviewsutils._xui.CreatePanel(ba, "");
            p.SetLayoutAnimated(0, 0, 0, 300, h);
            clv._add(p, "item");
        }
        return clv;
    }

    @Test
    public void fillBottomGapAddsAStubOnlyBelowAShortList() throws Exception {
        customlistview clv = list(ba, 200);
        // One 200 px item leaves a gap. The stub is expected at offset 202, the item height plus
        // 2, and 800 - 200 - 3 = 597 px tall, making the content 202 + 597 = 799 px.
        xuiviewsutils._fillbottomgap(ba, clv, 0xFFFF0000);
        assertEquals(2, clv._getsize());
        customlistview._clvitem stub = clv._getrawlistitem(1);
        assertEquals(202, stub.Offset);
        assertEquals(800 - 200 - 3, stub.Panel.getHeight());
        assertEquals(0xFFFF0000, ((ColorDrawable) stub.Panel.getObject().getBackground()).getColor());
        assertEquals(202 + 597, clv._sv.getScrollViewContentHeight());
        // An empty list gets no stub at all.
        customlistview empty = list(ba);
        xuiviewsutils._fillbottomgap(ba, empty, 0);
        assertEquals(0, empty._getsize());
        // Items of 500 and 298 px leave no gap that the helper fills, so the size stays 2.
        customlistview full = list(ba, 500, 298);
        xuiviewsutils._fillbottomgap(ba, full, 0);
        assertEquals(2, full._getsize());
    }

    @Test
    public void searchTemplateScalesItsViewsByTheAutoScaleRate() throws Exception {
        B4XViewWrapper panel = xuiviewsutils._xui.CreatePanel(ba, "");
        // Loading through the activity BA scales the layout's views for the 1920x1080 screen.
        panel.LoadLayout("searchtemplate", ba);
        View field = panel.getObject().findViewWithTag("searchfield");
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) field.getLayoutParams();
        // 1920x1080 at mdpi: 1 + 0.3 * ((1920 + 1080) / 750 - 1) = 1.9
        assertEquals(Arrays.toString(new int[] {19, 19, 570, 95}), Arrays.toString(new int[] {lp.leftMargin, lp.topMargin, lp.width, lp.height}));
        // The same 1.9 factor applies to text, so 18 becomes 34.2.
        assertEquals(18 * 1.9, ((TextView) field).getTextSize(), 0.01);
        assertEquals(760, panel.getObject().findViewWithTag("customlistview1").getLayoutParams().height);
    }
}
