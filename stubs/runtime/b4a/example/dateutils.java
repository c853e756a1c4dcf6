// Stand-in for the DateUtils library module (no member of it is called).
package b4a.example;

public class dateutils {
    public static String _process_globals() {
        return "";
    }
}
