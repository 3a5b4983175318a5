/*
 * Robolectric tests of cloudtts. Before each test, Harness starts and MediaPlayer is made to
 * report 1000 ms for every source. Each test then calls cloudtts and runs Harness.settle, and
 * checks the result: events recorded by ttsparent, MP3 files in the internal directory, the last
 * synthesis request in Harness.servers, or the log file that main's _tts_onerror writes to.
 */
package picbox.medivision;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CloudTtsTest {
    /** A B4A class of the tests, parent of cloudtts for the events main has no sub for. */
    public static class ttsparent extends B4AClass.ImplB4AClass {
        /**
         * Events are kept in arrival order, which the tests compare.
         */
        final ArrayList<Object> events = new ArrayList<>();

        ttsparent() {
            // Built on main.processBA, which Harness.start must already have set up. loadHtSubs
            // registers the _tts_ subs so that events from the "tts" prefix reach them.
            ba = new BA(main.processBA, this, null, "ttsparent");
            ba.loadHtSubs(getClass());
        }

        public void _tts_availablevoices(Object voices) {
            // A null result is stored as "no voices"; otherwise only the map's "voices" entry is
            // stored.
            events.add(voices == null ? "no voices" : ((Map) voices).Get("voices"));
        }

        public void _tts_startedspeaking() {
            events.add("started");
        }

        public void _tts_oncomplete() {
            events.add("complete");
        }
    }

    private ttsparent parent;

    @Before
    public void startApp() throws Exception {
        Harness.start();
        // Every media source reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        parent = new ttsparent();
    }

    private cloudtts tts(Object parent, String key) throws Exception {
        cloudtts tts = new cloudtts();
        // The event name "tts" matches the _tts_ subs of ttsparent and of main.
        tts._initialize(main.processBA, parent, "tts", key);
        return tts;
    }

    private static String names(Object voices) {
        String names = "";
        // Each voice's name is followed by a space and the result is trimmed, so two voices give
        // "A B".
        for (Object v : (java.util.List<?>) voices) names += ((java.util.Map<?, ?>) v).get("name") + " ";
        return names.trim();
    }

    @Test
    public void voicesAreListedAllOrByLanguageAndNullWithoutAKey() throws Exception {
        // Each call is settled on its own, so the four events arrive in call order.
        tts(parent, "k")._listallvoices();
        Harness.settle();
        tts(parent, "k")._listvoicesbylanguage("de-DE");
        Harness.settle();
        // Only the en-US and en-GB voices match "en".
        tts(parent, "k")._listvoicesbylanguage("en");
        Harness.settle();
        tts(parent, "")._listallvoices();
        Harness.settle();
        assertEquals(4, parent.events.size());
        assertEquals("en-US-Standard-B en-US-Standard-C en-GB-Standard-A de-DE-Standard-A", names(parent.events.get(0)));
        assertEquals("de-DE-Standard-A", names(parent.events.get(1)));
        assertEquals("en-US-Standard-B en-US-Standard-C en-GB-Standard-A", names(parent.events.get(2)));
        assertEquals("no voices", parent.events.get(3));
    }

    /** An ID3 tag or an MPEG frame sync at the start. */
    private static byte[] mp3(String dir, String name) throws Exception {
        byte[] audio = Files.readAllBytes(new java.io.File(dir, name).toPath());
        // Accepts "ID3" in the first three bytes, or a first byte of 0xFF whose next byte has its
        // top three bits set. For example, 0xFF 0xFB passes.
        assertTrue(new String(audio, 0, 3).equals("ID3") || (audio[0] & 0xFF) == 0xFF && (audio[1] & 0xE0) == 0xE0);
        return audio;
    }

    @Test
    public void speakWritesTheAudioPlaysItAndReportsStartAndEnd() throws Exception {
        cloudtts tts = tts(parent, "k");
        tts._speak("Hello");
        Harness.settle();
        byte[] audio = mp3(File.getDirInternal(), "CloudTTS.mp3");
        assertTrue(tts._isplaying());
        tts._pause();
        assertFalse(tts._isplaying());
        tts._resume2();
        assertTrue(tts._isplaying());
        // Advancing the main looper by the reported 1000 ms lets playback reach its end.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        Harness.settle();
        // Pausing and resuming did not repeat "started".
        assertEquals("[started, complete]", parent.events.toString());
        tts._resume2();
        tts._stop();
        assertFalse(tts._isplaying());
        tts._speak("Hello, the pharmacy closes at five today");
        Harness.settle();
        // The longer text produces a larger file under the same name, so the file was overwritten.
        assertTrue(mp3(File.getDirInternal(), "CloudTTS.mp3").length > audio.length);
    }

    @Test
    public void serverErrorsReachTheParentsOnError() throws Exception {
        // main is the target, so both errors go to its _tts_onerror, which logs them.
        tts(main.getObject(), "")._speak("Hello");
        Harness.settle();
        cloudtts tts = tts(main.getObject(), "k");
        // The unknown language code causes the second logged error.
        tts._setlanguagecode("xx-YY");
        tts._speak("Hello");
        Harness.settle();
        String log = File.ReadString(common._permissions.GetSafeDirDefaultExternal(""), "log.txt");
        assertTrue(log.contains("TTS error: {\"error\":{\"code\":403"));
        assertTrue(log.contains("The specified espeak-ng voice does not exist."));
    }

    @Test
    public void convertToMp3WritesTheNamedFileWithoutPlaying() throws Exception {
        cloudtts tts = tts(parent, "k");
        tts._setvoice("de-DE-Standard-A", "FEMALE");
        tts._converttomp3("Hallo", File.getDirInternal(), "hallo.mp3");
        Harness.settle();
        mp3(File.getDirInternal(), "hallo.mp3");
        assertFalse(tts._isplaying());
        assertTrue(parent.events.isEmpty());
        // The request carries the language and gender that come with the voice set above.
        assertEquals("de-DE", Harness.servers.lastSynthesis.getJSONObject("voice").getString("languageCode"));
        assertEquals("FEMALE", Harness.servers.lastSynthesis.getJSONObject("voice").getString("ssmlGender"));
    }

    @Test
    public void sanitizeFileNameDropsEachListedCharacter() throws Exception {
        // Removes |, \, ?, *, <, :, > and the newline, but keeps the slash and the dot.
        assertEquals("abc/d.mp3", tts(parent, "k")._sanitizefilename("a|b\\?*<c:>/d\n.mp3"));
    }
}
