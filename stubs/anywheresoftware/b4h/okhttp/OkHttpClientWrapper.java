// Stand-in for the B4A OkHttp library's request wrapper: keeps the parts of a request until it is
// built, so a content type set after the body is still sent.
package anywheresoftware.b4h.okhttp;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        private String url;
        private byte[] body;
        private String contentType = "application/octet-stream";

        public void InitializeGet(String url) {
            this.url = url;
            this.body = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            this.body = data;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public Request getObject() {
            Request.Builder b = new Request.Builder().url(url);
            return (body == null ? b : b.post(RequestBody.create(body, MediaType.get(contentType)))).build();
        }
    }
}
