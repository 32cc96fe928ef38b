/*
 * Tests the app's HTTP stack against the local backend. A Retrofit service built by HttpManager
 * sends each request, RxHttpResponseCompat.compatResult unwraps the reply envelope, and a
 * ProgressSubscriber reports to a BaseView. RecordingView takes that view's place and records
 * errors and loading calls, while run() subscribes and waits until a result or an error arrives.
 */
package com.tormevex.lib_gys.http;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.beldeno.gys.testing.TestBackend;
import com.common.lib_base.R;
import com.common.lib_base.common.http.bean.BaseBean;
import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.mvp.view.BaseView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /** The endpoints these tests call, declared as the app's services declare theirs. */
    interface Service {
        @POST("/app/tenant/login")
        Observable<BaseBean<JsonObject>> login(@Body RequestBody body);

        @POST("/app/team/selectInfo")
        Observable<BaseBean<JsonObject>> selectInfo(@Body RequestBody body);

        @POST("/sys/dict/selectDictByCode")
        Observable<BaseBean<JsonObject>> dict(@Query("dictCode") String dictCode);

        @GET("/no/such/endpoint")
        Observable<BaseBean<JsonObject>> missing();
    }

    /** A view that records what the subscriber tells it. */
    static class RecordingView implements BaseView {
        /**
         * Messages passed to showError, in order; run stops waiting as soon as this list is
         * non-empty.
         */
        final List<String> errors = new ArrayList<>();
        int loading;
        int dismissed;

        @Override
        public void showError(String msg) {
            errors.add(msg);
        }

        @Override
        public void showLoading() {
            loading++;
        }

        @Override
        public void dismissLoading() {
            dismissed++;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private Service service;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        // Calls go through HttpManager's client, which is what adds the token and logintype
        // headers checked in the first test.
        service = HttpManager.getInstance(context).create(Service.class);
    }

    /**
     * Collects each onNext value and waits until a result or an error has arrived. The list is
     * empty when the call failed, so callers that expect success take get(0).
     */
    private <T> List<T> run(Observable<BaseBean<T>> call, RecordingView view) {
        final List<T> results = new ArrayList<>();
        call.compose(RxHttpResponseCompat.<T>compatResult())
                .subscribe(new ProgressSubscriber<T>(context, view) {
                    @Override
                    public void onNext(T t) {
                        results.add(t);
                    }
                });
        TestBackend.waitFor(() -> !results.isEmpty() || !view.errors.isEmpty());
        return results;
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    /**
     * Logs in, stores the returned token as the app keeps it, then calls selectInfo, which needs
     * that token; the request log shows which headers went with it.
     */
    @Test
    public void requestsCarryTheStoredTokenAndLoginType() {
        backend.store().insert("account", account("13900000001", "secret1", 2));
        RecordingView view = new RecordingView();
        JsonObject login = run(service.login(json("{\"username\":\"13900000001\",\"password\":\"secret1\",\"type\":2}")), view).get(0);
        String token = login.get("token").getAsString();
        AppLocalConfigHandler.create(context, IAppLocalConfig.class).setToken(token);

        JsonObject info = run(service.selectInfo(json("{}")), view).get(0);

        assertEquals("13900000001", info.get("phone").getAsString());
        BackendServer.Request sent = last("/app/team/selectInfo");
        assertEquals(token, sent.headers.get("token"));
        assertEquals("app", sent.headers.get("logintype"));
        // The same view served two run calls, one showLoading and one dismissLoading each.
        assertEquals(2, view.loading);
        assertEquals(2, view.dismissed);
    }

    @Test
    public void anArrayResultReachesTheCallerUnderList() {
        JsonObject account = backend.store().insert("account", account("13900000002", "secret2", 1));
        // The token is issued by the store directly, skipping the login route.
        AppLocalConfigHandler.create(context, IAppLocalConfig.class).setToken(backend.store().issueToken(account));
        JsonObject result = run(service.dict("road_level"), new RecordingView()).get(0);
        JsonArray list = result.getAsJsonArray("list");
        assertNotNull(list);
        assertFalse(list.size() == 0);
    }

    @Test
    public void aFailedEnvelopeShowsTheServersMessage() {
        RecordingView view = new RecordingView();
        // No account has this phone, so the login route answers with its account-not-found error,
        // and the view shows that server message; loading is still dismissed once.
        run(service.login(json("{\"username\":\"13900000009\",\"password\":\"x\",\"type\":2}")), view);
        assertEquals("该账号不存在", view.errors.get(0));
        assertEquals(1, view.dismissed);
    }

    @Test
    public void aMissingTokenShowsTheLoginMessage() {
        // The store never issued this token, so the view must show BackendServer.TOKEN_ERROR
        // exactly.
        AppLocalConfigHandler.create(context, IAppLocalConfig.class).setToken("unknown");
        RecordingView view = new RecordingView();
        run(service.selectInfo(json("{}")), view);
        assertEquals(BackendServer.TOKEN_ERROR, view.errors.get(0));
    }

    @Test
    public void anHttpErrorStatusShowsThatStatusMessage() {
        RecordingView view = new RecordingView();
        // No route serves this path, so the reply is a 404 and the view shows the library's own
        // 404 string.
        run(service.missing(), view);
        assertEquals(context.getString(R.string.error_http_404), view.errors.get(0));
    }

    /**
     * Scans the log from the end so the newest request to the path is returned, and fails the test
     * if there is none.
     */
    private BackendServer.Request last(String path) {
        List<BackendServer.Request> requests = backend.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * Builds a row without an id, leaving it to store.insert as newAccount does; the permissions
     * array stays empty.
     */
    private static JsonObject account(String phone, String password, int role) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("password", password);
        account.addProperty("role", role);
        account.add("permissions", new JsonArray());
        return account;
    }
}
