// Stands in for the app's backend (not available here): one handler per endpoint the client
// calls, each answer built from the request and the state.
package backend;

import static backend.State.obj;
import static backend.State.now;
import static backend.State.worth;
import static backend.State.commission;

import backend.State.User;
import backend.StubServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Endpoints {

    /** A refused request: {request:0, status, msg}. */
    static final class Err extends RuntimeException {
        final int status;

        Err(int status, String msg) {
            super(msg, null, false, false);
            this.status = status;
        }
    }

    /** Status of a plain refusal whose msg the screen shows. */
    static final int FAIL = -10;

    private interface H {
        Map<String, Object> run(Req r);
    }

    private final State st;
    private final Map<String, H> routes = new HashMap<>();

    Endpoints(State st) {
        this.st = st;
        system();
        customer();
        accounting();
        metal();
        club();
        services();
        traffic();
        game();
    }

    /** path: "/api/v4/<endpoint>", "/api/v3/..." or "/api/v1/..."; null when no endpoint has it. */
    Map<String, Object> call(String path, Req r) {
        String key = path.startsWith("/api/v4/") ? path.substring(8)
                : path.startsWith("/api/v3/") || path.startsWith("/api/v1/") ? path.substring(5) : path;
        H h = routes.get(key.endsWith("/") ? key : key + "/");
        if (h == null) return null;
        try {
            return h.run(r);
        } catch (Err e) {
            return obj("request", 0, "status", e.status, "msg", e.getMessage());
        }
    }

    private void on(String path, H h) {
        routes.put(path, h);
    }

    private static Map<String, Object> ok(String msg, Object result) {
        return obj("request", 1, "status", 1, "msg", msg, "result", result);
    }

    private static void check(boolean cond, int status, String msg) {
        if (!cond) throw new Err(status, msg);
    }

    private static boolean mobile(String s) {
        return s.matches("09\\d{9}");
    }

    private User user(Req r) {
        User u = st.tokens.get(r.token);
        check(u != null, -2, "نشست شما منقضی شده است؛ دوباره وارد شوید");
        return u;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, int id) {
        for (Map<String, Object> m : list) if (Integer.valueOf(id).equals(m.get("id"))) return m;
        return null;
    }

    private static String metal(Req r) {
        check(State.METAL_PRICE.containsKey(r.s("metal")), FAIL, "فلز انتخاب‌شده معتبر نیست");
        return r.s("metal");
    }

    private static String metalName(String metal) {
        return metal.equals("gold") ? "طلا" : "نقره";
    }

    /**
     * Pays from the wallet at once (then runs paid) or, through the gateway, records a pending
     * payment and answers its page, which stays unpaid. key names the payment in the result.
     */
    private Map<String, Object> pay(User u, Req r, boolean wallet, String key, String type, String title,
                                    long amount, long price, Runnable paid) {
        check(r.s("card_id").isEmpty() || find(u.cards, r.i("card_id")) != null, FAIL, "کارت بانکی انتخاب‌شده معتبر نیست");
        if (!wallet)
            return ok("انتقال به درگاه پرداخت", obj("url", st.gatewayUrl(
                    st.payment(u, type, title, amount, price, amount - price, 1))));
        check(u.price >= amount, FAIL, "موجودی کیف پول کافی نیست");
        u.price -= amount;
        paid.run();
        return ok("پرداخت با موفقیت انجام شد", obj(key, st.payment(u, type, title, amount, price, amount - price, 0)));
    }

    private Map<String, Object> click(String event, String option, String... kv) {
        Map<String, Object> json = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) json.put(kv[i], kv[i + 1]);
        return obj("event", event, "event_option", option, "json", json);
    }

    private Map<String, Object> item(int id, String name, Map<String, Object> click, List<Map<String, Object>> subs) {
        return obj("id", id, "name", name, "img", st.image("service-" + id), "img2", st.image("service-" + id),
                "url", "", "main_item", 1, "click_json", click, "subs", subs);
    }

    private void system() {
        on("systems/getAppSetting/", r -> ok("", obj(
                "setting", obj("package_name", "me.quaronia", "app_version", "1.0.0", "app_website", st.base,
                        "login_sms_timeout", 119, "traffic_fines_plate_desc", State.CONFIG.get("traffic_fines_plate_desc"),
                        "down_link", st.base, "app_about_default_html", State.CONFIG.get("app_about_default_html")),
                "base", obj("system_status", State.systemStatus, "update_from_market_enabled", 0, "img_toolbar", ""),
                "version", obj("version_code", State.versionCode, "update_type", State.updateType, "version_name", "1.0.0"),
                "club", obj("exchange_gold_gift_to_gold_status", 1, "min_gold_conversion", State.MIN_GOLD_CONVERSION,
                        "subset_gift_gold", State.SUBSET_PRESENTER_GOLD,
                        "subset_first_login_gift_gold", State.SUBSET_PRESENTED_GOLD,
                        "exchange_gold_gift_to_gold_desc", "طلای هدیه از " + State.MIN_GOLD_CONVERSION
                                + " میلی‌گرم به بالا به کیف طلا منتقل می‌شود"),
                "chance", obj("chance_status", 1, "chance_repetition_hour", State.CHANCE_REPETITION_HOUR,
                        "exchange_coin_to_price_status", 1, "coin_price_conversion", State.COIN_PRICE_CONVERSION,
                        "min_coin_conversion", State.MIN_COIN_CONVERSION),
                "social", obj("support_mobile", "02191000000", "support_site", st.base, "support_email", "",
                        "support_telegram", st.base + "channel", "support_instagram", "", "support_whatsapp", "",
                        "support_phone1", "02191000000", "support_phone2", ""),
                "payment", obj("min_payment_request", State.MIN_PAYMENT_REQUEST,
                        "min_payment_price", State.MIN_PAYMENT_PRICE, "max_payment_price", State.MAX_PAYMENT_PRICE,
                        "min_gold_gift_card", State.MIN_GOLD_GIFT_CARD, "authenticate_price", State.authenticatePrice))));

        on("systems/getAppConfig/", r -> r.s("type").equals("traffic")
                ? ok("", obj("configs", List.of(
                obj("key", "traffic_fines_plate_desc", "value", State.CONFIG.get("traffic_fines_plate_desc")),
                obj("key", "traffic_fines_plate_price", "value", String.valueOf(State.TRAFFIC_PRICE)))))
                : ok("", obj("config", State.CONFIG.getOrDefault(r.s("key"), ""))));

        on("systems/login/login-customer/", r -> {
            String m = r.s("mobile");
            check(mobile(m), FAIL, "شماره موبایل معتبر نیست");
            User u = st.user(m);
            u.loginCode = st.digits(5);
            st.sms(m, u.loginCode, "login code");
            return ok("کد ورود برای شما پیامک شد", obj("mobile", m));
        });

        on("systems/login/verify-customer/", r -> {
            User u = st.users.get(r.s("mobile"));
            check(u != null && u.loginCode != null && u.loginCode.equals(r.s("login_code")), FAIL, "کد ورود اشتباه است");
            u.loginCode = null;
            String sub = r.s("subset_code");
            if (!u.loggedIn && !sub.isEmpty())
                for (User p : st.users.values())
                    if (p != u && p.subsetCode.equalsIgnoreCase(sub)) {
                        u.presenter = p;
                        p.subsets++;
                        u.goldGift += State.SUBSET_PRESENTED_GOLD;
                    }
            u.loggedIn = true;
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, u);
            return obj("request", 1, "status", u.pin != null ? 2 : 1, "msg", "خوش آمدید", "result", obj("token", token));
        });

        on("v3/checkSubsetCode/", r -> {
            for (User p : st.users.values()) if (p.subsetCode.equalsIgnoreCase(r.s("code"))) return ok("کد معرف معتبر است", null);
            throw new Err(FAIL, "کد معرف معتبر نیست");
        });

        on("systems/locations/provinces/", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : State.PROVINCES) list.add(obj("id", Integer.parseInt(p[0]), "name", p[1]));
            return ok("", obj("provinces", list));
        });

        on("systems/locations/cities/", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int p = r.i("province_id");
            for (int c = 1; !State.provinceName(p).isEmpty() && c <= 4; c++)
                list.add(obj("id", p * 100 + c, "name", State.cityName(p * 100 + c)));
            return ok("", obj("cities", list));
        });

        on("v1/upload/", r -> {
            User u = user(r);
            check(r.files.containsKey("file"), FAIL, "فایلی ارسال نشده است");
            String name = st.store(r.files.get("file"), r.fileNames.get("file"));
            if ("profile".equals(r.s("type"))) u.img = name;
            Map<String, Object> out = ok("تصویر ذخیره شد", null);
            out.put("url", st.base + "uploads/" + name);
            return out;
        });

        on("base/upload/", r -> {
            user(r);
            check(r.files.containsKey("file"), FAIL, "فایلی ارسال نشده است");
            String name = st.store(r.files.get("file"), r.fileNames.get("file"));
            return ok("فایل بارگذاری شد", obj("file_id", name, "url", st.base + "uploads/" + name));
        });

        on("pages/main/main-page/", r -> ok("", obj(
                "banners", List.of(
                        obj("img", st.image("banner-1"), "desc", "خرید طلا از ۱۰۰ هزار تومان",
                                "click_json", click("activity", "metal_act_android", "type", "buy", "metal", "gold")),
                        obj("img", st.image("banner-2"), "desc", "استعلام خلافی خودرو",
                                "click_json", click("activity", "traffic_fines_plate_act_android"))),
                "main_items", List.of(
                        item(1, "خرید طلا", click("activity", "metal_act_android", "type", "buy", "metal", "gold"), List.of()),
                        item(2, "فروش طلا", click("activity", "metal_act_android", "type", "sell", "metal", "gold"), List.of()),
                        item(3, "خرید نقره", click("activity", "metal_act_android", "type", "buy", "metal", "silver"), List.of()),
                        item(4, "تحویل فیزیکی", click("activity", "receive_physical_act_android", "metal", "gold"), List.of()),
                        item(5, "افزایش موجودی", click("dialog", "deposit_wallet_dialog_android"), List.of()),
                        item(6, "برداشت", click("dialog", "withdraw_wallet_dialog_android"), List.of()),
                        item(7, "کارت هدیه", click("dialog", "gift_card_menu_dialog_android"), List.of()),
                        item(8, "شارژ", click("activity", "buy_charge_act_android"), List.of()),
                        item(9, "اینترنت", click("activity", "buy_internet_act_android"), List.of()),
                        item(10, "قبض", click("activity", "bill_act_android"), List.of()),
                        item(11, "خودرو", click("activity", ""), List.of(
                                item(12, "خلافی خودرو", click("activity", "traffic_fines_plate_act_android"), List.of()),
                                item(13, "سوابق استعلام", click("activity", "recent_violation_act_android"), List.of()))),
                        item(14, "احراز هویت", click("activity", "authenticate_act_android"), List.of()),
                        item(15, "باشگاه", click("activity", "club_act_android"), List.of()),
                        item(16, "چالش‌ها", click("activity", "challenges_act_android"), List.of()),
                        item(17, "اشتراک", click("activity", "plans_act_android"), List.of()),
                        item(18, "پشتیبانی", click("dialog", "social_dialog_android"), List.of()),
                        item(19, "حساب بانکی", click("activity", ""), List.of(
                                item(20, "مدیریت حساب", click("activity", "manage_account_act_android"), List.of()),
                                item(21, "کارت‌های بانکی", click("activity", "credit_cards_act_android"), List.of()),
                                item(22, "درخواست‌های برداشت", click("activity", "payment_reqs_act_android"), List.of()),
                                item(23, "کارت به کارت", click("dialog", "offline_card_dialog_android", "title", "واریز کارت به کارت",
                                        "desc", "مبلغ را به این کارت واریز کنید و کد پیگیری را بنویسید", "button", "ثبت کد پیگیری", "card_bank_name", "بانک ملی",
                                        "card_bank_img", "", "card_number", "6037990000000000", "card_owner", "صندوق امانات",
                                        "card_sheba", "IR000170000000000000000000", "is_challenge", "1"), List.of()))),
                        item(24, "وب‌سایت", click("intent", "weburl_int_android", "url", st.base), List.of())))));
    }

    private void customer() {
        on("main/customer/update-pin/", r -> {
            User u = user(r);
            check(r.s("new_pin").matches("\\d{4}"), FAIL, "رمز باید ۴ رقم باشد");
            u.pin = r.s("new_pin");
            if (!r.s("finger_print").isEmpty()) u.fingerPrint = r.s("finger_print");
            return ok("رمز ثبت شد", st.profile(u));
        });
        on("main/customer/verify-pin/", r -> {
            User u = user(r);
            String pin = r.s("pin");
            check(pin.equals(u.pin) || !u.fingerPrint.isEmpty() && pin.equals(u.fingerPrint), FAIL, "رمز وارد شده اشتباه است");
            return ok("", st.profile(u));
        });
        on("main/customer/get-finger-print/", r -> ok("", obj("finger_print", user(r).fingerPrint)));
        on("main/customer/forget-pin/", r -> {
            User u = user(r);
            u.pin = st.digits(4);
            st.sms(u.mobile, u.pin, "new PIN");
            return ok("رمز جدید برای شما پیامک شد", null);
        });
        on("main/customer/check-have-pin/", r -> ok("", obj("have_pass", user(r).pin != null)));
        on("main/customer/my-profile/", r -> ok("", st.profile(user(r))));
        on("main/customer/min-data/", r -> ok("", st.balances(user(r))));
        on("main/customer/update-profile/", r -> {
            User u = user(r);
            check(!r.s("fname").isEmpty() && !r.s("lname").isEmpty(), FAIL, "نام و نام خانوادگی را وارد کنید");
            u.fname = r.s("fname");
            u.lname = r.s("lname");
            return ok("پروفایل به‌روز شد", st.profile(u));
        });

        on("main/authenticate/get-auth/", r -> ok("", user(r).auth));
        on("main/authenticate/do-auth/", r -> ok("اطلاعات ثبت شد", fillAuth(user(r), r)));
        on("main/authenticate/zero-auth/", r -> {
            User u = user(r);
            for (String k : new String[]{"fname", "lname", "code", "birth_date", "gender"})
                check(!r.s(k).isEmpty(), FAIL, "همه موارد را کامل کنید");
            fillAuth(u, r);
            if (u.canUse == 0 && u.presenter != null) {
                u.presenter.subsetsConfirmed++;
                u.presenter.goldGift += State.SUBSET_PRESENTER_GOLD;
            }
            u.canUse = 1;
            return ok("اطلاعات ثبت شد", u.auth);
        });
        on("main/authenticate/submit-auth/", r -> {
            User u = user(r);
            check("pay".equals(u.auth.get("level")), FAIL, "مراحل احراز هویت کامل نشده است");
            check(State.authenticatePrice <= 0 || Integer.valueOf(1).equals(u.auth.get("payed")), FAIL,
                    "ابتدا هزینه احراز هویت را پرداخت کنید");
            u.auth.putAll(obj("status", 1, "level", "waiting", "send_time", now()));
            return ok("مدارک برای بررسی ارسال شد", u.auth);
        });
        on("main/authenticate/pay-auth/", r -> {
            User u = user(r);
            check(State.authenticatePrice > 0, FAIL, "احراز هویت هزینه‌ای ندارد");
            return ok("انتقال به درگاه پرداخت", obj("url", st.gatewayUrl(st.payment(u, "services", "هزینه احراز هویت",
                    State.authenticatePrice, State.authenticatePrice, 0, 1))));
        });

        on("main/address/address/", r -> {
            User u = user(r);
            check(!r.s("address").isEmpty() && r.i("province_id") > 0 && r.i("city_id") > 0, FAIL, "نشانی کامل نیست");
            check(r.s("receiver_mobile").isEmpty() || mobile(r.s("receiver_mobile")), FAIL, "شماره موبایل گیرنده معتبر نیست");
            int id = st.id();
            Map<String, Object> a = obj("id", id);
            for (String k : new String[]{"province_id", "city_id", "lat", "lng", "name", "address", "postal_code", "unit",
                    "floor", "plate", "receiver_full_name", "receiver_mobile"}) a.put(k, r.s(k));
            u.addresses.add(a);
            return ok("نشانی ثبت شد", obj("item_id", id));
        });
    }

    /** Stores the KYC fields sent (empty ones keep what is stored) and the level the screen moves to. */
    private Map<String, Object> fillAuth(User u, Req r) {
        Map<String, Object> a = u.auth;
        check(r.s("code").isEmpty() || r.s("code").matches("\\d{10}"), FAIL, "کد ملی باید ۱۰ رقم باشد");
        check(r.s("gender").isEmpty() || r.s("gender").matches("man|woman|other"), FAIL, "جنسیت معتبر نیست");
        check(r.s("birth_date").isEmpty() || r.s("birth_date").matches("\\d{4}/\\d{1,2}/\\d{1,2}"), FAIL, "تاریخ تولد معتبر نیست");
        check(r.s("card_number").isEmpty() || r.s("card_number").matches("\\d{16}"), FAIL, "شماره کارت باید ۱۶ رقم باشد");
        String[] from = {"fname", "lname", "code", "birth_date", "gender", "city_code", "code_receipt",
                "certificate_number", "address", "postal_code", "card_number"};
        String[] to = {"fname", "lname", "melli_code", "birth_date", "gender", "city_code", "melli_code_receipt",
                "certificate_number", "address", "postal_code", "card_number"};
        for (int i = 0; i < from.length; i++) if (!r.s(from[i]).isEmpty()) a.put(to[i], r.s(from[i]));
        if (!State.provinceName(r.i("province_id")).isEmpty())
            a.putAll(obj("province_id", r.i("province_id"), "province_name", State.provinceName(r.i("province_id"))));
        if (!State.cityName(r.i("city_id")).isEmpty())
            a.putAll(obj("city_id", r.i("city_id"), "city_name", State.cityName(r.i("city_id"))));
        for (String f : new String[]{"melli_card_front_img", "melli_card_back_img", "certificate_img", "auth_video"}) {
            if (r.s(f).isEmpty()) continue;
            check(st.files.containsKey(r.s(f)), FAIL, "فایل ارسال‌شده پیدا نشد");
            a.put(f, st.base + "uploads/" + r.s(f));
        }
        a.put("auth_video_avail", !"".equals(a.get("auth_video")));
        String level = r.s("level").equals("card_bank") && State.authenticatePrice <= 0 ? "recognize" : r.s("level");
        if (level.matches("personal|card_photo|address|card_bank|recognize|pay")) a.put("level", level);
        u.fname = (String) a.get("fname");
        u.lname = (String) a.get("lname");
        return a;
    }

    private void accounting() {
        on("accounting/payment/payments/", r -> ok("", obj("payments", user(r).payments)));
        on("accounting/payment/increase-wallet-price/", r -> {
            User u = user(r);
            long price = r.l("price");
            check(price >= State.MIN_PAYMENT_PRICE && price <= State.MAX_PAYMENT_PRICE, FAIL,
                    "مبلغ باید بین " + State.MIN_PAYMENT_PRICE + " و " + State.MAX_PAYMENT_PRICE + " تومان باشد");
            return pay(u, r, false, "payment", "wallet-increase", "افزایش موجودی کیف پول", price, price, null);
        });

        on("accounting/bank-account/bank-account/", r -> {
            User u = user(r);
            String num = r.s("card_number").replaceAll("[^0-9]", "");
            check(num.length() == 16, FAIL, "شماره کارت باید ۱۶ رقم باشد");
            Map<String, Object> c = find(u.cards, r.i("item_id"));
            check(r.i("item_id") == 0 || c != null, FAIL, "کارت پیدا نشد");
            for (Map<String, Object> o : u.cards) check(o == c || !num.equals(o.get("card_number")), FAIL, "این کارت قبلا ثبت شده است");
            if (c == null) {
                c = obj("id", st.id(), "status", 1, "name", (u.fname + " " + u.lname).trim(), "shaba_number", "",
                        "account_number", "", "bank_logo", "", "create_time", now(), "confirm_time", now(), "reject_time", 0L);
                u.cards.add(c);
            }
            c.putAll(obj("card_number", num, "bank_name", r.s("bank"), "bankEn", r.s("bank"), "edit_time", now()));
            return ok("کارت بانکی ثبت شد", c);
        });
        on("accounting/bank-account/remove-bank-account/", r -> {
            User u = user(r);
            check(u.cards.remove(find(u.cards, r.i("id"))), FAIL, "کارت پیدا نشد");
            return ok("کارت حذف شد", null);
        });
        on("accounting/bank-account/bank-accounts/", r -> ok("", obj("accounts", user(r).cards)));

        on("accounting/payment-request/requests/", r -> ok("", obj("requests", user(r).requests)));
        on("accounting/payment-request/new-request/", r -> {
            User u = user(r);
            long amount = r.l("amount");
            check(find(u.cards, r.i("card_id")) != null, FAIL, "کارت بانکی انتخاب‌شده معتبر نیست");
            check(amount >= State.MIN_PAYMENT_REQUEST, FAIL, "حداقل مبلغ برداشت " + State.MIN_PAYMENT_REQUEST + " تومان است");
            check(amount <= u.price, FAIL, "موجودی کیف پول کافی نیست");
            u.price -= amount;
            Map<String, Object> req = obj("id", st.id(), "status", 0, "amount", amount, "create_time", now(),
                    "pay_code", "", "card_id", r.i("card_id"));
            u.requests.add(0, req);
            st.payment(u, "wallet-decrease", "برداشت از کیف پول", amount, amount, 0, 0);
            return ok("درخواست برداشت ثبت شد", req);
        });
    }

    private void metal() {
        on("service/metal/calculate-metal-price/", r -> ok("", obj("metal_price", State.METAL_PRICE.get(metal(r)))));

        // type gold: value mg is priced. type price: the mg a sum buys (kind buy; price_ceil down
        // means the sum must also cover the commission), the mg that sells for it (sell), or the
        // mg whose sale nets it after commission (kind "", paying with gold).
        on("service/metal/calculate-metal-deal/", r -> {
            String metal = metal(r), kind = r.s("kind");
            long price = r.l("price"), value = r.s("type").equals("gold") ? r.l("value") : price * 1000 / State.METAL_PRICE.get(metal);
            check(value >= 0 && price >= 0, FAIL, "مقدار معتبر نیست");
            if (!r.s("type").equals("gold")) {
                if (kind.equals("buy") && r.s("price_ceil").equals("down"))
                    while (value > 0 && worth(metal, value) + commission(worth(metal, value)) > price) value--;
                else if (kind.equals("sell"))
                    while (worth(metal, value) < price) value++;
                else if (!kind.equals("buy"))
                    while (worth(metal, value) - commission(worth(metal, value)) < price) value++;
            }
            long gross = worth(metal, value), c = commission(gross);
            return ok("", obj("final_value", value, "final_price", kind.isEmpty() ? gross - c : gross, "commission", c,
                    "commission_type", "percent", "commission_val", State.COMMISSION_PERCENT));
        });

        on("service/metal/calculate-metal-request/", r -> {
            String metal = metal(r);
            long value = r.l("value");
            return ok("", obj("final_value", value, "commission", commission(worth(metal, value)),
                    "metal_price", State.METAL_PRICE.get(metal), "commission_type", "percent",
                    "commission_val", State.COMMISSION_PERCENT, "receive_min_milli", State.RECEIVE_MIN_MILLI));
        });

        on("service/metal/deal/buy-metal/", r -> {
            User u = user(r);
            String metal = metal(r);
            long value = r.l("value"), gross = worth(metal, value);
            check(value > 0, FAIL, "مقدار معتبر نیست");
            return pay(u, r, r.i("gateway_id") == 0, "payment", "buy-" + metal, "خرید " + metalName(metal),
                    gross + commission(gross), gross, () -> {
                        if (metal.equals("gold")) u.gold += value;
                        else u.silver += value;
                    });
        });

        on("service/metal/deal/sell-metal/", r -> {
            User u = user(r);
            String metal = metal(r);
            long value = r.l("value"), gross = worth(metal, value), c = commission(gross);
            check(value > 0 && value <= (metal.equals("gold") ? u.gold : u.silver), FAIL, "موجودی " + metalName(metal) + " کافی نیست");
            if (metal.equals("gold")) u.gold -= value;
            else u.silver -= value;
            u.price += gross - c;
            return ok("فروش انجام شد و مبلغ به کیف پول واریز شد", obj("payment",
                    st.payment(u, "sell-" + metal, "فروش " + metalName(metal), gross - c, gross, c, 0)));
        });

        on("service/metal/receive-request/receive-metal-request/", r -> {
            User u = user(r);
            String metal = metal(r);
            long value = r.l("value"), fee = commission(worth(metal, value));
            check(value >= State.RECEIVE_MIN_MILLI, FAIL, "حداقل مقدار تحویل " + State.RECEIVE_MIN_MILLI / 1000 + " گرم است");
            check(value <= (metal.equals("gold") ? u.gold : u.silver), FAIL, "موجودی " + metalName(metal) + " کافی نیست");
            check(find(u.addresses, r.i("address_id")) != null, FAIL, "نشانی تحویل معتبر نیست");
            return pay(u, r, r.i("gateway_id") == 0, "payment", "receive-gold-commission",
                    "کارمزد تحویل فیزیکی " + metalName(metal), fee, 0, () -> {
                        if (metal.equals("gold")) u.gold -= value;
                        else u.silver -= value;
                        u.metalRequests.add(0, obj("id", st.id(), "status", 0, "metal", metal, "value", value,
                                "create_time", now(), "address_id", r.i("address_id")));
                    });
        });
        on("service/metal/receive-request/receive-metal-requests/", r -> ok("", obj("items", user(r).metalRequests)));

        on("service/gift-card/gift-card/", r -> {
            User u = user(r);
            long value = r.l("value");
            check(r.s("type").equals("gold"), FAIL, "نوع کارت هدیه معتبر نیست");
            check(value >= State.MIN_GOLD_GIFT_CARD, FAIL, "حداقل طلای کارت هدیه " + State.MIN_GOLD_GIFT_CARD + " میلی‌گرم است");
            check(value <= u.gold, FAIL, "موجودی طلای شما کافی نیست");
            u.gold -= value;
            String code;
            do code = "G" + st.digits(9); while (st.giftCards.containsKey(code));
            Map<String, Object> card = obj("id", st.id(), "type", "gold", "color", r.s("color"), "pattern", r.s("pattern"),
                    "design", r.s("design"), "value", String.valueOf(value), "code", code, "message", r.s("message"), "used", 0);
            u.giftCards.add(0, card);
            st.giftCards.put(code, card);
            return ok("کارت هدیه ساخته شد", card);
        });
        on("service/gift-card/use-gift-card/", r -> {
            User u = user(r);
            Map<String, Object> card = st.giftCards.get(r.s("code").toUpperCase());
            check(card != null, FAIL, "کد کارت هدیه معتبر نیست");
            check(card.get("used").equals(0), FAIL, "این کارت هدیه قبلا استفاده شده است");
            card.put("used", 1);
            u.gold += Long.parseLong((String) card.get("value"));
            return ok("طلای کارت هدیه به حساب شما اضافه شد", card);
        });
        on("service/gift-card/gift-cards/", r -> ok("", obj("items", user(r).giftCards)));
    }

    /** Picks a slot at random, credits its prize and answers it. */
    private Map<String, Object> spin(User u, Object[][] slots, String why) {
        Map<String, Object> item = State.wheel(slots).get(st.rnd.nextInt(slots.length));
        st.credit(u, (String) item.get("kind"), (int) item.get("value"), why + ": " + item.get("name"));
        return item;
    }

    private void club() {
        on("service/club/chance-wheel/chances-wheel/", r -> {
            user(r);
            return ok("", obj("items", State.wheel(State.CHANCE_WHEEL)));
        });
        on("service/club/chance-wheel/start-chance-wheel/", r -> {
            User u = user(r);
            long wait = u.chanceAt + State.CHANCE_REPETITION_HOUR * 3600L - now();
            check(wait <= 0, FAIL, "گردونه را " + (wait + 3599) / 3600 + " ساعت دیگر دوباره بچرخانید");
            u.chanceAt = now();
            return ok("", obj("item", spin(u, State.CHANCE_WHEEL, "گردونه شانس")));
        });
        on("service/club/point/exchange-point/", r -> {
            User u = user(r);
            check(u.point >= State.MIN_COIN_CONVERSION, FAIL, "حداقل " + State.MIN_COIN_CONVERSION + " امتیاز لازم است");
            long toman = Math.round(u.point * State.COIN_PRICE_CONVERSION);
            st.addPoints(u, -u.point, "تبدیل امتیاز به کیف پول");
            u.price += toman;
            return ok("امتیازها به کیف پول منتقل شد", obj("payment",
                    st.payment(u, "wallet-increase", "تبدیل امتیاز به کیف پول", toman, toman, 0, 0)));
        });
        on("service/club/gold/convert-gift-gold/", r -> {
            User u = user(r);
            check(u.goldGift >= State.MIN_GOLD_CONVERSION, FAIL, "حداقل " + State.MIN_GOLD_CONVERSION + " میلی‌گرم طلای هدیه لازم است");
            u.gold += u.goldGift;
            u.goldGift = 0;
            return ok("طلای هدیه به کیف طلا منتقل شد", st.balances(u));
        });
    }

    /**
     * A bill from its ids: the second-to-last digit of bill_id is the bill type, pay_id less its
     * last five digits is the amount in thousands of rials (toman = that x 100).
     */
    private Map<String, Object> bill(Req r) {
        String b = r.s("bill_id"), p = r.s("pay_id");
        check(b.matches("\\d{6,13}") && !State.BILL_TYPES[b.charAt(b.length() - 2) - '0'].isEmpty(), -13, "شناسه قبض معتبر نیست");
        check(p.matches("\\d{6,13}"), -14, "شناسه پرداخت معتبر نیست");
        long amount = Long.parseLong(p.substring(0, p.length() - 5)) * 100;
        check(amount > 0 && amount <= State.MAX_PAYMENT_PRICE, -14, "شناسه پرداخت معتبر نیست");
        check(!st.paidBills.contains(b + "/" + p), -503, "این قبض قبلا پرداخت شده است");
        return obj("bill_id", b, "pay_id", p, "type_fa", State.BILL_TYPES[b.charAt(b.length() - 2) - '0'], "amount", amount);
    }

    private void services() {
        on("service/bill/check-bill/", r -> {
            User u = user(r);
            Map<String, Object> b = bill(r);
            b.put("wallet_pay", u.price > 0 || u.gold > 0 ? 1 : 0);
            return ok("", b);
        });
        on("service/bill/pay-bill/", r -> {
            User u = user(r);
            Map<String, Object> b = bill(r);
            long amount = (long) b.get("amount");
            return pay(u, r, r.s("wallet_pay").equals("1"), "factor", "services", "پرداخت قبض " + b.get("type_fa"),
                    amount, amount, () -> st.paidBills.add(b.get("bill_id") + "/" + b.get("pay_id")));
        });

        on("service/mobile/buy-charge/", r -> {
            User u = user(r);
            String op = r.s("operator"), m = r.s("mobile_charge");
            long price = r.l("price");
            check(State.OPERATORS.containsKey(op) && mobile(m) && price >= 1000 && price <= 1_000_000, -11, "اطلاعات خرید شارژ کامل نیست");
            check(State.operatorOwns(op, m), -12, "شماره موبایل با اپراتور انتخاب‌شده هماهنگ نیست");
            return pay(u, r, r.s("wallet_pay").equals("1"), "factor", "services", "شارژ " + op + " " + m, price, price, () -> { });
        });
        on("service/charge/internet-packages/", r -> ok("", obj("packages", State.internetPackages())));
        on("service/mobile/buy-internet/", r -> {
            User u = user(r);
            Map<String, Object> pkg = null;
            for (Map<String, Object> p : State.internetPackages()) if (p.get("id").equals(r.s("product_id"))) pkg = p;
            String m = r.s("mobile_net");
            check(pkg != null && mobile(m), -11, "اطلاعات خرید بسته اینترنت کامل نیست");
            check(State.operatorOwns((String) pkg.get("operator"), m), -12, "شماره موبایل با اپراتور بسته هماهنگ نیست");
            long amount = Long.parseLong((String) pkg.get("amount"));
            return pay(u, r, r.s("wallet_pay").equals("1"), "factor", "services",
                    "بسته اینترنت " + pkg.get("name") + " برای " + m, amount, amount, () -> { });
        });
    }

    /**
     * Fines are decided by the plate text alone: java.util.Random seeded with the text's
     * String.hashCode (both fixed by the JDK spec) draws 0-3 violations with their kind, amount,
     * place, day (within 300 days after 2023-11-14) and bill ids (bill type digit 9, traffic fines).
     */
    private List<Map<String, Object>> fines(String plate) {
        Random g = new Random(plate.hashCode());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0, n = g.nextInt(4); i < n; i++) {
            long price = (1 + g.nextInt(20)) * 100_000L;
            String[] when = State.jalali(1_700_000_000L + g.nextInt(300 * 86400));
            int kind = g.nextInt(State.VIOLATIONS.length);
            String bill = (1_000_000_000L + g.nextInt(1_000_000_000)) + "9" + g.nextInt(10);
            String pay = price / 1000 + String.format("%05d", g.nextInt(100_000));
            list.add(obj("price", price, "amount", price, "unit_text", "ریال",
                    "serial", String.valueOf(1_000_000_000L + g.nextInt(1_000_000_000)),
                    "type", g.nextBoolean() ? "دوربین" : "پلیس", "way", "", "desc", State.VIOLATIONS[kind],
                    "code", String.valueOf(2001 + kind), "city", State.PROVINCES[g.nextInt(State.PROVINCES.length)][2],
                    "place", State.PLACES[g.nextInt(State.PLACES.length)], "date", when[0], "date_jalali", when[0],
                    "time", when[1], "bill_id", bill, "pay_id", pay, "payment_id", pay, "has_image", g.nextInt(2),
                    "unique_id", Integer.toHexString(plate.hashCode()) + "-" + i,
                    "officer_code", String.valueOf(10_000 + g.nextInt(90_000))));
        }
        return list;
    }

    private void traffic() {
        on("service/traffic/traffic-fines-plate/", r -> {
            User u = user(r);
            String machine = r.s("machine_type"), owner = r.s("password");
            check(r.s("username").matches("\\d{10}"), -97, "کد ملی مالک باید ۱۰ رقم باشد");
            check(mobile(owner), -98, "شماره موبایل مالک معتبر نیست");
            boolean car = machine.equals("car");
            check(r.s("plate_left").matches("\\d+") && r.s("plate_right").matches("\\d+")
                            && (car ? r.s("plate_mid").matches("\\d+") && !r.s("plate_alphabet").isEmpty() : machine.equals("motor")),
                    -102, "پلاک وارد شده معتبر نیست");
            String plate = car ? String.join("-", r.s("plate_left"), r.s("plate_alphabet"), r.s("plate_mid"), r.s("plate_right"))
                    : r.s("plate_left") + "-" + r.s("plate_right");
            if (!u.trafficVerified.contains(owner + "|" + plate)) {
                String code = st.digits(5);
                u.trafficOtp.put(owner, new String[]{plate, code});
                st.sms(owner, code, "traffic OTP");
                return obj("request", 1, "status", 100, "msg", "کد تایید به موبایل مالک پیامک شد", "result", obj(),
                        "banners", List.of(
                                obj("img", st.image("otp-1"), "desc", "کد تایید به شماره موبایل مالک خودرو پیامک شد"),
                                obj("img", st.image("otp-2"), "desc", "کد ۵ رقمی را وارد کنید")));
            }
            check(u.price >= State.TRAFFIC_PRICE, -85, "موجودی کیف پول برای استعلام کافی نیست");
            u.price -= State.TRAFFIC_PRICE;
            st.payment(u, "services", "استعلام خلافی پلاک " + plate, State.TRAFFIC_PRICE, State.TRAFFIC_PRICE, 0, 0);
            List<Map<String, Object>> violations = fines(plate);
            if (violations.isEmpty()) return obj("request", 1, "status", 0, "msg", "خلافی برای این پلاک ثبت نشده است", "result", obj());
            long total = 0;
            for (Map<String, Object> v : violations) total += (long) v.get("price");
            Random g = new Random(plate.hashCode() + 1);
            Map<String, Object> fine = obj("detail", obj("vio_id", st.id(), "violations_number", violations.size(),
                            "total_amount", total, "unit_text", "ریال", "kind", "traffic_plate", "barcode", "", "machine_type", machine,
                            "bill_id", (1_000_000_000L + g.nextInt(1_000_000_000)) + "9" + g.nextInt(10),
                            "pay_id", total / 1000 + String.format("%05d", g.nextInt(100_000)), "create_time", now()),
                    "plate", obj("plate_left", r.s("plate_left"), "plate_middle", r.s("plate_mid"),
                            "plate_right", r.s("plate_right"), "plate_alphabet", r.s("plate_alphabet")),
                    "violations", violations);
            u.fines.add(0, fine);
            return ok("", fine);
        });
        on("service/traffic/traffic-verify-otp/", r -> {
            User u = user(r);
            String[] sent = u.trafficOtp.get(r.s("mobile"));
            check(sent != null && sent[1].equals(r.s("otp_code")), FAIL, "کد تایید اشتباه است");
            u.trafficOtp.remove(r.s("mobile"));
            u.trafficVerified.add(r.s("mobile") + "|" + sent[0]);
            return ok("شماره مالک تایید شد", null);
        });
        on("service/traffic/traffic-fines-image/", r -> {
            User u = user(r);
            for (Map<String, Object> f : u.fines)
                for (Object o : (List<?>) f.get("violations")) {
                    Map<?, ?> v = (Map<?, ?>) o;
                    if (v.get("unique_id").equals(r.s("unique_id")) && v.get("has_image").equals(1))
                        return ok("", obj("plate_img", st.image("plate-" + v.get("unique_id")),
                                "vehicle_img", st.image("vehicle-" + v.get("unique_id"))));
                }
            throw new Err(FAIL, "تصویری برای این تخلف ثبت نشده است");
        });
        on("service/traffic/get-traffic-fines/", r -> {
            User u = user(r);
            if (r.i("id") <= 0) return ok("", obj("traffic_fines", u.fines));
            for (Map<String, Object> f : u.fines)
                if (((Map<?, ?>) f.get("detail")).get("vio_id").equals(r.i("id"))) return ok("", obj("traffic_fine", f));
            throw new Err(FAIL, "استعلام پیدا نشد");
        });
    }

    /** {id, title, desc, button, reward type, reward, click event, option, json key/values...} */
    private static final String[][] CHALLENGES = {
            {"1", "اولین خرید طلا", "با اولین خرید طلا ۵۰ امتیاز بگیرید", "خرید طلا", "point", "50",
                    "activity", "metal_act_android", "type", "buy", "metal", "gold"},
            {"2", "دنبال کردن ما", "نام کاربری خود را بنویسید و ۳۰ امتیاز بگیرید", "ثبت", "point", "30",
                    "dialog", "challenge_starter_dialog_android", "title", "دنبال کردن ما",
                    "desc", "نام کاربری خود را بنویسید", "hint", "نام کاربری", "button", "ثبت", "url", ""},
            {"3", "واریز کارت به کارت", "پس از واریز، کد پیگیری را ثبت کنید", "واریز", "after-confirm", "0",
                    "dialog", "offline_card_dialog_android", "title", "واریز کارت به کارت",
                    "desc", "مبلغ را به این کارت واریز کنید و کد پیگیری را بنویسید", "button", "ثبت کد پیگیری",
                    "card_bank_name", "بانک ملی", "card_bank_img", "", "card_number", "6037990000000000",
                    "card_owner", "صندوق امانات", "card_sheba", "IR000170000000000000000000", "is_challenge", "1"}};

    private void game() {
        on("service/game/challenge/challenges/", r -> {
            User u = user(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : CHALLENGES) {
                int id = Integer.parseInt(c[0]);
                list.add(obj("id", id, "status", 1, "done", u.challengesDone.contains(id) ? 1 : 0,
                        "img_mobile", st.image("challenge-" + id), "img2_mobile", st.image("challenge-" + id),
                        "title", c[1], "desc", c[2], "button", c[3], "receive_type", "auto", "reward_type", c[4],
                        "deadline_kind", "unlimited", "deadline_time", 0, "reward_value", c[5],
                        "click_json", click(c[6], c[7], java.util.Arrays.copyOfRange(c, 8, c.length))));
            }
            return ok("", obj("items", list));
        });
        on("service/game/challenge/new-record-challenge/", r -> {
            User u = user(r);
            String[] c = null;
            for (String[] x : CHALLENGES) if (x[0].equals(r.s("item_id"))) c = x;
            check(c != null, FAIL, "چالش پیدا نشد");
            int id = Integer.parseInt(c[0]);
            check(!u.challengesDone.contains(id), FAIL, "این چالش را قبلا انجام داده‌اید");
            check(!c[6].equals("dialog") || !r.s("extra").isEmpty(), FAIL, "اطلاعات خواسته‌شده را بنویسید");
            u.challengesDone.add(id);
            st.credit(u, c[4], Long.parseLong(c[5]), "چالش " + c[1]);
            return ok(c[4].equals("after-confirm") ? "ثبت شد؛ جایزه پس از تایید واریز می‌شود" : "جایزه چالش به حساب شما اضافه شد",
                    obj("item_id", id, "done", 1));
        });

        on("service/game/point/points/", r -> {
            User u = user(r);
            int per = r.i("num_per_page") > 0 ? r.i("num_per_page") : 10, page = Math.max(1, r.i("page")), n = u.points.size();
            int from = Math.min((page - 1) * per, n);
            return ok("", obj("total_page", Math.max(1, (n + per - 1) / per), "start_from", from,
                    "result", new ArrayList<>(u.points.subList(from, Math.min(from + per, n)))));
        });

        on("service/game/product/game-products/", r -> {
            user(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] p : State.PRODUCTS)
                list.add(obj("id", p[0], "name", p[1], "price", p[2], "price_type", p[3],
                        "available", st.stock.get((int) p[0]) > 0 ? 1 : 0, "img", st.image("product-" + p[0])));
            return ok("", obj("items", list));
        });
        on("service/game/product/buy-product/", r -> {
            User u = user(r);
            Object[] p = null;
            for (Object[] x : State.PRODUCTS) if ((int) x[0] == r.i("product_id")) p = x;
            check(p != null, FAIL, "جایزه پیدا نشد");
            int id = (int) p[0], price = (int) p[2];
            String type = (String) p[3];
            check(st.stock.get(id) > 0, FAIL, "این جایزه موجود نیست");
            check((type.equals("point") ? u.point : type.equals("gold_gift") ? u.goldGift : u.price) >= price, FAIL,
                    "موجودی شما برای این جایزه کافی نیست");
            if (type.equals("point")) st.addPoints(u, -price, "دریافت جایزه " + p[1]);
            else if (type.equals("gold_gift")) u.goldGift -= price;
            else {
                u.price -= price;
                st.payment(u, "services", "دریافت جایزه " + p[1], price, price, 0, 0);
            }
            st.stock.merge(id, -1, Integer::sum);
            return ok("جایزه برای شما ثبت شد", obj("product_id", id, "available", st.stock.get(id) > 0 ? 1 : 0));
        });

        on("service/game/plan/plans/", r -> {
            user(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] p : State.PLANS) list.add(State.plan((int) p[0]));
            return ok("", obj("items", list));
        });
        on("service/game/plan/buy-plan/", r -> {
            User u = user(r);
            Map<String, Object> plan = State.plan(r.i("plan_id"));
            check(plan != null, FAIL, "اشتراک پیدا نشد");
            long price = (int) plan.get((int) plan.get("have_discount") == 1 ? "price_discount" : "price");
            return pay(u, r, r.i("gateway_id") == 0, "payment", "services", "خرید اشتراک " + plan.get("title"), price, price, () -> {
                u.plan = plan;
                u.planStart = now();
                u.planExpire = Math.max(u.planExpire, now()) + State.PLAN_DAYS * 86400L;
                st.addPoints(u, (int) plan.get("point_gift"), "هدیه اشتراک " + plan.get("title"));
            });
        });

        // A plan gives one game per plan period: the count-down runs to the plan's end once played.
        on("pages/main/game-page/", r -> {
            User u = user(r);
            boolean active = u.planExpire > now(), played = active && u.gamePlayedAt >= u.planStart;
            return ok("", obj("wheels", State.wheel(State.GAME_WHEEL), "game_running", played,
                    "can_start", active && !played, "start_game_condition", "plan"));
        });
        on("service/game/start-game/", r -> {
            User u = user(r);
            check(u.planExpire > now(), FAIL, "برای شروع بازی یک اشتراک فعال کنید");
            check(u.gamePlayedAt < u.planStart, FAIL, "در دوره اشتراک فعلی بازی کرده‌اید");
            u.gamePlayedAt = now();
            return ok("", obj("item", spin(u, State.GAME_WHEEL, "جایزه بازی")));
        });
    }
}
