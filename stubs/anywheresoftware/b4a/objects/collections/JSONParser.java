// Stand-in for the B4A runtime's JSONParser and JSONGenerator, on org.json. Objects become Maps and
// arrays Lists, nested values as plain java.util collections.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject((java.util.Map<Object, Object>) convert(new JSONObject(text)));
        return m;
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject((java.util.List<Object>) convert(new JSONArray(text)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            java.util.Map<Object, Object> m = new LinkedHashMap<>();
            for (Iterator<String> keys = jo.keys(); keys.hasNext(); ) {
                String k = keys.next();
                m.put(k, convert(jo.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            JSONArray ja = (JSONArray) o;
            java.util.List<Object> l = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) l.add(convert(ja.get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    public static class JSONGenerator {
        private JSONObject json;

        public void Initialize(Map map) {
            json = new JSONObject(map.getObject());
        }

        public String ToString() {
            return json.toString();
        }
    }
}
