/*
 * Checks how ClientRepoImpl.postTicketComment reports a 413 whose body is an HTML page. The
 * repository, built on ClientApiService over a LocalServer's Retrofit, posts a multipart comment.
 * The test then checks the recorded request, and checks that the unparseable body comes back as a
 * ServerError carrying a CreateTicketErrorEntity that the repository builds around the
 * file-too-big string resource.
 */
package com.dalneza.brokstock.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.api.FollowApiImpl;
import com.dalneza.brokstock.data.service.ClientApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.CreateTicketErrorEntity;
import com.dalneza.brokstock.domain.entity.CreateTicketErrorParamsEntity;
import com.dalneza.brokstock.domain.entity.TicketCommentEntity;
import com.haroldadmin.cnradapter.NetworkResponse;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ticket comments through ClientApiService and Retrofit. */
@RunWith(RobolectricTestRunner.class)
public class ClientRepoImplTest {

    @Test
    public void payloadTooLargeBecomesAFileTooBigServerError() throws Exception {
        // a proxy answers 413 with an HTML page, which is no CreateTicketErrorEntity
        try (LocalServer server = new LocalServer(413, "text/html", "<html><body>413 Request Entity Too Large</body></html>")) {
            // This Retrofit has no session interceptor, so no token handling takes part.
            ClientRepoImpl repo = new ClientRepoImpl(ApplicationProvider.getApplicationContext(),
                    new ClientApiService(server.retrofit(), new MockManager()), new FirebaseIdProvider(),
                    new FollowApiImpl(ApplicationProvider.getApplicationContext()));

            // Two plain-text parts with no media type, and null as the third argument;
            // LocalServer.await blocks until the suspending call finishes.
            NetworkResponse<TicketCommentEntity, CreateTicketErrorEntity> response = LocalServer.await((scope, c) ->
                    repo.postTicketComment(RequestBody.create("12", null), RequestBody.create("hello", null), null, c));

            LocalServer.Seen seen = server.seen.get(0);
            assertEquals("POST /v1/tickets/comments", seen.method + " " + seen.uri);
            // The multipart body names the ticketId part and carries the comment text; the body is
            // printed if the check fails.
            assertTrue(seen.body, seen.body.contains("name=\"ticketId\"") && seen.body.contains("hello"));
            NetworkResponse.ServerError<CreateTicketErrorEntity> error = (NetworkResponse.ServerError<CreateTicketErrorEntity>) response;
            assertEquals(413, error.getCode());
            // The expected body has code 413 and params with a null first value and the
            // file-too-big resource id, so the error is built from the status code and not from
            // the HTML.
            assertEquals(new CreateTicketErrorEntity(413,
                    new CreateTicketErrorParamsEntity(null, R.string.complains_error_file_is_too_big)), error.getBody());
        }
    }
}
