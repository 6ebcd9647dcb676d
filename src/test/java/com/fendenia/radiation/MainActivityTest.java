/*
 * Tests the launcher activity under Robolectric by clicking its buttons, filling the input dialog
 * and reading the main screen's text views. Each test gets a new activity from Start.launch, so
 * the screen starts with the default inputs and their results. After each click the main looper is
 * idled so posted work finishes before the latest dialog or toast is read. Expected strings are
 * compared exactly, so they pin down both the numbers and their formatting.
 */
package com.fendenia.radiation;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * The order matters: assertTexts pairs these ids with the expected strings by position.
     */
    private static final int[] INPUTS = {R.id.dayofyearinput, R.id.latitudeinput, R.id.currentsunshineinput,
            R.id.maxhumidityinput, R.id.minhumidityinput, R.id.maxtempinput, R.id.mintempinput};
    /**
     * Results in the order the tests pass their expected values; daylight is second.
     */
    private static final int[] RESULTS = {R.id.txtextraresult, R.id.txtdaylight, R.id.txtsolarradiation,
            R.id.txtclearskyradiation, R.id.txtshortwaveradiation, R.id.longwaveradiationtxt};
    /** The five unit spinners; daylight's holds only "Hour". */
    private static final int[] SPINNERS = {R.id.extraterrestriyalradyasyonspinner, R.id.solarradiationspinner,
            R.id.clearskyspinner, R.id.shortwavespinner, R.id.longwavespinner};
    /** The dialog's fields in the order that the code checks them. */
    private static final int[] FIELDS = {R.id.bsconstantedt, R.id.asconstantedt, R.id.sunshinetimeedt, R.id.dayofyearedt,
            R.id.latitudeedt, R.id.maxrelativehumidedt, R.id.minrelativehumidedt, R.id.maxtemperatureedt, R.id.mintemperatureedt};

    private MainActivity activity;

    @Before
    public void launch() throws Exception
    {
        // Resolves the activity from the manifest's launcher entry, so these tests run against the
        // same class the app starts with.
        activity = Start.launch();
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertTexts(int[] ids, String... expected)
    {
        // Loops over ids, so expected needs at least as many values; any extra values are ignored.
        for (int i = 0; i < ids.length; i++)
        {
            assertEquals(expected[i], text(ids[i]));
        }
    }

    private AlertDialog openInput()
    {
        // Idling after the click lets the dialog actually show; the cast expects the newest dialog
        // to be the input dialog.
        activity.findViewById(R.id.inputbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills the dialog's fields in the order of FIELDS and presses Calculate. */
    private void calculate(AlertDialog dialog, String... values)
    {
        // Fields after the last given value keep whatever text they already hold.
        for (int i = 0; i < values.length; i++)
        {
            ((EditText) dialog.findViewById(FIELDS[i])).setText(values[i]);
        }
        dialog.findViewById(R.id.calculatebutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsDefaultInputsAndTheirResults()
    {
        assertTexts(INPUTS, "243.0", "38.0", "13.0", "84.0", "63.0", "21.5", "12.5");
        assertTexts(RESULTS, "33.991", "12.841", "34.307", "33.991", "26.417", "6.11");
    }

    @Test
    public void unitSpinnersShowTheResultInEachUnit()
    {
        int[] results = {R.id.txtextraresult, R.id.txtsolarradiation, R.id.txtclearskyradiation,
                R.id.txtshortwaveradiation, R.id.longwaveradiationtxt};
        String[][] expected = {{"33.991", "811.872", "393.42"}, {"34.307", "819.42", "397.077"},
                {"33.991", "811.872", "393.42"}, {"26.417", "630.953", "305.749"}, {"6.11", "145.933", "70.716"}};
        // Counting down makes each first selection a change from position 0 and ends every spinner
        // back on position 0, whose values equal the start results.
        for (int position = 2; position >= 0; position--)
        {
            for (int i = 0; i < SPINNERS.length; i++)
            {
                ((Spinner) activity.findViewById(SPINNERS[i])).setSelection(position);
                shadowOf(Looper.getMainLooper()).idle();
                // Each unit is one factor apart across all rows: 811.872 / 33.991 and 819.42 /
                // 34.307 both give about 23.885.
                assertEquals(expected[i][position], text(results[i]));
            }
        }
        Spinner daylight = activity.findViewById(R.id.daylightspinner);
        assertEquals(1, daylight.getCount());
        assertEquals("Hour", daylight.getSelectedItem());
    }

    @Test
    public void calculateWritesTheInputsAndResultsAndCloses()
    {
        AlertDialog dialog = openInput();
        for (int field : FIELDS)
        {
            // The dialog opens empty rather than showing the current inputs.
            assertEquals("", ((EditText) dialog.findViewById(field)).getText().toString());
        }
        // FAO-56 examples 8 and 9: 3 September (day 246) at 20° S.
        calculate(dialog, "0.5", "0.25", "7.1", "246", "-20", "90", "50", "25", "15");
        assertFalse(dialog.isShowing());
        // Inputs come back with at least one decimal, so "246" shows as "246.0" while "7.1" stays.
        assertTexts(INPUTS, "246.0", "-20.0", "7.1", "90.0", "50.0", "25.0", "15.0");
        assertTexts(RESULTS, "32.194", "11.666", "17.846", "24.146", "13.741", "3.882");

        // A new calculation keeps the unit picked in each spinner.
        for (int spinner : SPINNERS)
        {
            ((Spinner) activity.findViewById(spinner)).setSelection(1);
        }
        // Lets the selection events run before the next calculation reads the spinners.
        shadowOf(Looper.getMainLooper()).idle();
        calculate(openInput(), "0.75", "0.25", "13", "243", "38", "84", "63", "21.5", "12.5");
        // These values match position 1 of the spinner table, so the results are shown in the kept
        // units while daylight stays in hours.
        assertTexts(RESULTS, "811.872", "12.841", "819.42", "811.872", "630.953", "145.933");
    }

    @Test
    public void emptyOrInvalidFieldShowsItsToastAndKeepsTheDialog()
    {
        AlertDialog dialog = openInput();
        // With no values given, the first field checked is empty, so its toast appears.
        calculate(dialog);
        assertEquals(activity.getString(R.string.enterbsconstantvalue), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The first four fields are valid, so the check stops at the empty latitude.
        calculate(dialog, "0.5", "0.25", "7.1", "246", "");
        assertEquals(activity.getString(R.string.enterlatitudevalue), ShadowToast.getTextOfLatestToast());

        // Text that is not a number gives a separate "valid value" message, not the one for an
        // empty field.
        calculate(dialog, "0.5", "0.25", "7.1", "246", "-20", "90", "50", "25", "cold");
        assertEquals(activity.getString(R.string.entervalidmintempvalue), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A failed check leaves the main screen's inputs and results as they were.
        assertTexts(INPUTS, "243.0", "38.0", "13.0", "84.0", "63.0", "21.5", "12.5");
        assertEquals("33.991", text(R.id.txtextraresult));
    }

    @Test
    public void pickedDateFillsTheDayOfYear()
    {
        AlertDialog dialog = openInput();
        dialog.findViewById(R.id.timepikerimage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 2 is March: 31 + 28 + 5 gives day 64.
        picker.updateDate(2026, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("64.0", ((EditText) dialog.findViewById(R.id.dayofyearedt)).getText().toString());
    }

    @Test
    public void eachInputPressShowsAnInterstitialAndTheNextIsLoaded()
    {
        // The stub logs each shown ad and unloads it, so a second log entry appears only if the
        // activity loaded a new ad after the first closed.
        openInput().dismiss();
        openInput();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
