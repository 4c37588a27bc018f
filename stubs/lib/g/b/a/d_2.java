// Stand-in for the runtime-permission library's result callback.
package g.b.a;

import java.util.List;

public interface d_2 {
    void a(List<String> granted, boolean all);

    void b(List<String> denied, boolean never);
}
