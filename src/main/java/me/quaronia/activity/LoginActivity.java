/*
 * Collects a mobile number and acceptance of the terms, asks the server to log in, and opens the
 * verification screen. An optional subset code is entered in a bottom sheet and checked with the
 * server. Once accepted, it is stored and passed on to verification, and the close button clears
 * it. getResult is public and handles the replies to both requests on the UI thread.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.bottom.SubsetCodeBSFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.RootUtil;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityLoginBinding;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not clear a newer one.
     */
    public static LoginActivity instance;

    RootUtil rootUtil;
    API api;
    SubsetCodeBSFragment subsetBottomSheet;
    Toast toast;
    MainFunctions functions;

    @Override
    @SuppressLint("HardwareIds")
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        binding = ActivityLoginBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );
        instance = this;

        rootUtil = new RootUtil();
        api = new API( context );
        toast = new Toast( context );
        functions = new MainFunctions( context );


        // Read once and sent with every login request.
        android_id = Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );

        // The tappable part of the terms text opens the HTML viewer with the "term_html" config
        // key.
        functions.clickablePartOfTV( binding.tvCheckFaq, getString( R.string.accept_faq ), () -> {
            Intent iHtml = new Intent( context, HtmlViewerActivity.class );
            iHtml.putExtra( "name", context.getString( R.string.terms ) );
            iHtml.putExtra( "config", "term_html" );
            context.startActivity( iHtml );
            overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_right );
        } );

        // Clears subsetCode and isSubset together, so verification then opens without a subset
        // extra.
        binding.btnClose.setOnClickListener( view -> {
            isSubset = false;
            subsetCode = "";
            binding.btnClose.setVisibility( View.GONE );
        } );

        binding.btnLogin.setOnClickListener( view -> {
            // The field holds only the digits after "09". For raw text "123456789" the number
            // becomes "09123456789", which has 11 characters and passes.
            mobile = "09" + binding.etMobile.getRawText();
            // Checks the raw text rather than mobile, because mobile always holds at least the two
            // prefix characters.
            if ( binding.etMobile.getRawText().isEmpty() )
                binding.etMobile.setError( getString( R.string.et_error_null ) );
            else if ( mobile.length() != 11 )
                binding.etMobile.setError( getString( R.string.et_error_phone ) );
            else if ( !binding.checkBox.isChecked() )
                toast.toastWarning( getString( R.string.toast_confirm_terms ) );
            else {
                try {

                    // A rooted device stops the login with an error toast. If the check itself
                    // throws, the catch sends the login anyway.
                    if ( rootUtil.isDeviceRooted() )
                        toast.toastError( getString( R.string.toast_error_root ) );
                    else
                        API_Runner( "login-customer" );


                } catch ( Exception e ) {
                    e.printStackTrace();
                    API_Runner( "login-customer" );
                }
            }
        } );


        binding.linearSubset.setOnClickListener( view -> {
            // The sheet is created once and reused. showNow is skipped while the sheet is already
            // added, so a second tap does not show it twice.
            if ( subsetBottomSheet == null )
                subsetBottomSheet = new SubsetCodeBSFragment();
            if ( !subsetBottomSheet.isAdded() )
                subsetBottomSheet.showNow( getSupportFragmentManager(), "" );

        } );


    }

    public void API_Runner( String method ) {
        switch ( method ) {
            case "login-customer":
                api.login( mobile, android_id, notifToken );
                break;
            case "checkSubsetCode":
                // Sends the current subsetCode, which must be set before this method name is used.
                api.checkSubsetCode( subsetCode );
                break;
        }
    }

    public void setSubset( String subsetCode ) {
        isSubset = true;
        this.subsetCode = subsetCode;
        binding.btnClose.setVisibility( View.VISIBLE );
    }

    /**
     * Both branches post again with runOnUiThread. Since this code already runs on the UI thread,
     * the inner calls run at once.
     */
    public void getResult( String method, Object result ) {
        ( (Activity) context ).runOnUiThread( () -> {
            switch ( method ) {
                case "login-customer":
                    runOnUiThread( () -> {
                        Intent iVerify = new Intent( context, LoginVerifyActivity.class );
                        iVerify.putExtra( "mobile", mobile );
                        if ( isSubset )
                            iVerify.putExtra( "subset", subsetCode );
                        context.startActivity( iVerify );
                        overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_right );
                    } );
                    break;
                case "checkSubsetCode":
                    runOnUiThread( () -> {
                        // subsetBottomSheet is created only by the subset row's click handler, so
                        // this step expects the sheet to have been opened.
                        subsetBottomSheet.dismiss();
                        setSubset( subsetCode );
                    } );
                    break;

            }
        } );
    }

    public String subsetCode = "";
    boolean isSubset = false;
    /**
     * Field initializers run at construction, so context is this activity before onCreate uses it,
     * even though it is declared later.
     */
    Context context = this;
    String android_id;
    String mobile;
    String notifToken = "";

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left );
    }

    @Override
    protected void onDestroy() {
        if ( instance == this ) instance = null;
        super.onDestroy();
    }
}
