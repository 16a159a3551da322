package me.quaronia.api;
import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.activity.LoginInfoActivity;
import me.quaronia.activity.PasswordActivity;
import me.quaronia.activity.SplashActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;
import me.quaronia.model.City;
import me.quaronia.model.ConfigFile;
import me.quaronia.model.Profile;
import me.quaronia.model.Province;
import me.quaronia.model.Token;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method wraps one backend endpoint as an asynchronous OkHttp call. Success goes to the
 * hosting activity through onResult, and a reply the server flags as unsuccessful goes to
 * errorConfig. Transport failures, non-2xx statuses and parse errors go to errorGenerator with a
 * numeric code.
 */
public class API extends API_Helper {
    private Context context;
    private PrefSharedManager sharedManager;
    private MainFunctions functions;

    /**
     * Sends the current and new PIN with the stored token. An empty finger leaves the finger_print
     * field out of the form rather than sending it blank.
     */
    public void updatePin(String pin, String newPin, String finger) {
        startLoading();

        String URL = Config.BASE_API_URL_V4 + "main/customer/update-pin/";

        FormBody.Builder input = new FormBody.Builder();
        input.add("pin", pin);
        input.add("new_pin", newPin);
        // Written as "".equals(finger) so the check itself does not dereference finger.
        if (!"".equals(finger)) {
            input.add("finger_print", finger);
        }
        // The token is read at call time, so each request carries whatever token is stored at that
        // moment.
        Token token = sharedManager.getToken();
        ApiJS api = new ApiJS(input, "update-pin");
        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This runs on OkHttp's callback thread, not the main thread. The same holds for
                // onResponse and every onResult call made from it.
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // peekBody copies up to Long.MAX_VALUE bytes, so the whole body is held in
                    // memory without consuming the original. The JSON is parsed before the status
                    // check, so a non-2xx reply whose body is not JSON ends in the catch with -1,
                    // never in the -1000 branch.
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // Codes used below: -100 means the call never produced a response, and -1000
                    // means a parsed response outside 2xx. The actual status is not passed on.
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            // getJSONObject throws JSONException when "result" is missing, so a
                            // reply the server marked successful still ends in errorGenerator(-1).
                            JSONObject result = jsonObject.getJSONObject("result");

                            Profile profile = (Profile) functions.jsonToModel(result, Profile.class);
                            // The callback below casts context to PasswordActivity with no
                            // instanceof check, so this method must only be called from that
                            // activity. A ClassCastException is not caught by the
                            // JSONException/IOException handler.
                            api.setResult(profile);

                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1, api);
                }
            }
        });

    }

    /**
     * Unlike updatePin, this does not call startLoading before the request.
     */
    public void verifyPin(String pin) {
        String URL = Config.BASE_API_URL_V4 + "main/customer/verify-pin/";

        Token token = sharedManager.getToken();

        FormBody.Builder input = new FormBody.Builder();
        input.add("pin", pin);
        ApiJS api = new ApiJS(input, "verify-pin");

        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject result = jsonObject.getJSONObject("result");

                            Profile profile = (Profile) functions.jsonToModel(result, Profile.class);
                            api.setResult(profile);

                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1, api);
                }
            }
        });

    }

    public void getFingerPrint() {
        String URL = Config.BASE_API_URL_V4 + "main/customer/get-finger-print/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS(token, "get-finger-print");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject result = jsonObject.getJSONObject("result");

                            // optString returns an empty string, not null, when finger_print is
                            // absent, so the caller always receives a String.
                            String finger = result.optString("finger_print");
                            api.setResult(finger);

                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1, api);
                }
            }
        });

    }

    public void forgetPin(String code) {
        String URL = Config.BASE_API_URL_V4 + "main/customer/forget-pin/";

        Token token = sharedManager.getToken();
        ApiJS api = new ApiJS(token, "forget-pin");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1, api);
                }
            }
        });

    }

    /**
     * A success reply is delivered only when the context is a SplashActivity. From any other
     * context it produces no callback at all.
     */
    public void checkHavePass() {
        String URL = Config.BASE_API_URL_V4 + "main/customer/check-have-pin/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS(token, "check-have-pin");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            if (context instanceof SplashActivity)
                                ((SplashActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // Parse failures here use -1000, the same code as a non-2xx status, so
                    // downstream code cannot tell the two apart.
                    errorGenerator(-1000, api);
                }
            }
        });

    }

    public void getAuth() {
        // The loading indicator is skipped when called from AuthenticateActivity. endLoading below
        // still runs on success either way.
        if (!(context instanceof AuthenticateActivity)) {
            startLoading();
        }
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/get-auth/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS("get-auth");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject result = jsonObject.getJSONObject("result");

                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            api.setResult(auth);

                            // Loading ends before the type check, so it closes even when the
                            // context is not AuthenticateActivity and no result is delivered.
                            endLoading();
                            if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }

                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // Parse failures here are reported as -12, while the customer and authenticate
                    // methods use -1 or -1000.
                    errorGenerator(-12, api);
                }
            }
        });

    }

    public void submitAuth() {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/submit-auth/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS("submit-auth");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        // No return is needed here because the success path sits entirely in the
                        // else branch.
                        errorGenerator(-1000, api);
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject result = jsonObject.getJSONObject("result");
                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            // The cast to AuthenticateActivity below is unconditional, unlike
                            // do-auth and get-auth, which check the type first.
                            api.setResult(auth);
                            ((AuthenticateActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * Posts the full authentication form. provinceId and cityId go as decimal strings, e.g. 12
     * becomes "12", and the four file ids pass through functions.text first.
     */
    public void auth(Auth authModel) {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/do-auth/";

        Token token = sharedManager.getToken();

        FormBody.Builder input = new FormBody.Builder();
        input.add("fname", authModel.fname);
        input.add("lname", authModel.lname);
        input.add("code", authModel.code);
        input.add("birth_date", authModel.birthDate);
        input.add("gender", authModel.gender);
        input.add("city_code", authModel.cityCode);
        input.add("code_receipt", authModel.codeReceipt);
        input.add("certificate_number", authModel.certificateNumber);
        input.add("address", authModel.address);
        input.add("postal_code", authModel.postalCode);
        input.add("province_id", String.valueOf(authModel.provinceId));
        input.add("city_id", String.valueOf(authModel.cityId));
        input.add("auth_video", functions.text(authModel.authVideoFileId));
        input.add("melli_card_front_img", functions.text(authModel.idCardFrontFileId));
        input.add("melli_card_back_img", functions.text(authModel.idCardBackFileId));
        input.add("certificate_img", functions.text(authModel.certificateFileId));
        input.add("level", authModel.level);
        input.add("card_number", authModel.cardNumber);

        ApiJS api = new ApiJS("do-auth");
        // The form is kept on api so error handling has the submitted input alongside the endpoint
        // name.
        api.setInput(input);


        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject result = jsonObject.getJSONObject("result");

                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            api.setResult(auth);

                            if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }

            }
        });

    }


    /**
     * Sends only the identity subset of the auth form: names, code, birth date, gender and level.
     * The result is delivered only to LoginInfoActivity.
     */
    public void authZero(Auth authModel) {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/zero-auth/";

        Token token = sharedManager.getToken();

        FormBody.Builder input = new FormBody.Builder();
        input.add("fname", authModel.fname);
        input.add("lname", authModel.lname);
        input.add("code", authModel.code);
        input.add("birth_date", authModel.birthDate);
        input.add("gender", authModel.gender);
        input.add("level", authModel.level);

        ApiJS api = new ApiJS("zero-auth");
        api.setInput(input);


        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject result = jsonObject.getJSONObject("result");

                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            api.setResult(auth);

                            if (context instanceof LoginInfoActivity) {
                                ((LoginInfoActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }

            }
        });

    }


    public void uploadSec(ConfigFile configFile) {
        startLoading();
        Token token = sharedManager.getToken();
        String URL = Config.BASE_API_URL_V4 + "base/upload/";
        MultipartBody requestBody = null;

        ApiJS api = new ApiJS("upload");

        // Only the "image" and "video" formats build a body. Any other format leaves requestBody
        // null when it reaches requestBuilder.
        if ("image".equals(configFile.getFormat())) {
            RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), configFile.getFile());
            // The file part is named from the extension, e.g. "jpg" gives "myImage.jpg". Format,
            // type and field travel as plain parts beside it.
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "myImage." + configFile.getExtension(),
                            fileRQ)
                    .addFormDataPart("format", configFile.getFormat())
                    .addFormDataPart("type", configFile.getType())
                    .addFormDataPart("field", configFile.getField())
                    .build();
        } else if ("video".equals(configFile.getFormat())) {
            // Video content is labelled video/mp4 whatever the extension, while image parts carry
            // multipart/form-data as their type.
            RequestBody fileRQ = RequestBody.create(MediaType.parse("video/mp4"), configFile.getFile());
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "myVideo." + configFile.getExtension(),
                            fileRQ)
                    .addFormDataPart("format", configFile.getFormat())
                    .addFormDataPart("type", configFile.getType())
                    .addFormDataPart("field", configFile.getField())
                    .build();
        }

        api.setInput(configFile);
        // Uses clientUploadBuilder rather than clientBuilder, so uploads go through a separately
        // built client.
        Call call = clientUploadBuilder().newCall(requestBuilder(URL, token, requestBody));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            // Loading ends before the fields are read. api.getResult() must hold a
                            // JSONObject with file_id and url; a missing key throws JSONException
                            // and ends in errorGenerator(-1000) with loading already closed.
                            endLoading();
                            // [file id, url]
                            String[] result = {((JSONObject) api.getResult()).getString("file_id"), ((JSONObject) api.getResult()).getString("url")};
                            api.setResult(result);

                            if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    public void getProvinces() {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "systems/locations/provinces/";

        ApiJS api = new ApiJS("provinces");

        // Province and city lookups attach no token, unlike the customer and authenticate
        // endpoints.
        Call call = clientBuilder().newCall(requestBuilder(URL));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject jsonObj = jsonObject.getJSONObject("result");

                            // The anonymous TypeToken subclass keeps the List<Province> element
                            // type at runtime, so entries become Province objects. The cast to
                            // List<Province> is unchecked.
                            List<Province> provinces = (List<Province>) functions.jsonToListModel(jsonObj.getJSONArray("provinces"), new TypeToken<List<Province>>() {
                            }.getType());
                            api.setResult(provinces);
                            // AddressActivity gets the one-argument onResult(api), while
                            // AuthenticateActivity gets code 100. Any other context gets no
                            // callback, although loading has already ended.
                            if (context instanceof AddressActivity) {
                                ((AddressActivity) context).onResult(api);
                            } else if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-12, api);
                }
            }
        });
    }

    public void getCities(int provinceId) {

        startLoading();
        String URL = Config.BASE_API_URL_V4 + "systems/locations/cities/";
        ApiJS api = new ApiJS("cities");

        FormBody.Builder input = new FormBody.Builder();
        // The id is sent as a form field, e.g. 7 becomes "7".
        input.add("province_id", String.valueOf(provinceId));

        Call call = clientBuilder().newCall(requestBuilder(URL, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject jsonObj = jsonObject.getJSONObject("result");

                            List<City> cities = (List<City>) functions.jsonToListModel(jsonObj.getJSONArray("cities"), new TypeToken<List<City>>() {
                            }.getType());
                            api.setResult(cities);

                            if (context instanceof AddressActivity) {
                                ((AddressActivity) context).onResult(api);
                            } else if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-12, api);
                }
            }
        });
    }

}
