// Stand-in for the HttpUtils2 library's HttpJob: makes the request on a background thread and
// raises JobDone on the target's module on the main thread.
package fc.learnbox.com;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private Object target;
    private String response = "";
    private byte[] bytes = new byte[0];

    public String _initialize(BA ba, String name, Object target) {
        _jobname = name;
        this.target = target;
        return "";
    }

    public String _download(String link) {
        return request(link, null);
    }

    /**
     * Takes no text and posts an empty body, whereas the library's PostString posts the string it
     * is given.
     */
    public String _poststring(String link) {
        return request(link, "");
    }

    private String request(final String link, final String post) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(link.replace(" ", "%20")).openConnection();
                if (post != null) {
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.getOutputStream().write(post.getBytes("UTF-8"));
                }
                _success = c.getResponseCode() / 100 == 2;
                try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; in != null && (n = in.read(b)) > 0;)
                        out.write(b, 0, n);
                    bytes = out.toByteArray();
                    response = new String(bytes, "UTF-8");
                }
                if (!_success)
                    _errormessage = response;
            } catch (Exception e) {
                _success = false;
                _errormessage = String.valueOf(e);
            }
            BA.handler.post(() -> BA.raiseEventTo(target, this, "jobdone", this));
        }).start();
        return "";
    }

    public String _getstring() {
        return response;
    }

    public String _getresponse() {
        return response;
    }

    public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _getinputstream() {
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper w = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
        w.setObject(new java.io.ByteArrayInputStream(bytes));
        return w;
    }

    /**
     * Does nothing here, whereas the library's Release deletes the job's downloaded file.
     */
    public String _release() {
        return "";
    }
}
