package testsupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Robolectric gives each test a new Application; the SDK's singletons would keep the old one. */
public final class Statics {
    public static void reset(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
