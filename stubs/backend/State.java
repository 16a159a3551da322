// Stands in for the app's backend (not available here): its in-memory state, catalogues and the
// arithmetic its answers are computed with.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import javax.imageio.ImageIO;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/** Guarded by its own monitor: StubServer holds it while an endpoint runs. */
public final class State {

    // Market stand-in: a fixed price per gram in toman; commissions are a percentage of the deal.
    static final Map<String, Long> METAL_PRICE = Map.of("gold", 3_450_000L, "silver", 45_000L);
    static final int COMMISSION_PERCENT = 1;
    static final int RECEIVE_MIN_MILLI = 1000;
    static final int TRAFFIC_PRICE = 5_000;
    static final int MIN_PAYMENT_REQUEST = 10_000, MIN_PAYMENT_PRICE = 10_000, MAX_PAYMENT_PRICE = 50_000_000;
    static final int MIN_GOLD_GIFT_CARD = 10;
    /** KYC fee in toman, 0 for none; the app reads it with the settings when it starts. */
    public static volatile int authenticatePrice;
    static final int SUBSET_PRESENTER_GOLD = 20, SUBSET_PRESENTED_GOLD = 10, MIN_GOLD_CONVERSION = 10;
    static final int CHANCE_REPETITION_HOUR = 24, MIN_COIN_CONVERSION = 100;
    static final double COIN_PRICE_CONVERSION = 10.0;
    static final int PLAN_DAYS = 30;
    static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");

    /** What getAppSetting answers: the service status and the newest version; tests may change them. */
    public static volatile int systemStatus = 1, versionCode = 1, updateType = 0;

    final String base;
    final Random rnd = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Map<String, Object>> giftCards = new HashMap<>();
    final Map<String, Map<String, Object>> payments = new HashMap<>();
    final Set<String> paidBills = new HashSet<>();
    final Map<Integer, Integer> stock = new HashMap<>(Map.of(1, 20, 2, 5, 3, 0));
    private int seq = 1000;

    /** One account, found by mobile. */
    public static final class User {
        public final String mobile;
        public long price, point, gold, silver, goldGift, silverGift;
        public String pin, fingerPrint = "", fname = "", lname = "", img = "";
        public int canUse;
        public final String subsetCode;
        User presenter;
        boolean loggedIn;
        public int subsets, subsetsConfirmed;
        String loginCode;
        public Map<String, Object> plan;
        public long planExpire, planStart;
        long gamePlayedAt, chanceAt;
        public final Map<String, Object> auth = new LinkedHashMap<>();
        public final List<Map<String, Object>> payments = new ArrayList<>(), cards = new ArrayList<>(),
                requests = new ArrayList<>(), metalRequests = new ArrayList<>(), addresses = new ArrayList<>(),
                giftCards = new ArrayList<>(), points = new ArrayList<>(), fines = new ArrayList<>();
        final Set<Integer> challengesDone = new HashSet<>();
        final Map<String, String[]> trafficOtp = new HashMap<>();
        final Set<String> trafficVerified = new HashSet<>();

        User(String mobile, String subsetCode) {
            this.mobile = mobile;
            this.subsetCode = subsetCode;
        }
    }

    State(String base) {
        this.base = base;
    }

