// Stand-in for the runtime-permission library's default denial handling (the library is not served).
package q8;

import android.util.Log;

import java.util.List;

public final class i_2 {

    public static void a(j_2 callback, List<String> permissions, boolean never) {
        Log.w("q8", "权限被拒绝 (denied" + (never ? ", never ask again" : "") + "): " + permissions);
    }
}
