package me.quaronia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import me.quaronia.R;
import me.quaronia.databinding.ActivityItemBinding;

/**
 * Shows the web page of the "link" extra inside the app, with the "title" extra as the title.
 */
public class ItemActivity extends AppCompatActivity {

    ActivityItemBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Expects both extras, like HtmlViewerActivity.
        Bundle data = getIntent().getExtras();
        binding.tvTitle.setText(data.getString("title"));

        binding.btnBack.setOnClickListener(v -> onBack());

        binding.web.getSettings().setJavaScriptEnabled(true);
        // Links open in the same view; the spinner hides once the first page has loaded.
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.INVISIBLE);
            }
        });
        binding.web.loadUrl(data.getString("link"));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.web.canGoBack()) {
                    binding.web.goBack();
                } else {
                    onBack();
                }
            }
        });
    }

    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
