/*
 * Starts the app the way a new process would. It clears the static flags main and the services
 * keep between tests, builds main through Robolectric, starts the local HTTP servers and hands
 * their client to the HTTP service. It then runs the main looper until no call is in flight. Tests
 * use open to choose a layout, push to deliver a topic message to this device, and bounds to read
 * a view's frame by its tag. All of these rely on the statics held by main and common.
 */
package picbox.medivision;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

import servers.StandInServers;

/** Starts the app as a fresh process would and waits for its HTTP jobs. */
final class Harness {
    static StandInServers servers;

    /** Statics outlive a test in Robolectric; a new process starts without them. */
    static void newProcess() throws Exception {
        // Nulling each module's processBA and setting isFirst makes the next main that is built
        // run its first-start path again.
        main.processBA = null;
        main.processGlobalsRun = false;
        main.isFirst = true;
        firebasemessaging.processBA = null;
        httputils2service.processBA = null;
        // firstTime is private in firebasemessaging, so it is reset through reflection.
        Field first = firebasemessaging.class.getDeclaredField("firstTime");
        first.setAccessible(true);
        first.set(null, true);
    }

    static main start() throws Exception {
        newProcess();
        main m = Robolectric.buildActivity(main.class).setup().get();
        servers = StandInServers.start();
        // _hc is replaced before settle runs the looper, so HTTP jobs dispatched from then on go
        // through the servers' client.
        httputils2service._hc = servers.client();
        settle();
        return m;
    }

    /** Main created again after defaults.display is set. */
    static main open(int display) throws Exception {
        start();
        // The first main opens the database so that this update has a row to change. A second main
        // is then built so that its creation sees the new display value.
        common._database.ExecNonQuery2("UPDATE defaults SET display = ?", Common.ArrayToList(new Object[] {display}));
        return Robolectric.buildActivity(main.class).setup().get();
    }

    /** left, top, width, height of the view with this tag. */
    static int[] bounds(main m, String tag) {
        // The cast assumes the tagged view's parent uses FrameLayout layout params. The left and
        // top come from its margins.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) m.getWindow().getDecorView().findViewWithTag(tag).getLayoutParams();
        return new int[] {lp.leftMargin, lp.topMargin, lp.width, lp.height};
    }

    /** A push message sent to this device's topic, as the media server sends it. */
    static void push(String title, String body) throws Exception {
        FirebaseNotificationsService.SendToTopic(deviceId(), java.util.Map.of("title", title, "body", body));
        settle();
    }

    static String deviceId() throws Exception {
        return common._getdeviceid(main.processBA);
    }

    /** Runs the main looper until no request is in flight and nothing is queued. */
    static void settle() throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds, then returns without failing even
        // if calls are still running.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            // Both checks are needed, because a finished call can post work to the looper and
            // looper work can start a new call.
            if (httputils2service._hc.dispatcher().runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle()) return;
            Thread.sleep(10);
        }
    }
}
