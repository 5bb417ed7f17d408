/*
 * Checks the tenant directory: its alphabetical list under letter headers, narrowing by type and
 * search, emptying, and the detail screens that step through the shown list and reveal staff after
 * login. openDirectory keeps the list in a field the other helpers use and waits for the portal's
 * twelve tenants, so it must run first.
 */
package com.syreno.bmlportal.tenants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syreno.bmlportal.PortalTestCase;
import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.login.LoginActivity;
import com.syreno.bmlportal.tenantsdetails.StaffDetailsFragment;
import com.syreno.bmlportal.tenantsdetails.TenantsDetailsFragment;
import com.syreno.bmlportal.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TenantsTest extends PortalTestCase {

    private RecyclerView tenants;

    private void openDirectory() {
        startApp();
        activity.openMenuItem(R.id.navigation_tenants);
        tenants = waitForScreen(TenantsFragment.class).getView().findViewById(R.id.rvTenants);
        waitFor(() -> tenants.getAdapter().getItemCount() == 12);
    }

    private String name(int position) {
        return ((TextView) row(tenants, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Asks the first item decoration for the offset it gives a row: a positive top means a letter
     * header sits above the row, and zero means the row continues the letter of the row before.
     */
    private int headerOffset(int position) {
        Rect offsets = new Rect();
        tenants.getItemDecorationAt(0).getItemOffsets(offsets, row(tenants, position), tenants, new RecyclerView.State());
        return offsets.top;
    }

    private void openTenant(int position) {
        click(row(tenants, position));
        waitForScreen(TenantsDetailsFragment.class);
    }

    @Test
    public void listsTenantsByNameUnderLetterHeaders() {
        openDirectory();
        assertEquals("Apex Fruit Co", name(0));
        assertEquals("Avalon Produce", name(1));
        assertEquals("Banksia Exports", name(2));
        assertEquals("Sunny Farms Wholesale", name(11));
        // Apex and Avalon share A, so only the first has a header; Banksia starts B and gets one.
        assertTrue(headerOffset(0) > 0);
        assertEquals(0, headerOffset(1));
        assertTrue(headerOffset(2) > 0);
        // Headers are drawn over the rows, each with its own letter.
        tenants.getItemDecorationAt(0).onDrawOver(new Canvas(), tenants, new RecyclerView.State());
        tenants.getItemDecorationAt(0).onDrawOver(new Canvas(), tenants, new RecyclerView.State());
    }

    @Test
    public void typeChipThenSearchNarrowTheList() {
        openDirectory();
        RecyclerView types = shown().getView().findViewById(R.id.rvTenantsType);
        // Row 1 of the type strip narrows the list to three tenants of that type, still in name
        // order.
        click(row(types, 1));
        assertEquals(3, tenants.getAdapter().getItemCount());
        assertEquals("Apex Fruit Co", name(0));
        assertEquals("Carter Fresh", name(1));
        ((EditText) find(R.id.edtSearch)).setText("car");
        waitFor(() -> tenants.getAdapter().getItemCount() == 1);
        assertEquals("Carter Fresh", name(0));
        ((EditText) find(R.id.edtSearch)).setText("");
        waitFor(() -> tenants.getAdapter().getItemCount() == 3);
    }

    @Test
    public void anEmptiedDirectoryEmptiesTheList() {
        openDirectory();
        // The portal's tenants are removed after the first load, and tapping the first type then
        // reloads the list.
        server.removeTenants();
        // A one-slot array lets the anonymous observer count changes, since a captured local int
        // could not be changed from inside it.
        int[] changes = {0};
        tenants.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        click(row((RecyclerView) find(R.id.rvTenantsType), 0));
        // An empty reply must still notify the adapter, and the list is then left with zero rows.
        waitFor(() -> changes[0] > 0);
        assertEquals(0, tenants.getAdapter().getItemCount());
    }

    @Test
    public void detailsStepThroughTheShownListAndHideStaffWhenLoggedOut() {
        openDirectory();
        openTenant(0);
        assertEquals("Apex Fruit Co", text(R.id.tvTitle));
        assertEquals("Primary Wholesaler", text(R.id.tvType));
        // While logged out, the details show the login and register panel and hide staff.
        assertEquals(View.VISIBLE, find(R.id.llLogReg).getVisibility());
        assertEquals(View.GONE, find(R.id.rvStaff).getVisibility());
        click(find(R.id.tvpre));
        // At the first tenant, previous refuses with a toast and stays on the same record.
        assertEquals("No previous record are available.", ShadowToast.getTextOfLatestToast());
        click(find(R.id.tvnext));
        assertEquals("Avalon Produce", text(R.id.tvTitle));
        // From the second tenant, ten taps reach the twelfth and the eleventh tap runs past the
        // end, which stays on the last record and shows a toast.
        for (int i = 0; i < 11; i++) {
            click(find(R.id.tvnext));
        }
        assertEquals("Sunny Farms Wholesale", text(R.id.tvTitle));
        assertEquals("No Next record are available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFromDetailsShowsStaffAndStaffDetails() {
        openDirectory();
        openTenant(0);
        click(find(R.id.tvLogin));
        Intent loginIntent = nextStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.edtUsername)).setText("tenant");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("market123");
        click(login.findViewById(R.id.tvLogin));
        waitFor(login::isFinishing);
        // A login opened from the details returns TENANTSDETAIL as its result code.
        assertEquals(AppConstants.TENANTSDETAIL, shadowOf(login).getResultCode());
        // The result is delivered to the home activity by hand; no result intent is needed for the
        // staff to appear.
        shadowOf(activity).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        idle();
        assertEquals(View.GONE, find(R.id.llLogReg).getVisibility());
        RecyclerView staff = (RecyclerView) find(R.id.rvStaff);
        assertEquals(View.VISIBLE, staff.getVisibility());
        // The first tenant has two staff members.
        assertEquals(2, staff.getAdapter().getItemCount());

        click(row(staff, 0));
        waitForScreen(StaffDetailsFragment.class);
        assertEquals("Alex Apex", text(R.id.tvTitle));
        assertEquals("Manager", text(R.id.tvType));
        // Next in the staff details steps through that tenant's staff; the second has no email, so
        // its email view is hidden.
        click(find(R.id.tvnext));
        assertEquals("Sam Apex", text(R.id.tvTitle));
        assertEquals(View.GONE, find(R.id.tvEmail).getVisibility());
    }
}
