/*
 * Runs the app once and prints its state, asserting nothing, so it fails only if start-up, a
 * command or a print step throws. The display property chooses between start and open, and the fcm
 * list is delivered to this device in order. After that, the printed report reads main's views,
 * common's database and folders, and the servers' screenshot map.
 */
package picbox.medivision;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, not a test: mvn -B -q test -Dtest=Start [-Ddisplay=N] [-Dfcm=update,messages,...]
 * starts the app on a 1920x1080 screen, delivers the push commands and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // An empty display keeps the first run's layout. Any other value must parse as an int, or
        // NumberFormatException ends the run.
        String display = System.getProperty("display", "");
        main m = display.isEmpty() ? Harness.start() : Harness.open(Integer.parseInt(display));
        String id = Harness.deviceId();
        // Empty entries, such as an unset fcm or a trailing comma, are skipped.
        for (String command : System.getProperty("fcm", "").split(",")) {
            if (!command.isEmpty()) Harness.push(id, command);
        }
        System.out.println("device " + id + ", screen " + m._layoutname + " (left, top, width, height):");
        print(m.getWindow().getDecorView());
        System.out.println("lblmessage: \"" + ((TextView) m._lblmessage.getObject()).getText() + "\"");
        ImageView logo = m._imglogo.getObject();
        System.out.println("imglogo: " + (logo.getDrawable() == null ? "empty" : "image " + logo.getDrawable().getIntrinsicWidth() + "x" + logo.getDrawable().getIntrinsicHeight())
                + ", logo.png " + (File.Exists(common._localmediadirectory, "logo.png") ? "saved" : "absent"));
        for (String table : new String[] {"sequence", "linking", "events", "messages"}) {
            System.out.println(table + ": " + common._database.ExecQuerySingleResult("SELECT COUNT(*) FROM " + table) + " rows");
        }
        System.out.println("screenshots received: " + Harness.servers.screenshots.keySet() + ", main finished: " + m.isFinishing()
                + ", reboots: " + shadowOf((PowerManager) m.getSystemService(Context.POWER_SERVICE)).getTimesRebooted());
        System.out.println("log.txt:\n" + File.ReadString(common._permissions.GetSafeDirDefaultExternal(""), "log.txt"));
    }

    private static void print(View v) {
        // Only views tagged with a String are printed. bounds looks the tag up again, so a
        // duplicate tag prints the first match's frame. The cast assumes the view's context is
        // main.
        if (v.getTag() instanceof String) {
            System.out.println("  " + v.getTag() + " " + java.util.Arrays.toString(Harness.bounds((main) v.getContext(), (String) v.getTag())));
        }
        if (v instanceof ViewGroup) {
            // Visits the views depth first, each parent before its children.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
