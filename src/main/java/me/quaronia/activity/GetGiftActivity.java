/*
 * Hosts a GiftFragment inside a simple screen whose back button finishes with a reverse slide
 * animation.
 */
package me.quaronia.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import me.quaronia.R;
import me.quaronia.fragments.GiftFragment;

public class GetGiftActivity extends AppCompatActivity {
    Context context = this;
    ImageButton btnback;
    FrameLayout frame;
    FragmentTransaction frTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_gift);

        btnback = findViewById(R.id.imgBack);
        btnback.setOnClickListener(v -> onBackPressed());
        GiftFragment listFragment = new GiftFragment(context, this);
        // The replace runs on every onCreate, including recreation, so a fresh GiftFragment is put
        // into fragment_holder each time.
        frTransaction = getSupportFragmentManager().beginTransaction();
        frTransaction.replace(R.id.fragment_holder, listFragment);
        frTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        // Finishing first and then overriding the transition makes the slide-left animation apply
        // to this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

}
