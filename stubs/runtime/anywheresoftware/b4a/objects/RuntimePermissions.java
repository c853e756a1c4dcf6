// Stand-in for the B4A runtime's RuntimePermissions.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        // Unlike B4A, no internal-folder fallback.
        java.io.File f = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        f.mkdirs();
        return f.getPath();
    }
}
