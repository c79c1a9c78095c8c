/*
 * Shows a home screen of image buttons and sends each tap either to an in-app web view or to an
 * outside viewer. onCreate wires every button to this activity's own onClick. onClick picks a
 * title and URL string resource by view id. Buttons with a title open WebViewActivity with the
 * TITLE and URL extras, while the Facebook, Twitter and YouTube buttons send an ACTION_VIEW
 * intent. After the first layout pass, spaceButtons shares the spare ScrollView height out as top
 * margins above three table rows.
 */
package gov.torrario.mdcsolidwaste;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra keys that carry the page title and the URL string to WebViewActivity.
     */
    public final static String TITLE = "TITLE";
    public final static String URL = "URL";

    ImageButton ibContact;
    ImageButton ibEventNews;
    ImageButton ibFacebook;
    ImageButton ibMosquito;
    ImageButton ibRequestServices;
    ImageButton ibServicesNearMe;
    ImageButton ibSMSAlerts;
    ImageButton ibTwitter;
    ImageButton ibYoutube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ibContact = findViewById(R.id.btnContact);
        ibContact.setOnClickListener(this);
        ibEventNews = findViewById(R.id.btnEventsNews);
        ibEventNews.setOnClickListener(this);
        ibFacebook = findViewById(R.id.btnFacebook);
        ibFacebook.setOnClickListener(this);
        ibMosquito = findViewById(R.id.btnMosquito);
        ibMosquito.setOnClickListener(this);
        ibRequestServices = findViewById(R.id.btnRequestServices);
        ibRequestServices.setOnClickListener(this);
        ibServicesNearMe = findViewById(R.id.btnServicesNearMe);
        ibServicesNearMe.setOnClickListener(this);
        ibSMSAlerts = findViewById(R.id.btnSMSAlerts);
        ibSMSAlerts.setOnClickListener(this);
        ibTwitter = findViewById(R.id.btnTwitter);
        ibTwitter.setOnClickListener(this);
        ibYoutube = findViewById(R.id.btnYouTube);
        ibYoutube.setOnClickListener(this);

        // This runs after setContentView so the scroll view and rows can be found, but the sizing
        // itself waits until layout has finished.
        spaceButtons();
    }

    @Override
    public void onClick(View v) {
        // All three start as null, so an id that matches no case leaves both branches below
        // skipped and nothing is started.
        String title = null;
        Uri url = null;
        String strUrl = null;

        switch (v.getId()) {
            case R.id.btnContact:
                title = getString(R.string.title_contact);
                strUrl = getString(R.string.url_contact);
                break;
            case R.id.btnEventsNews:
                title = getString(R.string.title_events_news);
                strUrl = getString(R.string.url_events_news);
                break;
            case R.id.btnFacebook:
                url = Uri.parse(getString(R.string.url_facebook));
                break;
            case R.id.btnMosquito:
                title = getString(R.string.title_mosquito);
                strUrl = getString(R.string.url_mosquito);
                break;
            case R.id.btnRequestServices:
                title = getString(R.string.title_request_service);
                strUrl = getString(R.string.url_request_service);
                break;
            case R.id.btnServicesNearMe:
                title = getString(R.string.title_services_near_me);
                strUrl = getString(R.string.url_services_near_me);
                break;
            case R.id.btnSMSAlerts:
                title = getString(R.string.title_sms_alerts);
                strUrl = getString(R.string.url_sms_alerts);
                break;
            case R.id.btnTwitter:
                url = Uri.parse(getString(R.string.url_twitter));
                break;
            case R.id.btnYouTube:
                url = Uri.parse(getString(R.string.url_youtube));
                break;
        }
        // The in-app cases set only strUrl and the outside cases set only url, so at most one
        // branch runs.
        if (strUrl != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(MainActivity.TITLE, title);
            intent.putExtra(MainActivity.URL, strUrl);
            startActivity(intent);
        } else if (url != null) {
            // ACTION_VIEW lets the system pick an app that can handle the parsed URI.
            startActivity(new Intent(Intent.ACTION_VIEW, url));
        }
    }

    private void spaceButtons() {
        // Use a ViewTreeObserver to get ScrollView size after layout
        final ScrollView sv = findViewById(R.id.mainScrollView);
        // The listener removes itself on its first call, because the layout params it sets cause
        // another layout pass that would otherwise run it again.
        ViewTreeObserver vto = sv.getViewTreeObserver();

        // Set up the OnGlobalLayoutListener
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // When layout is done, compute the leftover space and allocate it
            @Override
            public void onGlobalLayout() {
                // Get rid of the OnGlobalLayoutListener
                sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Only row 1 is measured, so the math takes all three rows to be the same height.
                TableRow tRow1 =
                        findViewById(R.id.tblRow1);

                // Compute height of ScrollView less the height of the 3 button rows
                // and divide by the spaces above each row (3) + 1 (bottom)
                int margin = (sv.getHeight() - (3 * tRow1.getHeight()));
                // For example, a ScrollView 1000 px tall with rows 200 px tall gives (1000 - 600)
                // / 4 = 100 px per gap, and integer division drops any remainder.
                margin = margin / 4;
                // When the gap is 8 px or less, including negative values when the rows already
                // overflow, the layout is left as it is.
                if (margin > 8) {
                    // Assign leftover space to space above each button row
                    TableLayout.LayoutParams spaceParams =
                            new TableLayout.LayoutParams(
                                    TableLayout.LayoutParams.FILL_PARENT,
                                    TableLayout.LayoutParams.WRAP_CONTENT);
                    // Only the top margin is set, so the fourth share of the space is left free
                    // below row 3.
                    spaceParams.setMargins(0, margin, 0, 0);
                    tRow1.setLayoutParams(spaceParams);
                    TableRow tRow2 =
                            findViewById(R.id.tblRow2);
                    // One LayoutParams object is shared by all three rows, so they get the same
                    // width, height and top margin.
                    tRow2.setLayoutParams(spaceParams);
                    TableRow tRow3 =
                            findViewById(R.id.tblRow3);
                    tRow3.setLayoutParams(spaceParams);
                }
            }
        });
    }
}
