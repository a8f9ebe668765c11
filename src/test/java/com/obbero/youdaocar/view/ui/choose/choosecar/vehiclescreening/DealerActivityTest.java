/*
 * Opens the dealers screen from a series detail and checks the dealer list it loads. It then hands
 * the screen's location listener two results directly, one carrying an error code and one without,
 * and finally checks that the region row opens the province picker.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;

import org.junit.Test;

import static com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivityTest.openDetail;
import static org.junit.Assert.assertEquals;

/**
 * J17c: the dealers of a series' detail, the region from the location and the region picker.
 */
public class DealerActivityTest extends AppTestBase {

    @Test
    public void theDealersScreenListsTheDealersTakesTheRegionFromTheLocationAndOpensThePicker() throws Exception {
        VehicleScreeningDetailActivity detail = openDetail();
        Intent intent = clickAndGetStarted(detail, detail.findViewById(R.id.dealer_tv));
        assertOpens(DealerActivity.class, intent);
        // The series name travels to the dealers screen as the "name" extra.
        assertEquals("奥迪A4L", intent.getStringExtra("name"));
        DealerActivity dealers = start(DealerActivity.class, intent);

        RecyclerView list = dealers.findViewById(R.id.recycler_view);
        // The adapter can report five items before its rows are bound, so the wait also needs the
        // first row's name to be filled in.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && text(list.getChildAt(0), R.id.name_tv).length() > 0);
        assertEquals("深圳南山奥迪4S店", text(list.getChildAt(0), R.id.name_tv));
        assertEquals("深圳市南山区深南大道1001号", text(list.getChildAt(0), R.id.content_tv));

        // The location service has no network here: its answer is handed to the screen's listener as the SDK would.
        TextView region = dealers.findViewById(R.id.address_tv);
        // The province is set even on the failed result, so the "全国" that follows shows the error
        // code decides and the province is ignored.
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CELL);
        failed.setProvince("广东省");
        // The listener field is reached directly, because this test sits in the activity's own
        // package.
        dealers.mLocationListener.onLocationChanged(failed);
        assertEquals("全国", region.getText().toString());
        // With no error code set on it, this result counts as a fix, and its province becomes the
        // region text.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setProvince("广东省");
        dealers.mLocationListener.onLocationChanged(fix);
        assertEquals("广东省", region.getText().toString());

        Intent picker = clickAndGetStarted(dealers, dealers.findViewById(R.id.address_ll));
        assertOpens(SelectProvinceActivity.class, picker);
    }
}
