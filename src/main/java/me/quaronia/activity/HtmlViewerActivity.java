/*
 * Shows an HTML text from the server inside a WebView styled to match the app; the text is chosen
 * by the intent's "config" extra. onCreate reads the title and the config key from the launching
 * intent, and API_Runner then requests that config. onResult takes the "config" string from the
 * result object, wraps it in a page with the app font, the app colours and right-to-left justified
 * text, and loads it. formRunner switches between the progress, web view, error and not-found
 * views, and the error view's retry button repeats the request.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityHtmlViewerBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;

import org.json.JSONObject;

public class HtmlViewerActivity extends AppCompatActivity {

    ActivityHtmlViewerBinding binding;
    Context context = this;
    API api;
    MainFunctions functions;

    /**
     * Holds the config key sent to the server. onCreate replaces it with the intent's "config"
     * extra, for example "term_html" when the viewer is opened from the login screen.
     */
    String config = "";

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        binding = ActivityHtmlViewerBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        api = new API( context );
        functions = new MainFunctions( context );

        // The intent must carry extras. Without them getExtras() returns null and the next line
        // throws.
        Bundle data = getIntent().getExtras();
        binding.tvTitle.setText( data.getString( "name" ) );
        config = data.getString( "config" );

        binding.btnBack.setOnClickListener( v -> onBack() );

        // The request is sent at once, and formRunner is not called first, so the layout's initial
        // visibilities show until the result arrives.
        API_Runner( "getAppConfig" );

        getOnBackPressedDispatcher().addCallback( this, new OnBackPressedCallback( true ) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        } );


    }

    public void API_Runner( String method ) {
        switch ( method ) {
            case "getAppConfig":
                api.config( config );
                break;

        }
    }

    /**
     * Each case sets all four views, so only one of progress, web view, error or not-found stays
     * visible.
     */
    public void formRunner( ClientDisplay resultJS ) {
        switch ( resultJS ) {
            case PAGE_LOADING:
                binding.progress.setVisibility( View.VISIBLE );
                binding.web.setVisibility( View.INVISIBLE );
                binding.errorView.getRoot().setVisibility( View.INVISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.INVISIBLE );
                break;
            case PAGE_OK:
                binding.progress.setVisibility( View.INVISIBLE );
                binding.web.setVisibility( View.VISIBLE );
                binding.errorView.getRoot().setVisibility( View.INVISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.INVISIBLE );
                break;
            case PAGE_ERROR:
                binding.progress.setVisibility( View.INVISIBLE );
                binding.web.setVisibility( View.INVISIBLE );
                binding.errorView.getRoot().setVisibility( View.VISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.INVISIBLE );

                // The listener is set again on every error, so the single retry listener shows
                // loading and asks again for the same config key.
                binding.errorView.btnRetry.setOnClickListener( v -> {
                    formRunner( ClientDisplay.PAGE_LOADING );
                    API_Runner( "getAppConfig" );
                } );


                break;
            case PAGE_NOT_FOUND:
                binding.progress.setVisibility( View.INVISIBLE );
                binding.web.setVisibility( View.INVISIBLE );
                binding.errorView.getRoot().setVisibility( View.INVISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.VISIBLE );
                break;
        }
    }

    public void onResult( int code, ApiJS resultJson ) {
        ( (Activity) context ).runOnUiThread( () -> {
            // Any code other than 100 maps straight to a display state without reading the result.
            if ( code != 100 ) {
                formRunner( functions.apiCodeToClient( code ) );
            } else {
                try {

                    switch ( resultJson.getMethod() ) {
                        case "getAppConfig":
                            try {
                                // The result must be a JSONObject with a "config" string. A wrong
                                // type or a missing key throws, and the catch below shows the -100
                                // state.
                                JSONObject result = (JSONObject) resultJson.getResult();
                                String html = result.getString( "config" );
                                // An empty HTML string goes through apiCodeToClient with -10_000
                                // instead of loading a blank page.
                                if ( html.isEmpty() )
                                    formRunner( functions.apiCodeToClient( -10_000 ) );
                                else {
                                    // The colours are read from resources as hex strings when the
                                    // page is built, and the font face points at an asset file, so
                                    // the page follows the app's theme. The server HTML becomes
                                    // the body content as it is.
                                    String content = "<html><head><style type='text/css'>@font-face { font-family: MyFont;src: url('file:///android_asset/fonts/font_primary_medium.ttf')}body{font-family: MyFont; }</style></head><body style='background: " + functions.getColorHex( R.color.colorBackground ) + " ; text-align: justify;text-justify: inter-word ;direction: rtl ;font-size: 15px;line-height: 2;color: " + functions.getColorHex( R.color.colorTextSecondary ) + "'>" + html + "</body></html>";
                                    // The base URL is the assets folder and there is no history URL.
                                    // The content is declared as UTF-8 HTML.
                                    binding.web.loadDataWithBaseURL( "file:///android_asset/", content, "text/html", "utf-8", null );
                                    // The web view is made visible only after the content has been
                                    // handed to it.
                                    formRunner( functions.apiCodeToClient( 100 ) );
                                }
                            } catch ( Exception e ) {
                                e.printStackTrace();
                                formRunner( functions.apiCodeToClient( -100 ) );
                            }
                            break;
                    }

                } catch ( Exception e ) {
                    e.printStackTrace();
                    formRunner( functions.apiCodeToClient( -100 ) );
                }
            }
        } );
    }

    public void onBack() {
        finish();
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left );
    }
}
