/*
 * Installs an AndroidLogAdapter backed by ChunkedLogcatStrategy with prefix Unicorn before each
 * test and clears the adapters after it. Each test then reads the entries Robolectric captured.
 * The tests check that a long message is split into ordered pieces under the prefix plus the
 * call's tag, and that a short one goes out whole.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChunkedLogcatStrategyTest {
    @Before
    public void install() {
        // Logger's adapters are static, so they are cleared after each test to stop them piling
        // up.
        Logger.addLogAdapter(new AndroidLogAdapter(new ChunkedLogcatStrategy("Unicorn")));
    }

    @After
    public void uninstall() {
        Logger.clearLogAdapters();
    }

    private static List<ShadowLog.LogItem> logged() {
        // Only entries whose tag begins with the prefix count, which leaves out other log traffic.
        return ShadowLog.getLogs().stream().filter(item -> item.tag.startsWith("Unicorn"))
                .collect(Collectors.toList());
    }

    @Test
    public void aLongMessageIsLoggedInPiecesInOrder() {
        // 9000 characters split into 4000, 4000 and 1000. The distinct letters show each piece
        // keeps its order and its boundary.
        String message = "a".repeat(4000) + "b".repeat(4000) + "c".repeat(1000);
        Logger.t("Grid").i(message);
        List<ShadowLog.LogItem> pieces = logged();
        assertEquals(3, pieces.size());
        assertEquals("a".repeat(4000), pieces.get(0).msg);
        assertEquals("b".repeat(4000), pieces.get(1).msg);
        assertEquals("c".repeat(1000), pieces.get(2).msg);
        // The tag is the prefix joined directly to the call's tag: Unicorn + Grid.
        assertEquals("UnicornGrid", pieces.get(0).tag);
        assertEquals(Log.INFO, pieces.get(2).type);
    }

    @Test
    public void aShortMessageWithoutTagIsOnePieceUnderThePrefix() {
        Logger.w("short");
        List<ShadowLog.LogItem> pieces = logged();
        assertEquals(1, pieces.size());
        // With no call tag, the prefix alone is the tag.
        assertEquals("Unicorn", pieces.get(0).tag);
        assertEquals("short", pieces.get(0).msg);
    }
}
