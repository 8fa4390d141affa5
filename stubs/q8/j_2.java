// Stand-in for the runtime-permission library's callback (the library is not served).
package q8;

import java.util.List;

public interface j_2 {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
