/*
 * Starts the app as its host would, under Robolectric: the portal stand-in on a free localhost
 * port, the base-URL setting pointed at it, HomePageActivity launched, and the first screen printed.
 * Run by the README's start command (mvn test -Dtest=RunApp); it is not one of the tests.
 */
package portalstub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.syreno.bmlportal.R;
import com.syreno.bmlportal.home.HomePageActivity;
import com.syreno.bmlportal.retrofit.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        PortalServer server = new PortalServer();
        System.setProperty(RestClient.BASEURL_SETTING, server.baseUrl());
        System.out.println("Portal stand-in at " + server.baseUrl());
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        GridLayout featured = activity.findViewById(R.id.featuredButtonListLayout);
        for (int i = 0; i < 500 && featured.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== Home screen ==");
        System.out.println("Hero: " + ((TextView) activity.findViewById(R.id.heroTitleView)).getText()
                + " - " + ((TextView) activity.findViewById(R.id.heroDescriptionView)).getText());
        System.out.println("Banner shown: " + (activity.findViewById(R.id.bannerImageView).getVisibility() == View.VISIBLE));
        print("Featured", featured);
        print("Quick links", activity.findViewById(R.id.quickLinkListLayout));
        System.out.println("Startup screen opened over it: " + shadowOf(activity).getNextStartedActivity());
        server.stop();
    }

    private static void print(String group, ViewGroup grid) {
        System.out.println(group + ":");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View button = grid.getChildAt(i);
            View lock = button.findViewById(R.id.lockContainer);
            System.out.println("  [" + ((TextView) button.findViewById(R.id.text1)).getText() + "]"
                    + (lock != null && lock.getVisibility() == View.VISIBLE ? " (locked)" : ""));
        }
    }
}
