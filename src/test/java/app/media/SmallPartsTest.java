/*
 * Checks several small helpers one at a time, each built directly with just the fields its
 * behaviour needs. Helpers that post work are driven by idling the main looper by hand. The
 * thread-local check uses a second thread and joins it before comparing.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    @Test
    public void handlerExecutorPostsToTheHandlerOfEachKind() {
        Handler handler = new Handler(Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        // The second argument picks the kind of target: 0 takes a Handler, and 1 takes a
        // HandlerOwner that wraps one. Both kinds post rather than run inline, so the list stays
        // empty until the looper is idled, and then runs in posting order.
        new HandlerExecutor(handler, 0).execute(() -> ran.add("handler"));
        new HandlerExecutor(new HandlerOwner(handler), 1).execute(() -> ran.add("owner"));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("handler", "owner"), ran);
    }

    @Test
    public void releaseConsumerReleasesThePairOrShutsTheExecutorDown() {
        List<String> released = new ArrayList<>();
        // Kind 0 treats the argument as a ResultPair and releases its Releasable, while kind 2
        // treats it as an ExecutorService and shuts it down.
        new ReleaseConsumer(0).accept(new ResultPair(null, () -> released.add("pair")));
        assertEquals(Arrays.asList("pair"), released);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        new ReleaseConsumer(2).accept(executor);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void defaultCallbackPropertyReleasesOnlyAReplacedValue() {
        List<String> released = new ArrayList<>();
        Releasable first = () -> released.add("first");
        DefaultCallbackProperty property = new DefaultCallbackProperty();
        // Setting the same value twice releases nothing. Replacing it with a different value, even
        // one that is not Releasable, releases the old one exactly once.
        property.setValue(first, null);
        property.setValue(first, null);
        assertTrue(released.isEmpty());
        property.setValue("second", null);
        assertEquals(Arrays.asList("first"), released);
    }

    @Test
    public void stereoLayerDelegateOfALeafViewJoinsTheDelegateOfItsHostAncestor() {
        Context context = RuntimeEnvironment.getApplication();
        StereoLayerDelegate hostDelegate = new StereoLayerDelegate();
        // A local FrameLayout that acts as the StereoLayerHost and hands out hostDelegate.
        class Host extends FrameLayout implements StereoLayerHost {
            Host() {
                super(context);
            }

            @Override
            public StereoLayerDelegate getDelegate() {
                return hostDelegate;
            }
        }
        Host host = new Host();
        FrameLayout middle = new FrameLayout(context);
        View leaf = new View(context);
        host.addView(middle);
        middle.addView(leaf);
        // The leaf sits two levels below the host, with a plain FrameLayout in between. Kind 11
        // walks up from the delegate's view past the non-host parent. It then links the two
        // delegates both ways: the parent is set on the child, and the child is added to the
        // parent's list.
        StereoLayerDelegate delegate = new StereoLayerDelegate();
        delegate.view = leaf;
        delegate.config = new StereoLayerConfig();
        delegate.config.layerName = "leaf";
        delegate.config.rootView = host;
        new ActionDispatcher(delegate, 11).apply(null);
        assertSame(hostDelegate, delegate.parentDelegate);
        assertEquals(Arrays.asList(delegate), hostDelegate.childDelegates);
    }

    @Test
    public void flaggedBaseHasFlagFour() {
        FlaggedBase base = new FlaggedBase() {};
        // 6 is binary 110, so the bit with value 4 is set and the check is true. 3 is binary 011,
        // so the bit is clear and the check is false.
        base.flags = 6;
        assertTrue(FlaggedBase.hasFlagFour(base));
        base.flags = 3;
        assertFalse(FlaggedBase.hasFlagFour(base));
    }

    @Test
    public void traceStateThreadLocalGivesEachThreadItsOwnState() throws Exception {
        TraceStateThreadLocal local = new TraceStateThreadLocal();
        // The same thread gets the same TraceState back on each call.
        TraceState mine = local.get();
        assertSame(mine, local.get());
        TraceState[] other = new TraceState[1];
        // The join makes sure other[0] has been written before it is read.
        Thread thread = new Thread(() -> other[0] = local.get());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
        // The other thread gets its own TraceState, with its own traceArgs, so the two threads
        // share no trace state.
        assertNotSame(mine.traceArgs, other[0].traceArgs);
    }
}
