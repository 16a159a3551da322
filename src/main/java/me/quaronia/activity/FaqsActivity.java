/*
 * Shows a fixed list of twenty frequently asked questions, each with a number, a title and an
 * answer, in a vertical scrolling list. onCreate inflates the layout, looks up the views, then
 * fills three lists in step and hands them to FaqAdapter. Pressing the on-screen back button or
 * the system back button goes through onBackPressed, so both close the screen with the same slide
 * animation.
 */
package me.quaronia.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.quaronia.R;
import me.quaronia.adapter.FaqAdapter;

public class FaqsActivity extends AppCompatActivity {
    RecyclerView recFaq;
    ImageButton btnBack;
    /**
     * Holds the activity itself so that the string lookups and the adapter and layout manager in
     * onCreate can share one reference. It is only read after onCreate starts, when the activity's
     * resources are ready.
     */
    Context context=this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_faq_and_terms);
        // Must come after setContentView, because findViewById only finds views in the inflated
        // layout. Called earlier, recFaq and btnBack would be null and the next line would throw.
        initViews();
        btnBack.setOnClickListener(v -> onBackPressed());

        // The three lists are filled in parallel, so entry i of each one belongs to the same
        // question. Each list ends with twenty entries. Adding or removing a question means
        // changing all three lists at the same position, or later numbers, titles and answers will
        // be paired wrongly.
        ArrayList<Integer> number = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        ArrayList<String> desc = new ArrayList<>();

        number.add(1);
        number.add(2);
        number.add(3);
        number.add(4);
        number.add(5);
        number.add(6);
        number.add(7);
        number.add(8);
        number.add(9);
        number.add(10);
        number.add(11);
        number.add(12);
        number.add(13);
        number.add(14);
        number.add(15);
        number.add(16);
        number.add(17);
        number.add(18);
        number.add(19);
        number.add(20);

        // The first six answers come from string resources, faq_desc_1 to faq_desc_6. The rest are
        // inline literals. Titles are always literals, so changing the language of a title means
        // editing this method, not the resources.
        title.add("نـِـرو چیست ؟");
        desc.add(context.getString(R.string.faq_desc_1));

        title.add("چگونه از اپلیکیشن نقره بخریم؟");
        desc.add(context.getString(R.string.faq_desc_2));

        title.add("فروش نقره به چه صورت است ؟");
        desc.add(context.getString(R.string.faq_desc_3));

        title.add("آیا امکان دریافت فیزیکی نقره هست ؟");
        desc.add(context.getString(R.string.faq_desc_4));

        title.add("امکان نوسان گیری نقره");
        desc.add(context.getString(R.string.faq_desc_5));

        title.add("پرداخت با کیف پول الکترونیک");
        desc.add(context.getString(R.string.faq_desc_6));

        title.add("کیف پول چه کاربردی دارد؟");
        desc.add("شما از طریق کیف پول مجازی اپلیکیشن می توانید تمام پرداخت ها و خرید های درون اپلیکیشن را  تنها با چند کلیک انجام دهید. موجودی خود را انتقال دهید یا در صورت عدم نیاز به اپلیکیشن میتوانید تمام موجودی کیف پول خود را برداشت نمایید.");

        title.add("فرایند بازگشت وجه چگونه است؟");
        desc.add("در صورت نیاز می توانید از طریق پشتیبانی درخواست بازگشت وجه کیف پول  نمایید تا در اسرع وقت تسویه شود.");

        title.add("کد پرداز چیست؟");
        desc.add("کد پرداز اسکن کننده بار کد می باشد و شما می توانید با اسکن بارکد قبض ، به راحتی قبض مورد نظر را پرداخت نمایید . علاوه بر این با اسکن بارکد پذیرندگان سان پی می توانید به حساب آنها پرداخت از طریق درگاه یا کیف پول انجام دهید.");

        title.add("چگونه از طریق اپلیکیشن کسب درآمد کنم؟");
        desc.add("شما می توانید با به اشتراک گذاری اپلیکیشن با دوستان و آشنایان خود از آنان بخواهید که موقع ورود کد زیرمجموعه گیری شما را وارد نمایند. بعد از ورود دوستان شما با کد شما از طرح های ذکر شده در بخش باشگاه مشتریان برخوردار می شوید.");

        title.add("ساعات پشتیبانی چه زمانی می باشد؟");
        desc.add("پشتیبانی از ساعت ۸ الی ۲۴ برای پاسخگویی در خدمت کاربران عزیز می باشد.");

        title.add("تسویه حساب در یان پی چقدر زمان می برد؟");
        desc.add("زمان مورد نیاز برای تسویه حساب ها بین ۱ تا ۳ روز می باشد.");

        title.add("اگر شارژ مستقیم به شماره اشتباه ارسال شود آیا راه برگشتی وجود دارد؟");
        desc.add("خیر. در هنگام خرید شارژ مستقیم، پس از ورود به صفحه پرداخت، قبل از وارد کردن مشخصات کارت،شماره موبایل که برای آن شارژ می خرید را مجددا چک کنید.");

        title.add("آیا پرداخت کننده نیاز به ثبت نام دارد؟");
        desc.add("خیر، ولی در صورت داشتن حساب کاربری در سان پی تاریخچه ای از واریزی ها و دریافتی های خود خواهید داشت.");

        title.add("درخواست تسویه حساب را چگونه پیگیری کنم؟");
        desc.add("از طریق بخش امور مالی و تراکنش ها می توانید درخواست های برداشت را مشاهده و لغو نمایید.");

        title.add("چرا درخواست تسویه حساب من رد شده؟");
        desc.add("اطلاعات بانکی نادرست ، عدم موجودی کافی (اگر شما بعد از درخواست تسویه حساب موجودی کیف پول خود را تغییر دهید درخواست رد می شود) ، عملیات بانکی ناموفق و ... در این صورت می توانید به پشتیبانی تیکت بزنید و در واحد امور مالی درخواست خود را بررسی نمایید.");

        title.add("آیا درصورت عدم کارکرد اپلیکیشن عودت وجه میسر است؟");
        desc.add("تمامی بخش ها تست شده می باشدو مشکل و نقص فنی ندارد . با این حال اگر باگ یا ایرادی در اپلیکیشن وجود داشت که موجب ضرر شما شده باشد میتوانید با تیکت به پشتیبانی موضوع را شرح دهید تا پیگیری های لازم جهت جبران خسارت صورت گیرد.");

        title.add("بعد از خروج از حساب کاربری اطلاعات ما پاک میشود؟");
        desc.add("تمامی اطلاعات حساب کاربری ساخته شده شما بصورت کدگذاری شده و ایمن در سامانه ثبت شده و هیچ وقت از بین نخواهد رفت . خروج از حساب کاربری برای وقتی می باشد که می خواهید با شماره جدیدی وارد اپلکیشن شوید و نگرانی در مورد پاک شدن حساب نداشته باشید.");

        title.add("چرا حساب کاربری من تعلیق شده است؟");
        desc.add("در صورتی که فعالیت مشکوکی از سوی شما از طریق کارشناسان امنیتی مامشاهده شود ابتدا حساب کاربری شما در پروسه بررسی فعالیت شما تعلیق میشود و در صورتی که اشتباه از سوی ما باشد حساب شما آزاد و در غیر این صورت بلاک خواهد شد.");

        title.add("چرا حساب کاربری من بلاک شده است؟");
        desc.add("عدم رعایت قوانین و مقررات و شرایط استفاده اپلیکیشن موجب بلاک دائمی حساب کاربری شما می شود و تلفن همراه شما در لیست سیاه میرود و دیگر نمی توانید از اپلیکیشن استفاده نمایید.");

        // Receives the title, description and number lists, in that order, which differs from the
        // order the lists were declared in.
        FaqAdapter adapter = new FaqAdapter(context, title, desc, number);
        // A vertical, non-reversed LinearLayoutManager, so question 1 appears at the top.
        recFaq.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recFaq.setAdapter(adapter);
    }

    private void initViews() {
        recFaq = findViewById(R.id.rec);
        btnBack = findViewById(R.id.imgBack);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called immediately after finish() so the slide animation replaces the default exit
        // transition when this activity closes. super.onBackPressed() is not called, because
        // finish() already closes the screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

}
