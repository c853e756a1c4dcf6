// Stand-in for the HttpUtils2 library's service module; httpjob does the requests itself.
package fc.learnbox.com;

public class httputils2service {
    public static String _process_globals() {
        return "";
    }
}
