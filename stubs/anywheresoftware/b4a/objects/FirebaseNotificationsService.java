// Stand-in for the B4A wrapper of Firebase push messaging: an intent's extras become a message.
// It also stands in for the push service's side: it keeps the device's topic subscriptions, and a
// message sent to a topic reaches the app's firebasemessaging receiver only while it is subscribed.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseNotificationsService {
    /**
     * Subscriptions live only in this process's memory and are lost on restart, unlike Firebase,
     * which keeps topic subscriptions on its servers.
     */
    private static final Set<String> topics = new LinkedHashSet<>();

    /** The push service sends a data message to a topic, as a broadcast to the subscribed app's receiver. */
    public static void SendToTopic(String topic, java.util.Map<String, String> data) {
        // Reaches only this device; Firebase delivers a topic message to every device subscribed
        // to it.
        if (!topics.contains(topic)) return;
        Intent intent = new Intent().setClassName(BA.applicationContext, BA.applicationContext.getPackageName() + ".firebasemessaging");
        for (java.util.Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        BA.applicationContext.sendBroadcast(intent);
    }

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void SubscribeToTopic(String topic) {
            topics.add(topic);
        }

        public void UnsubscribeFromTopic(String topic) {
            topics.remove(topic);
        }

        /** A "token" extra raises <event>_tokenrefresh; any other intent raises <event>_messagearrived. */
        public void HandleIntent(Intent intent) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            if (extras.containsKey("token")) {
                ba.raiseEvent(null, eventName + "_tokenrefresh", extras.getString("token"));
                return;
            }
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.data.Initialize();
            for (String key : extras.keySet()) message.data.Put(key, String.valueOf(extras.get(key)));
            ba.raiseEvent(null, eventName + "_messagearrived", message);
        }
    }

    public static class RemoteMessageWrapper {
        private final Map data = new Map();

        public Map GetData() {
            return data;
        }
    }
}
