/*
 * Extends Robolectric's runner in two places: the class loader setup for each test method, and a
 * hook that runs inside the sandbox before each test. The hook resets static state by reflection,
 * through the sandbox's own class loader.
 */
package com.renvenia.jjxsw;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * The runner of every test class: io.objectbox loads once outside Robolectric's sandboxes (its JNI
 * library binds to one class loader), and so does the stand-in server, one per JVM. WeChat's OpenSDK is
 * rewritten like the framework: its class files (built for dex) have no stack map frames.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage leaves those packages to the ordinary class loader, so every sandbox
        // shares the same loaded classes. addInstrumentedPackage has Robolectric rewrite that
        // package's bytecode as it does the framework's.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("io.objectbox")
                .doNotAcquirePackage("com.renvenia.jjxsw.stub")
                .addInstrumentedPackage("com.tencent.mm.opensdk")
                .build();
    }

    /**
     * A sandbox's classes outlive a test: the app's static tap filters (timed on the real clock), its
     * cached toast, its event bus and its list of open screens start each test afresh, so nothing of an
     * earlier test (a last tap, a screen still listening for events) reaches this one.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // The bootstrapped test class belongs to the sandbox's loader, so the classes looked up
        // below are the copies this test will use, not those of the runner's own loader.
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        setStatic(loader, "com.common.base.utils.DoubleClickUtils", "lastClickTime", 0L);
        setStatic(loader, "butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic(loader, "com.common.base.utils.ToastUtil", "mToast", null);
        Object bus = getStatic(loader, "com.common.base.rx.RxBus", "INSTANCE");
        // Only the map's contents are cleared; the bus instance stays the same object.
        Field subjects = bus.getClass().getDeclaredField("subjects");
        subjects.setAccessible(true);
        ((Map<?, ?>) subjects.get(bus)).clear();
        ((List<?>) getStatic(loader, "com.renvenia.jjxsw.util.ActivityCollector", "activities")).clear();
    }

    /**
     * Both helpers throw if the class or field is missing, which fails the test before it runs.
     */
    private static Object getStatic(ClassLoader loader, String type, String name) throws Exception {
        Field field = loader.loadClass(type).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(ClassLoader loader, String type, String name, Object value) throws Exception {
        Field field = loader.loadClass(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
