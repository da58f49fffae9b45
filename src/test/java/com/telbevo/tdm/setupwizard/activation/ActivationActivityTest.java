/*
 * Runs ActivationActivity under Robolectric against a scripted ISO-DEP licence card and checks the
 * commands it sends, the messages it shows and its result. ScriptedCard shadows IsoDep.transceive:
 * it logs each command as uppercase hex in sent and answers with the next hex string from answers.
 * Both lists are static and shared by every card and test. setUp resets that state, fakes the
 * serial and the NFC feature, then builds the activity and takes the fragment from its holder.
 * bumpCard queues the answers before the tag is delivered, then waits for the fragment's executor
 * and the main looper, so assertions see the finished exchange.
 */
package com.telbevo.tdm.setupwizard.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.telbevo.tdm.R;

import nfc.activation.ActivationFragment;
import nfc.activation.LicenceViewModel;
import nfc.activation.SignedLicence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowIsoDep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivationActivityTest.ScriptedCard.class)
public class ActivationActivityTest {

    /** A licence card: answers the commands in order and records what it was sent. */
    @Implements(IsoDep.class)
    public static class ScriptedCard extends ShadowIsoDep {
        /**
         * Holds one answer per expected command; when it runs dry, poll gives null and transceive
         * throws NullPointerException on answer.length().
         */
        static final Queue<String> answers = new ConcurrentLinkedQueue<>();
        static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected byte[] transceive(byte[] data) {
            StringBuilder sb = new StringBuilder();
            // %02X on a byte gives two uppercase digits and prints negatives as unsigned, so
            // {0x00, (byte) 0xA4} is logged as "00A4", the form the constants below use.
            for (byte b : data) sb.append(String.format("%02X", b));
            sent.add(sb.toString());
            String answer = answers.poll();
            byte[] out = new byte[answer.length() / 2];
            // Each pair of hex digits becomes one byte, so "9000" gives {(byte) 0x90, 0x00}, that
            // is {-112, 0}; an answer of odd length loses its last digit.
            for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(answer.substring(2 * i, 2 * i + 2), 16);
            return out;
        }
    }

    /**
     * The first command expected from the fragment, compared verbatim; both tests answer it with
     * 9000.
     */
    static final String SELECT = "00A40400063034" + "5D0A0001";
    /**
     * LICENCE_REQUEST carries these characters as the ASCII hex 534E3432, so the two constants
     * must change together.
     */
    static final String SERIAL = "SN42";
    // vendor 44, app 1, size of the serial, the serial, padding to 26 bytes
    static final String LICENCE_REQUEST = "002C00010004" + "534E3432" + "00000000000000000000000000000000";

    ActivationActivity activity;
    ActivationFragment fragment;

    @Before
    public void setUp() {
        // The queues are static, so without this, answers or commands left over from an earlier
        // test would be used or asserted here.
        ScriptedCard.answers.clear();
        ScriptedCard.sent.clear();
        // Fakes the device serial, which the licence request is expected to carry.
        ShadowBuild.setSerial(SERIAL);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // before the first assertion.
        ActivityController<ActivationActivity> controller = Robolectric.buildActivity(ActivationActivity.class).setup();
        activity = controller.get();
        fragment = (ActivationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    void bumpCard(String... answers) throws Exception {
        ScriptedCard.answers.addAll(Arrays.asList(answers));
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{new Bundle()}, 0L);
        // Hands the tag to the fragment's NFC adapter shadow, which passes it to the reader
        // callback the fragment registered.
        shadowOf(fragment.nfcAdapter).dispatchTagDiscovered(tag);
        // Blocks until an empty task, submitted after the tag work, has run on the fragment's
        // executor, then runs the UI updates that work posted.
        fragment.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongDefaultPinThenDialogThenLicenceIsRefusedWithoutTheKey() throws Exception {
        assertEquals(activity.getString(R.string.waitingForSmartLicence), fragment.progressMessage.getText().toString());
        // The card refuses the default PIN, so the PIN dialog is shown.
        bumpCard("9000", "7001");
        // The PIN is sent as ASCII: 31323334 here, and the "4321" typed below becomes 34333231.
        assertEquals(Arrays.asList(SELECT, "B010000004" + "31323334"), ScriptedCard.sent);
        AlertDialog dialog = (AlertDialog) fragment.pinDialog.getDialog();
        assertTrue(dialog.isShowing());

        // The right PIN unlocks the card and the licence is read.
        ScriptedCard.answers.addAll(Arrays.asList("9000", "002C00010003" + "0000" + "04" + "DEADBEEF" + "9000"));
        ((EditText) dialog.findViewById(R.id.passphrase)).setText("4321");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Entries 0 and 1 are the SELECT and the rejected PIN from the first bump.
        assertEquals(Arrays.asList("B010000004" + "34333231", "B03000001A" + LICENCE_REQUEST),
                ScriptedCard.sent.subList(2, 4));
        shadowOf(Looper.getMainLooper()).idle();
        // The licence is taken from the activity's ViewModelProvider, so the test expects the
        // fragment to publish it to the activity-scoped LicenceViewModel.
        SignedLicence licence = new ViewModelProvider(activity).get(LicenceViewModel.class).licence.getValue();
        assertEquals(44, licence.vendorId);
        assertEquals(1, licence.appId);
        assertEquals(3, licence.version);
        assertTrue(licence.enabled);
        // DE AD BE EF read as signed bytes: 0xDE is 222 - 256 = -34, and so on.
        assertEquals("[-34, -83, -66, -17]", Arrays.toString(licence.signature));

        // licence.pub is not shipped, so the licence cannot be verified and activation fails.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachStatusWordShowsItsMessage() throws Exception {
        // Each row pairs a status word with its expected message; 0x6F00 has no message of its own
        // and expects unknown_error.
        int[][] cases = {
                {0x7001, R.string.incorrect_pin_status},
                {0x7002, R.string.exceeded_licence_status},
                {0x7003, R.string.product_mismatch_status},
                {0x7005, R.string.card_not_configured_status},
                {0x6F00, R.string.unknown_error},
        };
        for (int[] c : cases) {
            // SELECT and the default PIN succeed, and the third command gets only the status word,
            // which %04X formats from 0x7002 as "7002". Every case bumps the same fragment, so
            // sent keeps growing.
            bumpCard("9000", "9000", String.format("%04X", c[0]));
            assertEquals(activity.getString(c[1]), fragment.progressMessage.getText().toString());
        }
    }
}
