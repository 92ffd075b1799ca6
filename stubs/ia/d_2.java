// Stand-in for Firebase Remote Config ConfigContainer (obfuscated ia.d_2): one set of config values by key.
package ia;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public final Map<String, String> a;

    public d_2(Map<String, String> configs) {
        this.a = new HashMap<>(configs);
    }
}
