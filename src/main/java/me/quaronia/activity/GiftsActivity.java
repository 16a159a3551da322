/*
 * Shows a vertical list of gift products from the server and switches between shimmer, list, error
 * and not-found views as results arrive. API_Runner sends a named request through API, the reply
 * comes back through onResult, and onResult decodes it and drives formRunner, which sets the
 * visibility of each view for one ClientDisplay state. The "buy-product" request reads its product
 * id from the shared object field, so that field must hold an Integer before the request runs. A
 * successful purchase shows the server's message and closes the screen.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.GenericTypeAdapter;
import me.quaronia.adapter.GiftProductAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityGiftsBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Product;

import org.json.JSONArray;

public class GiftsActivity extends AppCompatActivity {

    ActivityGiftsBinding binding ;
    /**
     * Field initializers run when the object is constructed, so context already refers to this
     * activity when onCreate uses it.
     */
    Context context = this;
    public API api;
    Toast toast;
    MainFunctions functions;


    /**
     * Holds the argument for "buy-product". API_Runner casts it to Integer, so any other non-null
     * type throws ClassCastException.
     */
    public Object object;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        binding = ActivityGiftsBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        api = new API( context );
        toast = new Toast( context );
        functions = new MainFunctions( context );

        binding.recItems.setHasFixedSize( true );
        binding.recItems.setLayoutManager( new LinearLayoutManager( context, LinearLayoutManager.VERTICAL, false ) );

        binding.btnBack.setOnClickListener( v -> onBack() );

        // The refresh button hides itself until a result has been handled. formRunner shows it
        // again for every state except PAGE_LOADING.
        binding.btnRefresh.setOnClickListener( v -> {
            binding.btnRefresh.setVisibility( View.INVISIBLE );
            API_Runner( "game-products" );
        } );

        // The first load does not set PAGE_LOADING here, so the layout's initial visibilities show
        // until the result arrives.
        API_Runner( "game-products" );


        // Routes the system back gesture through onBack, so it gets the same slide animation as
        // the back button.
        getOnBackPressedDispatcher().addCallback( this, new OnBackPressedCallback( true ) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        } );

    }

    public void onBack() {
        finish();
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left );
    }

    public void API_Runner( String method ) {
        // A method name that matches no case sends nothing.
        switch ( method ) {
            case "game-products":
                api.getGameProducts();
                break;
            case "buy-product":
                api.buyProduct( (Integer) object );
                break;
        }
    }

    /**
     * Each case sets all four content views, so only one of shimmer, list, error or not-found is
     * visible. Only PAGE_LOADING leaves the refresh button as it is.
     */
    public void formRunner( ClientDisplay resultJS ) {
        switch ( resultJS ) {
            case PAGE_LOADING:
                binding.shimmerLayout.setVisibility( View.VISIBLE );
                binding.recItems.setVisibility( View.INVISIBLE );
                binding.errorView.getRoot().setVisibility( View.INVISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.INVISIBLE );
                break;
            case PAGE_OK:
                binding.btnRefresh.setVisibility( View.VISIBLE );
                binding.shimmerLayout.setVisibility( View.INVISIBLE );
                binding.recItems.setVisibility( View.VISIBLE );
                binding.errorView.getRoot().setVisibility( View.INVISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.INVISIBLE );
                break;
            case PAGE_ERROR:
                binding.btnRefresh.setVisibility( View.VISIBLE );
                binding.shimmerLayout.setVisibility( View.INVISIBLE );
                binding.recItems.setVisibility( View.INVISIBLE );
                binding.errorView.getRoot().setVisibility( View.VISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.INVISIBLE );

                // The listener is set again on each error and replaces the previous one, so a
                // retry always shows loading first and then reloads the products.
                binding.errorView.btnRetry.setOnClickListener( v -> {
                    formRunner( ClientDisplay.PAGE_LOADING );
                    API_Runner( "game-products" );
                } );


                break;
            case PAGE_NOT_FOUND:
                binding.btnRefresh.setVisibility( View.VISIBLE );
                binding.shimmerLayout.setVisibility( View.INVISIBLE );
                binding.recItems.setVisibility( View.INVISIBLE );
                binding.errorView.getRoot().setVisibility( View.INVISIBLE );
                binding.notFoundView.getRoot().setVisibility( View.VISIBLE );
                break;
        }
    }

    public void onResult( int code, ApiJS resultJson ) {
        ( (Activity) context ).runOnUiThread( () -> {
            // Only code 100 reaches decoding. Any other code is turned straight into a display
            // state by apiCodeToClient.
            if ( code != 100 ) {
                formRunner( functions.apiCodeToClient( code ) );
            } else {
                try {

                    switch ( resultJson.getMethod() ) {
                        case "game-products":
                            try {
                                // The result must be a JSONArray. Any other type throws
                                // ClassCastException, and the catch below then shows the -100
                                // state.
                                JSONArray jsonArray = (JSONArray) resultJson.getResult();
                                // Turns the array back into a string and decodes it into Product
                                // objects with a list TypeToken.
                                List<Product> products = (List<Product>) GenericTypeAdapter.jsonToModel( jsonArray.toString(), Product.class, new TypeToken<List<Product>>() {
                                }.getType() );

                                // A null or empty list goes to apiCodeToClient with -10_000
                                // instead of showing an empty list.
                                if ( products == null || products.size() == 0 )
                                    formRunner( functions.apiCodeToClient( -10_000 ) );
                                else {
                                    // Every successful load installs a new adapter, so a refresh
                                    // rebuilds the whole list.
                                    GiftProductAdapter adapter = new GiftProductAdapter( context, products );
                                    binding.recItems.setAdapter( adapter );
                                    formRunner( functions.apiCodeToClient( 100 ) );
                                }
                            } catch ( Exception e ) {
                                e.printStackTrace();
                                formRunner( functions.apiCodeToClient( -100 ) );
                            }
                            break;
                        case "buy-product":
                            toast.toastSuccess( resultJson.getMsg() );
                            onBack();
                            break;
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                    formRunner( functions.apiCodeToClient( -100 ) );
                }
            }
        } );
    }
}
