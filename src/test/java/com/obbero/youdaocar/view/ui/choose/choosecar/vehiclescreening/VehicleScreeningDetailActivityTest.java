/*
 * Covers a series detail as the brand's series list would open it: price, parameter count, coupon,
 * articles, model-year filtering of trims, the trim screen those rows open, and the price-enquiry
 * and statement dialogs. openDetail is static and package-visible so that the picture, calculator
 * and dealer tests can start from the same loaded detail.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.widgets.EnquiryPriceDialog;
import com.obbero.youdaocar.widgets.StatementDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J17 a series detail (as the brand's series list opens it), with J17b trims and J17e the price enquiry.
 */
public class VehicleScreeningDetailActivityTest extends AppTestBase {

    /** The detail of 奥迪A4L (s1), its answer shown. */
    static VehicleScreeningDetailActivity openDetail() throws InterruptedException {
        // The series id "s1" picks the server's seeded series, and seriesPic is passed empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleScreeningDetailActivity.class)
                .putExtra("carSeriesId", "s1").putExtra("series", "奥迪A4L").putExtra("seriesPic", "");
        VehicleScreeningDetailActivity detail = start(VehicleScreeningDetailActivity.class, intent);
        RecyclerView trims = detail.findViewById(R.id.content_rv);
        // Returning only after trims have arrived means callers can click rows and links at once.
        waitFor(() -> trims.getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void theDetailShowsPriceParametersCouponModelYearsWithTrimsAndArticles() throws Exception {
        VehicleScreeningDetailActivity detail = openDetail();
        assertEquals("奥迪A4L", text(detail, R.id.name_tv));
        assertEquals("30.58-39.68万", text(detail, R.id.car_price_tv));
        // The label counts the series' trims across all model years, here 3.
        assertEquals("参数（3款）", text(detail, R.id.car_type_detail_tv));
        assertTrue(detail.findViewById(R.id.discount_coupon_ll).isShown());
        assertEquals("3000", text(detail, R.id.earnings_tv));
        assertTrue(detail.findViewById(R.id.recommendation_ll).isShown());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.new_rv)).getAdapter().getItemCount());

        RecyclerView years = detail.findViewById(R.id.title_rv);
        RecyclerView trims = detail.findViewById(R.id.content_rv);
        assertEquals(2, years.getAdapter().getItemCount());
        assertEquals(2, trims.getAdapter().getItemCount());
        // On the detail screen the tap goes to the year's title text inside the row, not to the
        // row itself.
        years.getChildAt(1).findViewById(R.id.title_tv).performClick();
        // Idling lets the trims list refresh before it is counted. Two trims for the first year
        // become one for the second.
        idle();
        assertEquals(1, trims.getAdapter().getItemCount());
        assertEquals("2020款 40 TFSI 进取型", text(trims.getChildAt(0), R.id.param_tv2));

        Intent coupon = clickAndGetStarted(detail, detail.findViewById(R.id.discount_coupon_ll));
        assertOpens(CarCouponDetailActivity.class, coupon);
        // The coupon screen is handed the coupon's id, here "c1".
        assertEquals("c1", coupon.getStringExtra("id"));
    }

    @Test
    public void aTrimRowAndTheParametersLinkOpenTheSeriesTrimsByModelYear() throws Exception {
        VehicleScreeningDetailActivity detail = openDetail();
        Intent fromRow = clickAndGetStarted(detail, ((RecyclerView) detail.findViewById(R.id.content_rv)).getChildAt(0));
        assertOpens(CarTypeActivity.class, fromRow);
        assertEquals("s1", fromRow.getStringExtra("carSeriesId"));
        // The parameters link opens the same trim screen for the same series id as a trim row
        // does.
        assertEquals("s1", clickAndGetStarted(detail, detail.findViewById(R.id.car_type_detail_tv)).getStringExtra("carSeriesId"));

        CarTypeActivity carType = start(CarTypeActivity.class, fromRow);
        RecyclerView years = carType.findViewById(R.id.title_rv);
        RecyclerView trims = carType.findViewById(R.id.content_rv);
        // The years arrive first, and the extra idle lets the trims for the selected year load
        // before they are counted.
        waitFor(() -> years.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(2, trims.getAdapter().getItemCount());
        // On the trim screen the whole year row takes the tap, unlike the detail screen.
        years.getChildAt(1).performClick();
        idle();
        assertEquals(1, trims.getAdapter().getItemCount());
        assertEquals("2020款 40 TFSI 进取型", text(trims.getChildAt(0), R.id.name_tv));
    }

    @Test
    public void thePriceEnquiryOpensAndItsStatementLinkOpensTheStatement() throws Exception {
        VehicleScreeningDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.enquiry_price_tv));
        // Robolectric's latest dialog is the one most recently shown, here the enquiry.
        Dialog enquiry = ShadowDialog.getLatestDialog();
        assertTrue(enquiry instanceof EnquiryPriceDialog);
        assertTrue(enquiry.isShowing());

        // The statement opens over the enquiry while the enquiry stays showing.
        click(enquiry.findViewById(R.id.statement_tv));
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement instanceof StatementDialog);
        assertTrue(statement.isShowing());

        // The enquiry can still be closed with its own close button after the statement has opened
        // on top of it.
        click(enquiry.findViewById(R.id.close_iv));
        assertFalse(enquiry.isShowing());
    }
}
