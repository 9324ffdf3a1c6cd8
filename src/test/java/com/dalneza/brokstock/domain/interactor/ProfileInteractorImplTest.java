/*
 * Checks ProfileInteractorImpl.getAboutUsUrl through ProfileRepoImpl and ProfileApiService,
 * against a LocalServer that returns a JSON object with one url field. The test asserts that the
 * theme argument becomes the theme query parameter and that the url is read back unchanged from
 * the Success body.
 */
package com.dalneza.brokstock.domain.interactor;

import static org.junit.Assert.assertEquals;

import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.repository.ProfileRepoImpl;
import com.dalneza.brokstock.data.service.ProfileApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.AboutUsUrlEntity;
import com.dalneza.brokstock.domain.repository.EventsRepo;
import com.haroldadmin.cnradapter.NetworkResponse;
import org.junit.Test;

/** The "about us" page through ProfileInteractorImpl, ProfileApiService and Retrofit. */
public class ProfileInteractorImplTest {

    @Test
    public void aboutUsUrlIsAskedForTheGivenTheme() throws Exception {
        try (LocalServer server = new LocalServer(200, "application/json", "{\"url\":\"https://example.org/about\"}")) {
            ProfileInteractorImpl interactor = new ProfileInteractorImpl(
                    new ProfileRepoImpl(new ProfileApiService(server.retrofit(), new MockManager()), new FirebaseIdProvider()),
                    new EventsRepo() {});

            NetworkResponse<AboutUsUrlEntity, ?> response = LocalServer.await((scope, c) -> interactor.getAboutUsUrl("dark", c));

            // The theme passed in, dark, is sent as ?theme=dark on the about path.
            assertEquals("/v1/support/about?theme=dark", server.seen.get(0).uri);
            assertEquals("https://example.org/about", ((NetworkResponse.Success<AboutUsUrlEntity>) response).getBody().getUrl());
        }
    }
}
