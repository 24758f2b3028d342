/*
 * Round-trips several Parcelable models through a Parcel and checks that their fields come back,
 * including how null and unset values are read. roundTrip appends a marker after the value, so a
 * creator that reads more or fewer bytes than writeToParcel wrote fails the marker check. Some
 * types are first built from raw Parcel fields written in the order their creator reads them, and
 * the result is then round-tripped.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.video.heroplayer.ipc.SubtitleConfiguration;
import com.lorletix.appmanager.info.model.InstallerAcknowledgement;
import com.lorletix.appmanager.info.model.InstallerResult;
import com.lorletix.appmanager.info.model.InstallerSuspendEvent;
import com.lorletix.userserver.managerservice.SecondaryUserFlowInfo;

import common.InstallerStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /** Writes value, then a trailing marker, and reads both back through the creator. */
    private static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.writeInt(0x5eed);
            // Rewinds to the start before reading. The finally block recycles the parcel even when
            // an assertion fails.
            parcel.setDataPosition(0);
            T read = creator.createFromParcel(parcel);
            assertEquals("the next value starts where this one ended", 0x5eed, parcel.readInt());
            return read;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void installerAcknowledgementRoundTrips() {
        // A null packageName comes back as an empty string, not null.
        InstallerAcknowledgement read = roundTrip(new InstallerAcknowledgement("req", null, 42L), InstallerAcknowledgement.CREATOR);
        assertEquals("req", read.requestIdentifier);
        assertEquals("", read.packageName);
        assertEquals(42L, read.timestampMs);
    }

    @Test
    public void installerResultRoundTripsWithAndWithoutStatus() {
        // detail, which the constructor is not given, reads back as an empty string. A null status
        // comes back as null.
        InstallerResult read = roundTrip(new InstallerResult(InstallerStatus.FAILURE, "msg", 7L), InstallerResult.CREATOR);
        assertEquals(InstallerStatus.FAILURE, read.status);
        assertEquals("msg", read.message);
        assertEquals("", read.detail);
        assertEquals(7L, read.timestampMs);
        assertNull(roundTrip(new InstallerResult(null, "m", 1L), InstallerResult.CREATOR).status);
    }

    @Test
    public void installerSuspendEventRoundTrips() {
        // Raw fields in creator order: packageName, reason, timestamp, then the status as its int
        // code.
        Parcel source = Parcel.obtain();
        source.writeString("pkg");
        source.writeString("why");
        source.writeLong(9L);
        source.writeInt(InstallerSuspendStatus.RESUMED.code);
        source.setDataPosition(0);
        InstallerSuspendEvent event = InstallerSuspendEvent.CREATOR.createFromParcel(source);
        source.recycle();
        InstallerSuspendEvent read = roundTrip(event, InstallerSuspendEvent.CREATOR);
        assertEquals("pkg", read.packageName);
        assertEquals("why", read.reason);
        assertEquals(9L, read.timestampMs);
        assertEquals(InstallerSuspendStatus.RESUMED, read.status);
    }

    @Test
    public void secondaryUserFlowInfoRoundTripsThroughItsHeader() {
        SecondaryUserFlowInfo info = new SecondaryUserFlowInfo();
        info.flowStep = 3;
        info.flowId = "flow";
        SecondaryUserFlowInfo read = roundTrip(info, SecondaryUserFlowInfo.CREATOR);
        assertEquals(3, read.flowStep);
        assertEquals("flow", read.flowId);
    }

    @Test
    public void subtitleConfigurationRoundTrips() {
        Parcel source = Parcel.obtain();
        source.writeParcelable(Uri.parse("https://example.org/sub.vtt"), 0);
        source.writeString("en");
        // Raw fields in creator order: the Uri as a Parcelable, language, a byte for isDefault,
        // then label. Using the byte 2 rather than 1 checks the non-zero rule.
        source.writeByte((byte) 2);
        source.writeString("English");
        source.setDataPosition(0);
        SubtitleConfiguration config = SubtitleConfiguration.CREATOR.createFromParcel(source);
        source.recycle();
        assertTrue("any non-zero byte reads as true", config.isDefault);
        SubtitleConfiguration read = roundTrip(config, SubtitleConfiguration.CREATOR);
        assertEquals(Uri.parse("https://example.org/sub.vtt"), read.uri);
        assertEquals("en", read.language);
        // isDefault stays true after writeToParcel, whatever byte that method writes.
        assertTrue(read.isDefault);
        assertEquals("English", read.label);
    }
}
