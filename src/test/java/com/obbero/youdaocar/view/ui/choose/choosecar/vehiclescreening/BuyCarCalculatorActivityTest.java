/*
 * Drives the purchase calculator reached from a series detail. For each insurance or tax row it
 * opens the row's option sheet, moves the wheel to the last option, confirms, and then checks that
 * the sheet is gone and the row shows that option. The options come from the same string array the
 * wheel is built on, so the test follows whatever the resources hold.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;

import org.junit.Test;

import static com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivityTest.openDetail;
import static org.junit.Assert.assertEquals;

/**
 * J17d: each row of the purchase calculator opens its own option wheel, and the option confirmed fills the row.
 */
public class BuyCarCalculatorActivityTest extends AppTestBase {

    /**
     * Depth-first, pre-order search that returns the first view of the class given, or null. A
     * null text matches any such view. A non-null text is compared after a cast to TextView, so it
     * may only be passed with TextView or a subclass.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachRowTakesTheOptionConfirmedOnItsWheel() throws Exception {
        VehicleScreeningDetailActivity detail = openDetail();
        Intent intent = clickAndGetStarted(detail, detail.findViewById(R.id.calculator_tv));
        BuyCarCalculatorActivity calculator = start(BuyCarCalculatorActivity.class, intent);
        ViewGroup content = calculator.findViewById(android.R.id.content);
        // Each triple is the row to tap, the text view that must show the choice, and the string
        // array that lists the row's options.
        int[][] rows = {
                {R.id.strong_risk_rl, R.id.strong_risk_tv, R.array.strongRisk},
                {R.id.vessel_use_tax_rl, R.id.vessel_use_tax_tv, R.array.vesselUseTax},
                {R.id.three_insurance_rl, R.id.three_insurance_tv, R.array.thirdLiabilityInsurance},
                {R.id.risk_of_breakage_rl, R.id.risk_of_breakage_tv, R.array.riskOfBreakage},
                {R.id.scratch_risk_rl, R.id.scratch_risk_tv, R.array.scratchRisk},
                {R.id.Driver_liability_insurance_rl, R.id.Driver_liability_insurance_tv, R.array.driverLiabilityInsurance},
                {R.id.passenger_liability_insurance_rl, R.id.passenger_liability_insurance_tv, R.array.passengerLiabilityInsurance},
        };
        for (int[] row : rows) {
            String[] options = calculator.getResources().getStringArray(row[2]);
            click(calculator.findViewById(row[0]));
            // The option sheet is taken to be the view added last on top of the activity content.
            View sheet = content.getChildAt(content.getChildCount() - 1);
            NumberPicker wheel = find(sheet, NumberPicker.class, null);
            // The wheel indexes the options from zero, so an array of 5 options gives a maximum
            // value of 4.
            assertEquals(options.length - 1, wheel.getMaxValue());
            // Choosing the last index exercises the far end of the range and makes the expected
            // text easy to look up.
            wheel.setValue(options.length - 1);
            find(sheet, TextView.class, "确定").performClick();
            // Once confirmed, the sheet has been taken off again, leaving only the screen's own
            // layout under content.
            assertEquals(1, content.getChildCount());
            assertEquals(options[options.length - 1], text(calculator, row[1]));
        }
    }
}
