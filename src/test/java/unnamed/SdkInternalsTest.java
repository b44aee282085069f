/*
 * Checks the SDK classes the app carries, under Robolectric so that Parcel, Binder and the package
 * manager act as they do on a device. Two tests write an object into a Parcel, rewind it and read
 * it back through a creator, then compare the fields. One test runs both BitSet forms through the
 * same edits and compares every bit. Another sends transaction codes to binder stubs and checks
 * which codes they answer. The last test checks how the package context wrapper rewrites intents
 * aimed at a loaded package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK internals the app carries.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkInternalsTest {

    @Test
    public void polylineOptionsReadBackFromParcel() {
        PolylineOptions options = new PolylineOptions();
        options.points.add(new LatLng(51.47, -0.4543));
        options.points.add(new LatLng(40.6413, -73.7781));
        options.width = 6.5f;
        options.color = 0xFF3366CC;
        options.geodesic = true;
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinds to the start after writing; without this the creator would begin reading at the
        // end of the data.
        parcel.setDataPosition(0);
        PolylineOptions back = PolylineOptions.CREATOR.createFromParcel(parcel);
        // After the read, the position must equal the data size, which shows the creator consumed
        // exactly what was written.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(2, back.points.size());
        for (int i = 0; i < 2; i++) {
            // A delta of 0 requires each coordinate to come back with exactly the value that was
            // written.
            assertEquals(options.points.get(i).latitude, back.points.get(i).latitude, 0);
            assertEquals(options.points.get(i).longitude, back.points.get(i).longitude, 0);
        }
        assertEquals(6.5f, back.width, 0);
        assertEquals(0xFF3366CC, back.color);
        assertTrue(back.geodesic);
        parcel.recycle();
    }

    @Test
    public void binderPairReadBackSkippingUnknownField() {
        Binder first = new Binder();
        Binder second = new Binder();
        Parcel parcel = Parcel.obtain();
        // The value returned here is handed to finishObjectHeader once every field is written, to
        // close the object.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are written out of order, with an unknown id 7 between them, so the creator must
        // find each field by its id and skip any id it does not know.
        SafeParcelWriter.writeIBinder(parcel, 2, second, false);
        SafeParcelWriter.writeString(parcel, 7, "not a binder field", false);
        SafeParcelWriter.writeIBinder(parcel, 1, first, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        BinderPair back = (BinderPair) new BinderPairCreator().createFromParcel(parcel);
        // The test expects the same binder objects back rather than equal ones, as a parcel read
        // in the same process gives them.
        assertSame(first, back.first);
        assertSame(second, back.second);
        parcel.recycle();
    }

    @Test
    public void bitSetFormsAgree() {
        BitSet.SingleLongBitSet single = new BitSet.SingleLongBitSet();
        single.set(3);
        single.set(40);
        // Bits 3 and 40 are set before the conversion, so both forms start from the same contents.
        BitSet array = single.toLongArrayBitSet();
        // Both forms get the same edits: flipping 40 clears it, flipping 5 sets it, 60 is set, and
        // then everything shifts left by 2.
        for (BitSet bits : new BitSet[]{single, array}) {
            bits.flip(40);
            bits.flip(5);
            bits.set(60);
            bits.shiftLeft(2);
        }
        for (int i = 0; i < 64; i++) {
            assertEquals("bit " + i, single.get(i), array.get(i));
        }
        // After the edits the set bits are {3, 5, 60}, and shifting by 2 makes them {5, 7, 62};
        // bit 42 stays clear because 40 was flipped off before the shift.
        assertTrue(array.get(5) && array.get(7) && array.get(62) && !array.get(42) && !array.get(3));
        try {
            single.set(64);
            fail("bit 64 accepted");
        } catch (IllegalArgumentException expected) {
            // a single long holds bits 0 to 63
        }
        try {
            array.get(-1);
            fail("bit -1 accepted");
        } catch (IllegalArgumentException expected) {
            // bits are never negative
        }
    }

    @Test
    public void binderStubsAnswerTheirCodes() throws Exception {
        // A one-element array lets the lambda change the count, which a plain local int would not
        // allow.
        int[] clicks = {0};
        AdClickListenerStub stub = new AdClickListenerStub(() -> clicks[0]++);
        String descriptor = "com.google.android.gms.ads.internal.client.IAdClickListener";
        assertSame(stub, stub.queryLocalInterface(descriptor));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first, because a binder stub checks it before it reads any
        // arguments.
        data.writeInterfaceToken(descriptor);
        assertTrue(stub.transact(1, data, reply, 0));
        // Throws if the reply carries an exception; here the reply must hold the no-exception
        // marker.
        reply.readException();
        assertEquals(1, clicks[0]);
        // Code 2 is not one this stub answers, so transact returns false.
        assertFalse(stub.transact(2, data, reply, 0));

        UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl("Adapter", new InternalNativeAd());
        ad.headline = "Fly for less";
        Parcel adData = Parcel.obtain();
        Parcel adReply = Parcel.obtain();
        adData.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
        assertTrue(ad.transact(2, adData, adReply, 0));
        adReply.readException();
        // The headline follows the no-exception marker in the reply to code 2; code 1 gets no
        // answer.
        assertEquals("Fly for less", adReply.readString());
        assertFalse(ad.transact(1, adData, adReply, 0));
    }

    @Test
    public void packageContextWrapperRedirectsLoadedPackage() throws Exception {
        Context base = RuntimeEnvironment.getApplication();
        PackageInfo loaded = new PackageInfo();
        loaded.packageName = "com.example.loaded";
        // Registering the package with the shadow package manager is what lets loadPackageContext
        // find it.
        shadowOf(base.getPackageManager()).installPackage(loaded);
        PackageContextWrapper wrapper = new PackageContextWrapper(base);
        wrapper.loadPackageContext("com.example.loaded");
        assertEquals("com.example.loaded", wrapper.getPackageName());

        Intent aimed = new Intent().setClassName("com.example.loaded", "com.example.loaded.Screen");
        Intent redirected = wrapper.redirectIntent(aimed);
        assertEquals(new ComponentName(base.getPackageName(), "com.example.loaded.Screen"), redirected.getComponent());
        // The intent passed in keeps its original package, so redirectIntent builds a new intent
        // rather than editing this one.
        assertEquals("com.example.loaded", aimed.getComponent().getPackageName());
        Intent other = new Intent().setClassName("com.example.other", "com.example.other.Screen");
        // An intent for any other package comes back as the same object.
        assertSame(other, wrapper.redirectIntent(other));
    }
}
