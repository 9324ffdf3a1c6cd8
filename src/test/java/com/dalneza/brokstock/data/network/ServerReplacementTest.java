package com.dalneza.brokstock.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.repository.AuthRepoImpl;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.data.service.AuthApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.CheckSmsCodeError;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.haroldadmin.cnradapter.NetworkResponse;
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's fixed server, reached through the debug override base URL, is the replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServerReplacementTest {

    private StubServer.Handle server;
    private ServiceInterceptorImpl interceptor;
    private AuthRepoImpl auth;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, 0, 60_000);
        // the device id comes from Firebase, which the app starts from its manifest
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("AIzaTestOnly").setProjectId("brokstock").build());
        DebugRepoImpl debugRepo = new DebugRepoImpl(ApplicationProvider.getApplicationContext());
        new DebugInteractorImpl(debugRepo).setOverrideBaseUrl("http://127.0.0.1:" + server.restPort() + "/");
        interceptor = new ServiceInterceptorImpl(debugRepo);
        // as the app's component builds Retrofit: its fixed base URL, Gson, NetworkResponse
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.trading.example/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(new NetworkResponseAdapterFactory())
                .client(new OkHttpClient.Builder().addInterceptor(interceptor).build()).build();
        auth = new AuthRepoImpl(ApplicationProvider.getApplicationContext(),
                new AuthApiService(retrofit, new MockManager()), interceptor, new FirebaseIdProvider());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpWithTheSmsCodeFromTheServersLogGivesASession() throws Exception {
        String phone = "+27820000001";
        assertTrue(LocalServer.await((scope, c) -> auth.sendSmsCode(phone, c)) instanceof NetworkResponse.Success);

        Object wrong = LocalServer.await((scope, c) -> auth.checkSmsCode(phone, "0000".equals(server.lastSmsCode()) ? "1111" : "0000", c));
        assertEquals(CheckSmsCodeError.CODE_INCORRECT_SMS_CODE,
                ((NetworkResponse.ServerError<CheckSmsCodeError>) wrong).getBody().getCode());

        Object right = LocalServer.await((scope, c) -> auth.checkSmsCode(phone, server.lastSmsCode(), c));
        assertTrue(right.toString(), right instanceof NetworkResponse.Success);
        Bundle saved = new Bundle();
        interceptor.addTokenToBundle(saved);
        assertNotNull(saved.getString("token"));
    }
}
