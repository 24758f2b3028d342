/*
 * Checks how ApiVersionPicker turns the version name of an installed service package into an
 * ApiMode, and when it reports a new service version. Each case installs a package with the given
 * version through Robolectric's package manager, builds a picker for it and asks for the mode. The
 * Callable given to the picker decides whether NO_BASE_PARAMS_MAP may be chosen in the version
 * ranges that allow it. FixedApiPicker is checked to give the same answer whatever it is built
 * with.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ApiPickerTest {
    private static final String SERVICE = "com.example.svc";

    /**
     * Installs the package under SERVICE with the given versionName in the shadow package manager
     * before the picker is built, so the picker can read that version.
     */
    private static ApiVersionPicker picker(String version, Callable<Boolean> noParamsMap) {
        PackageInfo info = new PackageInfo();
        info.packageName = SERVICE;
        info.versionName = version;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return new ApiVersionPicker(RuntimeEnvironment.getApplication(), SERVICE, noParamsMap);
    }

    private static ApiMode mode(String version, Callable<Boolean> noParamsMap) {
        return picker(version, noParamsMap).pickApiMode(SERVICE);
    }

    @Test
    public void modesOnEachSideOfEachBound() {
        // Each row pairs a version with the mode expected just below and at a boundary. For
        // example, 23.9 stays PARAMS_MAP_ONLY while 24 gives WITH_PROCESS_NAME_AND_PID. Also,
        // 68.0.0.201.485 against 68.0.0.201.486 flips to NO_BASE_PARAMS_MAP, yet 69 drops back
        // until 69.0.0.0.122. So versions are compared component by component, not as one number.
        String[][] cases = {{"23.9", "PARAMS_MAP_ONLY"}, {"24", "WITH_PROCESS_NAME_AND_PID"}, {"29.9", "WITH_PROCESS_NAME_AND_PID"},
                {"30", "WITH_SESSION_INFO"}, {"61.9", "WITH_SESSION_INFO"}, {"62", "WITH_ADDED_PARAMS_AND_SESSION_INFO"},
                {"68.0.0.201.485", "WITH_ADDED_PARAMS_AND_SESSION_INFO"}, {"68.0.0.201.486", "NO_BASE_PARAMS_MAP"},
                {"68.9", "NO_BASE_PARAMS_MAP"}, {"69", "WITH_ADDED_PARAMS_AND_SESSION_INFO"},
                {"69.0.0.0.121", "WITH_ADDED_PARAMS_AND_SESSION_INFO"}, {"69.0.0.0.122", "NO_BASE_PARAMS_MAP"}, {"70", "NO_BASE_PARAMS_MAP"}};
        for (String[] row : cases) {
            // The version is the assertion message, so a failure names the row. The callable
            // answers true so that the NO_BASE_PARAMS_MAP rows can be reached.
            assertEquals(row[0], ApiMode.valueOf(row[1]), mode(row[0], () -> true));
        }
    }

    @Test
    public void noBaseParamsMapOnlyWhenTheCallableSaysTrue() {
        // At a version that would give NO_BASE_PARAMS_MAP, false, null and a thrown exception all
        // fall back to WITH_ADDED_PARAMS_AND_SESSION_INFO. Only a returned true enables the mode.
        assertEquals(ApiMode.WITH_ADDED_PARAMS_AND_SESSION_INFO, mode("68.0.0.201.486", () -> false));
        assertEquals(ApiMode.WITH_ADDED_PARAMS_AND_SESSION_INFO, mode("68.0.0.201.486", () -> null));
        assertEquals(ApiMode.WITH_ADDED_PARAMS_AND_SESSION_INFO, mode("68.0.0.201.486", () -> {
            throw new IllegalStateException("no config");
        }));
    }

    @Test
    public void unreadableVersionIsUnknown() {
        // A package that was never installed has no readable version, so the mode is UNKNOWN and
        // no new service version is reported.
        ApiVersionPicker missing = new ApiVersionPicker(RuntimeEnvironment.getApplication(), "com.example.missing", () -> true);
        assertEquals(ApiMode.UNKNOWN, missing.pickApiMode("com.example.missing"));
        assertFalse(missing.hasNewServiceVersion());
        // The mode follows the package named in pickApiMode, not the one given to the constructor:
        // a picker built for an installed "70" still answers UNKNOWN here.
        assertEquals(ApiMode.UNKNOWN, picker("70", () -> true).pickApiMode("com.example.missing"));
        // A non-numeric component makes the whole version unreadable rather than being cut down to
        // "68".
        assertEquals(ApiMode.UNKNOWN, mode("68.beta", () -> true));
    }

    @Test
    public void newServiceVersionFrom68_0_0_0_457() {
        // The boundary sits in the fifth component: 456 is still old, and 457 is new.
        assertFalse(picker("68.0.0.0.456", () -> true).hasNewServiceVersion());
        assertTrue(picker("68.0.0.0.457", () -> true).hasNewServiceVersion());
    }

    @Test
    public void fixedPickerAlwaysAnswersTheSame() {
        // Even when built with a null context, the fixed picker answers WITH_PROCESS_NAME_AND_PID
        // and false.
        FixedApiPicker fixed = new FixedApiPicker(null);
        assertEquals(ApiMode.WITH_PROCESS_NAME_AND_PID, fixed.pickApiMode(SERVICE));
        assertFalse(fixed.hasNewServiceVersion());
    }
}
