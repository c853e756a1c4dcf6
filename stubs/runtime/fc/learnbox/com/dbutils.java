// Stand-in for the DBUtils library module (no member of it is called).
package fc.learnbox.com;

public class dbutils {
    public static String _process_globals() {
        return "";
    }
}
