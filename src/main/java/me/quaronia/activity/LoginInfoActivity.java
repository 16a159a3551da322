/*
 * Collects a first name, last name, national code, gender and a Persian-calendar birth date,
 * checks them, and sends them to the server as a "zero" level Auth. The confirm button builds the
 * Auth into the auth field, which API_Runner reads, so the field must be set before the request.
 * onResult then stores the server's Auth, opens MainActivity and finishes this screen. Back
 * presses do not leave the screen directly; they show a dialog whose positive button exits the
 * application.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityLoginInfoBinding;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;

public class LoginInfoActivity extends AppCompatActivity {
    ActivityLoginInfoBinding binding;

    Dialog dialogExit;
    Dialogs dialogs;
    MainFunctions functions;
    Toast toast;
    API api;


    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        binding = ActivityLoginInfoBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );


        functions = new MainFunctions( context );
        toast = new Toast( context );
        api = new API( context );

        dialogs = new Dialogs( context );
        // Built once in onCreate and reused. The negative action is null, and only the positive
        // action, which exits the app, has a handler.
        dialogExit = dialogs.dialogTwo_IOS_Init( context.getString( R.string.dialog_edit_title ),
                context.getString( R.string.dialog_exit_desc ),
                context.getString( R.string.dialog_exit_positive ),
                context.getString( R.string.dialog_exit_negative ),
                view -> functions.exitApplication(),
                null );


        // The two display strings come from resources. genderKey later turns the chosen text into
        // the value that is sent.
        binding.tvGender.setAdapter( new ArrayAdapter<>( context, R.layout.item_spinner, R.id.autoCompleteItem, new String[]{ context.getString( R.string.gender_man ), context.getString( R.string.gender_woman ) } ) );

        // init date picker
        PersianDatePickerDialog picker = new PersianDatePickerDialog( context )
                .setPositiveButtonString( "باشه" )
                .setNegativeButton( "بیخیال" )
                .setTodayButtonVisible( false )
                .setMinYear( 1300 )
                .setActionTextColor( context.getResources().getColor( R.color.colorTextPrimary ) )
                .setTypeFace( Typeface.createFromAsset( context.getApplicationContext().getAssets(), "fonts/font_primary_regular.ttf" ) )
                .setTitleType( 2 )
                .setShowInBottomSheet( true )
                .setListener( new PersianPickerListener() {
                    @Override
                    public void onDateSelected( PersianPickerDate persianPickerDate ) {
                        // Joins the parts without zero padding, so year 1370, month 5 and day 12
                        // give "1370/5/12". The error set by validation is cleared because the
                        // field now holds a value.
                        binding.tvDate.setText( persianPickerDate.getPersianYear() + "/" + persianPickerDate.getPersianMonth() + "/" + persianPickerDate.getPersianDay() );
                        binding.tvDate.setError( null );
                    }

                    @Override
                    public void onDismissed() {

                    }
                } );
        // One listener serves both the date text and the field's end icon, so either one opens the
        // same picker.
        View.OnClickListener listener = v -> {

            picker.show();
        };

        binding.tvDate.setOnClickListener( listener );
        binding.dateField.setEndIconOnClickListener( listener );

        binding.btnConfirm.setOnClickListener( v -> {

            String fName = binding.etFName.getText().toString();
            String lName = binding.etLName.getText().toString();
            String nationalCode = binding.etCode.getText().toString();
            String gender = functions.genderKey( binding.tvGender.getText().toString() );
            String birthDate = binding.tvDate.getText().toString();

            // Every check runs and sets its own error, so all problems show at once instead of
            // only the first.
            boolean noError = true;
            if ( fName.isEmpty() ) {
                binding.etFName.setError( context.getString( R.string.et_error_null ) );
                noError = false;
            }
            if ( lName.isEmpty() ) {
                binding.etLName.setError( context.getString( R.string.et_error_null ) );
                noError = false;
            }

            if ( nationalCode.isEmpty() ) {
                binding.etCode.setError( context.getString( R.string.et_error_null ) );
                noError = false;
            } else if ( nationalCode.length() != 10 ) {
                binding.etCode.setError( context.getString( R.string.et_code_length_error ) );
                noError = false;
            }
            // An empty key from genderKey counts as no gender chosen and is reported by a toast.
            if ( gender.isEmpty() ) {
                toast.toastError( context.getString( R.string.toast_gender_null ) );
                noError = false;
            }
            if ( birthDate.isEmpty() ) {
                binding.tvDate.setError( context.getString( R.string.et_error_null ) );
                noError = false;
            }

            // Nothing is sent unless every check passed.
            if ( noError ) {
                Auth data = new Auth();
                {
                    data.fname = fName;
                    data.lname = lName;
                    data.code = nationalCode;
                    data.gender = gender;
                    {
                        data.birthDate = birthDate;
                    }

                    data.level = "zero";
                }
                // Stored before API_Runner because authZero reads the auth field rather than
                // taking a parameter.
                this.auth = data;
                API_Runner( "zero-auth" );
            }
        } );


        getOnBackPressedDispatcher().addCallback( this, new OnBackPressedCallback( true ) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        } );
    }

    public void API_Runner( String method ) {
        switch ( method ) {
            case "zero-auth":
                api.authZero( auth );
                break;
        }
    }

    /**
     * Declared after onCreate but set at construction, so context is valid when onCreate runs.
     */
    private Context context = this;
    public Auth auth;

    public void onResult( int code, ApiJS resultJSON ) {
        ( (Activity) context ).runOnUiThread( () -> {
            // Only code 100 is handled. Any other code leaves the screen unchanged in this method.
            if ( code == 100 ) {
                switch ( resultJSON.getMethod() ) {
                    case "zero-auth":
                        toast.toastSuccess( context.getString( R.string.toast_success_confirm_person ) );
                        // The server's Auth replaces the one built locally. The result must be an
                        // Auth for this cast to succeed.
                        auth = (Auth) resultJSON.getResult();
                        Intent iMain = new Intent( context, MainActivity.class );
                        context.startActivity( iMain );
                        // Finishing removes this form, so going back from MainActivity does not
                        // return to it.
                        finish();
                        overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
                        break;
                }
            }
        } );
    }

    private void onBack() {
        dialogExit.show();
    }
}
