/*
 * Robolectric tests that build MainActivity and check its table layout and the two kinds of
 * buttons. On the default screen every row must get the same top margin, larger than 8, while a
 * short screen leaves none. The county button must start WebViewActivity with title and URL
 * extras, which the test then feeds to a real WebViewActivity. The social button must send a view
 * intent carrying its URL.
 */
package gov.torrario.mdcsolidwaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity built under
     * that test's qualifiers.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    int topMargin(int row) {
        // The cast holds only while each row sits inside a TableLayout.
        return ((TableLayout.LayoutParams) activity.findViewById(row).getLayoutParams()).topMargin;
    }

    @Test
    public void rowsShareLeftoverHeight() {
        int margin = topMargin(R.id.tblRow1);
        assertTrue(margin > 8);
        assertEquals(margin, topMargin(R.id.tblRow2));
        assertEquals(margin, topMargin(R.id.tblRow3));
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void shortScreenKeepsNoMargin() {
        assertEquals(0, topMargin(R.id.tblRow1));
    }

    @Test
    public void countyButtonOpensPageInApp() {
        activity.findViewById(R.id.btnContact).performClick();
        // The shadow records the started intent instead of launching it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        String title = activity.getString(R.string.title_contact);
        String url = activity.getString(R.string.url_contact);
        assertEquals(title, intent.getStringExtra(MainActivity.TITLE));
        assertEquals(url, intent.getStringExtra(MainActivity.URL));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, page.getTitle());
        assertEquals(url, shadowOf((WebView) shadowOf(page).getContentView()).getLastLoadedUrl());
    }

    @Test
    public void socialButtonOpensPageOutside() {
        activity.findViewById(R.id.btnFacebook).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.url_facebook)), intent.getData());
    }
}
