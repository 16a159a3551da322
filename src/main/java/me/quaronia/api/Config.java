package me.quaronia.api;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.model.ConfigFile;
import me.quaronia.model.CreditCard;
import me.quaronia.model.Gift;

/**
 * App constants and the shared state screens hand to each other. The backend address comes from
 * the system property quaronia.server and must end with "/".
 */
public class Config {

    public static String BASE_API_URL = System.getProperty("quaronia.server", "http://127.0.0.1:8080/");
    public static String BASE_API_URL_V4 = BASE_API_URL + "api/v4/";
    public static String BASE_API_URL_V3 = BASE_API_URL + "api/v3/";
    public static String BASE_API_URL_V1 = BASE_API_URL + "api/v1/";
    public static String BASE_API_URL_IMAGE = BASE_API_URL + "uploads/";

    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 1;
    public static final String PACKAGE_NAME = "me.quaronia";
    // 1: Google Play, 2: Cafe Bazaar, 3: Myket, 4: IranApps
    public static final int APP_MARKET = 1;
    public static final boolean TEST_MODE = false;
    public static final boolean RTL = true;
    public static final boolean AUTO_CALCULATE_METAL_PRICE = true;
    public static final String[] PRODUCTS = {"gold", "silver"};

    public static String USER_STATUS = "";
    public static String SHARE_APP = "برنامه را نصب کنید و با کد معرف من هدیه بگیرید.";
    public static String FESTIVAL_URL = "";
    public static List<Gift> GIFTS = new ArrayList<>();

    // Set by one screen and read by the next.
    public static int EDITMONEY = 0;
    public static CreditCard SELECTED_CARD;
    public static ConfigFile SELECTED_BITMAP;
    public static String IMAGE_UNIQUE = "";

    // Filled from the settings answer.
    public static int CHANGE_PRICE = 0;
    public static int CHANGE_REPETITION_HOUR = 0;
    public static int EXCHANGE_COIN_TO_PRICE_STATUS = 0;
    public static double COIN_PRICE_CONVERSION = 0;
    public static int MIN_COIN_CONVERSION = 1;
}