    int id() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder().append(1 + rnd.nextInt(9));
        while (sb.length() < n) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    /** The SMS gateway stand-in: keeps the code for tests and logs it. */
    void sms(String mobile, String code, String what) {
        codes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": " + what + " " + code);
    }

    boolean subsetCodeTaken(String code) {
        return users.values().stream().anyMatch(u -> u.subsetCode.equals(code));
    }

    User user(String mobile) {
        return users.computeIfAbsent(mobile, m -> {
            String code;
            do code = "Q" + digits(5); while (subsetCodeTaken(code));
            User u = new User(m, code);
            for (String k : new String[]{"fname", "lname", "melli_code", "gender", "birth_date",
                    "certificate_number", "card_number", "melli_code_receipt", "city_name", "province_name",
                    "city_code", "address", "postal_code", "operator_desc", "melli_card_front_img",
                    "melli_card_back_img", "certificate_img", "auth_video"}) u.auth.put(k, "");
            u.auth.putAll(obj("city_id", -1, "province_id", -1, "payed", 0, "send_time", 0L,
                    "auth_video_avail", false, "status", 0, "level", "personal"));
            return u;
        });
    }

    Map<String, Object> profile(User u) {
        boolean active = u.planExpire > now();
        return obj("mobile", u.mobile, "name", (u.fname + " " + u.lname).trim(), "fname", u.fname,
                "lname", u.lname, "img", u.img, "subset_code", u.subsetCode, "can_use", u.canUse,
                "gold", u.gold, "gold_gift", u.goldGift, "silver", u.silver, "silver_gift", u.silverGift,
                "price", u.price, "point", u.point, "subsets", u.subsets,
                "subsets_confirmed_count", u.subsetsConfirmed, "subset_presenter_gold", SUBSET_PRESENTER_GOLD,
                "subset_presented_gold", SUBSET_PRESENTED_GOLD, "have_plan", active,
                "plan", active ? u.plan : null, "plan_id", active ? u.plan.get("id") : 0,
                "plan_expire_time", active ? u.planExpire : 0L,
                "status", Integer.valueOf(2).equals(u.auth.get("status")) ? "2" : "1");
    }

    Map<String, Object> balances(User u) {
        return obj("gold", u.gold, "gold_gift", u.goldGift, "silver", u.silver, "silver_gift", u.silverGift,
                "price", u.price, "point", u.point, "gold_price", METAL_PRICE.get("gold"),
                "silver_price", METAL_PRICE.get("silver"), "gold_equivalent_price", worth("gold", u.gold),
                "silver_equivalent_price", worth("silver", u.silver));
    }

    /** Toman value of mg of a metal. */
    static long worth(String metal, long mg) {
        return mg * METAL_PRICE.get(metal) / 1000;
    }

    static long commission(long toman) {
        return toman * COMMISSION_PERCENT / 100;
    }

    /**
     * Records a payment. Gateway payments (gateway 1) stay pending (status 0) with no reference:
     * the gateway stand-in never pays them.
     */
    Map<String, Object> payment(User u, String type, String title, long amount, long price, long commission, int gateway) {
        int id = id();
        boolean paid = gateway == 0;
        String ref = paid ? digits(10) : "";
        Map<String, Object> p = obj("id", id, "type", type, "title", title, "desc", title, "amount", amount,
                "price", price, "commission", commission, "create_time", now(), "edittime", now(),
                "pay_time", paid ? now() : 0L, "gateway_id", gateway, "payment_kind", gateway, "status", paid ? 1 : 0,
                "authority", ref, "pay_code", ref, "code", paid ? digits(8) : "",
                "gateway", obj("title", paid ? "کیف پول" : "درگاه بانکی"));
        u.payments.add(0, p);
        payments.put(String.valueOf(id), p);
        return p;
    }

    String gatewayUrl(Map<String, Object> payment) {
        return base + "gateway/" + payment.get("id");
    }

    /**
     * The gateway stand-in: every payment shows as pending and unpaid, with the link back to the
     * app's receipt (FactorActivity) carrying that payment's fields.
     */
    String gatewayPage(String id) {
        Map<String, Object> p = payments.get(id);
        if (p == null) return null;
        String back = "quaronia://factor?status=" + p.get("status") + "&amount=" + p.get("amount")
                + "&title=" + query(p.get("title")) + "&pay_time=" + now() + "&pay_code=" + query(p.get("pay_code"))
                + "&commission=" + p.get("commission")
                + "&gateway_name=" + query(((Map<?, ?>) p.get("gateway")).get("title"));
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head>"
                + "<body><h1>درگاه پرداخت</h1><p>" + p.get("title") + "</p><p>مبلغ: " + p.get("amount")
                + " تومان</p><p>وضعیت: در انتظار پرداخت (پرداخت نشده)</p><a href=\"" + back
                + "\">بازگشت به برنامه</a></body></html>";
    }

    private static String query(Object value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    void addPoints(User u, long point, String typeName) {
        u.point += point;
        String[] dh = jalali(now());
        u.points.add(0, obj("id", id(), "type_name", typeName, "kind", point < 0 ? 0 : 1, "create_time", now(),
                "pay_time", now(), "status", 1, "date", dh[0], "hour", dh[1], "point", Math.abs(point)));
    }

    /** Credits a prize or reward of a kind: gold/silver in mg, price in toman, point or coin. */
    void credit(User u, String kind, long value, String why) {
        switch (kind) {
            case "gold": u.gold += value; break;
            case "gold_gift": u.goldGift += value; break;
            case "silver": u.silver += value; break;
            case "price": if (value > 0) { u.price += value; payment(u, "wallet-increase", why, value, value, 0, 0); } break;
            case "point": case "coin": if (value > 0) addPoints(u, value, why); break;
            default: break;
        }
    }

    String store(byte[] data, String fileName) {
        String ext = fileName == null || fileName.lastIndexOf('.') < 0 ? "jpg"
                : fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        String name = "f" + id() + "." + ext;
        files.put(name, data);
        return name;
    }

    /** A stored upload, or a plain PNG drawn for a "static/<name>.png" picture, coloured by name. */
    byte[] file(String name) {
        if (files.containsKey(name) || !name.startsWith("static/") || !name.endsWith(".png")) return files.get(name);
        BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() | 0x404040;
        for (int y = 0; y < 120; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, y < 100 ? rgb : ~rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    String image(String name) {
        return base + "uploads/static/" + name + ".png";
    }

    /** Jalali "yyyy/mm/dd" and "hh:mm" of an epoch second, Tehran time. */
    static String[] jalali(long epoch) {
        PersianCalendar c = new PersianCalendar();
        c.setTimeZone(TimeZone.getTimeZone(TEHRAN));
        c.setTimeInMillis(epoch * 1000);
        return new String[]{String.format("%d/%02d/%02d", c.getPersianYear(), c.getPersianMonth(), c.getPersianDay()),
                String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))};
    }

    // ---- catalogues ----

    static final String[][] PROVINCES = {
            {"1", "تهران", "تهران", "شهریار", "اسلامشهر", "ورامین"},
            {"2", "اصفهان", "اصفهان", "کاشان", "نجف‌آباد", "خمینی‌شهر"},
            {"3", "خراسان رضوی", "مشهد", "نیشابور", "سبزوار", "تربت حیدریه"},
            {"4", "فارس", "شیراز", "مرودشت", "کازرون", "جهرم"},
            {"5", "آذربایجان شرقی", "تبریز", "مراغه", "مرند", "میانه"},
            {"6", "گیلان", "رشت", "بندر انزلی", "لاهیجان", "لنگرود"}};

    /** City id = province id * 100 + its place in the row. */
    static String cityName(int cityId) {
        int p = cityId / 100, c = cityId % 100;
        return p >= 1 && p <= PROVINCES.length && c >= 1 && c <= 4 ? PROVINCES[p - 1][c + 1] : "";
    }

    static String provinceName(int id) {
        return id >= 1 && id <= PROVINCES.length ? PROVINCES[id - 1][1] : "";
    }

    public static final Map<String, String> CONFIG = Map.of(
            "term_html", "<h3>قوانین و مقررات</h3><p>استفاده از خدمات به معنای پذیرش این قوانین است.</p>",
            "app_about_default_html", "<h3>درباره ما</h3><p>خرید و فروش طلا و نقره و پرداخت خدمات.</p>",
            "subsets_help_html", "<p>کد معرف خود را به دوستان بدهید و طلای هدیه بگیرید.</p>",
            "withdraw_help_html", "<p>مبلغ برداشت به کارت بانکی انتخاب‌شده واریز می‌شود.</p>",
            "traffic_fines_plate_desc", "استعلام خلافی خودرو با پلاک و کد ملی مالک");

    /** {id, title, price, discounted price (0 = none), badge, point gift} */
    static final Object[][] PLANS = {
            {1, "برنزی", 100_000, 0, "", 100},
            {2, "نقره‌ای", 250_000, 200_000, "پیشنهاد ویژه", 300},
            {3, "طلایی", 500_000, 0, "", 800}};

    public static Map<String, Object> plan(int id) {
        for (Object[] p : PLANS)
            if ((int) p[0] == id) return obj("id", p[0], "title", p[1], "price", p[2],
                    "have_discount", (int) p[3] > 0 ? 1 : 0, "price_discount", p[3], "badge", p[4],
                    "have_point_gift", 1, "point_gift", p[5]);
        return null;
    }

    /** {id, name, price, price_type} */
    static final Object[][] PRODUCTS = {
            {1, "کارت هدیه خرید ۵۰ هزار تومانی", 500, "point"},
            {2, "کارت شارژ ۲۰ هزار تومانی", 200, "gold_gift"},
            {3, "بن خرید ۲۰۰ هزار تومانی", 150_000, "price"}};

    /** Wheel slots, {name, kind, value}; kind 207 is an empty slot. */
    public static final Object[][] GAME_WHEEL = {
            {"۵۰ میلی‌گرم طلا", "gold", 50}, {"پوچ", "207", 0}, {"۱۰۰ امتیاز", "point", 100},
            {"۵۰۰ میلی‌گرم نقره", "silver", 500}, {"۲۰ هزار تومان", "price", 20_000}, {"۵۰ سکه", "coin", 50}};
    public static final Object[][] CHANCE_WHEEL = {
            {"۲۰ امتیاز", "point", 20}, {"۵ هزار تومان", "price", 5_000}, {"۵۰ امتیاز", "point", 50},
            {"۱۰ هزار تومان", "price", 10_000}, {"۱۰ امتیاز", "point", 10}, {"۲ هزار تومان", "price", 2_000}};

    static List<Map<String, Object>> wheel(Object[][] slots) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < slots.length; i++)
            list.add(obj("id", i + 1, "name", slots[i][0], "title", slots[i][0], "kind", slots[i][1],
                    "value", slots[i][2], "position", i, "create_time", now()));
        return list;
    }

    /** Operators and the mobile prefixes they own. */
    static final Map<String, List<String>> OPERATORS = Map.of(
            "MCI", Arrays.asList("091", "0990", "0991", "0992", "0993", "0994"),
            "MTN", Arrays.asList("093", "090", "0941"),
            "RTL", Arrays.asList("0920", "0921", "0922", "0923"));

    static boolean operatorOwns(String operator, String mobile) {
        List<String> prefixes = OPERATORS.get(operator);
        if (prefixes != null) for (String p : prefixes) if (mobile.startsWith(p)) return true;
        return false;
    }

    /**
     * Internet packages per operator: credit and permanent SIMs, daily 1 GB, weekly 7 GB and
     * monthly 30 GB; price in toman from the volume, the period and the operator.
     */
    static List<Map<String, Object>> internetPackages() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] ops = {"MTN", "MCI", "RTL"}, sims = {"credit", "permanent"}, periods = {"daily", "weekly", "monthly"};
        int[] gb = {1, 7, 30}, perGb = {9_000, 7_000, 5_000};
        for (int o = 0; o < 3; o++)
            for (int s = 0; s < 2; s++)
                for (int p = 0; p < 3; p++)
                    list.add(obj("id", ops[o] + "-" + sims[s] + "-" + periods[p], "operator", ops[o],
                            "sim_type", sims[s], "internet_type", periods[p],
                            "name", gb[p] + " گیگابایت " + (p == 0 ? "یک روزه" : p == 1 ? "هفت روزه" : "سی روزه"),
                            "amount", String.valueOf(gb[p] * perGb[p] * (10 + o) / 10)));
        return list;
    }

    static final String[] BILL_TYPES = {"", "آب", "برق", "گاز", "تلفن ثابت", "تلفن همراه", "عوارض شهرداری",
            "", "مالیات", "جرایم رانندگی"};
    static final String[] VIOLATIONS = {"عبور از چراغ قرمز", "سرعت غیرمجاز", "توقف ممنوع",
            "عدم بستن کمربند ایمنی", "استفاده از تلفن همراه حین رانندگی", "سبقت غیرمجاز"};
    static final String[] PLACES = {"بزرگراه همت", "خیابان ولیعصر", "میدان آزادی", "بزرگراه چمران", "خیابان انقلاب"};
}
